/*
 * Sets up app-wide services once when the process starts, in the order listed in onCreate. The
 * shared HTTP client gets fixed timeouts, a single cookie jar, a header interceptor and a response
 * parser. A global RxJava error handler logs errors and forwards them to Bugly. The same log tag
 * is used for every message here.
 */
package com.welsara.jhtfactory

import android.view.Gravity

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.utils.SoundUtil
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.net.interceptor.HeaderInterceptor
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.basemodule.utils.toast.impl.style.CustomViewToastStyle
import com.welsara.jhtfactory.exception.CrashHandler
import com.welsara.jhtfactory.utils.SdkInit
import com.welsara.midappmodule.nethandle.ParseDataImpl
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * @Description : 程序入口
 */
class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // The crash handler is installed before any other setup step, so every later step runs
        // with it in place.
        CrashHandler.getInstance().init(this)
        initTimber()
        initMMKV()
        initOkhttp()
        initToast()
        SoundUtil.getInstance().init(this)
        initJPush()
        SdkInit.getInstance().init(this)
    }

    private fun initJPush() {
        // The collection consent flag is set to true before JPushInterface.init, because JPush
        // expects this auth call before it starts.
        JCollectionAuth.setAuth(this, true)
        JPushInterface.init(this)
    }

    private fun initOkhttp() {
        Timber.tag("123===").d("初始化OKHttp")
        // Connect and write time out after 30 seconds and reads after 60. The interceptor is given
        // this context and the values "3.3.7" and 337 as they stand.
        OkHttpUtils
            .initClient(
                OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(CookieJarImpl.getInstance())
                    .addInterceptor(HeaderInterceptor(this, "3.3.7", 337))
                    .build()
            )
            .setIParseData(ParseDataImpl())
        // RxJava sends errors it cannot deliver to a subscriber to this handler, instead of
        // throwing them on the current thread.
        RxJavaPlugins.setErrorHandler {
            Timber.tag("123===").e(it, "RxJava异常：")
            // If Bugly reporting throws an Exception, such as before Bugly is set up, only a log
            // line is written and the exception does not leave the handler.
            try {
                CrashReport.postCatchedException(java.lang.Exception("RxJava异常：", it))
            } catch (e: java.lang.Exception) {
                Timber.tag("123===").e("RxJava异常：bugly还未初始化 发送异常失败")
            }

        }
    }

    private fun initMMKV() {
        // MMKV.initialize returns the root storage directory, which is logged here. It must run
        // before any MMKV read or write.
        Timber.tag("123===").e("MMKV dir：${MMKV.initialize(this)}")
    }

    private fun initToast() {
        ToastUtils.init(this)
        ToastUtils.setStyle(CustomViewToastStyle(com.welsara.basemodule.R.layout.bm_toast_default, Gravity.CENTER))
    }

    private fun initTimber() {
    }


}
