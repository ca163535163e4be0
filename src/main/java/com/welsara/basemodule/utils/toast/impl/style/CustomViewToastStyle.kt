/*
 * createToast inflates layoutId with no parent and writes the text into the message TextView;
 * requireViewById throws when that view is missing. It then sets that view, gravity with zero x
 * and y offsets, and the short duration on a new Toast.
 */
package com.welsara.basemodule.utils.toast.impl.style

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

/**
 * Toasts drawn from a layout whose TextView has the id android:id/message, placed at gravity.
 */
class CustomViewToastStyle(private val layoutId: Int, private val gravity: Int) {

    fun createToast(context: Context, text: CharSequence): Toast {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        view.requireViewById<TextView>(android.R.id.message).text = text
        return Toast(context).also {
            @Suppress("DEPRECATION")
            it.view = view
            it.setGravity(gravity, 0, 0)
            it.duration = Toast.LENGTH_SHORT
        }
    }
}
