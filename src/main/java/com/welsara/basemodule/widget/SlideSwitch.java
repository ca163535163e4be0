/*
 * Drawing depends on two fields: isOpen picks the track color and the end the knob sits at, and
 * shape picks rounded or square corners. After construction, only setState changes isOpen. It
 * redraws, then calls the listener unless notify is false. Taps reach setState through
 * onTouchEvent. The slideswitch styleable gives the initial colors, state and shape.
 */
package com.welsara.basemodule.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welsara.basemodule.R;

/**
 * On/off switch drawn as a track with a knob: themeColor when on, bgColor when off, with round
 * (shape 2) or square (shape 1) ends. A tap toggles it, unless it was made not slideable, and the
 * listener hears open or close.
 */
public class SlideSwitch extends View {

    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    public interface SlideSwitchListener {
        void open(SlideSwitch slideView);

        void close(SlideSwitch slideView);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int themeColor;
    private int bgColor;
    private int shape;
    private boolean isOpen;
    private boolean slideable = true;
    private SlideSwitchListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to the defaults given here. Shape defaults to SHAPE_CIRCLE,
        // and any shape value other than SHAPE_RECT draws rounded.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.slideswitch);
        themeColor = a.getColor(R.styleable.slideswitch_themeColor, Color.parseColor("#3A7BFF"));
        bgColor = a.getColor(R.styleable.slideswitch_bgColor, Color.parseColor("#DDDFE5"));
        isOpen = a.getBoolean(R.styleable.slideswitch_isOpen, false);
        shape = a.getInt(R.styleable.slideswitch_shape, SHAPE_CIRCLE);
        a.recycle();
    }

    public void setSlideSwitchListener(SlideSwitchListener listener) {
        this.listener = listener;
    }

    public boolean getState() {
        return isOpen;
    }

    /**
     * Sets the state and tells the listener.
     */
    public void setState(boolean isOpen) {
        setState(isOpen, true);
    }

    /**
     * Sets the state; the listener hears of it only when notify is true.
     */
    public void setState(boolean isOpen, boolean notify) {
        // invalidate schedules onDraw, which reads isOpen to place the knob. The listener runs
        // after the field is set, so getState inside it returns the new state.
        this.isOpen = isOpen;
        invalidate();
        if (notify && listener != null) {
            if (isOpen) listener.open(this);
            else listener.close(this);
        }
    }

    /**
     * A switch that is not slideable ignores taps and only shows its state.
     */
    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 44x24 dp when the parent leaves the size open, and gives way to an
        // exact spec or a smaller at-most spec. At density 2 the default is 88x48 px.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // A corner of h/2 turns the track ends into full half circles.
        float corner = shape == SHAPE_RECT ? 0 : h / 2f;
        paint.setColor(isOpen ? themeColor : bgColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, corner, corner, paint);
        // The knob is a square inset h/10 on each side. For h = 48 px the inset is 4.8 and the
        // knob 38.4 px, so it sits at left 4.8 when off or at w - 43.2 when on.
        float inset = h / 10f;
        float knob = h - 2 * inset;
        float left = isOpen ? w - inset - knob : inset;
        paint.setColor(Color.WHITE);
        rect.set(left, inset, left + knob, inset + knob);
        float knobCorner = shape == SHAPE_RECT ? 0 : knob / 2f;
        canvas.drawRoundRect(rect, knobCorner, knobCorner, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event pass on. Returning true for ACTION_DOWN is what delivers
        // the later ACTION_UP, so each tap toggles once, at release, and a gesture ending in
        // ACTION_CANCEL toggles nothing.
        if (!slideable || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setState(!isOpen);
        }
        return true;
    }
}
