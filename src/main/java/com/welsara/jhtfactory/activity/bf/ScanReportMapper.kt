/*
 * Reads the map built by ReportCommitMapper and returns a Maybe of one of two shapes. One is the
 * Triple from WorkReportingMapper after a scanReport call; the other is the same HashMap when
 * hints or a custom work time must be handled first. Subscribers therefore have to check which
 * type they received.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.request.ReportCardRequest3Model
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import java.io.Serializable

/**
 * 无提示且无需填写自定义报工时间时直接提交报工，否则原样返回参数
 */
internal class ScanReportMapper(private val customizedWorkTime: String,
                       private val activity: BaoGong3Activity) : Function<HashMap<String, Any>, MaybeSource<out Serializable>> {
    override fun apply(it: HashMap<String, Any>): MaybeSource<out Serializable> {
        val requestModel = it["requestModel"] as ReportCardRequest3Model
        val hintList = it["hintList"] as ArrayList<*>
        val isCustomizedWorkTime = it["isCustomizedWorkTime"] as Boolean
        val ret: Maybe<out Serializable> = if (hintList.isNullOrEmpty() && !isCustomizedWorkTime) {
            // An empty customizedWorkTime is sent as a null created value rather than an empty
            // string.
            requestModel.created = customizedWorkTime.ifEmpty { null }
            ProductManageApi.scanReport(requestModel).map(
                WorkReportingMapper(activity, requestModel)
            )
        } else {
            Maybe.just(it)
        }
        return ret
    }
}
