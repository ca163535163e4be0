/*
 * Null-safe View helpers: visibility checks, visibility changes that skip redundant calls, and a
 * snapshot into a bitmap. The JvmName fixes the Java class name.
 */
@file:JvmName("ViewEKt")

package com.welsara.basemodule.utils.kotlin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View?.isEqualsVisibility(visibility: Int): Boolean {
    if (this == null) return false
    return visibility == getVisibility()
}

fun View?.setNewVisibility(visibility: Int) {
    // Returning early avoids a setVisibility call when nothing changes.
    if (null == this || visibility == getVisibility()) return
    setVisibility(visibility)
}

fun View?.getBitMap(): Bitmap? {
    if (this == null) return null

    val w: Int = this.getWidth()
    val h: Int = this.getHeight()
    // createBitmap throws for zero width or height, so call only after the view is laid out.
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/** The same, in the form many callers use: setNewVisibility(view, visibility). */
@JvmName("setNewVisibilityOf")
fun setNewVisibility(view: View?, visibility: Int) = view.setNewVisibility(visibility)
