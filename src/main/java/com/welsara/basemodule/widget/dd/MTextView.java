/*
 * A text view that sizes itself, its padding and its text size as fractions of a reference screen
 * size read from custom XML attributes, and can build a rounded, stroked rectangle background for
 * itself. Each constructor calls init once, which reads the attributes and fixes every pixel
 * value. The reference size is kept in static fields, so the first instance to run init sets it
 * for all later ones. onMeasure forces the computed size and reports line-count changes to a
 * listener. onTouchEvent tints the background while pressed and ignores a press that comes too
 * soon after the last release, and onDraw thickens glyphs by a stroke width chosen from textStyle.
 */
package com.welsara.basemodule.widget.dd;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.welsara.basemodule.R;

public class MTextView extends AppCompatTextView {

    /**
     * Reference width and height in pixels, shared by every instance; filled from the display
     * metrics only while either is 0, then reused unchanged even if the screen later rotates.
     */
    public static int width,height;
    /**
     * Padding in pixels computed in init from the weight attributes; mPadding is the uniform value
     * before per-side overrides.
     */
    public int mPadding,mPaddingLeft,mPaddingRight,mPaddingTop,mPaddingBottom;
    private OnLineChangedListener mOnLineChangedListener;
    /**
     * Last line count passed to the listener; starting at 0 means the first measure with any text
     * reports its count.
     */
    private int mLineCount = 0;
    /**
     * Exact size in pixels forced in onMeasure; 0 leaves the parent's measure spec as it is.
     */
    private int mWidth, mHeight;
    /**
     * Stroke width applied to the text paint in onDraw; -1 means the paint is left untouched.
     */
    private float mStrokeWidth = -1;
    /**
     * Multiplies the background's colours by a light grey to darken it while pressed.
     */
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xffe8e8e8, PorterDuff.Mode.MULTIPLY);
    /**
     * Time in milliseconds of the last ACTION_UP; 0 until the first release.
     */
    long timeStamp = 0;
    private long doubleClickTime = 300;

    public MTextView(Context context) {
        super(context);
        init(context,null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context,attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.JST);
        // Each weight is a fraction of the reference size, and 0 means the attribute was not
        // given.
        float widthWeight = typedArray.getFloat(R.styleable.JST_widthWeight, 0);
        float heightWeight = typedArray.getFloat(R.styleable.JST_heightWeight, 0);
        float paddingLeftWeight = typedArray.getFloat(R.styleable.JST_paddingLeftWeight, 0);
        float paddingTopWeight = typedArray.getFloat(R.styleable.JST_paddingTopWeight, 0);
        float paddingRightWeight = typedArray.getFloat(R.styleable.JST_paddingRightWeight, 0);
        float paddingBottomWeight = typedArray.getFloat(R.styleable.JST_paddingBottomWeight, 0);
        float textSizeWeight = typedArray.getFloat(R.styleable.JST_textSizeWeight, 0);
        float paddingWeight = typedArray.getFloat(R.styleable.JST_paddingWeight, 0);
        boolean isHeightMode = typedArray.getBoolean(R.styleable.JST_isHeightMode, false);
        // -100000 marks a colour attribute that was not set.
        int fillColor = typedArray.getColor(R.styleable.JST_fillColor, -100000);
        int strokeColor = typedArray.getColor(R.styleable.JST_strokeColor, -100000);
        // Corner radius in pixels, defaulting to 4dp converted by dp2px.
        int radius = typedArray.getLayoutDimension(R.styleable.JST_radius, dp2px(getContext(), 4));
        int strokeWidth = typedArray.getLayoutDimension(R.styleable.JST_strokeWidth, 0);
        int leftTop = typedArray.getLayoutDimension(R.styleable.JST_leftTopRadius, 0);
        int leftBottom = typedArray.getLayoutDimension(R.styleable.JST_leftBottomRadius, 0);
        int rightTop = typedArray.getLayoutDimension(R.styleable.JST_rightTopRadius, 0);
        int rightBottom = typedArray.getLayoutDimension(R.styleable.JST_rightBottomRadius, 0);
        // textStyle 0, 1 and 2 give stroke widths 0, 0.6 and 0.9; any other value leaves
        // mStrokeWidth at -1.
        int typeFace = typedArray.getInt(R.styleable.JST_textStyle, -1);
        if (typeFace != -1) {
            if (typeFace == 0) {
                mStrokeWidth = 0f;
            } else if (typeFace == 1) {
                mStrokeWidth = 0.6f;
            } else if (typeFace == 2) {
                mStrokeWidth = 0.9f;
            }
        }
        typedArray.recycle();
        // A background is built only when a fill or stroke colour is given; otherwise the XML or
        // theme background stays.
        if (fillColor != -100000||strokeColor!=-100000) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
            if (fillColor != -100000) gradientDrawable.setColor(fillColor);
            // Per-corner radii are used only if at least one is non-zero; the array holds x and y
            // radii in the order top-left, top-right, bottom-right, bottom-left.
            if (leftTop == 0 && leftBottom == 0 && rightTop == 0 && rightBottom == 0) {
                gradientDrawable.setCornerRadius(radius);
            } else {
                gradientDrawable.setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom});
            }
            // Stroke width defaults to 0 when the attribute is absent.
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            setBackground(gradientDrawable);
        }
        DisplayMetrics metric = getResources().getDisplayMetrics();
        float moduleWidth,moduleHeight;
        if (height==0||width==0){
            moduleWidth = metric.widthPixels;
            moduleHeight = metric.heightPixels;
            // In landscape the two values are swapped so the reference stays portrait: on a
            // 2400x1080 landscape screen width becomes 1080 and height 2400.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                moduleWidth = moduleHeight;
                moduleHeight = metric.widthPixels;
            }
            height = (int) moduleHeight;
            width = (int) moduleWidth;
        }else {
            moduleHeight = height;
            moduleWidth = width;
        }
        // isHeightMode only picks the base for the height weight; width, padding and text size
        // always use the reference width.
        float placeHolder = isHeightMode ? moduleHeight : moduleWidth;
        // With widthWeight 0.5 and a 1080 reference width, mWidth is 540; the cast truncates any
        // fraction.
        mWidth = (int) (widthWeight * moduleWidth);
        mHeight = (int) (heightWeight * placeHolder);
        // paddingWeight sets all sides, and each non-zero per-side weight below overrides its
        // side.
        mPadding = mPaddingLeft = mPaddingTop = mPaddingRight = mPaddingBottom = (int) (paddingWeight * moduleWidth);
        if (paddingLeftWeight!=0)mPaddingLeft = (int)(paddingLeftWeight*moduleWidth);
        if (paddingTopWeight!=0)mPaddingTop = (int) (paddingTopWeight * moduleWidth);
        if (paddingRightWeight!=0)mPaddingRight = (int) (paddingRightWeight * moduleWidth);
        if (paddingBottomWeight!=0)mPaddingBottom = (int) (paddingBottomWeight * moduleWidth);
        float density = metric.density;
        // Text size is reference width times weight in pixels, truncated: 0.04 × 1080 = 43.2 gives
        // 43px.
        if (textSizeWeight!=0) setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (moduleWidth * textSizeWeight));
        // setPadding runs only if some side is non-zero, so padding from XML is kept when no
        // padding weights are set.
        if (mPaddingBottom!=0||mPaddingLeft!=0||mPaddingRight!=0||mPaddingTop!=0) {
            setPadding(mPaddingLeft,mPaddingTop,mPaddingRight,mPaddingBottom);
        }
    }


    public interface OnLineChangedListener {
        void onLineChanged(int lineCount);
    }


    public void setOnLineChangedListener(OnLineChangedListener onLineChangedListener) {
        this.mOnLineChangedListener = onLineChangedListener;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        // An EXACTLY spec makes the computed size win over whatever the parent offered.
        if (mWidth != 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        }
        int heightSpec = heightMeasureSpec;
        if (mHeight != 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
        // getLineCount is read after super.onMeasure so it reflects the layout just made; the
        // listener fires only when the count differs from the last one reported.
        if (mOnLineChangedListener != null) {
            int lineCount = getLineCount();
            if (lineCount != mLineCount) {
                mLineCount = lineCount;
                mOnLineChangedListener.onLineChanged(mLineCount);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within doubleClickTime ms of the last release returns false, so the view
                // does not take this gesture and gets no further events from it.
                if (timeStamp > 0 && (System.currentTimeMillis() - timeStamp < doubleClickTime)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                timeStamp = System.currentTimeMillis();
                break;
        }
        // Press feedback needs a click listener, clickability, a background and an enabled view;
        // super still handles the click either way.
        if ((this.hasOnClickListeners()) && (isClickable())) {
            Drawable drawable = getBackground();
            if (drawable != null && isEnabled()) {
                float x = paramMotionEvent.getX();
                float y = paramMotionEvent.getY();
                switch (paramMotionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        drawable.setColorFilter(PRESSED);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The tint stays while the finger is inside the bounds and is cleared once
                        // it leaves.
                        if (x > 0 && x < getWidth() && y > 0 && y < getHeight()) {
                        } else {
                            drawable.setColorFilter(null);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        drawable.setColorFilter(null);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        drawable.setColorFilter(null);
                        break;
                }
                // Re-sets the same drawable and invalidates so the changed colour filter is drawn.
                setBackgroundDrawable(drawable);
                invalidate();
            }
        }
        return super.onTouchEvent(paramMotionEvent);
    }

    public void setDoubleClickTime(long doubleClickTime) {
        this.doubleClickTime = doubleClickTime;
    }

    public int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 4dp at density 2.75 gives 11 + 0.5, truncated to 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is changed before super.onDraw so the text is drawn with the extra stroke;
        // FILL_AND_STROKE thickens each glyph by that width.
        if (mStrokeWidth != -1) {
            TextPaint paint = this.getPaint();
            float strokeWidth = paint.getStrokeWidth();
            if (strokeWidth != mStrokeWidth) {
                paint.setStrokeWidth(mStrokeWidth);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
            }
        }
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        // Takes effect on the next draw triggered by invalidate.
        this.mStrokeWidth = strokeWidth;
        invalidate();
    }

}
