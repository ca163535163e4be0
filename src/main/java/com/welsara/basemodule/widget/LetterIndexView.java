/*
 * A vertical letter strip that draws one row per entry, each row at most 20dp tall, and reports
 * the letter under the finger to an OnTouchingLetterChangedListener. onMeasure sets the height to
 * 20dp per letter, or zero for exactly one letter. onHit maps a y coordinate to a row and stores
 * it in clickIndex, which onDraw uses to paint a blue circle behind that row and its letter in
 * white. dispatchTouchEvent handles every touch itself and records the strip's first on-screen
 * bounds. While the visible rectangle is shorter than the view, it shifts translationY by 30 px
 * per move event when the finger leaves that rectangle.
 */
package com.welsara.basemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引表
 */
public class LetterIndexView extends View {
    // 显示的字母
    private String[] letters = {"↑","A","B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M","N", "O", "P", "Q", "R", "S", "T", "U","V", "W", "X", "Y", "Z","#"};
    //禁用touch模式后，该view移动相关
    private int firstGlobalTop=-1,firstGlobalBottom=-1;
    //点击的位置
    private int clickIndex=-1;
    /**
     * hit is true only between a down event and the next up or cancel, and onHit reports nothing
     * outside that span.
     */
    private boolean hit;

    /**
     * DEFAULT_WIDTH is 24dp, used when the parent does not give an exact width.
     */
    private final int DEFAULT_WIDTH;
    private Paint paint = new Paint();
    private OnTouchingLetterChangedListener touchingLetterChangedListener;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#999999"));
        DEFAULT_WIDTH = dpToPx(context, 24);
    }

    /**
     * The height depends on the number of letters, so a new array needs a new layout pass as well
     * as a redraw.
     */
    public void setLetters(String[] letter){
        letters=letter;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 28 letters at density 2 give 40 px per row and a height of 1120 px.
        int viewHeight=letters.length * (dpToPx(getContext(), 20));
        viewHeight = letters.length==1?0:viewHeight;
        setMeasuredDimension(getWidthSize(widthMeasureSpec), viewHeight);

    }

    private int getWidthSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                // Under AT_MOST, the width is the smaller of 24dp and the allowed size.
                return DEFAULT_WIDTH >= size ? size : DEFAULT_WIDTH;
            default:
                return DEFAULT_WIDTH;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The visible rectangle is shorter than getHeight() when part of the strip is clipped,
        // which is how the clipped case is detected below.
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        int globalTop = rect.top;
        int globalBottom = rect.bottom;
        // The -1 sentinel makes the bounds of the first touch the reference for all later touches.
        if (firstGlobalTop==-1){
            firstGlobalTop=globalTop;
            firstGlobalBottom=globalBottom;
        }
        boolean b;
        // Moving is enabled only when the strip is clipped and the finger is either in the upper
        // half with the top edge unchanged, or in the lower half with the bottom edge unchanged,
        // measured against half the first bottom.
        if (globalBottom-globalTop!=getHeight()){//键盘弹起,需要移动整个区域
            if (firstGlobalTop!=0&&firstGlobalBottom!=0&&
                    firstGlobalTop==globalTop&&event.getRawY()<firstGlobalBottom/2)
            //只有点击第一行,按照屏幕中点的原则,移动
                b=true;
            else if (firstGlobalBottom!=0&&firstGlobalBottom==globalBottom&&
                    event.getRawY()>firstGlobalBottom/2)
                b=true;
            else b=false;
        } else b=false;//则整个区域不需要移动
        switch (event.getAction()){//根据不同事件,处理
            case MotionEvent.ACTION_DOWN:
                // hit must be set before onHit, or the letter under the down event would not be
                // reported.
                hit=true;
                onHit(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onHit(event.getY());
                //类似移动图标,此元素前一个,后一个元素变动幅度
                if (b){//如果在键盘界面,那么要做出键盘一样的效果,变动幅度要快
                    if (event.getRawY()<globalTop)
                        setTranslationY(getTranslationY()+30);//在键盘界面
                    else if (event.getRawY()>globalBottom)
                        setTranslationY(getTranslationY()-30);
                }
                invalidate();
                // Move events return here after their own redraw and skip the shared invalidate
                // below.
                return true;
            // Up and cancel clear the highlight and call onCancel, so the listener knows the
            // selection ended.
            case MotionEvent.ACTION_UP://up时清除,重画
            case MotionEvent.ACTION_CANCEL:
                clickIndex=-1;
                hit=false;
                clickIndex=-1;
                // 状态改  变点击默认效果消失.
                if(touchingLetterChangedListener != null)
                    touchingLetterChangedListener.onCancel();
        }
        invalidate();
        return true;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length==1)//只有一个字母时不绘制
            return;
        //上面的margin不做处理
        float height = (float)getHeight() / letters.length;
        // The row height is capped at 20dp, the same cap onHit uses, so the drawn rows and the hit
        // rows line up.
        height=height > dpToPx(getContext(), 20) ? dpToPx(getContext(), 20) : height;

        float width = (float)getWidth();
        // The text is two thirds of the row height; for example, a 40 px row gives about 26.7 px
        // text.
        paint.setTextSize(height * 4f / 6f);
        //触摸到修改文字显示背景
        paint.setColor(Color.parseColor("#036dff"));
        // The circle's diameter equals the row height and it is centred in the highlighted row.
        if (clickIndex>-1) canvas.drawCircle(width/2,(float)height*clickIndex+(float)height/2,(float)height/2,paint);

        //获取字体度量
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Each baseline centres the font's top-to-bottom box inside its row. For example, with a
        // 40 px row, top -30 and bottom 8, row 0 gets (40 - 8 - 30) / 2 + 30 = 31.
        for (int i = 0; i < letters.length; i++) {
            if (i==clickIndex){
                paint.setColor(Color.parseColor("#ffffff"));
            }else{
                paint.setColor(Color.parseColor("#999999"));
            }
            //字体竖向居中
            int baseline = (int) ((float)i * height + ((float)height - metricsInt.bottom + metricsInt.top)/2
                    - metricsInt.top);
            //将字母绘制到中心位置
            canvas.drawText(letters[i], width/2, baseline, paint);//画文字
        }
    }

    private void onHit(float y) {//选中处理相关
        if(hit && touchingLetterChangedListener != null) {
            float availableHeight = (float) getHeight() / letters.length;
            availableHeight = availableHeight>dpToPx(getContext(), 20)?dpToPx(getContext(), 20):availableHeight;
            // For example, y=85 with 40 px rows gives index 2, which is "B" in the default array.
            // A y above the strip clamps to 0, and a y below the last row is ignored.
            int index = (int) (y / availableHeight);
            if (index<letters.length){
                index=Math.min(Math.max(index,0),letters.length-1);
                clickIndex=index;
                if(letters != null && index < letters.length && index>-1)
                    touchingLetterChangedListener.onHit(letters[index]);//滑动时,实时返回
            }
        }
    }


    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        touchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener{
        void onCancel();
        void onHit(String letter);
    }

    /**
     * The result is rounded to the nearest pixel; for example, 24dp at density 2.75 gives 66.5,
     * which truncates to 66.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
