/*
 * Wraps ViewPager so that setting isScrollEnabled to false stops it from taking swipes, both by
 * intercepting touches and by handling them.
 */
package com.welsara.midappmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 *
 * 不可滑动 ViewPage
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {


    //false 点击事件不往下传播   true 可以正常滑动
    var isScrollEnabled :Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When scrolling is off, both overrides return false without calling super, so touches go
        // to child views instead.
        return this.isScrollEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isScrollEnabled && super.onTouchEvent(ev)
    }

}
