/*
 * Shows a centered confirm-style dialog with an optional top image, one or two texts and up to two
 * buttons, configured only through its arguments Bundle. Every companion factory ends in getNew,
 * which packs the strings, the image model and the outside-touch flag into the Bundle and sets any
 * callback directly on the new instance. When the view is built, initView reads each value lazily
 * from the arguments, hides empty parts, and wires button clicks to the callback before
 * dismissing. The callback is not in the Bundle, so a recreated instance has none until
 * setCallback is called again.
 */
package com.welsara.basemodule.dialog

import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.R
import com.welsara.basemodule.model.DFIosStyleImageModel
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setDefaultFromStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility

class DFIosStyleHint : DFBase() {

    companion object {

        //显示一个按钮提示
        @JvmStatic
        @JvmOverloads
        fun showIKnow(fm: FragmentManager, oneMsg: String?, twoMsg: String? = null,
            callback: Callback? = null, setCanceledOnTouchOutside: Boolean = false) {
            // Nothing is shown when the first message is null or empty.
            if (null == oneMsg || oneMsg.isEmpty()) return
            // An empty left label hides the left button and the divider. For example,
            // showIKnow(fm, "Saved") shows "Saved" with a single right button; adding twoMsg
            // "Details" makes "Saved" a bold title above it.
            if (null == twoMsg || twoMsg.isEmpty()) {
                showNow(fm, oneMsg, "", "我知道了", callback, setCanceledOnTouchOutside)
            } else {
                showNow(fm, oneMsg, twoMsg, "", "我知道了", callback, setCanceledOnTouchOutside)
            }
        }

        //有两个按钮提示
        @JvmStatic
        @JvmOverloads
        fun showNow(fm: FragmentManager, oneContextStr: String, leftButtonStr: String, rightButtonStr: String,
            callback: Callback? = null, setCanceledOnTouchOutside: Boolean = false) {
            // Every variant commits immediately under the same tag "DFIosStyleHint".
            newInstance(oneContextStr, leftButtonStr, rightButtonStr, callback, setCanceledOnTouchOutside)
                .showNow(fm, "DFIosStyleHint")
        }

        //有两个按钮提示
        @JvmStatic
        @JvmOverloads
        fun showNow(fm: FragmentManager, oneContextStr: String, twoContextStr: String, leftButtonStr: String,
            rightButtonStr: String, callback: Callback? = null, setCanceledOnTouchOutside: Boolean = false) {
            newInstance(oneContextStr, twoContextStr, leftButtonStr, rightButtonStr, callback, setCanceledOnTouchOutside)
                .showNow(fm, "DFIosStyleHint")
        }

        //有两个按钮提示带图片
        @JvmStatic
        @JvmOverloads
        fun showNow(fm: FragmentManager, hintImage: Any, oneContextStr: String, leftButtonStr: String,
            rightButtonStr: String, callback: Callback? = null, setCanceledOnTouchOutside: Boolean = false) {
            newInstance(hintImage, oneContextStr, leftButtonStr, rightButtonStr, callback, setCanceledOnTouchOutside)
                .showNow(fm, "DFIosStyleHint")
        }

        //有两个按钮提示
        @JvmStatic
        @JvmOverloads
        fun newInstance(oneContextStr: String, leftButtonStr: String, rightButtonStr: String,
            callback: Callback? = null, setCanceledOnTouchOutside: Boolean = false)
                : DFIosStyleHint {
            // An empty second text makes initView hide the second text view.
            return getNew(null, oneContextStr, "", leftButtonStr, rightButtonStr, callback, setCanceledOnTouchOutside)
        }

        //有两个按钮提示
        @JvmStatic
        @JvmOverloads
        fun newInstance(oneContextStr: String, twoContextStr: String, leftButtonStr: String, rightButtonStr: String,
            callback: Callback? = null, setCanceledOnTouchOutside: Boolean = false)
                : DFIosStyleHint {
            return getNew(null, oneContextStr, twoContextStr, leftButtonStr, rightButtonStr, callback, setCanceledOnTouchOutside)
        }

        //有两个按钮提示带图片
        @JvmStatic
        @JvmOverloads
        fun newInstance(hintImage: Any, oneContextStr: String, leftButtonStr: String, rightButtonStr: String,
            callback: Callback? = null, setCanceledOnTouchOutside: Boolean = false)
                : DFIosStyleHint {
            return getNew(hintImage, oneContextStr, "", leftButtonStr, rightButtonStr, callback, setCanceledOnTouchOutside)
        }

        /**
         * These key strings must match the ones the lazy properties below read back.
         */
        private fun getNew(
            hintImage: Any?, oneContextStr: String, twoContextStr: String, leftButtonStr: String, rightButtonStr: String,
            callback: Callback?, setCanceledOnTouchOutside: Boolean)
                : DFIosStyleHint {

            val bundle = Bundle()
            // The image is wrapped so it can be stored as Serializable. With no image the key is
            // absent, hintImage reads null and topIv keeps its layout visibility.
            if (null != hintImage) bundle.putSerializable("hintImage", DFIosStyleImageModel(hintImage))
            bundle.putString("oneContextStr", oneContextStr)
            bundle.putString("twoContextStr", twoContextStr)
            bundle.putString("leftButtonStr", leftButtonStr)
            bundle.putString("rightButtonStr", rightButtonStr)
            bundle.putBoolean("setCanceledOnTouchOutside", setCanceledOnTouchOutside)

            val fragment = DFIosStyleHint()
            // The callback lives in a field, not in the arguments.
            if (null != callback) {
                fragment.setCallback(callback)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    private var mCallback: Callback? = null
    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, the reference to the callback is released, so a later view of
        // this instance clicks without notifying anyone.
        mCallback = null
    }

    private lateinit var topIv: ImageView

    /**
     * These lazy values are first read in initView, so the arguments must already be set, as
     * getNew does.
     */
    private val hintImage: DFIosStyleImageModel? by lazy {
        arguments?.getSerializable("hintImage") as? DFIosStyleImageModel
    }

    private lateinit var oneContextTv: TextView
    private val oneContextStr: String by lazy {
        arguments?.getString("oneContextStr") ?: ""
    }

    private lateinit var twoContextTv: TextView
    private val twoContextStr: String by lazy {
        arguments?.getString("twoContextStr") ?: ""
    }

    private lateinit var leftButtonTv: TextView
    private val leftButtonStr: String by lazy {
        arguments?.getString("leftButtonStr") ?: ""
    }

    private lateinit var rightButtonTv: TextView
    private val rightButtonStr: String by lazy {
        arguments?.getString("rightButtonStr") ?: ""
    }

    private lateinit var dividerView: View //分隔线

    private val setCanceledOnTouchOutside: Boolean by lazy {
        // Missing arguments fall back to false, so touching outside does not close the dialog.
        arguments?.getBoolean("setCanceledOnTouchOutside") ?: false
    }

    override fun createView(): Int {
        return R.layout.bm_df_ios_style_hint
    }

    override fun initView(view: View) {
        topIv = view.findViewById(R.id.top_iv)
        // The !! is needed because a delegated property cannot be smart-cast after the null check.
        if (null != hintImage) {
            topIv.setNewVisibility(View.VISIBLE)
            topIv.glideIntoAsBitmapPath(this, hintImage!!.path)
        }

        oneContextTv = view.findViewById(R.id.one_context_tv)
        twoContextTv = view.findViewById(R.id.two_context_tv)

        leftButtonTv = view.findViewById(R.id.left_button_tv)
        rightButtonTv = view.findViewById(R.id.right_button_tv)
        dividerView = view.findViewById(R.id.b_v)

        if (oneContextStr.isEmpty()) {
            oneContextTv.setNewVisibility(View.GONE)
        } else {
            //如果有换行符就直接显示，没有换行符的进行转换
            oneContextTv.text = if (oneContextStr.contains("\n")) oneContextStr else Html.fromHtml(oneContextStr)
            // The first text is bolded only when a second text follows, making it a title.
            if (twoContextStr.isNotEmpty()) {
                oneContextTv.setDefaultFromStyle(Typeface.BOLD)
            }
        }

        if (twoContextStr.isEmpty()) {
            twoContextTv.setNewVisibility(View.GONE)
        } else {
            //字符超过100个左对齐
            if (twoContextStr.length > 100) twoContextTv.gravity = Gravity.START
            //如果有换行符就直接显示，没有换行符的进行转换
            twoContextTv.text = if (twoContextStr.contains("\n")) twoContextStr else Html.fromHtml(twoContextStr)
        }

        // Hiding either button also hides the shared divider, so a lone button has no divider
        // beside it.
        if (leftButtonStr.isEmpty()) {
            leftButtonTv.setNewVisibility(View.GONE)
            dividerView.setNewVisibility(View.GONE)
        } else {
            leftButtonTv.text = Html.fromHtml(leftButtonStr)
            // The callback runs before dismiss, and with no callback the click only dismisses.
            leftButtonTv.setOnClickListener {
                mCallback?.leftClick()
                dismiss()
            }
        }

        if (rightButtonStr.isEmpty()) {
            rightButtonTv.setNewVisibility(View.GONE)
            dividerView.setNewVisibility(View.GONE)
        } else {
            rightButtonTv.text = Html.fromHtml(rightButtonStr)
            rightButtonTv.setOnClickListener {
                mCallback?.rightClick()
                dismiss()
            }
        }
    }

    override fun setOutClick() {
        super.setOutClick()
        // This runs after the base setup so the argument flag sets the final outside-touch
        // behavior.
        dialog?.setCanceledOnTouchOutside(setCanceledOnTouchOutside)
    }

    override fun setDialogParams(window: Window) {
        super.setDialogParams(window)
        val size = Point()
        // The width is 70% of the display width, so 1080 px gives 756 px, and the height wraps the
        // content.
        window.windowManager.defaultDisplay.getSize(size)
        val width = size.x
        window.setLayout(
            (width * 0.7).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the button it cares
     * about.
     */
    interface Callback {
        fun leftClick() {}
        fun rightClick() {}
    }

}
