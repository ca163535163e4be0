package com.welsara.midappmodule.utils.progressdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.midappmodule.R

/**
 * 全局进度提示框：调用方只有 Application，窗口挂在栈顶 Activity 上，同一时间只显示一个
 */
object WisdomProgressHUD {

    /**
     * 加载中（图标旋转）
     */
    private const val TYPE_LOADING = 4

    private var mDialog: Dialog? = null

    @JvmStatic
    fun start_onApplication(type: Int, context: Context, msg: String?) {
        dismiss()
        val activity = ActivityUtils.getCurrentActivity() ?: return
        if (activity.isFinishing) return
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
        if (type == TYPE_LOADING) {
            val size = (36 * density).toInt()
            content.addView(ImageView(activity).apply {
                setImageResource(R.mipmap.wisdom_loading)
                startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                })
            }, LinearLayout.LayoutParams(size, size))
        }
        if (!msg.isNullOrEmpty()) {
            content.addView(TextView(activity).apply {
                text = msg
                setTextColor(Color.WHITE)
                setPadding(0, (10 * density).toInt(), 0, 0)
            })
        }
        mDialog = Dialog(activity).apply {
            setContentView(content)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        val dialog = mDialog ?: return
        mDialog = null
        if (dialog.isShowing && dialog.ownerActivity?.isDestroyed != true) {
            dialog.dismiss()
        }
    }
}
