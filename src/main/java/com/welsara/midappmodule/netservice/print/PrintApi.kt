/*
 * Wraps the printing endpoints of the gateway as RxJava 3 streams or callback requests. Most
 * methods follow one pipeline: build a JSON body with JsonParamsUtils, POST it through
 * OkHttpUtils.postString() to a URL from ApiUrlConstant.getWangGuanUrl, turn the call into a
 * Maybe, switch to the computation scheduler, convert the raw response with the shared converter
 * factory, and route any error through ParseDataUtils.handleError together with the captured
 * request. getPrintSetData combines two of these streams into one map delivered on the main
 * thread. The last two methods skip Rx and hand results to an OkHttpCallback. No state is shared
 * between calls, because each method keeps its own local request holder.
 */
package com.welsara.midappmodule.netservice.print

import com.alibaba.fastjson.JSONObject
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.basemodule.utils.rxjava.myRetryWhen
import com.welsara.midappmodule.model.model.PrinterModel
import com.welsara.midappmodule.model.request.PrintConfigRequestModel
import com.welsara.midappmodule.model.response.print.PrintSettingResponseModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import okhttp3.Request

object PrintApi {
    /**
     * 提交打印任务
     * 标签模板提交到 webapi/jht/api/print/submitPrintTask，
     * 其余提交到 webapi/jht/api/print/submitcloundprint
     */
    @JvmStatic
    fun print(request: LinkedHashMap<String, Any>?): Maybe<Any> {
        // If the request is null, or its "type" entry is missing or not a String, the value
        // becomes "" and is treated as not a tag template. Any such request is sent to the
        // cloud-print URL.
        val isTagTemplate = PrintTypeEnum.TAGS.tag == (request?.get("type") as? String ?: "")
        val partUrl = if (isTagTemplate) {
            "webapi/jht/api/print/submitPrintTask"
        } else {
            "webapi/jht/api/print/submitcloundprint"
        }
        // The anonymous subclass keeps the generic argument in its superclass signature. That
        // object is handed to the converter as the target type.
        val returnType = object : RefParamsType<Any>() {}
        // Each lambda below captures this variable. map fills it so that onErrorResumeNext can
        // pass the request to handleError. If the call fails before map runs, for example on a
        // network error, handleError receives null.
        var okRequest: Request? = null
        // The order of the chain matters. Conversion runs on a computation thread after the call
        // completes, and onErrorResumeNext sits last so it catches both transport and conversion
        // failures.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl(partUrl))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(request)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                // Any exception thrown while converting the body becomes an error of the Maybe.
                // Because onErrorResumeNext follows, that error is still processed by handleError.
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<Any>(
                    0,
                    returnType, okRequest, it, Any::class.java
                )
            }.onErrorResumeNext {
                // Errors are not recovered here. The error is replaced by the one handleError
                // builds, and the stream still terminates with an error.
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }
    }

    /**
     * 绑定云打印机
     * 参数：sn 打印机sn
     * name 名称
     * onlyVerify 是否仅校验
     */
    @JvmStatic
    fun bindCloudPrinter(
        sn: String? = "",
        name: String? = "",
        onlyVerify: Boolean
    ): Maybe<HashMap<String, Any>> {
        // sn and name default to "" but are nullable, so callers may also pass null explicitly.
        // onlyVerify is forwarded unchanged with sn and name as separate data parameters.
        val returnType = object : RefParamsType<HashMap<String, Any>>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/bindcloudprinter"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("sn", sn)
                    .addDataParam("name",name)
                    .addDataParam("onlyVerify",onlyVerify)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<HashMap<String, Any>>(
                    0,
                    returnType, okRequest, it, HashMap::class.java
                )
            }.onErrorResumeNext {
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }
    }

    /**
     * 加载快速打印设置
     */
    fun loadFastPrintConfig(request: PrintConfigRequestModel): Maybe<PrintSettingResponseModel> {
        // The response is converted straight into PrintSettingResponseModel. The same type is what
        // saveFastPrintConfig posts, so a loaded setting can be edited and sent back.
        val returnType = object : RefParamsType<PrintSettingResponseModel>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/loadfastprintconfig"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(request)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<PrintSettingResponseModel>(
                    0,
                    returnType, okRequest, it, PrintSettingResponseModel::class.java
                )
            }.onErrorResumeNext {
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }
    }

    /**
     * 保存快速打印设置
     */
    fun saveFastPrintConfig(request: PrintSettingResponseModel): Maybe<Any> {
        // The whole settings model goes in through addDataModel, unlike the single-field methods
        // that use addDataParam.
        val returnType = object : RefParamsType<Any>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/savefastprintconfig"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(request)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<Any>(
                    0,
                    returnType, okRequest, it, Any::class.java
                )
            }.onErrorResumeNext {
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }
    }

    //获取系统参数设置数据 排序和显示信息
    fun getPrintSetData(templateType: String): Observable<HashMap<String, ArrayList<String>>> {
        // zip emits only after both requests emit, and it errors if either one errors after its
        // own retries. Empty lists are left out of the map, so callers must check for each key.
        // For example, sort list ["a"] with an empty display list yields a map holding only
        // "sortList". The zipped stream is wrapped in myRetryWhen again and delivered on the
        // Android main thread.
        return Observable.zip(
            loadPrintSortType(templateType),
            loadPrintDataShow(templateType),
            { t1, t2 ->
                HashMap<String, ArrayList<String>>().apply {
                    if (t1.isNotEmpty()) {
                        put("sortList", t1)
                    }
                    if (t2.isNotEmpty()) {
                        put("dataShowList", t2)
                    }
                }
            }
        ).myRetryWhen().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 请求模板排序集合
     */
    private fun loadPrintSortType(templateType: String): Observable<ArrayList<String>> {
        // templateType is passed as the whole data model rather than as a named parameter.
        // loadPrintDataShow builds its body the same way.
        val returnType = object : RefParamsType<ArrayList<String>>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/print/getprintsorttype"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(templateType)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<String>>(
                    0,
                    returnType, okRequest, it, ArrayList::class.java
                )
            }.onErrorResumeNext {
                // The Maybe is turned into an Observable so it can feed Observable.zip in
                // getPrintSetData. It gets its own myRetryWhen before being combined.
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }.toObservable().myRetryWhen()
    }

    /**
     * 请求模板显示集合
     */
    @JvmStatic
    fun loadPrintDataShow(templateType: String): Observable<ArrayList<String>> {
        // Unlike loadPrintSortType, this method is public and callable on its own. Its results
        // stay on the computation thread, because only getPrintSetData switches to the main
        // thread.
        val returnType = object : RefParamsType<ArrayList<String>>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/print/loadprintdatashow"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(templateType)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<String>>(
                    0,
                    returnType, okRequest, it, ArrayList::class.java
                )
            }.onErrorResumeNext {
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }.toObservable().myRetryWhen()
    }

    /**
     * 删除云打印机相关记录
     * 参数 sn 打印机 代号
     */
    @JvmStatic
    fun delUserCloudPrinter(sn: String? = ""): Maybe<Any> {
        // Only the printer's sn is sent, with "" as the default. The converted response is typed
        // as Any, so callers get no structured result.
        val returnType = object : RefParamsType<Any>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/delusercloudprinter"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("sn", sn)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<Any>(
                    0,
                    returnType, okRequest, it, Any::class.java
                )
            }.onErrorResumeNext {
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }
    }

    /**
     * 返回用户打印机及配置列表
     * 参数 type 分类类型
     */
    @JvmStatic
    fun loadUserPrinterAndConfig(
        type: String
    ): Maybe<ArrayList<PrinterModel>> {
        // The generic element type comes from returnType, while the raw class given alongside is
        // plain ArrayList. loadUserBluePrinterAndConfig posts to this same endpoint with a fixed
        // extra parameter.
        val returnType = object : RefParamsType<ArrayList<PrinterModel>>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/loaduserprinterandconfig"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("type", type)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<PrinterModel>>(
                    0,
                    returnType, okRequest, it, ArrayList::class.java
                )
            }.onErrorResumeNext {
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }
    }

    /**
     * 选择打印机返回相关数据
     */
    @JvmStatic
    fun selectPrinterAndSettings(request: LinkedHashMap<String, Any?>): Maybe<HashMap<String, Any>> {
        // Map values may be null. The map is serialized as the whole data model, so its keys must
        // match the fields the endpoint reads.
        val returnType = object : RefParamsType<HashMap<String, Any>>() {}
        var okRequest: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/selectprinterandsettings"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(request)
                    .build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation())
            .map {
                okRequest = it.request()
                return@map OkHttpUtils.getInstance().converterFactory.responseBodyConverter<HashMap<String, Any>>(
                    0,
                    returnType, okRequest, it, HashMap::class.java
                )
            }.onErrorResumeNext {
                return@onErrorResumeNext Maybe.error(ParseDataUtils.handleError(it, okRequest))
            }
    }

    /**
     * 选择打印机返回相关数据
     */
    @JvmStatic
    fun selectPrinterAndSettingsJson(
        request: JSONObject,
        callback: OkHttpCallback<JSONObject>
    ) {
        // This posts to the same endpoint as selectPrinterAndSettings but delivers through the
        // callback instead of a Maybe. No scheduler switch or handleError mapping happens in this
        // method, so success and failure handling is whatever execute and the callback provide.
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/selectprinterandsettings"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(request)
                    .build()
            )
            .build().execute(callback)
    }

    /**
     * 加载用户蓝牙打印机和配置数据
     */
    @JvmStatic
    fun loadUserBluePrinterAndConfig(
        type: String,
        callback: OkHttpCallback<ArrayList<PrinterModel>>
    ) {
        // This is the callback counterpart of loadUserPrinterAndConfig. It adds a fixed
        // printerType value that narrows the request to Bluetooth printers, per the method's own
        // comment, and the callback receives the converted printer list.
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/print/loaduserprinterandconfig"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("type", type)
                    .addDataParam("printerType", "蓝牙打印机")
                    .build()
            )
            .build().execute(callback)
    }
}
