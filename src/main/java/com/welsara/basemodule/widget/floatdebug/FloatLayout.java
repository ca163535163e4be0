/*
 * Floating debug button that lives in its own window and counts network events. It subscribes to
 * NetWorkEvent on RxBus, puts each event at the front of the shared FloatWindowManager.mDataList
 * and shows the list size in tv_debug. A tap opens DebugInfoActivity, and a long press empties the
 * list and resets the count to "0". Dragging moves the window by rewriting the
 * WindowManager.LayoutParams given through setParams. The subscription lasts from construction
 * until the view is detached or a child is removed.
 */
package com.welsara.basemodule.widget.floatdebug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsara.basemodule.R;
import com.welsara.basemodule.event.NetWorkEvent;
import com.welsara.basemodule.utils.ScreenUtils;
import com.welsara.basemodule.utils.rxjava.RxBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class FloatLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Window position params that the WindowManager uses for this view. setParams must supply them
     * before the first drag, because ACTION_MOVE writes x and y into them.
     */
    private WindowManager.LayoutParams mWmParams;
    /**
     * 按下到抬起时间不超过100毫秒时视为点击
     */
    private boolean isclick;
    /**
     * 按住移动标识
     */
    private float mTouchStartX;
    /**
     * Y of the touch-down point inside the view. It is subtracted from the raw Y so the finger
     * stays over the same spot of the view while dragging.
     */
    private float mTouchStartY;
    /**
     * Touch-down and touch-up times in milliseconds; their difference decides isclick on
     * ACTION_UP.
     */
    private long startTime;
    private long endTime;
    private final WindowManager mWindowManager;
    private final View mFloatView;
    private TextView tv_debug;

    /**
     * Run of quick taps counted by clickHeader and the time of the last tap; 0 means no tap has
     * been recorded yet.
     */
    private int count = 0;
    private long timeStamp = 0;
    /**
     * Subscription to NetWorkEvent, disposed in onDetachedFromWindow and in onViewRemoved.
     */
    private Disposable disposable;

    public FloatLayout(@NonNull Context context) {
        this(context, null);
    }


    public FloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(com.welsara.basemodule.R.layout.float_littlemonk_layout, this);

        mFloatView = findViewById(R.id.float_btn);
        mFloatView.setOnClickListener(this);
        // Long press empties the shared event list and resets the counter text. tv_debug is
        // assigned a few lines below, which works because this only runs on a later long press.
        mFloatView.setOnLongClickListener(v -> {
            FloatWindowManager.mDataList.clear();
            tv_debug.setText("0");
            return true;
        });
        tv_debug = (TextView) findViewById(R.id.tv_debug);

        int screenHeight = ScreenUtils.getScreenHeight();
        // Caps the counter view at a third of the screen height, e.g. 800 px on a 2400 px screen.
        tv_debug.setMaxHeight(screenHeight / 3);

        // Events are moved to the main thread before the list and the TextView are touched, and
        // the newest event goes to index 0. An error ends the stream and the error handler does
        // nothing.
        disposable = RxBus.get().toObservable(NetWorkEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netWorkEvent -> {
                    FloatWindowManager.mDataList.add(0, netWorkEvent);
                    tv_debug.setText(FloatWindowManager.mDataList.size() + "");
                }, throwable -> {

                });

    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing here stops events from updating a view that is no longer in a window.
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen positions, while getX and getY below are relative to this
        // view.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                isclick = false;
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The window follows the finger only after it moves more than 3 px from the
                // touch-down point on either axis. The new origin is the raw position minus the
                // in-view offset, e.g. raw X 500 with touch-down X 40 gives params.x 460.
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                // 如果移动量大于3才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > 3
                        || Math.abs(mTouchStartY - mMoveStartY) > 3) {
                    // 更新浮动窗口位置参数
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);
                    // 刷新
                    mWindowManager.updateViewLayout(this, mWmParams);
                    // A drag step returns false; every other case falls through to return true, so
                    // this view keeps getting the rest of the gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press of up to 100 ms counts as a click and a longer one as a drag, e.g. 80 ms
                // sets isclick true and 150 ms sets it false.
                endTime = System.currentTimeMillis();
                //小于100毫秒的不算拖拽，设为点击事件
                if ((endTime - startTime) > 100.00) {
                    isclick = false;
                } else {
                    isclick = true;
                }
                break;
        }
        return true;
    }

    /**
     * 判断触摸点是否在View所在区域
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        // Compares the point with the view's screen position from getLocationOnScreen plus its
        // measured size; points on the edges count as inside.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }


    public void setParams(WindowManager.LayoutParams wmParams) {
        mWmParams = wmParams;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Removing any child also disposes the subscription, so the counter stops updating even
        // while this layout stays attached.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 点击事件
     */
    private void clickHeader() {
        // Counts taps that come within 300 ms of the previous one; a slower tap resets the run to
        // 0, and the very first tap only records its time. Taps at 0, 200 and 350 ms reach count
        // 2, open the detail screen and reset the run.
        long timeStamp = System.currentTimeMillis();
        long tmpStamp = timeStamp;
        if (this.timeStamp > 0) {
            long l = Math.abs(tmpStamp - this.timeStamp);
            if (l < 300) {
                count++;
            } else {
                count = 0;
            }
        }
        this.timeStamp = tmpStamp;
        if (count >= 2) {
            gotoDetail();
            count = 0;
        }
    }

    private void gotoDetail() {
        String asString = tv_debug.getText().toString().trim();
        Intent intent = new Intent(getContext(), DebugInfoActivity.class);
        // NEW_TASK lets the activity start from a context that may not be an Activity, such as the
        // one this window view was built with.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A tap on the button opens the detail screen at once.
        if (v == mFloatView) {
            gotoDetail();
        }
    }
}
