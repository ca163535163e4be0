/*
 * Wraps the StaticsManager tracking library and Umeng so app code can send launch, page, click,
 * login and custom events. All calls go through the companion object, which holds one shared
 * report domain, urlRoot. Any method given a non-null domain overwrites it for every later call,
 * and a null domain reuses the last value. init should run first, since it hands the library its
 * keys, debug flag and global properties. Each method catches every Throwable, prints it and posts
 * it to Bugly, so tracking never throws into the caller.
 */
package com.welsara.basemodule.utils

import android.content.Context
import com.braletro.app.lib.statics.LoginInfoSimple
import com.braletro.app.lib.statics.StaticsManager
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.Field

/**
 *  描述：埋点工具类
 */
class StatUtils {
    /**
     * The companion is named instance, so Java callers reach these methods through
     * StatUtils.instance.
     */
    companion object instance {
        /**
         * Shared report domain; it starts non-null and only changes when a caller passes a
         * non-null domain, so calls passing different domains overwrite each other's value.
         */
        var urlRoot: String? = ""

        /**
         * 初始化方法
         * @param context 全局单例
         * @param isDebug 是生产还是开发环境
         */
        fun init(context: Context, isDebug: Boolean, isSimulator: Boolean, domain: String? = null) {
            try {
                // Setting urlRoot before StaticsManager.init means the library starts with this
                // domain; a null domain keeps the earlier value.
                domain?.let {
                    urlRoot = it
                }
                // The trailing block fills the library's global property map; net_type is read
                // from NetUtils, and build_time comes from the app's BuildConfig by reflection.
                StaticsManager.init(
                    isDebug,
                    context,
                    "android_jht",
                    "jht-track",
                    urlRoot ?: ""
                ) {
                    it["app_name"] = "JhtFactory"
                    it["jht_appType"] = "JhtFactory"
                    it["net_type"] = NetUtils.getNetworkType().type.toString()
                    it["is_debug"] = isDebug.toString()
                    it["is_simulator"] = isSimulator.toString()
                    it["build_time"] = getBuildInfo(context)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // The original throwable is kept as the cause, so the Bugly report carries its
                // stack.
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        private fun getBuildInfo(context: Context): String {
            var buildTime = ""
            try {
                // The class name is built from the runtime package name, so this finds BuildConfig
                // only when it lives in that package.
                val clazz: Class<*> = Class.forName("${context.packageName}.BuildConfig")
                val f: Field = clazz.getField("BUILD_TIME")
                // A null or non-String BUILD_TIME yields "null"; each lookup failure yields the
                // exception's simple name instead, for example "NoSuchFieldException".
                buildTime = f.get(null) as? String ?: "null"
            } catch (e: ClassNotFoundException) {
                buildTime = "ClassNotFoundException"
            } catch (e: NoSuchFieldException) {
                buildTime = "NoSuchFieldException"
            } catch (e: IllegalAccessException) {
                buildTime = "IllegalAccessException"
            }
            return buildTime
        }

        /**
         * 发送页面元素的点击埋点
         * @param elementCode 元素唯一
         * @param ext 扩展内容，如果有，建议使用 map 类型
         */
        fun element(elementCode: String, ext: Any?, domain: String?) {
            try {
                domain?.let {
                    urlRoot = it
                }
                // element takes domain without a default, so callers must pass it, possibly as
                // null.
                StaticsManager.element(elementCode, ext, urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 发送用户 ID 埋点
         * @param uid 用户 uid
         * @param uname 用户名称
         * @param ucoid 用户公司 id
         * @param uconame 用户公司名称
         */
        fun login(uid: String, uname: String, ucoid: String, uconame: String) {
            try {
                val loginInfo = LoginInfoSimple(
                    uid = uid,
                    uname = uname,
                    ucoid = ucoid,
                    uconame = uconame,
                    uclas = null
                )
                // The Umeng sign-in below runs only after StaticsManager.login succeeds; if login
                // throws, the catch skips the Umeng profile calls as well.
                StaticsManager.login(loginInfo)

                //友盟
                MobclickAgent.onProfileSignIn(uid)
                MobclickAgent.userProfile("uid", uid)
                MobclickAgent.userProfile("ucoid", ucoid)
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 退出登陆，清除 ID 埋点
         */
        fun logout() {
            try {
                // As in login, a failure here also skips the Umeng sign-off.
                StaticsManager.logout()

                //友盟
                MobclickAgent.onProfileSignOff()
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 应用退到后台
         */
        fun onAppBackground(domain: String? = null) {
            try {
                domain?.let {
                    urlRoot = it
                }
                // Background and foreground calls report on the current urlRoot, so a domain set
                // here also applies to the page and event calls made afterwards.
                StaticsManager.onAppBackground(urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 应用退回前台
         */
        fun onAppForeground(domain: String? = null) {
            try {
                domain?.let {
                    urlRoot = it
                }
                StaticsManager.onAppForeground(urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 应用启动
         */
        fun onAppLaunch(domain: String? = null) {
            try {
                domain?.let {
                    urlRoot = it
                }
                StaticsManager.onAppLaunch(urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 页面 PV 进入页面
         * @param pageCode 页面编码
         * @param pageName 页面名称
         */
        fun onPageStart(
            pageCode: String,
            pageName: String,
            domain: String? = null
        ) {
            try {
                domain?.let {
                    urlRoot = it
                }
                // This overload always sends a null ext; the one below lets the caller pass it.
                StaticsManager.onPageStart(pageCode, pageName, null, urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 页面 PV 进入页面
         * @param pageCode 页面编码
         * @param pageName 页面名称
         * @param ext ext
         */
        fun onPageStart(
            pageCode: String,
            pageName: String,
            ext: Any? = null,
            domain: String? = null
        ) {
            try {
                domain?.let {
                    urlRoot = it
                }
                StaticsManager.onPageStart(pageCode, pageName, ext, urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 页面 PV 离开页面
         * @param pageCode 页面编码
         */
        fun onPageEnd(pageCode: String, domain: String? = null) {
            try {
                domain?.let {
                    urlRoot = it
                }
                StaticsManager.onPageEnd(pageCode, urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 发送普通事件埋点
         * @param eventId eventId
         * @param ext 扩展内容 ，建议使用 Map
         */
        fun sendEvent(eventId: String, ext: Any? = null, domain: String? = null) {
            try {
                domain?.let {
                    urlRoot = it
                }
                // ext is passed through untouched; the KDoc suggests a Map, but any object is
                // accepted.
                StaticsManager.sendEvent(eventId, ext, urlRoot ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }

        /**
         * 设置 domain
         * @param domain 上报 domain
         */
        fun setGlobalDomain(domain: String?) {
            // The domain is stored before the try, and the stored value is pushed to the library
            // even when domain is null, which re-sends the last one.
            domain?.let {
                urlRoot = it
            }
            try {
                urlRoot?.let {
                    StaticsManager.setGlobalDomain(it)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReport.postCatchedException(Exception("阿里埋点crash：", e))
            }
        }
    }
}
