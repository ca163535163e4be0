/*
 * Sizes an AppCompatEditText relative to the screen and can draw a rounded, stroked rectangle
 * background, all from the JST style attributes that init reads once. Width, height, padding and
 * text size are given as weights that are multiplied by the screen's pixel size, and onMeasure
 * then forces the stored width and height as exact specs. The view also reports line-count changes
 * after each measure and reports text changes with both the old and new strings through one
 * watcher that is added on first use. It ignores a new press within a second of the previous
 * release and tints the background while pressed when a click listener is set.
 */
package com.welsara.basemodule.widget.dd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.welsara.basemodule.R;

public class MEditText extends androidx.appcompat.widget.AppCompatEditText {

    /**
     * Pixel paddings computed in init; they are public so callers can read the computed values.
     */
    public int mPadding, mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    /**
     * Last line count sent to mOnLineChangedListener, so each change is reported only once.
     */
    private int mLineCount = 0;
    private OnLineChangedListener mOnLineChangedListener;
    OnTextChangedListener listener;
    private TextWatcher mTextWatcher;
    /**
     * Multiply filter laid over the background while the view is pressed.
     */
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xffe8e8e8, PorterDuff.Mode.MULTIPLY);
    /**
     * Screen-derived size in pixels; 0 means the layout's own measure spec is used.
     */
    private int mWidth, mHeight;


    public MEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.JST);
        float mWidthWeight = mTypedArray.getFloat(R.styleable.JST_widthWeight, 0);
        float mHeightWeight = mTypedArray.getFloat(R.styleable.JST_heightWeight, 0);
        float mPaddingLeftWeight = mTypedArray.getFloat(R.styleable.JST_paddingLeftWeight, 0);
        float mPaddingTopWeight = mTypedArray.getFloat(R.styleable.JST_paddingTopWeight, 0);
        float mPaddingRightWeight = mTypedArray.getFloat(R.styleable.JST_paddingRightWeight, 0);
        float mPaddingBottomWeight = mTypedArray.getFloat(R.styleable.JST_paddingBottomWeight, 0);
        float mTextSizeWeight = mTypedArray.getFloat(R.styleable.JST_textSizeWeight, 0);
        float mPaddingWeight = mTypedArray.getFloat(R.styleable.JST_paddingWeight, 0);
        boolean isHeightMode = mTypedArray.getBoolean(R.styleable.JST_isHeightMode, false);

        // -100000 marks a color attribute that was not set; the background is built only when at
        // least one of the two colors was given.
        int fillColor = mTypedArray.getColor(R.styleable.JST_fillColor, -100000);
        int strokeColor = mTypedArray.getColor(R.styleable.JST_strokeColor, -100000);

        // The default corner radius is 4 dp rounded to pixels, for example 8 px at density 2.
        int radius = mTypedArray.getLayoutDimension(R.styleable.JST_radius, dp2px(getContext(), 4));
        int mStrokeWidth = mTypedArray.getLayoutDimension(R.styleable.JST_strokeWidth, 0);

        int mLeftTopRadius = mTypedArray.getLayoutDimension(R.styleable.JST_leftTopRadius, 0);
        int mLeftBottomRadius = mTypedArray.getLayoutDimension(R.styleable.JST_leftBottomRadius, 0);

        int mRightTopRadius = mTypedArray.getLayoutDimension(R.styleable.JST_rightTopRadius, 0);
        int mRightBottomRadius = mTypedArray.getLayoutDimension(R.styleable.JST_rightBottomRadius, 0);

        // Every attribute is read before recycle, because the TypedArray cannot be used after it.
        mTypedArray.recycle();

        if (fillColor != -100000 || strokeColor != -100000) {
            GradientDrawable mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            mGradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
            // When only a stroke color is given, the fill stays transparent.
            mGradientDrawable.setColor(fillColor != -100000 ? fillColor : Color.TRANSPARENT);

            // Per-corner radii override the single radius if any one of them is non-zero; the
            // array holds x,y pairs clockwise from the top-left corner.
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
        // b is the base for the height only: the screen width by default, or the screen height
        // when isHeightMode is set.
        float b = w;
        if (isHeightMode) {
            b = h;
        }

        mWidth = (int) (w * mWidthWeight);
        mHeight = (int) (b * mHeightWeight);

        // Padding weights are fractions of the screen width, even for top and bottom; for example,
        // weight 0.02 on a 1080 px wide screen gives (int) 21.6 = 21 px.
        mPadding = (int) (mPaddingWeight * w);
        mPaddingLeft = mPadding;
        mPaddingTop = mPadding;
        mPaddingRight = mPadding;
        mPaddingBottom = mPadding;

        // A non-zero side weight replaces the shared padding for that side only.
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


        float density = mDisplayMetrics.density;
        // Text size is set in raw pixels, so on a 1080 px wide screen a weight of 0.04 gives 43 px
        // text, unaffected by the user's font scale.
        if (mTextSizeWeight != 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (w * mTextSizeWeight));

        // When all four values are 0, the padding from XML or from the background is left
        // untouched.
        if ((mPaddingBottom != 0 || mPaddingLeft != 0 || mPaddingRight != 0 || mPaddingTop != 0)) {
            setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }
    }


    public void setOnLineChangedListener(OnLineChangedListener onLineChangedListener) {
        mOnLineChangedListener = onLineChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasure = widthMeasureSpec, heightMeasure = heightMeasureSpec;
        // Non-zero weights pin the size exactly, overriding wrap_content or match_parent.
        if (mWidth != 0) {
            widthMeasure = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        }

        if (mHeight != 0) {
            heightMeasure = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasure, heightMeasure);

        // The line count is checked after super.onMeasure, because only then is the layout, and so
        // getLineCount, current.
        if (mOnLineChangedListener != null) {
            int lineCount = getLineCount();
            if (lineCount != mLineCount) {
                mLineCount = lineCount;
                mOnLineChangedListener.onLineChanged(lineCount);
            }
        }
    }

    /**
     * Only one TextWatcher is ever added. Later calls just swap the listener it reads, and passing
     * the same listener again returns early.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        if (this.listener != null && this.listener == listener)
            return;
        this.listener = listener;
        if (mTextWatcher != null)
            return;
        addTextChangedListener(mTextWatcher = new TextWatcher() {
            String befStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A copy is kept so afterTextChanged can report the text as it was before this
                // edit.
                this.befStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the current listener at call time, so setting the listener to null
                // silences the watcher without removing it.
                if (MEditText.this.listener != null)
                    MEditText.this.listener.onTextChanged(MEditText.this, befStr, s.toString());
            }
        });
    }

    /**
     * Time of the last ACTION_UP in ms; it stays 0 until the first release.
     */
    long timeStamp = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within 1000 ms of the last release returns false, so the view does not
                // take this gesture. With a release at t=5000, a press at t=5600 is dropped and a
                // press at t=6100 goes through.
                if (timeStamp > 0 && System.currentTimeMillis() - timeStamp < 1000)
                    return false;
                break;
            case MotionEvent.ACTION_UP:
                timeStamp = System.currentTimeMillis();
                break;
        }
        // The press tint applies only when a click listener is set and there is a background to
        // tint.
        if (hasOnClickListeners()) {
            Drawable background = getBackground();
            if (background != null && isEnabled()) {
                float x = event.getX();
                float y = event.getY();
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    background.setColorFilter(PRESSED);
                } else {
                    // Dragging off the view clears the tint, although the gesture continues.
                    if (action == MotionEvent.ACTION_MOVE
                            && (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight())) {
                        background.setColorFilter(null);
                    } else if (action == MotionEvent.ACTION_UP
                            || action == MotionEvent.ACTION_CANCEL) {
                        background.setColorFilter(null);
                    }
                }
                // Setting the same background again and invalidating forces the filter change to
                // be drawn.
                setBackgroundDrawable(background);
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 多行文本改变监听器
     */
    public interface OnLineChangedListener {
        public void onLineChanged(int lineCount);
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel; for example, 4 dp at density 1.5
     * gives (int) 6.5 = 6.
     */
    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTextChangedListener {
        /**
         * Receives this view, the text before the edit and the text after it.
         */
        public void onTextChanged(EditText editText, String befStr, String str);
    }


}
