package com.welsara.midappmodule.nethandle

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.net.converters.IParseData
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.net.utils.NetPointEvent
import com.welsara.midappmodule.dialog.DFLoginTint
import com.welsara.midappmodule.model.response.LoginModel
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type
import java.net.URLDecoder

/**
 * Reads the server envelope (ResponseModel: code 0 = success, else msg) and gives the caller the
 * whole envelope when it asks for a ResponseModel, else its data as the asked type. A failure code
 * becomes a ServerException with the server's message; the expired-session code also asks the user
 * to log in again (DFLoginTint). Session cookies that come with a response are stored.
 */
class ParseDataImpl : IParseData {

    companion object {
        /** Envelope code of a missing or expired session. */
        const val CODE_SESSION_EXPIRED = 401
    }

    override fun <T> parseData(id: Int, type: Type, request: Request?, response: Response): T {
        if (!response.isSuccessful) {
            response.close()
            throw ServerException(response.code(), "服务器异常(${response.code()})")
        }
        val body = response.body()?.string() ?: ""
        // a body that is no envelope (an upload to storage answers with nothing) has no data
        if (body.isBlank()) return convert(null, type, null)
        val gson = GsonFactory.getSingletonGson()
        val envelope: ResponseModel<JsonElement?> =
            gson.fromJson(body, TypeToken.getParameterized(ResponseModel::class.java, JsonElement::class.java).type)
        request?.let { NetPointEvent.addRequestEndEvent(it, body, envelope.traceId, envelope.requestId, hashMapOf("code" to envelope.code)) }
        if (envelope.code == CODE_SESSION_EXPIRED) {
            DFLoginTint.showNow()
        }
        if (!envelope.isSuccess()) {
            throw ServerException(envelope.code, envelope.msg ?: "")
        }
        val result: T = if (TypeToken.get(type).rawType == ResponseModel::class.java) gson.fromJson(body, type)
        else convert(envelope.data, type, envelope.msg)
        if (envelope.getCookies().isNotEmpty()) {
            storeSession(envelope.getCookies(), (result as? ResponseModel<*>)?.data ?: result)
        }
        return result
    }

    /**
     * [data] as [type]; text and untyped requests get the message when there is no data.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(data: JsonElement?, type: Type, msg: String?): T {
        val rawType = TypeToken.get(type).rawType
        val empty = data == null || data is JsonNull
        return when {
            rawType == String::class.java || rawType == Any::class.java && empty ->
                (if (empty) msg ?: "" else if (data!!.isJsonPrimitive) data.asString else data.toString()) as T
            empty -> null as T
            rawType == JSONArray::class.java -> JSONArray(data.toString()) as T
            rawType == JSONObject::class.java -> JSONObject(data.toString()) as T
            else -> GsonFactory.getSingletonGson().fromJson(data, type)
        }
    }

    /**
     * Stores the session a login answers with: its cookies go to the cookie jar (and WebView), the
     * session fields they carry to UserInfoManager, and the login model's mobile and password
     * strength too.
     */
    fun handleCookie(model: ResponseModel<*>) = storeSession(model.getCookies(), model.data)

    private fun storeSession(cookies: List<Cookie>, data: Any?) {
        val url = HttpUrl.get(ApiUrlConstant.WANG_GUAN_JHT_URL)
        CookieJarImpl.getInstance().getCookieStore().saveCookie(url, cookies)
        CookieJarImpl.syncToWebView(url, cookies)
        for (cookie in cookies) {
            val value = URLDecoder.decode(cookie.value(), "UTF-8")
            when (cookie.name()) {
                "u_sso_token" -> UserInfoManager.updateToken(value)
                "u_id" -> UserInfoManager.updateUId(value)
                "u_lid" -> UserInfoManager.updateULId(value)
                "u_name" -> UserInfoManager.updateUName(value)
                "u_co_id" -> UserInfoManager.updateUCoId(value)
                "u_co_name" -> UserInfoManager.updateUCoName(value)
                "u_r" -> UserInfoManager.updateUserRole(value)
                "u_apps" -> UserInfoManager.updateUApps(value)
                "owner_co_id" -> UserInfoManager.updateOwnerCoId(value)
                "co_type" -> UserInfoManager.updateCoType(value)
            }
        }
        (data as? LoginModel)?.let { login ->
            login.mobile?.let { UserInfoManager.updateMobile(it) }
            login.safeLevel?.let { UserInfoManager.updateSafeLevel(it) }
        }
    }
}
