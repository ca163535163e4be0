/*
 * Shows read-only remark text in a full-width bottom dialog with an optional title and a close
 * icon. show passes the remark and the title through fragment arguments, and initView reads them
 * lazily once the view exists.
 */
package com.welsara.midappmodule.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.midappmodule.R

/**
 * 在底部显示备注
 */
class DfBottomShowRemark : DFBase() {
    companion object{
        fun show(fm: FragmentManager,remarkStr:String?,title:String = "") {
            val dfBottomRemark = DfBottomShowRemark()
            val bundle = Bundle()
            bundle.putString("remarkStr",remarkStr)
            bundle.putString("title",title)
            dfBottomRemark.arguments = bundle
            dfBottomRemark.showNow(fm, "DfBottomRemark")
        }
    }

    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }
    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
    private val mTv: TextView by lazy { requireView().findViewById(R.id.tv) }

    private val mTitleStr:String by lazy { arguments?.getString("title","") ?: "" }
    /**
     * A missing or null remark becomes an empty string, so the HTML parse in initView never
     * receives null.
     */
    private val mRemarkStr:String by lazy { arguments?.getString("remarkStr","") ?: "" }

    override fun setDialogParams(window: Window) {
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    override fun createView(): Int {
        return R.layout.midm_df_bottom_show_remark
    }

    override fun initView(view: View) {
        // An empty title leaves the title view with whatever text the layout gives it.
        if (mTitleStr.isNotEmpty()){
            mTitleTv.text = mTitleStr
        }
        // Newlines are turned into <br> before the HTML parse because HTML collapses plain line
        // breaks. Any other HTML tags in the remark are rendered as well.
        mTv.text = Html.fromHtml(mRemarkStr.replace("\n","<br>"))
        initEvent()
    }

    private fun initEvent(){
        mCloseIv.preventMultipointNo(this).subscribe {
            dismiss()
        }
    }
}
