package com.welsara.midappmodule.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.view.View

/**
 * 圆点指示器：把设置的 Drawable 裁成圆形绘制
 */
class DotIndicatorView(context: Context) : View(context) {

    private var mDrawable: Drawable? = null
    private val mPath = Path()

    fun setDrawable(drawable: Drawable) {
        mDrawable = drawable
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = mDrawable ?: return
        mPath.reset()
        mPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(mPath)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
