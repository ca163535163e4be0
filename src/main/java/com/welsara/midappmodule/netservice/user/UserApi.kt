/*
 * Wraps user, group and department endpoints of the gateway as RxJava Maybe calls. Every method
 * follows one path: it builds a POST whose JSON body comes from JsonParamsUtils, sends it through
 * OkHttpUtils, switches to the computation scheduler, converts the response body with the shared
 * converter factory into the declared model type, and passes any failure through
 * ParseDataUtils.handleError. Each call keeps its own local request variable, set inside map, so
 * concurrent calls never overwrite each other's request. No state is shared between methods.
 */
package com.welsara.midappmodule.netservice.user

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.request.AddUserRequestModel
import com.welsara.midappmodule.model.response.config.DeptModel
import com.welsara.midappmodule.model.response.user.GroupTreeModel
import com.welsara.midappmodule.model.response.user.PassportModel
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import okhttp3.Request
import okhttp3.Response

/**
 * Silences unused warnings for the whole object, which includes the deprecated methods below.
 */
@Suppress("unused")
object UserApi {

    /**
     * 获取用户群组
     */
    fun loadUserGroups(roleName: String? = null): Maybe<ArrayList<PassportModel>> {
        // The anonymous subclass keeps the full generic type ArrayList<PassportModel> in its
        // supertype signature, which erasure would otherwise drop; the converter receives it as
        // type, next to the raw ArrayList class.
        val type: IRefParamsType = object : RefParamsType<ArrayList<PassportModel>>() {}
        // request is kept so the error handler can report which call failed
        var request: Request? = null
        // roleName may be null and is handed to addDataParam as given.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/loadusergroups"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("roleName", roleName)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                // Assigned before conversion, so a parse or cast failure below reaches handleError
                // with this request; if the HTTP call itself fails, map never runs and handleError
                // gets null.
                request = it.request()
                // The converter's result is cast unchecked to ArrayList<PassportModel>; a
                // ClassCastException thrown here is routed through onErrorResumeNext like any
                // other error.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    ArrayList::class.java
                ) as ArrayList<PassportModel>
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取用户列表
     */
    fun loadUsers(
        roleName: String? = null,
        filterByUserRole: Boolean = false
    ): Maybe<ArrayList<PassportModel>> {
        // Same type token pattern as loadUserGroups, since this endpoint also yields a list of
        // PassportModel.
        val type: IRefParamsType = object : RefParamsType<ArrayList<PassportModel>>() {}
        var request: Request? = null
        // enabled is always sent as true, so callers cannot ask for disabled users here;
        // filterByUserRole defaults to false.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/loadusers"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("roleName", roleName)
                    .addDataParam("enabled", true)
                    .addDataParam("filterByUserRole", filterByUserRole)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                // Captured for handleError in the same way as in loadUserGroups.
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    ArrayList::class.java
                ) as ArrayList<PassportModel>
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }

    }


    /**
     * 获取用户信息
     *
     * @param isFilterByRole 是否根据角色过滤
     */
    fun getUsers(isFilterByRole: Boolean = false): Maybe<ArrayList<UserModel>> {
        // The token carries UserModel as the element type, so list items are built as UserModel
        // rather than PassportModel.
        val type: IRefParamsType = object : RefParamsType<ArrayList<UserModel>>() {}
        var request: Request? = null
        // The flag is sent under the key isFilterByRole, unlike the filterByUserRole key used by
        // loadUsers and getDeptListWithUsers.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/user/getusers"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("enabled", true)
                    .addDataParam("isFilterByRole", isFilterByRole)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                request = it.request()
                // Only the raw ArrayList class is passed here; the element type comes from type.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    ArrayList::class.java
                ) as ArrayList<UserModel>
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取部门用户信息
     * 3.0版本废弃
     *
     * @param departId 部门id
     */
    @Deprecated("3.0版本废弃")
    fun getUserInfoList(departId: String = ""): Maybe<ArrayList<UserModel>> {
        // Deprecated but still callable, and it builds the same request shape as any other method
        // here.
        val type: IRefParamsType = object : RefParamsType<ArrayList<UserModel>>() {}
        var request: Request? = null
        // departId defaults to an empty string, which is sent unchanged.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/user/getuserinfolist"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("departId", departId)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    ArrayList::class.java
                ) as ArrayList<UserModel>
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 员工查看权限获取第2版废弃
     *
     *
     * 获取部门用户信息
     *
     * @param departId 部门id
     */
    @Deprecated("员工查看权限获取第2版废弃")
    fun getUserInfoList3(departId: String = ""): Maybe<ArrayList<UserModel>> {
        val type: IRefParamsType = object : RefParamsType<ArrayList<UserModel>>() {}
        var request: Request? = null
        // Same parameters and result as getUserInfoList, but aimed at a different endpoint.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getuserinfolistbydepartid"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("departId", departId)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    ArrayList::class.java
                ) as ArrayList<UserModel>
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取用户详细信息
     *
     * @param uId 用户id
     */
    fun getUserDetailInfo(uId: String): Maybe<UserModel> {
        // A single object rather than a list, so UserModel::class.java is passed to the converter
        // as the raw class.
        val type: IRefParamsType = object : RefParamsType<UserModel>() {}
        var request: Request? = null
        // uId has no default, so every call must supply it.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/user/getuserdetailinfo"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("uId", uId)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                // Set before conversion so a failed parse of the detail record still reports this
                // request.
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    UserModel::class.java
                ) as UserModel
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 添加用户
     */
    fun addUser(model: AddUserRequestModel): Maybe<Any> {
        // The result type is Any, so callers receive whatever the converter builds, with no model
        // mapping.
        val type: IRefParamsType = object : RefParamsType<Any>() {}
        var request: Request? = null
        // The whole AddUserRequestModel goes in through addDataModel instead of field by field.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/erp/webapi/UserDepartmentApi/UserDepartment/Upsert"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(model)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                request = it.request()
                // The type parameter is given explicitly as Any, so no cast follows the
                // conversion.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter<Any>(
                    0,
                    type,
                    request,
                    it,
                    Any::class.java
                )
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取部门列表（带用户列表）
     *
     * @param filterByUserRole 是否根据用户角色过滤
     */
    fun getDeptListWithUsers(filterByUserRole: Boolean = false): Maybe<ArrayList<DeptModel>> {
        // The token names DeptModel as the element type.
        val type: IRefParamsType = object : RefParamsType<ArrayList<DeptModel>>() {}
        var request: Request? = null
        // As in loadUsers, enabled is fixed to true and only the role filter can be chosen.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getdeptlistwithusers"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("enabled", true)
                    .addDataParam("filterByUserRole", filterByUserRole)
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                request = it.request()
                // An unchecked cast to ArrayList<DeptModel>; a mismatch ends up in
                // onErrorResumeNext.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    ArrayList::class.java
                ) as ArrayList<DeptModel>
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取用户组树形信息
     */
    fun getGroupTreeInfo(): Maybe<ArrayList<GroupTreeModel>> {
        // The token names GroupTreeModel as the element type for the tree list.
        val type: IRefParamsType = object : RefParamsType<ArrayList<GroupTreeModel>>() {}
        var request: Request? = null
        // No data params are added, so the body is whatever JsonParamsUtils builds with nothing in
        // it.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getusergrouptreeinfos"))
            .params(
                JsonParamsUtils.builder()
                    .build()
            ).build().rxJava()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map {
                request = it.request()
                // As in the other list methods, the element type reaches the converter only
                // through type.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request,
                    it,
                    ArrayList::class.java
                ) as ArrayList<GroupTreeModel>
            }.onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

}
