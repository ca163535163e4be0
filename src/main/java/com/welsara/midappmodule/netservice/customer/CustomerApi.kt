/*
 * Fetches a simplified customer list from a gateway endpoint as an RxJava Maybe. JsonParamsUtils
 * builds the POST body from fixed flags, the optional name filter and page parameters. The raw
 * response is then converted into a typed ResponseModel on the computation scheduler. The request
 * taken from the response in map is shared with onErrorResumeNext, so any failure reaches
 * ParseDataUtils.handleError together with that request.
 */
package com.welsara.midappmodule.netservice.customer

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.customer.CustomerSimpleModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object CustomerApi {

    /**
     * 获取简化客户列表
     */
    fun getSimpleCustomerList(cusName: String?, index: Int): Maybe<ResponseModel<ArrayList<CustomerSimpleModel>>> {
        // The anonymous RefParamsType subclass carries the full generic result type, which the
        // converter receives alongside the bare ResponseModel class.
        val type: IRefParamsType = object : RefParamsType<ResponseModel<ArrayList<CustomerSimpleModel>>>() {}
        // Stays null if the call fails before map runs, so handleError can then receive a null
        // request.
        var request: Request? = null
        // 在计算线程解析响应体，出错时交由 ParseDataUtils 统一处理
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/customer/getsimplecustomerlist"))
                .params(JsonParamsUtils.builder()
                    .addDataParam("isIncludeGuest", false)
                    .addDataParam("isDecrypts", false)
                    .addDataParam("isFilterBind", true)
                    .addDataParam("cusName", cusName)
                    .addPageParam(index, 10000)
                    .build())
                .build()
                .rxJava()
                .observeOn(Schedulers.computation())
                .map {
                    request = it.request()
                    OkHttpUtils.getInstance().converterFactory
                        .responseBodyConverter(0, type, request, it, ResponseModel::class.java) as ResponseModel<ArrayList<CustomerSimpleModel>>
                }
                .onErrorResumeNext {
                    Maybe.error<ResponseModel<ArrayList<CustomerSimpleModel>>>(ParseDataUtils.handleError(it, request))
                }
    }

}
