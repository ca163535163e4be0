/*
 * Wraps the app's file and update network calls as RxJava streams. getUploadOssUrl fetches upload
 * credentials and caches them in mUploadOssModel until their expire time passes. uploadPic needs
 * such a model for its host, access id, policy and signature. Every request ends in asRxJava,
 * which parses the response on a computation thread and routes failures through ParseDataUtils.
 */
package com.welsara.midappmodule.netservice.file

import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.builder.PostFileBuilder
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.basemodule.utils.rxjava.myRetryWhen
import com.welsara.midappmodule.model.response.file.UpdateModel
import com.welsara.midappmodule.model.response.file.UploadOssModel
import com.welsara.midappmodule.netservice.JsonParamsTypeEnum
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import okhttp3.Response
import java.io.File

/**
 * 文件相关接口
 */
object FileApi {

    /**
     * Last fetched upload credentials, shared across calls; null until the first successful fetch.
     */
    private var mUploadOssModel: UploadOssModel? = null

    @JvmStatic
    fun getUploadOssUrl(): Observable<UploadOssModel> {
        mUploadOssModel?.let {
            // expire is compared with the wall clock in milliseconds, so a model with expire 0 or
            // any past time forces a new request.
            if (it.expire > System.currentTimeMillis()) {
                return Observable.just(it)
            }
        }
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/file/getuploadossurl"))
            .params(JsonParamsUtils.builder().build())
            .build()
            .rxJava()
            .asRxJava<UploadOssModel>()
            .map {
                // The cache is only refreshed on a successful parse; a failed request leaves the
                // previous model in place.
                mUploadOssModel = it
                it
            }
            .toObservable()
    }

    @JvmStatic
    fun uploadPic(file: File, key: String, model: UploadOssModel): Observable<Any> {
        // The form file name is the current timestamp, while the stored object name comes from
        // key; null credential fields are sent as empty strings.
        return OkHttpUtils.postFile()
            .url(model.host ?: "")
            .files(arrayListOf(PostFileBuilder.FileInput("file", DateUtil.timeStamp().toString(), file)))
            .addParam("key", key)
            .addParam("OSSAccessKeyId", model.accessId ?: "")
            .addParam("policy", model.policy ?: "")
            .addParam("signature", model.signature ?: "")
            .build()
            .rxJava()
            .asRxJava<Any>()
            .toObservable()
            .myRetryWhen()
    }

    fun updateAppVersion(): Maybe<UpdateModel> {
        // The gateway base is picked by checking whether the configured release gateway equals the
        // constant.
        val url = if (ApiUrlConstant.getInstance().WANG_GUAN_RELEASE == ApiUrlConstant.WANG_GUAN_JHT_URL) {
            ApiUrlConstant.gateway("https://api.vendor.example/") + "crm/app/checkUpdate"
        } else {
            ApiUrlConstant.gateway("http://test-api.vendor.example/") + "crm/app/checkUpdate"
        }
        return OkHttpUtils.postString()
            .url(url)
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataParam("appId", BaseApp.app.packageName)
                    .addDataParam("lastUpdateTime", 0)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava<UpdateModel>()
    }

    /**
     * 在计算线程把响应解析为 [T]，出错时交给 ParseDataUtils 统一处理
     */
    private inline fun <reified T> Maybe<Response>.asRxJava(): Maybe<T> {
        // The anonymous subclass keeps the generic type T so the converter can read it at runtime.
        val p: IRefParamsType = object : RefParamsType<T>() {}
        // Captured in map so the error handler can report the request; it stays null if the
        // failure happens before any response arrives.
        var request: Request? = null
        return observeOn(Schedulers.computation())
            .map { response ->
                request = response.request()
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, p, request, response, T::class.java) as T
            }
            .onErrorResumeNext { throwable ->
                Maybe.error<T>(ParseDataUtils.handleError(throwable, request))
            }
    }
}
