/*
 * Uses the same screen-relative sizing and rounded background scheme as MEditText, here for an
 * AppCompatImageView. Everything is read from the JST attributes in the three-argument
 * constructor, which the other two constructors delegate to. Weights multiplied by the screen's
 * pixel size give the width, height and padding, which onMeasure forces as exact specs.
 * normalColor and selectColor tint the image through setImageTintList, and setSelected switches
 * between them. While a click listener is set, a pressed multiply filter tints the background.
 */
package com.welsara.basemodule.widget.dd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.welsara.basemodule.R;

/**
 * MImageView支持圆角背景，只需要改变宽度和高度的比例就能根据屏幕大小控制自身控件大小
 */
public class MImageView extends androidx.appcompat.widget.AppCompatImageView {

    /* 自定义宽度、高度*/
    public int mWidth, mHeight;

    /* 自定义padding*/
    public int mPadding, mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

    /**
     * -1 means no tint color was given, and the matching tint is then never applied.
     */
    private int normalColor = -1, selectColor = -1;
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xffe8e8e8, PorterDuff.Mode.MULTIPLY);

    @SuppressLint("ResourceAsColor")
    public MImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.JST);
        float mWidthWeight = mTypedArray.getFloat(R.styleable.JST_widthWeight, 0);
        float mHeightWeight = mTypedArray.getFloat(R.styleable.JST_heightWeight, 0);
        float mPaddingWeight = mTypedArray.getFloat(R.styleable.JST_paddingWeight, 0);
        float mPaddingLeftWeight = mTypedArray.getFloat(R.styleable.JST_paddingLeftWeight, 0);
        float mPaddingTopWeight = mTypedArray.getFloat(R.styleable.JST_paddingTopWeight, 0);
        float mPaddingRightWeight = mTypedArray.getFloat(R.styleable.JST_paddingRightWeight, 0);
        float mPaddingBottomWeight = mTypedArray.getFloat(R.styleable.JST_paddingBottomWeight, 0);
        // isAllHeightMode bases the width, height and every padding on the screen height;
        // isHeightMode bases only the height on it.
        boolean heightMode = mTypedArray.getBoolean(R.styleable.JST_isAllHeightMode, false);
        boolean isHeightMode = mTypedArray.getBoolean(R.styleable.JST_isHeightMode, false);
        normalColor = mTypedArray.getColor(R.styleable.JST_normalColor, -1);
        selectColor = mTypedArray.getColor(R.styleable.JST_selectColor, -1);

        // -100000 marks an unset color; a background is built only when a fill or stroke color was
        // given.
        int fillColor = mTypedArray.getColor(R.styleable.JST_fillColor, -100000);
        int strokeColor = mTypedArray.getColor(R.styleable.JST_strokeColor, -100000);
        int radius = mTypedArray.getLayoutDimension(R.styleable.JST_radius, dp2px(getContext(), 4));
        int mStrokeWidth = mTypedArray.getLayoutDimension(R.styleable.JST_strokeWidth, 0);

        int mLeftTopRadius = mTypedArray.getLayoutDimension(R.styleable.JST_leftTopRadius, 0);
        int mLeftBottomRadius = mTypedArray.getLayoutDimension(R.styleable.JST_leftBottomRadius, 0);

        int mRightTopRadius = mTypedArray.getLayoutDimension(R.styleable.JST_rightTopRadius, 0);
        int mRightBottomRadius = mTypedArray.getLayoutDimension(R.styleable.JST_rightBottomRadius, 0);

        mTypedArray.recycle();

        if (fillColor != -100000 || strokeColor != -100000) {
            GradientDrawable mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // Unlike MEditText, no fill is set when only a stroke color is given, so
            // GradientDrawable's default fill is left in place.
            if (fillColor != -100000) {
                mGradientDrawable.setColor(fillColor);
            }

            if (mLeftTopRadius == 0 && mLeftBottomRadius == 0 && mRightTopRadius == 0 && mRightBottomRadius == 0) {
                mGradientDrawable.setCornerRadius(radius);
            } else {
                mGradientDrawable.setCornerRadii(new float[]{mLeftTopRadius, mLeftTopRadius, mRightTopRadius, mRightTopRadius, mRightBottomRadius, mRightBottomRadius, mLeftBottomRadius, mLeftBottomRadius});
            }
            mGradientDrawable.setStroke(mStrokeWidth, strokeColor);
            setBackground(mGradientDrawable);
        }

        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();

        float w = mDisplayMetrics.widthPixels;
        float h = mDisplayMetrics.heightPixels;
        float b = w;
        if (isHeightMode) {
            b = h;
        }
        // This is checked after isHeightMode, so it takes precedence: on a 1080x2340 screen,
        // widthWeight 0.1 gives 234 px instead of 108.
        if (heightMode) {
            w = mDisplayMetrics.heightPixels;
            b = mDisplayMetrics.heightPixels;
        }

        mWidth = (int) (w * mWidthWeight);
        mHeight = (int) (b * mHeightWeight);

        // Padding uses w, which is the screen height under isAllHeightMode and the screen width
        // otherwise.
        mPadding = (int) (mPaddingWeight * w);
        mPaddingLeft = mPadding;
        mPaddingTop = mPadding;
        mPaddingRight = mPadding;
        mPaddingBottom = mPadding;

        // A non-zero side weight overrides the shared padding for that side only.
        if (mPaddingLeftWeight != 0) {
            mPaddingLeft = (int) (w * mPaddingLeftWeight);
        }

        if (mPaddingTopWeight != 0) {
            mPaddingTop = (int) (w * mPaddingTopWeight);
        }

        if (mPaddingRightWeight != 0) {
            mPaddingRight = (int) (w * mPaddingRightWeight);
        }

        if (mPaddingBottomWeight != 0) {
            mPaddingBottom = (int) (w * mPaddingBottomWeight);
        }

        // When all four values are zero, the existing padding is left as is.
        if ((mPaddingBottom != 0 || mPaddingLeft != 0 || mPaddingRight != 0 || mPaddingTop != 0)) {
            setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }

        // Applies the initial tint when a normal color was given.
        if (normalColor != -1) {
            setTintColor(normalColor);
        }

    }

    public MImageView(Context context) {
        this(context, null);
    }

    public MImageView(Context context, AttributeSet attrs) {
        // Passes 0, so no theme default style attribute is looked up.
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasure = widthMeasureSpec, heightMeasure = heightMeasureSpec;
        // A non-zero size forces EXACTLY specs, overriding the layout params.
        if (mWidth != 0) {
            widthMeasure = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        }

        if (mHeight != 0) {
            heightMeasure = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasure, heightMeasure);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same press handling as MEditText, but without the re-press debounce.
        if (hasOnClickListeners()) {
            Drawable background = getBackground();
            if (background != null && isEnabled()) {
                float x = event.getX();
                float y = event.getY();
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    background.setColorFilter(PRESSED);
                } else {
                    if (action == MotionEvent.ACTION_MOVE
                            && (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight())) {
                        background.setColorFilter(null);
                    } else if (action == MotionEvent.ACTION_UP
                            || action == MotionEvent.ACTION_CANCEL) {
                        background.setColorFilter(null);
                    }
                }
                // Setting the background again and invalidating makes the filter change get drawn.
                setBackgroundDrawable(background);
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setSelected(boolean selected) {
        // If only one of the two colors is set, switching to the other state keeps the last tint.
        super.setSelected(selected);
        if (normalColor != -1 && !selected) {
            setTintColor(normalColor);
        } else if (selectColor != -1 && selected) {
            setTintColor(selectColor);
        }
    }

    private void setTintColor(@ColorInt int color) {
        // Builds a single-color list, so the tint is the same in every drawable state.
        setImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * Rounds to the nearest pixel; for example, 4 dp at density 2.75 gives (int) 11.5 = 11.
     */
    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
