package com.welsara.basemodule.widget

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.welsara.basemodule.R

/**
 * The app-wide loading dialog and the short message dialog. One loading dialog is shown at a
 * time; stopLoading closes it whichever screen opened it.
 */
object DialogJst {
    private var mLoadingDialog: Dialog? = null

    /**
     * Shows the loading dialog over activity. A null, finishing or destroyed activity shows
     * nothing; a dialog already showing over the same activity is kept.
     */
    @JvmStatic
    fun startLoading(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val showing = mLoadingDialog
        if (showing != null && showing.isShowing && showing.ownerActivity === activity) return
        stopLoading()
        val view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_new, null)
        view.findViewById<ImageView?>(R.id.img)
            ?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.loading_animation))
        mLoadingDialog = Dialog(activity, R.style.loading_dialog).apply {
            ownerActivity = activity
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(view)
            show()
        }
    }

    /**
     * Closes the loading dialog. Nothing happens when none is showing or its screen is gone.
     */
    @JvmStatic
    fun stopLoading() {
        val dialog = mLoadingDialog ?: return
        mLoadingDialog = null
        val owner = dialog.ownerActivity
        if (dialog.isShowing && owner != null && !owner.isDestroyed) dialog.dismiss()
    }

    /**
     * Shows message with the error icon for as long as a toast of length duration (Toast
     * LENGTH_SHORT or LENGTH_LONG) would stay.
     */
    @JvmStatic
    fun showError(activity: Activity?, message: String, duration: Int) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val view = LayoutInflater.from(activity).inflate(R.layout.customer_dialog, null)
        view.findViewById<ImageView?>(R.id.dialog_icon_img)?.setImageResource(R.drawable.dilog_icon_danger)
        view.findViewById<TextView>(R.id.dialog_mesage_txt).text = message
        val dialog = Dialog(activity, R.style.loading_dialog)
        dialog.setContentView(view)
        dialog.show()
        view.postDelayed({
            if (dialog.isShowing && !activity.isDestroyed) dialog.dismiss()
        }, if (duration == Toast.LENGTH_LONG) 3500L else 2000L)
    }
}
