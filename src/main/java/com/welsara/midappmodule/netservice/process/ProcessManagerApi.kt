/*
 * Wraps four gateway POST endpoints: one lists process-type components, and three save components
 * or their user and group permissions. Every method follows the same path. It builds a JSON body
 * with JsonParamsUtils, resolves the path through ApiUrlConstant.getWangGuanUrl and sends it via
 * OkHttpUtils as an RxJava Maybe. The response is converted on a computation thread by the shared
 * converter factory, using a RefParamsType token. Any failure is rewrapped by
 * ParseDataUtils.handleError together with the last request that got a response. Each call keeps
 * its own request variable, so calls do not share state.
 */
package com.welsara.midappmodule.netservice.process

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.processmanager.ProcessManagerListModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import okhttp3.Response

/**
 * @Description:    产品管理
 */
object ProcessManagerApi {
    /**
     * 工序管理/获取列表
     * componentCoding	是	string	组件编号
     * componentRemark	是	string	组件备注
     * componentName	是	string	组件名称
     * componentModel	是	string	组件型号或版本
     * functionModule	是	string	功能模块
     * status	是	boolean	状态
     * purpose	是	string	使用场景
     * belongRegionalCenter	是	string	所属区域中心
     * createUser	是	string	创建人
     * createTime	否	string	创建时间
     * updateUser	是	string	修改人
     * updateTime	否	string	修改时间
     * id	是	string
     */
    fun getComponents(status: Boolean? = null, cName: String = ""): Maybe<ArrayList<ProcessManagerListModel?>> {
        // The type is always "工序". A true status is sent as "启动" and a false one as "禁用", while a
        // null status hands null to addDataParam. cName defaults to an empty string.
        val params = JsonParamsUtils.builder()
            .addDataParam("type", "工序")
            .addDataParam("status", status?.let { if (it) "启动" else "禁用" })
            .addDataParam("cName", cName)
            .build()
        val url = ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getcomponents")
        // The anonymous subclass keeps the full generic type ArrayList<ProcessManagerListModel?>
        // in its supertype signature, which the raw ArrayList::class.java passed to the converter
        // cannot carry.
        val type: IRefParamsType = object : RefParamsType<ArrayList<ProcessManagerListModel?>>() {}
        // Last request seen, passed to the error handler
        var request: Request? = null
        // Because observeOn comes before map and onErrorResumeNext, the conversion and the error
        // rewrapping run on a computation thread, not on the thread that delivered the response.
        return OkHttpUtils
            .postString()
            .url(url)
            .params(params)
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                val currentRequest = response.request()
                // The request is stored before conversion. If parsing the body throws, handleError
                // still receives it. A failure before any response arrives leaves it null.
                request = currentRequest
                // The cast is unchecked, so list elements are not verified to be
                // ProcessManagerListModel until they are read.
                @Suppress("UNCHECKED_CAST")
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, currentRequest, response, ArrayList::class.java) as ArrayList<ProcessManagerListModel?>
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error<ArrayList<ProcessManagerListModel?>>(ParseDataUtils.handleError(throwable, request))
            }
    }

    /**
     * 批量保存工序/编辑组件基础信息
     * componentCoding	是	string	组件编号
     * componentRemark	是	string	组件备注
     * componentName	是	string	组件名称
     * componentModel	是	string	组件型号版本状态
     * functionModule	是	string	功能模块
     * status	是	boolean	状态，true启用，false禁用
     * purpose	是	string	用途 组件场景
     * type	是	string	区分是否是工序 BOM工序菜单
     * id	否	string	修改传
     */
    fun saveComponents(requestModel: ArrayList<ProcessManagerListModel>): Maybe<Any> {
        // The whole list goes in as one data model, so every entry is saved by a single request.
        val params = JsonParamsUtils.builder()
            .addDataModel(requestModel)
            .build()
        val url = ApiUrlConstant.getWangGuanUrl("webapi/jht/factory/productmanage/savecomponents")
        // Here the token only carries Any, so the caller gets whatever object the converter
        // produces and no typed result.
        val type: IRefParamsType = object : RefParamsType<Any>() {}
        // Each call has its own local variable, captured by both lambdas below, so parallel calls
        // cannot overwrite each other's request.
        var request: Request? = null
        return OkHttpUtils
            .postString()
            .url(url)
            .params(params)
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                val currentRequest = response.request()
                request = currentRequest
                // The Any::class.java raw type matches the token, so the converter has no element
                // type to map into.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, currentRequest, response, Any::class.java) as Any
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error<Any>(ParseDataUtils.handleError(throwable, request))
            }
    }
    
    /**
     * 保存组件基础信息
     */
    fun saveComponent(requestModel: ProcessManagerListModel): Maybe<Any> {
        // Unlike saveComponents, this sends one model to the app-specific endpoint.
        val params = JsonParamsUtils.builder()
            .addDataModel(requestModel)
            .build()
        val url = ApiUrlConstant.getWangGuanUrl("webapi/jht/factory/productmanage/savecomponentforapp")
        val type: IRefParamsType = object : RefParamsType<Any>() {}
        var request: Request? = null
        return OkHttpUtils
            .postString()
            .url(url)
            .params(params)
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                val currentRequest = response.request()
                // Stored for the same reason as in getComponents, so parse errors can report the
                // request.
                request = currentRequest
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, currentRequest, response, Any::class.java) as Any
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error<Any>(ParseDataUtils.handleError(throwable, request))
            }
    }
    
    /**
     * 保存组件权限信息
     */
    fun saveComponentUsers(componentIds: ArrayList<String>, users: ArrayList<String>, groups: ArrayList<String>): Maybe<Any> {
        // The three lists go under separate keys and are not cross-checked here, so empty or
        // mismatched lists are passed through as given.
        val params = JsonParamsUtils.builder()
            .addDataParam("componentIds", componentIds)
            .addDataParam("users", users)
            .addDataParam("groups", groups)
            .build()
        val url = ApiUrlConstant.getWangGuanUrl("webapi/jht/factory/productmanage/savecomponentusers")
        val type: IRefParamsType = object : RefParamsType<Any>() {}
        var request: Request? = null
        return OkHttpUtils
            .postString()
            .url(url)
            .params(params)
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                val currentRequest = response.request()
                // Captured before conversion so that handleError can report the request if the
                // body fails to parse.
                request = currentRequest
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, currentRequest, response, Any::class.java) as Any
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error<Any>(ParseDataUtils.handleError(throwable, request))
            }
    }
}
