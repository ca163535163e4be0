/*
 * Posts a JSON request for the supplier list, filtered by the enabled flag, and emits the parsed
 * list as a Maybe. Conversion runs on the computation scheduler, and any failure is rewrapped by
 * handleError together with the request that produced it. Only a successful list is then written
 * to the shared settings store under key_supplier_list before it reaches the subscriber.
 */
package com.welsara.midappmodule.netservice.supplier

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import com.welsara.midappmodule.utils.JustSP
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object SupplierApi {

    fun getProcessList(enabled: Boolean = true): Maybe<ArrayList<SupplierModel>> {

        // The local subclass keeps the full ArrayList<SupplierModel> argument in its generic
        // superclass, which erasure would otherwise drop.
        class MTypeModel : RefParamsType<ArrayList<SupplierModel>>() {}
        val mType = MTypeModel() as IRefParamsType

        // Set once a response arrives; if the call fails before that, handleError receives null.
        var mErrorRequest: Request? = null

        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/supplier/loadsupplierlist"))
            .params(JsonParamsUtils.builder()
                .addDataParam("enabled", enabled)
                .build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response ->
                mErrorRequest = response.request()
                // Only the ArrayList part of this cast is checked; the element types are not.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, mType, mErrorRequest, response, ArrayList::class.java) as ArrayList<SupplierModel>
            }
            .onErrorResumeNext { t ->
                Maybe.error(ParseDataUtils.handleError(t, mErrorRequest))
            }
            .map {
                // Cache the loaded list as JSON; an empty list clears the cache
                JustSP.getInstance().addJustSetting(
                    "key_supplier_list",
                    if (it.isEmpty()) {
                        ""
                    } else {
                        GsonFactory.getSingletonGson().toJson(it)
                    }
                )
                // Passes the same list on unchanged.
                return@map it
            }
    }
}
