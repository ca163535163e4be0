/*
 * Starts the app's third-party SDKs and gates analytics and crash reporting on a stored consent
 * flag. Before consent, only a pre-initialization runs and push data collection is turned off.
 * Push initialization runs in both cases.
 */
package com.welsara.jhtfactory.utils

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.ChannelUtils
import com.welsara.basemodule.utils.StatUtils
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.midappmodule.config.SdkConfig
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class SdkInit {

    companion object {

        private var instance: SdkInit? = null

        @JvmStatic
        fun getInstance(): SdkInit {
            // The second check inside the lock keeps two racing threads from each creating an
            // instance.
            if (null == instance) {
                synchronized(SdkInit::class.java) {
                    if (null == instance) {
                        instance = SdkInit()
                    }
                }
            }
            return instance as SdkInit
        }

    }

    /**
     * Consent flag kept in preferences; it defaults to false and is read on every init call.
     */
    var isStartAgreeSdk by PreferencesBy(BaseApp.app, false, { "" }, "jhtFactorySp")


    /**
     * Set only by a full initialization, so a call made before consent can be repeated after
     * consent to finish setup.
     */
    private var isInit = false

    fun isInit() = isInit

    fun init(context: Context) {
        // Once a full initialization has run, later calls do nothing, including the push
        // initialization.
        if (isInit)return
        UMConfigure.setLogEnabled(false)
        JPushInterface.setDebugMode(false)
        if (isStartAgreeSdk) {
            UMConfigure.init(
                context,
                SdkConfig.UMConfig.KEY,
                ChannelUtils.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            UMConfigure.setProcessEvent(true)// 设置后才能统计进程信息--多进程
            //自己的统计
            StatUtils.instance.init(context, false, false, ApiUrlConstant.getApiUrl())
            CrashReport.initCrashReport(context, "BUGLY_APP_ID", false)

            // Enables the push SDK's data collection now that consent has been given.
            JCollectionAuth.setAuth(context, true)
            isInit = true
        } else {
            //预初始化，授权前
            UMConfigure.preInit(context, SdkConfig.UMConfig.KEY, ChannelUtils.getChannel())
            JCollectionAuth.setAuth(context, false)
        }
        //极光
        JPushInterface.init(context)

    }


}
