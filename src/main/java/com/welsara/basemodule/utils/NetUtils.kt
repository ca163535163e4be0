/*
 * Network helpers read connectivity state through the app-wide BaseApp context, copy stored HTTP
 * cookies into the WebView cookie store, and decode URL text. NetworkType.type is the string
 * StatUtils sends as net_type.
 */
package com.welsara.basemodule.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.net.utils.GetApplication
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object NetUtils {

    /**
     * 检查网络是否可用
     */
    fun isNetworkAvailable(): Boolean {
        // Any exception while querying is swallowed, and the method then returns false.
        try {
            val connectivityManager =
                BaseApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
        }
        return false
    }

    enum class NetworkType(val type: String) { WIFI("wifi"), MOBILE("mobile"), ETHERNET("ethernet"), OTHER("other"), NONE("none") }

    /**
     * 当前网络类型, NONE when there is no active network.
     */
    @JvmStatic
    fun getNetworkType(): NetworkType {
        val cm = BaseApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NONE
        // Checks run in order, so a network with both Wi-Fi and cellular transports is reported as
        // WIFI; a transport other than these three falls to OTHER.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }


    /**
     * 注入cookie
     */
    @JvmStatic
    fun injectionSpCookie2h5(url: String?) {
        if (!url.isNullOrEmpty()) {
            CookieSyncManager.createInstance(GetApplication.get())
            val cookieManager = CookieManager.getInstance()
            CookieManager.getInstance().setAcceptCookie(true);
            // Every cookie in the shared CookieJarImpl store is set on the given url regardless of
            // the cookie's own domain, and flush then persists them; a null or empty url does
            // nothing.
            val cookie = CookieJarImpl.getInstance().cookieStore.allCookie
            for (c in cookie) {
                cookieManager.setCookie(url, c.toString())
            }
            CookieManager.getInstance().flush()
        }
    }

    /**
     * decode URl
     */
    @JvmStatic
    fun urlDecode(value: String?): String {
        return if (value.isNullOrEmpty()) {
            ""
        } else {
            try {
                // For example, "a%20b+c" decodes to "a b c"; malformed input such as "%zz" throws
                // IllegalArgumentException, and the original text is returned unchanged.
                value.let { URLDecoder.decode(it, "UTF-8") }
            } catch (e: UnsupportedEncodingException) {
                value
            } catch (e: IllegalArgumentException) {
                value
            }
        }
    }

}
