/*
 * Adds a tap-to-clear icon at the right end of the MEditText input. init takes the right drawable
 * given in XML, or falls back to a default close-circle icon, sizes it, and registers the view as
 * its own focus listener and text listener. Focus changes and text edits both call
 * setClearIconVisible, so the icon shows only while the field has focus and holds text, unless
 * needFocusChange is false. A tap released over the right edge clears the text and notifies
 * onClearClickListener. setShakeAnimation attaches a horizontal shake.
 */
package com.welsara.basemodule.widget.dd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.welsara.basemodule.R;

/**
 * 带删除图标
 */
public class ClearEditText extends MEditText implements View.OnFocusChangeListener, TextWatcher {
    // 删除按钮图片
    private Drawable mClearDrawable;

    // 当前输入框是否拥有焦点
    private boolean hasFoucs;

    /**
     * When false, onTextChanged updates the icon even while the field has no focus, so text set in
     * code still shows the icon.
     */
    public boolean needFocusChange = true;


    View.OnClickListener onClearClickListener;
    /**
     * This extra focus listener exists because setOnFocusChangeListener(this) in init takes the
     * view's single focus-listener slot; setting another listener there would stop the icon
     * updates.
     */
    View.OnFocusChangeListener onFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 获取EditText的DrawableRight
        mClearDrawable = getCompoundDrawables()[2];
        if (null == mClearDrawable) {
            mClearDrawable = getResources().getDrawable(R.drawable.ic_close_circle);
        }
        // setBounds below replaces these bounds. Bounds must be set before setCompoundDrawables,
        // which draws the drawable at its existing bounds.
        mClearDrawable.setBounds(0, 0, 30, 30);
        // 按屏幕密度设置图标边界

        setBounds(-10, 0, 8, 18);

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);

    }


    /**
     * Scales dp-like values by screen density before applying them to the clear icon; with density
     * 3, (-10,0,8,18) becomes (-30,0,24,54), a 54 px square shifted left within the drawable slot.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        // 按钮大小、防止图标太大
        left = (int) (left * getResources().getDisplayMetrics().density);
        top = (int) (top * getResources().getDisplayMetrics().density);
        right = (int) (right * getResources().getDisplayMetrics().density);
        bottom = (int) (bottom * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(left, top, right, bottom);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟它 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // The hit zone runs from the width minus both right paddings minus 15 dp, out to
                // the right edge; with width 600, totalPaddingRight 80, paddingRight 20 and
                // density 2, the release must land past x 470.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight() - getPaddingRight() - (int) (15 * getResources()
                        .getDisplayMetrics().density)) && (event.getX() < ((getWidth())));
                if (touchable) {
                    // Clearing fires onTextChanged with empty text, which hides the icon again.
                    setText("");
                    if (onClearClickListener != null) {
                        onClearClickListener.onClick(this);
                    }
                }
            }
        }
        // super still runs so that MEditText's re-press debounce, its press tint and the normal
        // cursor handling apply to the same event.
        return super.onTouchEvent(event);
    }

    public void setOnClearClickListener(View.OnClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    public void setNeedFocusChange(boolean needFocusChange) {
        this.needFocusChange = needFocusChange;
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFoucs) {
        this.hasFoucs = hasFoucs;
        if (hasFoucs) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFoucs);
        }

    }

    public void setoOnMFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // Without focus the icon stays as onFocusChange left it (hidden), unless needFocusChange
        // is false.
        if (!hasFoucs && needFocusChange) {
            return;
        }
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * Attaches the five-swing shake built by shakeAnimation.
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * CycleTimes代表晃动的次数
     */

    public static Animation shakeAnimation(int CycleTimes) {
        // Moves from 0 to 10 px along X only; CycleInterpolator turns this into CycleTimes sine
        // swings over the 1000 ms duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
