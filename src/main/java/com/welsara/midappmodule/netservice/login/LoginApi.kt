/*
 * Wraps the login, registration, password and account-closing endpoints as one-call methods, each
 * building a JSON POST through OkHttpUtils against a path resolved by
 * ApiUrlConstant.getWangGuanUrl. Two delivery styles coexist: most calls pass an OkHttpCallback to
 * execute, while the password-reset calls and proxyLogin return RxJava streams built from
 * rxJava(). Each stream converts the raw response on the computation scheduler and keeps the
 * response's Request in a local variable. It then routes any upstream failure through
 * ParseDataUtils.handleError with that Request. Login calls clear UserInfoManager: the callback
 * logins do it before sending, and proxyLogin only after its response has been converted.
 */
package com.welsara.midappmodule.netservice.login

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.request.LoginDataAccountPwdRequestModel
import com.welsara.midappmodule.model.request.LoginDataMsgCodeRequestModel
import com.welsara.midappmodule.model.request.RegisterRequestModel
import com.welsara.midappmodule.model.response.LoginModel
import com.welsara.midappmodule.netservice.JsonParamsTypeEnum
import com.welsara.midappmodule.netservice.JsonParamsUtils
import com.welsara.midappmodule.nethandle.ParseDataImpl
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object LoginApi {

    /**
     * Arguments reach RegisterRequestModel positionally as phone, pass, companyName, nickName,
     * code, which is not this method's parameter order. Reordering either side silently swaps
     * fields such as companyName and nickName.
     */
    @JvmStatic
    fun register(
        companyName: String,
        nickName: String,
        phone: String,
        code: String,
        pass: String,
        callback: OkHttpCallback<String>
    ) {
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/usercenter/AuthApi/WebLogin/JhtRegister"))
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataModel(
                        RegisterRequestModel(
                            phone,
                            pass,
                            companyName,
                            nickName,
                            code,
                        )
                    )
                    .build()
            )
            .build()
            .execute(callback)
    }


    /**
     * Uses a separate path from sendMsgCode4LoginCode, though both post the same single mobile
     * field, so the method must be picked by flow, not by payload.
     */
    @JvmStatic
    fun sendMsgCode4Register(phoneNumber: String, callback: OkHttpCallback<String>) {
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/usercenter/AuthApi/WebLogin/JhtRegisterVerification"))
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataParam("mobile", phoneNumber)
                    .build()
            )
            .build()
            .execute(callback)
    }

    @JvmStatic
    fun loginWithMsgCode(
        phoneNumber: String,
        msgCode: String,
        callback: OkHttpCallback<LoginModel>
    ) {
        // Stored user info is cleared before the request, so a failed login still leaves the app
        // with no user from the earlier session.
        UserInfoManager.clean()
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenter/AuthApi/WebLogin/Verification"))
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataModel(LoginDataMsgCodeRequestModel(phoneNumber, msgCode))
                    .build()
            )
            .build()
            .execute(callback)
    }

    @JvmStatic
    fun sendMsgCode4LoginCode(phoneNumber: String, callback: OkHttpCallback<String>) {
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenter/AuthApi/WebLogin/SendVerification"))
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataParam("mobile", phoneNumber)
                    .build()
            )
            .build()
            .execute(callback)
    }

    @JvmStatic
    fun loginWithAccountPwd(
        phoneNumber: String,
        pwd: String,
        callback: OkHttpCallback<LoginModel>
    ) {
        // As in loginWithMsgCode, the clean runs whether or not the request then succeeds.
        UserInfoManager.clean()
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenter/AuthApi/WebLogin/Passport"))
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataModel(LoginDataAccountPwdRequestModel(phoneNumber, pwd))
                    .build()
            )
            .build()
            .execute(callback)
    }


    /**
     * Sends no phone number or other data of its own, only what the default builder adds. The
     * String comes from a Maybe turned into an Observable, so at most one item is emitted.
     */
    @JvmStatic
    fun getMsgCode4ChangePasswordNet(): Observable<String> {
        // request of the received response, handed to the error handler
        var request: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenterapi/Passport/PwdResetSendVerification"))
            .params(JsonParamsUtils.builder().build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                // If the call fails before any response arrives, this line never runs and
                // handleError receives a null request.
                request = it.request()
                OkHttpUtils.getInstance().getConverterFactory()
                    .responseBodyConverter<String>(
                        0,
                        object : RefParamsType<String>() {},
                        request,
                        it,
                        String::class.java
                    )
            }
            .onErrorResumeNext {
                // Every upstream error, from the network or from the converter, is replaced by
                // whatever handleError builds, so subscribers see that value rather than the raw
                // throwable.
                Maybe.error(ParseDataUtils.handleError(it, request))
            }
            .toObservable()
    }


    /**
     * The same pwd fills newPassword and repeatPassword, so any check that two typed entries match
     * has to happen before this call.
     */
    @JvmStatic
    fun getChangePasswordNet(
        msgCode: String,
        pwd: String,
    ): Observable<String> {
        // request of the received response, handed to the error handler
        var request: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenterapi/Passport/PasswordResetByMobile"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("verifyCode", msgCode)
                    .addDataParam("newPassword", pwd)
                    .addDataParam("repeatPassword", pwd)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                OkHttpUtils.getInstance().getConverterFactory()
                    .responseBodyConverter<String>(
                        0,
                        object : RefParamsType<String>() {},
                        request,
                        it,
                        String::class.java
                    )
            }
            .onErrorResumeNext {
                Maybe.error(ParseDataUtils.handleError(it, request))
            }
            .toObservable()
    }

    /**
     * The loginId is sent whole and its last four characters go as mobile; for "12345678901" that
     * is "8901". A value shorter than four characters makes substring throw at call time, before
     * any stream exists, so the exception reaches the caller directly instead of the subscriber.
     */
    @JvmStatic
    fun getMsgCode4ForgetPasswordNet(phoneNumber: String): Observable<String> {
        // request of the received response, handed to the error handler
        var request: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenter/AuthApi/WebLogin/ForgotPwdSendVerification"))
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataParam("loginId", phoneNumber)
                    // the last four digits of the number
                    .addDataParam(
                        "mobile",
                        phoneNumber.substring(phoneNumber.length - 4)
                    )
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                OkHttpUtils.getInstance().getConverterFactory().responseBodyConverter<String>(
                    0,
                    object : RefParamsType<String>() {},
                    request, it, String::class.java
                )
            }
            .onErrorResumeNext {
                Maybe.error(ParseDataUtils.handleError(it, request))
            }
            .toObservable()
    }

    /**
     * Builds loginId and mobile exactly as getMsgCode4ForgetPasswordNet does, plus the code and
     * the doubled password, so the same four-character length rule applies to userName.
     */
    @JvmStatic
    fun getForgetPasswordNet(userName: String, msgCode: String, pwd: String): Observable<String> {
        // request of the received response, handed to the error handler
        var request: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenter/AuthApi/WebLogin/ForgotPwdResetPwd"))
            .params(
                JsonParamsUtils.builder(JsonParamsTypeEnum.NONE)
                    .addDataParam("loginId", userName)
                    // the last four digits of the number
                    .addDataParam(
                        "mobile",
                        userName.substring(userName.length - 4)
                    )
                    .addDataParam("verifyCode", msgCode)
                    .addDataParam("newPassword", pwd)
                    .addDataParam("repeatPassword", pwd)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                OkHttpUtils.getInstance().getConverterFactory()
                    .responseBodyConverter<String>(
                        0,
                        object : RefParamsType<String>() {},
                        request,
                        it,
                        String::class.java
                    )
            }
            .onErrorResumeNext {
                Maybe.error(ParseDataUtils.handleError(it, request))
            }
            .toObservable()
    }


    /**
     * Fire-and-forget: the empty onResponse drops the result, and nothing reports success or
     * failure back to the caller. The source and isGift values are fixed, and only coId and the
     * phone number vary.
     */
    @JvmStatic
    fun recordRegisterInvite(phoneNumber: String, coId: String) {
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/login/recordregisterinvite"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("coId", coId)
                    .addDataParam("mobile", phoneNumber)
                    .addDataParam("source", "App")
                    .addDataParam("isGift", false)
                    .build()
            )
            .build()
            .execute(object : OkHttpCallback<String>() {
                override fun onResponse(code: Int, response: String, id: Int) {}
            })
    }

    /**
     * Takes no arguments beyond the callback. Like applyLogout, it posts only what the default
     * builder adds and delivers the response as a String.
     */
    @JvmStatic
    fun getLogoutStatus(callback: OkHttpCallback<String>) {
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenterapi/Passport/GetLogoutStatus"))
            .params(JsonParamsUtils.builder().build())
            .build()
            .execute(callback)
    }

    @JvmStatic
    fun applyLogout(callback: OkHttpCallback<String>) {
        OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenterapi/Passport/ApplyLogout"))
            .params(JsonParamsUtils.builder().build())
            .build()
            .execute(callback)
    }


    /**
     * Unlike the other Rx calls, this returns the Maybe itself, which completes with one
     * LoginModel or errors. The body carries fixed channel, loginFrom, fromBu and appVer values
     * alongside the proxy company and login id.
     */
    @JvmStatic
    fun proxyLogin(
        coId: String,
        loginId: String,
    ): Maybe<LoginModel> {
        // request of the received response, handed to the error handler
        var request: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("usercenter/AuthApi/WebLogin/AppProxyLogin"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("proxyCoId", coId)
                    .addDataParam("proxyLoginIdOrName", loginId)
                    .addDataParam("channel", "jht")
                    .addDataParam("loginFrom", "Android")
                    .addDataParam("fromBu", "jst-erp-jht-h5")
                    .addDataParam("appVer", "1")
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                // Only the raw ResponseModel::class.java can be passed as a Class. The anonymous
                // RefParamsType subclass is what carries the full ResponseModel<LoginModel> type
                // in its generic superclass signature.
                OkHttpUtils.getInstance().getConverterFactory()
                    .responseBodyConverter<ResponseModel<LoginModel>>(
                        0,
                        object : RefParamsType<ResponseModel<LoginModel>>() {},
                        request,
                        it,
                        ResponseModel::class.java
                    )
            }
            .onErrorResumeNext {
                // This handler sits before the final map, so errors raised there by handleCookie
                // or by null data are delivered as they are, without passing through handleError.
                Maybe.error(ParseDataUtils.handleError(it, request))
            }
            .map {
                // Stored user info is cleared only once a response has been converted, and cookies
                // are then taken from the ResponseModel. A proxy login that fails earlier leaves
                // the current user in place.
                UserInfoManager.clean()
                ParseDataImpl().handleCookie(it)
                // A response whose data is null throws NullPointerException here, which RxJava
                // turns into an error signal on the Maybe.
                it.data!!
            }
    }
}
