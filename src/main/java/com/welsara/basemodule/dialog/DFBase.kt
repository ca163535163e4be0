package com.welsara.basemodule.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.welsara.basemodule.R

/**
 * Base of the dialogs: the subclass names its layout in createView and binds it in initView.
 * The window is transparent, so the layout draws its own shape; setDialogParams places it.
 */
abstract class DFBase : DialogFragment() {

    @LayoutRes
    abstract fun createView(): Int

    abstract fun initView(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(createView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDialogParams(it)
        }
        setOutClick()
    }

    /**
     * Centred, 80% of the display width, as high as the content.
     */
    open fun setDialogParams(window: Window) {
        val params = window.attributes
        params.width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    /**
     * Hook for the outside-touch and back behaviour; by default a touch outside closes the dialog.
     */
    open fun setOutClick() {}

    /**
     * Full width at the bottom, sliding up. heightRatio is the share of the display height the
     * dialog takes; 0 or less leaves the height to the content.
     */
    fun setBottomParams(window: Window, heightRatio: Float = 0f) {
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = if (heightRatio > 0) (resources.displayMetrics.heightPixels * heightRatio).toInt()
        else WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.anim_bottom_top_250
        window.attributes = params
    }
}
