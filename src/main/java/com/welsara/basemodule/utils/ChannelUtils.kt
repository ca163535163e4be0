/*
 * Reads the install channel from the manifest meta-data and the version name from the package
 * info, both through the app's PackageManager.
 */
package com.welsara.basemodule.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.welsara.basemodule.BaseApp
import com.tencent.bugly.crashreport.CrashReport

object ChannelUtils {

    /**
     * 获取渠道号
     */
    @JvmStatic
    fun getChannel(): String {
        val applicationInfo: ApplicationInfo =
            BaseApp.app.let {
                it.packageManager.getApplicationInfo(
                    it.packageName,
                    PackageManager.GET_META_DATA
                )
            }
        return applicationInfo.metaData.getString("UMENG_CHANNEL").let {
            // A missing or empty UMENG_CHANNEL entry falls back to the fixed channel "jst".
            if (it.isNullOrEmpty()) {
                "jst"
            } else {
                it
            }
        }
    }

    @JvmStatic
    fun getVersionName(): String {
        return try {
            with(BaseApp.app) {
                packageManager.getPackageInfo(packageName, 0).versionName ?: "getVersionName"
            }
        } catch (e: Exception) {
            // The failure is reported to Bugly, and the same placeholder text is returned as for a
            // null versionName, so callers get a string either way.
            CrashReport.postCatchedException(Throwable("getVersionName：$e"))
            "getVersionName"
        }
    }
}
