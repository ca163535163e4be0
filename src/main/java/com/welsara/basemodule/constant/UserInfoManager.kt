/*
 * Keeps the signed-in user's session data. Nearly every getter and setter reads or writes
 * PreferencesConstant.instance directly. The token and uid are also cached in memory and reloaded
 * from preferences when the cache is null or empty. Role flags come from the comma-separated role
 * string, and the jht-version flag comes from the apps string. The sub-warehouse id is mirrored
 * into both the OkHttp cookie store and the WebView CookieManager. clean() clears the stored
 * cookie data and the in-memory cache.
 */
package com.welsara.basemodule.constant

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.welsara.basemodule.utils.kotlin.isEasyPwd
import com.welsara.basemodule.utils.kotlin.isJhtVersion
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.net.utils.GetApplication
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * 用户信息管理器
 */
object UserInfoManager {

    /**
     * In-memory copies that are null after clean() or at process start, so the getters then reload
     * them from preferences.
     */
    private var token: String? = null
    private var uid: String? = null

    /**
     * 清除用户信息
     */
    @JvmStatic
    fun clean() {
        //清除spCook数据
        PreferencesConstant.cleanSpCook()
        // Resetting these makes the next getToken or getUId read preferences again instead of
        // returning the old session's values.
        this.token = null
        this.uid = null
    }

    /**
     * 更新管理者角色
     */
    @JvmStatic
    fun updateManager(isManager: Boolean) {
        PreferencesConstant.instance.key_manager_role = isManager
    }

    /**
     * 是否管理者角色
     */
    @JvmStatic
    fun getIsManager(): Boolean {
        return PreferencesConstant.instance.key_manager_role
    }

    /**
     * 更新维护员角色
     */
    @JvmStatic
    fun updateWeiHuYuan(isWeiHuYuan: Boolean) {
        PreferencesConstant.instance.isWeihuyuan = isWeiHuYuan
    }

    /**
     *
     * 是否维护员角色
     */
    @JvmStatic
    fun getIsWeiHuYuan(): Boolean {
        return PreferencesConstant.instance.isWeihuyuan
    }

    /**
     * 更新用户角色
     */
    @JvmStatic
    fun updateUserRole(ur: String) {
        PreferencesConstant.instance.u_r = ur
        // Roles must match whole comma-separated items. "11,12" makes the user both manager and
        // maintainer, while "112" matches neither. An empty string clears both flags.
        if (ur.isNotEmpty()) {
            val userRoles: List<String> = ur.split(",")
            updateWeiHuYuan(userRoles.contains("12"))
            updateManager(userRoles.contains("11"))
        } else {
            updateWeiHuYuan(false)
            updateManager(false)
        }
    }

    /**
     * 登录id用户id
     */
    @JvmStatic
     fun updateULId(ulid: String) {
        PreferencesConstant.instance.ulid = ulid
    }

    @JvmStatic
     fun getULid(): String{
        return PreferencesConstant.instance.ulid
    }

    /**
     * 更改配置下的用户id
     */
    @JvmStatic
    fun updateUId(uid: String) {
        // Written to both the cache and preferences, so getUId returns it without reading
        // preferences.
        this.uid = uid
        PreferencesConstant.instance.uid = uid
    }

    /**
     * 获取配置下的用户id
     */
    @JvmStatic
    fun getUId(): String {
        // An empty cached uid also counts as missing and triggers a reload from preferences.
        if (uid.isNullOrEmpty()) {
            this.uid = PreferencesConstant.instance.uid
        }
        return this.uid!!
    }


    /**
     * 配置下的用户名
     */
    @JvmStatic
    fun updateUName(uname: String) {
        PreferencesConstant.instance.uname = uname
    }

    /**
     * 配置下的用户名
     */
    @JvmStatic
    fun getUName(): String {
        return PreferencesConstant.instance.uname
    }

    /**
     * 配置下的企业ID
     */
    @JvmStatic
    fun updateUCoId(ucoid: String) {
        PreferencesConstant.instance.ucoid = ucoid
    }

    /**
     * 配置下的企业ID
     */
    @JvmStatic
    fun getUCoId(): String {
        return PreferencesConstant.instance.ucoid
    }

    /**
     * 配置下的企业名
     */
    @JvmStatic
    fun updateUCoName(uconame: String) {
        PreferencesConstant.instance.uconame = uconame
    }

    /**
     * 配置下的企业名
     */
    @JvmStatic
    fun getUCoName(): String {
        return PreferencesConstant.instance.uconame
    }

    /**
     * 更新分仓信息
     */
    @JvmStatic
    fun updateOwnerCoId(owner_co_id: String) {

        // Only ids whose parseInt() result is above zero are kept. Anything else is stored as "",
        // which getIsMainWarehouseAccount reads as the main warehouse.
        PreferencesConstant.instance.owner_co_id =
            if (owner_co_id.parseInt() > 0) owner_co_id else ""

        // This branches on the stored value, not on the raw argument.
        if (PreferencesConstant.instance.owner_co_id.isEmpty()) {
            // In the empty case, the owner_co_id cookie built from the raw argument is removed
            // from the OkHttp store. The WebView cookies are then wiped and rebuilt from the
            // store's remaining entries, keeping the two jars in step.
            val uri: HttpUrl = HttpUrl.parse("https://company.example") ?: return
            CookieJarImpl.getInstance().getCookieStore()
                .removeCookie(uri, Cookie.parse(uri, "owner_co_id=$owner_co_id"))

            CookieSyncManager.createInstance(GetApplication.get() as Context)
            val cookieManager = CookieManager.getInstance()

            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookie()
            cookieManager.removeAllCookie()

            // Each cookie left in the OkHttp store is written back to the WebView jar for the same
            // host.
            CookieJarImpl.getInstance().getCookieStore().getAllCookie().forEach {
                CookieManager.getInstance().setCookie("https://company.example", it.toString())
            }
        } else {

            // In the non-empty case, the cookie is added to both the OkHttp store and the WebView
            // jar without clearing the other cookies.
            val uri: HttpUrl = HttpUrl.parse("https://company.example") ?: return
            CookieJarImpl.getInstance().getCookieStore()
                .saveCookie(uri, Cookie.parse(uri, "owner_co_id=$owner_co_id"))
            CookieManager.getInstance().setCookie("https://company.example", "owner_co_id=$owner_co_id")
        }
        // Writes the WebView cookie changes from either branch to persistent storage. The early
        // returns above skip this if the URL fails to parse.
        CookieManager.getInstance().flush()
    }

    /**
     * 获取分仓信息
     */
    @JvmStatic
    fun getOwnerCoId(): String {
        return PreferencesConstant.instance.owner_co_id
    }

    /**
     * 是否主仓账号
     */
    @JvmStatic
    fun getIsMainWarehouseAccount(): Boolean {
        // An empty owner id, including one that updateOwnerCoId rejected, means a main-warehouse
        // account.
        return getOwnerCoId().isEmpty()
    }

    /**
     * 获取用户角色
     */
    @JvmStatic
    fun getUserRole(): String {
        return PreferencesConstant.instance.u_r
    }

    /**
     * 更新环境
     */
    @JvmStatic
    fun updateServerEnv(serverEnv: String) {
        PreferencesConstant.instance.serverEnv = serverEnv
    }

    /**
     * 获取环境
     */
    @JvmStatic
    fun getServerEnv(): String {
        return PreferencesConstant.instance.serverEnv
    }

    /**
     * 更新商家时间
     */
    @JvmStatic
    fun updateCustomerTs(ts: String?) {
        // A null or empty ts is stored as "", and in that case the function time is cleared too.
        PreferencesConstant.instance.customer_ts = if (ts.isNullOrEmpty()) "" else ts
        if (ts.isNullOrEmpty()) {
            updateCustomerFunTs(ts)
        }
    }

    /**
     * 获取商家时间
     */
    @JvmStatic
    fun getCustomerTs(): String {
        return PreferencesConstant.instance.customer_ts
    }

    /**
     * 更新商家功能时间
     */
    @JvmStatic
    fun updateCustomerFunTs(ts: String?) {
        PreferencesConstant.instance.customer_funts = if (ts.isNullOrEmpty()) "" else ts
    }

    /**
     * 获取商家功能时间
     */
    @JvmStatic
    fun getCustomerFunTs(): String {
        return PreferencesConstant.instance.customer_funts
    }

    /**
     * 用户凭证
     */
    @JvmStatic
    fun updateToken(token: String) {
        // Cached and persisted together, so getToken skips the preference read until clean() runs.
        this.token = token
        PreferencesConstant.instance.token = token
    }

    /**
     * 用户凭证
     */
    @JvmStatic
    fun getToken(): String {
        if (this.token.isNullOrEmpty()) {
            this.token = PreferencesConstant.instance.token
        }
        return this.token!!
    }

    /**
     * 新版本记录
     */
    @JvmStatic
    fun updateUApps(u_apps: String) {
        // The flag is recomputed on every update. With an empty argument, updateJhtVersion falls
        // back to the stored string, which was just set to that same value.
        PreferencesConstant.instance.u_apps = u_apps
        //刷新版本
        updateJhtVersion(u_apps)
    }

    /**
     * 刷新版本号
     */
    private fun updateJhtVersion(u_apps: String = "") {
        // The default "" argument selects the stored apps string, so a call with no argument
        // recomputes the flag from preferences.
        PreferencesConstant.instance.isJhtVersion =
            if (u_apps.isEmpty()) PreferencesConstant.instance.u_apps.isJhtVersion() else u_apps.isJhtVersion()
    }

    /**
     * 密码强度
     */
    @JvmStatic
    fun updateSafeLevel(safe_level: String) {
        PreferencesConstant.instance.safe_level = safe_level
    }

    /**
     * 是否简单密码
     */
    @JvmStatic
    fun getIsEasyPwd(): Boolean {

        // Derived on each call from the stored safe_level, so it always follows the latest
        // updateSafeLevel.
        return PreferencesConstant.instance.safe_level.isEasyPwd()
    }

    /**
     * 手机号
     */
    @JvmStatic
    fun updateMobile(mobile: String) {
        PreferencesConstant.instance.mobile = mobile
    }

    /**
     * 手机号
     */
    @JvmStatic
    fun getMobile(): String {
        return PreferencesConstant.instance.mobile
    }

    /**
     * 更新co_type
     */
    fun updateCoType(coType: String?) {
        // A null is stored as "", so getCoType never returns null because of a call made here.
        PreferencesConstant.instance.co_type = coType ?: ""
    }

    @JvmStatic
    fun getCoType(): String {
        return PreferencesConstant.instance.co_type
    }
}
