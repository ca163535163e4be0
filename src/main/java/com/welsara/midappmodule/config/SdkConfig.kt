package com.welsara.midappmodule.config

/**
 * 第三方 SDK 配置
 */
object SdkConfig {

    /**
     * 友盟统计
     */
    object UMConfig {
        const val KEY = "UMENG_APP_KEY"
    }
}
