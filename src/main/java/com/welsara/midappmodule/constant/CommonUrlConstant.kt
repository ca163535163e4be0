/*
 * Builds both agreement page URLs on each call from ApiUrlConstant's gateway URL, so environment
 * switches take effect.
 */
package com.welsara.midappmodule.constant

import com.welsara.basemodule.constant.ApiUrlConstant

/**
 * 协议页面地址，随当前网关环境变化
 */
object CommonUrlConstant {

    @JvmStatic
    fun get服务协议(): String = ApiUrlConstant.getWangGuanUrl("agreement/service.html")

    @JvmStatic
    fun get隐私协议(): String = ApiUrlConstant.getWangGuanUrl("agreement/privacy.html")
}
