/*
 * A bottom dialog that fetches an HTML description for a process order id and a PCB id and renders
 * it in a WebView inside a fixed page template. showNow stores both ids without checking them, and
 * the lazy fields turn a missing id into an empty string. initView sets up the WebView and loads
 * once on open and again on each pull-to-refresh. netLogisticsInfo wraps the returned
 * combineContent in styled HTML and loads it. setDialogParams sizes the window to 80% of the
 * display height.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DFProcessDescription3Web : DFBase() {
    
    /**
     * A null or missing id becomes "", so getDescriptionWeb always gets non-null strings.
     */
    private val mPutProcessOrderId by lazy { arguments?.getString("processOrderId")?:"" }
    private val mPutPcbId by lazy { arguments?.getString("pcbId")?:""}

    companion object {
        /**
         * Either id may be left null; it is stored as null and becomes "" when read.
         */
        fun showNow(fm: FragmentManager,processOrderId:String?=null, pcbId:String?=null) {
            val dialog = DFProcessDescription3Web()
            val bundle = Bundle()
            bundle.putString("processOrderId",processOrderId)
            bundle.putString("pcbId",pcbId)
            dialog.arguments = bundle
            dialog.showNow(fm, "DFProcessDescription3Web")
        }
    }
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mSrl by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.srl) }
    private val webView: WebView by lazy { requireView().findViewById(R.id.webView) }

    override fun createView(): Int = R.layout.appm_df_production_requirements3web

    override fun initView(view: View) {
        // Wide viewport and overview mode let the template's viewport tag set the page width. A
        // textZoom of 100 keeps the template's pixel font sizes when the system font scale
        // changes.
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.textZoom = 100
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        // post delays the first request until after initView returns.
        mSrl.post { netLogisticsInfo() }
        mSrl.setOnRefreshListener { netLogisticsInfo() }
    }

    private fun netLogisticsInfo() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        ProductManageApi.getDescriptionWeb(
            mPutProcessOrderId, mPutPcbId
        ).autoDispose2MainE(viewLifecycleOwner).subscribe({
            DialogJst.stopLoading()
            mSrl.closeHeaderOrFooter()

            // 使用自定义的 HTML 模板来显示内容
            val content = it?.combineContent?.takeIf { it.isNotEmpty() }
            // combineContent is inserted as-is, so any markup in it is rendered. A null response,
            // null content or an empty string falls back to the placeholder div. Images are scaled
            // down to the page width. The page is loaded with a null base URL.
            val htmlContent = """
                <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
                    <style>
                        body { 
                            margin: 0; 
                            padding: 10px; 
                            font-size: 14px; 
                            color: #262A2E; 
                            line-height: 1.5;
                        }
                        h1 {
                            margin: 4px 0;
                            padding: 0;
                            font-size: 15px;
                            color: #262A2E;
                            font-weight: bold;
                            line-height: 1.6;
                        }
                        img { 
                            max-width: 100%;
                            height: auto;
                            display: block;
                            margin: 8px auto;
                        }
                    </style>
                </head>
                <body>
                    ${content ?: "<div>暂无数据</div>"}
                </body>
                </html>
            """.trimIndent()

            // 使用 loadDataWithBaseURL 加载内容
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
        }, {
            // On error only the loader and refresh header are reset, so the WebView keeps whatever
            // it showed before.
            DialogJst.stopLoading()
            mSrl.closeHeaderOrFooter()
        })
    }

    override fun setDialogParams(window: Window) {
        val size = Point()
        // For a display 2000 px tall, the height becomes (2000 * 0.8).toInt() = 1600 px, at full
        // width and anchored to the bottom.
        window.windowManager.defaultDisplay.getSize(size)
        val attributes = window.attributes
        attributes.height = (size.y * 0.8).toInt()
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.BOTTOM
        attributes.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = attributes
    }
}
