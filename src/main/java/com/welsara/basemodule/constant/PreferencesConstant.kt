/*
 * Holds app settings and login session values as delegated properties built by preferencesE over
 * BaseApp.app, each with its own default value. Callers reach one shared object through the lazily
 * created instance getter, and every read or write goes through that object. cleanSpCook blanks
 * the account and role fields, then empties both the CookieJarImpl cookie store and the WebView
 * CookieManager.
 */
package com.welsara.basemodule.constant

import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.preference.preferencesE

/**
 * The private constructor means the only way to get an object is the instance getter in the
 * companion.
 */
class PreferencesConstant private constructor() {
    var customer_ts by preferencesE(BaseApp.app, "")//工厂详情时间戳
    var customer_funts by preferencesE(BaseApp.app, "")//工厂功能时间戳
    var productionOrderListFilterSortHint by preferencesE(BaseApp.app, true)
    var productionOrderListFilterSortEnumList by preferencesE(BaseApp.app, "")
    var productionOrderListFilterSortEnumListVersion by preferencesE(BaseApp.app, 0)

    /**
     * The default is the release gateway address from ApiUrlConstant, evaluated once when this
     * object is built.
     */
    var test_ip by preferencesE(
        BaseApp.app,
        ApiUrlConstant.getInstance().WANG_GUAN_RELEASE
    )

    var ck by preferencesE(BaseApp.app, "")
    var co_type by preferencesE(BaseApp.app, "")
    var isJhtVersion by preferencesE(BaseApp.app, false)
    var isWeihuyuan by preferencesE(BaseApp.app, false)
    var key_manager_role by preferencesE(BaseApp.app, false)
    var u_r by preferencesE(BaseApp.app, "")
    var token by preferencesE(BaseApp.app, "")

    //记录哪个环境下登录成功了 正式 测试
    var serverEnv by preferencesE(BaseApp.app, "")
    var uconame by preferencesE(BaseApp.app, "")
    var ulid by preferencesE(BaseApp.app, "")
    var uid by preferencesE(BaseApp.app, "")
    var ucoid by preferencesE(BaseApp.app, "")
    //业务模块中属于某个主体的ID
    var owner_co_id by preferencesE(BaseApp.app, "")
    var uname by preferencesE(BaseApp.app, "")
    var u_apps by preferencesE(BaseApp.app, "")
    var safe_level by preferencesE(BaseApp.app, "")
    var mobile by preferencesE(BaseApp.app, "")

    var localAddress by preferencesE(BaseApp.app, "")

    var isTestFirstLogin by preferencesE(BaseApp.app, true)//判断测试登录是否首次
    var isTestLogin by preferencesE(BaseApp.app, false)//判断是否是测试登录
    var proName by preferencesE(BaseApp.app, "")
    var proPwd by preferencesE(BaseApp.app, "")
    var isTest by preferencesE(BaseApp.app, false)         //环境选择

    var login by preferencesE(BaseApp.app, "")
    var isAccountLoginMode by preferencesE(BaseApp.app, "")

    companion object {
        private var INSTANCE: PreferencesConstant? = null

        // lazily created singleton, double-checked under the class lock
        @JvmStatic
        val instance: PreferencesConstant
            get() {
                if (INSTANCE == null) {
                    synchronized(PreferencesConstant::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = PreferencesConstant()
                        }
                    }
                }
                // The null checks above ensure INSTANCE has been assigned by the time this line
                // runs.
                return INSTANCE!!
            }

        // Resets the session fields below to their defaults. ck, ulid, test_ip, the test-login
        // flags, proName, proPwd, login, isAccountLoginMode and the filter settings keep their
        // stored values.
        fun cleanSpCook() {
            instance.co_type = ""
            instance.isJhtVersion = false
            instance.isWeihuyuan = false
            instance.key_manager_role = false
            instance.u_r = ""
            instance.token = ""
            instance.serverEnv = ""
            instance.uconame = ""
            instance.uid = ""
            instance.ucoid = ""
            instance.owner_co_id = ""
            instance.uname = ""
            instance.u_apps = ""
            instance.safe_level = ""
            instance.mobile = ""
            // Clears the CookieJarImpl store first, then the WebView cookies below, so neither
            // cookie source keeps the old session.
            CookieJarImpl.instance.getCookieStore().removeAllCookie()
            CookieSyncManager.createInstance(BaseApp.app)
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().removeSessionCookie()
            CookieManager.getInstance().removeAllCookie()
            // flush writes the cookie removals to persistent storage, so they still hold after the
            // process restarts.
            CookieManager.getInstance().flush()
        }
    }
}
