/*
 * Fetches app settings, a login-user role check and the production basic config from gateway
 * endpoints, each by a JSON POST exposed as an RxJava Maybe. The settings and role calls first
 * consult per-key in-memory caches of (fetch time, value) that stay valid for one day, and
 * clearCache empties both. Every request converts the raw response on the computation scheduler
 * through the OkHttpUtils converter factory. Failures are passed, together with the captured
 * request, to ParseDataUtils.handleError and re-emitted as errors; successful results are then
 * written back to the cache.
 */
package com.welsara.midappmodule.netservice.set

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.constant.CheckLoginUserRoleEnum
import com.welsara.midappmodule.model.response.set.ProductionBasicConfigModel
import com.welsara.midappmodule.model.response.set.SetEnableModel
import com.welsara.midappmodule.model.response.set.SetEnablePModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import kotlin.math.abs

object SetApi {

    /**
     * Maps a setting key to its fetch time in milliseconds and settings list, always accessed
     * while synchronized on the map itself. An entry with time 0 and an empty list is only a
     * placeholder that forces a fetch.
     */
    private val enable_key_mp= HashMap<String, Pair<Long, ArrayList<SetEnableModel>>>()
    fun clearCache(){
        // Each map is locked separately, so a fetch already in flight can still repopulate its
        // entry after the clear.
        synchronized(enable_key_mp) { enable_key_mp.clear() }
        synchronized(login_user_role) { login_user_role.clear() }
    }
    /**
     * 获取设置
     */
    fun getEnable(key:String): Maybe<ArrayList<SetEnableModel>> {
        // Lookup and insertion take the lock separately, so two concurrent callers for the same
        // key can both miss and both send a request.
        var p = synchronized(enable_key_mp) { enable_key_mp[key] }
        if (p == null) {
            p = Pair(0L, ArrayList())
            synchronized(enable_key_mp) { enable_key_mp[key] = p }
        }

        val now=System.currentTimeMillis()
        val a = p.first
        // abs counts a backwards clock jump as age too: cached at 1000 and now 500 gives an age of
        // 500, which is still valid.
        val m=abs(now - a)
        // cached result is valid for one day
        if (p.second.isNotEmpty() && m < 86400000L) {
            // An empty list never counts as cached, so a key whose server answer is empty is
            // requested again on every call.
            return Maybe.just(p.second)
        }

        // Set inside the first map so the error handler can report it; it stays null if the
        // failure happens before any response arrives.
        var request: Request? = null
        val observable= OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/setting/getenable"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("key",key)
                    .build()
            )
            .build().rxJava()

        val type=object :RefParamsType<SetEnablePModel>(){}
        return observable.observeOn(Schedulers.computation()).map {
            request = it.request()
            val res=OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                0,
                type,
                request,
                it,
                SetEnablePModel::class.java
            ) as SetEnablePModel
            res
        }.onErrorResumeNext {
            val res=ParseDataUtils.handleError(it,request)
            return@onErrorResumeNext Maybe.error(res)
        }.map {
            // A missing setting list is stored as empty, which the cache check above then ignores.
            val setting=it.setting?: ArrayList()
            // The stored time is `now`, taken before the request, so the one-day window starts
            // when the call began.
            synchronized(enable_key_mp) { enable_key_mp[key] = Pair(now, setting) }
            return@map setting
        }
    }

    /**
     * Keyed by the enum's type string; a null Boolean marks an entry that has not been fetched
     * yet.
     */
    private val login_user_role= HashMap<String,Pair<Long,Boolean?>>()
    fun checkLoginUserRole(key:CheckLoginUserRoleEnum):Maybe<Boolean>{
        val type=key.type
        var p = synchronized(login_user_role) { login_user_role[type] }
        if (p == null) {
            p = Pair(0L, null)
            synchronized(login_user_role) { login_user_role[type] = p }
        }

        val now=System.currentTimeMillis()
        val a = p.first
        val m=abs(now - a)
        val value=p.second
        // cached result is valid for one day
        if (value!=null && m < 86400000L) {
            return Maybe.just(value)
        }

        var request: Request? = null
        val observable= OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/checkloginuserrole"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("key",key.type)
                    .build()
            )
            .build().rxJava()

        val paramsType=object :RefParamsType<ResponseModel<Boolean>>(){}
        return observable.observeOn(Schedulers.computation()).map {
            request = it.request()
            val res=OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                0,
                paramsType,
                request,
                it,
                ResponseModel::class.java
            ) as ResponseModel<Boolean>
            res
        }.onErrorResumeNext {
            val res=ParseDataUtils.handleError(it,request)
            return@onErrorResumeNext Maybe.error(res)
        }.map {
            // Any data other than true, including null, becomes false and is cached for a day like
            // a real answer.
            val result=it.data==true
            synchronized(login_user_role) { login_user_role[type] = Pair(now, result) }
            return@map result
        }
    }

    /**
     * Not cached: every call sends a request with empty data params.
     */
    fun getProductionBasicConfig():Maybe<ProductionBasicConfigModel>{
        var request: Request? = null
        val observable= OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getproductionbasicconfig"))
            .params(
                JsonParamsUtils.builder().build()
            )
            .build().rxJava()

        val paramsType=object :RefParamsType<ProductionBasicConfigModel>(){}
        return observable.observeOn(Schedulers.computation()).map {
            request = it.request()
            val res=OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                0,
                paramsType,
                request,
                it,
                ProductionBasicConfigModel::class.java
            ) as ProductionBasicConfigModel
            res
        }.onErrorResumeNext {
            val res=ParseDataUtils.handleError(it,request)
            return@onErrorResumeNext Maybe.error(res)
        }
    }
}
