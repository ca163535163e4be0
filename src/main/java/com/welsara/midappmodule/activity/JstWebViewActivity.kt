/*
 * Opens a URL in a WebView beneath a titled header. Callers use startActivity or
 * startExpressActivity, which put the "url" and "title" extras; onCreate reads them lazily and
 * sets the layout, title, settings and clients before loading the page, so all of them apply to
 * the first load. The WebViewClient and WebChromeClient share one progress bar: it is shown when a
 * page starts or progress is under 100, and hidden on finish, error or progress 100. A JSEvent is
 * registered for page scripts under the name "android".
 */
package com.welsara.midappmodule.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.midappmodule.R
import kotlin.jvm.JvmStatic

@Suppress("DEPRECATION", "NAME_SHADOWING")
class JstWebViewActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read when onCreate first uses it; a missing extra becomes an empty
     * string.
     */
    private val mPutUrl by lazy { intent.getStringExtra("url") ?: "" }
    private val mPutTitle by lazy { intent.getStringExtra("title") ?: "" }

    /**
     * These lazy lookups are safe only after setContentView in onCreate has run.
     */
    private val mWebHead by lazy { findViewById<View>(R.id.web_head) }
    private val mLoadProgress by lazy { findViewById<ProgressBar>(R.id.load_progress) }
    private val mWebView by lazy { findViewById<WebView>(R.id.webView) }


    companion object {

        //打开网页
        @JvmStatic
        fun startActivity(context: Context, url: String?, titleStr: String = "") {
            // A null or empty URL opens nothing.
            if (!url.isNullOrEmpty()) {
                val intent = Intent(context, JstWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", titleStr)
                context.startActivity(intent)
            }
        }


        /**
         * Builds a courier-tracking query URL from the carrier code and tracking number, with an
         * empty title; a null or empty number opens nothing.
         */
        fun startExpressActivity(context: Context, logisticsCompany: String, lId: String?) {
            lId ?: return
            if (lId.isNotEmpty()) {
                val url =
                    "https://m.kuaidi100.com/app/query/?com=$logisticsCompany&nu=$lId&coname=demoapp"

                startActivity(context, url)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the first use of any lazy view below.
        setContentView(R.layout.midm_a_web_view)

        initTitleLayout(mPutTitle)

        initWebViewSettings()

        initListener()

        // Loaded last, so that the settings, clients and script bridge are already in place.
        mWebView.loadUrl(mPutUrl)
    }


    private fun initListener() {

        mWebView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The default returns false, so the WebView itself loads links instead of handing
                // them to another app.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Shows the bar again for each new page, including pages reached by links.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                //开始加载网页时显示进度条
                mLoadProgress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //网页加载完毕时隐藏进度条
                mLoadProgress.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // This can fire for any failed request of the page, not only the main one, so the
                // bar may hide while loading goes on until the next progress update shows it
                // again.
                mLoadProgress.visibility = View.GONE
            }
        }

        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar hides; below that it is shown again if it was hidden, then set,
                // e.g. 40 makes it visible at 40.
                if (newProgress >= 100) {
                    mLoadProgress.visibility = View.GONE
                } else {
                    if (mLoadProgress.visibility == View.GONE) {
                        mLoadProgress.visibility = View.VISIBLE
                    }
                    mLoadProgress.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        //添加js和kotlin的交互方法
        mWebView.addJavascriptInterface(JSEvent(this), "android")

    }


    @Suppress("DEPRECATION", "NAME_SHADOWING")
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // Scroll bars are drawn over the content instead of taking width from it.
        mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        with(mWebView.settings) {
            // Starts from the WebView's default agent and appends a suffix ending in the app's
            // versionName; if the package lookup fails, the default agent is kept unchanged.
            var userAgentString = userAgentString

            try {
                userAgentString += " /JustErp Android/Jht Android/jht_new;Jht/" + packageManager.getPackageInfo(
                    packageName,
                    0
                ).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            setUserAgentString(userAgentString)

            databaseEnabled = true

            //提高渲染的优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)

            //设置字体缩放倍数，默认为100
            textSize = WebSettings.TextSize.NORMAL

            //支持js调用
            javaScriptEnabled = true
            // 支持js自动打开窗口
            javaScriptCanOpenWindowsAutomatically = true
            // 设置可以访问文件
            allowFileAccess = true

            // 支持缩放,默认为true
            setSupportZoom(true)
            // 不显示缩放控件
            setDisplayZoomControls(false)

            //设置WebView推荐使用的窗口，使html界面自适应屏幕,缩小页面适应屏幕
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            // 以概览模式加载页面
            loadWithOverviewMode = true
            // 设置是否可以缩放, 设置为false,无法缩小
            builtInZoomControls = true

            //不启用多窗口，新窗口链接在当前页面打开
            setSupportMultipleWindows(false)
            //缓存
            //设置WebView的缓存模式：如果缓存可用使用缓存，否则加载新数据，此处为默认值
            cacheMode = WebSettings.LOAD_DEFAULT
            //支持view大小和web内容自适应
            useWideViewPort = true
            //启用或禁用插件
            pluginState = WebSettings.PluginState.ON_DEMAND
            //设置是否启用DOM storage API。
            domStorageEnabled = true
            //启用定位服务
            setGeolocationEnabled(true)

            //混合内容模式
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

    }

}
