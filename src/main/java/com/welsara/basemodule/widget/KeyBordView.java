/*
 * A custom amount keypad that writes into one bound EditText at a time. bindEdit stores the
 * target, blocks the soft keyboard through ViewUtil, puts the caret at the end and calls show.
 * Each key view carries its character in its tag. onClick splices that character into the text at
 * the current selection, applying rules for a leading minus, a lone zero, the point key and the
 * delete key tagged "x". It then rejects any result whose integer part exceeds maxNum or whose
 * fraction exceeds maxFloat. show and dismiss only flip isShowing and notify the OnShowListener,
 * and do nothing when none is set.
 */
package com.welsara.basemodule.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsara.basemodule.R;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.basemodule.utils.ViewUtil;
import com.welsara.basemodule.widget.dd.MTextView;

/**
 * 自定义金额键盘
 */
public class KeyBordView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private EditText inputEdit;
    private View mDelBtn;
    private MTextView mCommitBtn,mNextBtn,mPayBtn;
    /**
     * When false, onClick skips the minus, point and zero rules that are guarded by this flag, but
     * the length limits still apply.
     */
    private boolean isNumberFormat=true;
    int i = 0;
    private TextView pointView;
    OnZeroDelListener onZeroDelListener;
    private View delView;
    /**
     * maxNum counts integer digits with any minus sign removed, and maxFloat counts digits after
     * the point.
     */
    private int maxNum = 8;
    private int maxFloat = 4;
    private boolean doAni = true;
    View clickView;
    /**
     * This starts true, so show() returns at once until dismiss() has set it false.
     */
    public boolean isShowing = true;
    GestureDetector mGestureDetector;
    OnShowListener onShowListener;

    public KeyBordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_keybord, null);
        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPayBtn=view.findViewById(R.id.btn_pay);
        mCommitBtn = view.findViewById(R.id.btn_commit);
        mNextBtn = view.findViewById(R.id.btn_next);
        // view_11 is the delete key; a long press on it empties the bound edit instead of deleting
        // one character.
        mDelBtn = view.findViewById(R.id.view_11);
        view.findViewById(R.id.view_0).setOnClickListener(this);
        view.findViewById(R.id.view_1).setOnClickListener(this);
        view.findViewById(R.id.view_2).setOnClickListener(this);
        view.findViewById(R.id.view_3).setOnClickListener(this);
        view.findViewById(R.id.view_4).setOnClickListener(this);
        view.findViewById(R.id.view_5).setOnClickListener(this);
        view.findViewById(R.id.view_6).setOnClickListener(this);
        view.findViewById(R.id.view_7).setOnClickListener(this);
        view.findViewById(R.id.view_8).setOnClickListener(this);
        view.findViewById(R.id.view_9).setOnClickListener(this);
        // The point key's label is read in onClick, so setDelKeyVisible and setPointText decide
        // whether a point or a minus can be typed.
        pointView = view.findViewById(R.id.view_10);
        pointView.setOnClickListener(this);
        mDelBtn.setOnClickListener(this);
        view.findViewById(R.id.view_11).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (inputEdit != null) inputEdit.setText("");
                return true;
            }
        });
    }

    /**
     * 是否数字校验
     *
     * @param b
     */
    public void setNumberFormat(boolean b) {
        isNumberFormat = b;
    }

    /**
     * 设置下一步按钮名称
     * @param s
     */
    public void setNextBtnStr(String s) {
        mNextBtn.setText(s);
    }

    /**
     * 设置支付按钮名称
     * @param s
     */
    public void setPayBtnStr(String s) {
        mPayBtn.setText(s);
    }

    /**
     * This reveals the container holding the pay button and gives the pay and next buttons the
     * same listener, so the listener must tell them apart by the view it receives.
     */
    public void setPayListener(OnClickListener listener) {
        ((View)mPayBtn.getParent()).setVisibility(VISIBLE);
        mPayBtn.setOnClickListener(listener);
        mNextBtn.setOnClickListener(listener);
    }

    public void hidePayBtns() {
        ((View)mPayBtn.getParent()).setVisibility(GONE);
    }

    /**
     * The change listener fires whenever the stored edit is null or differs from the new one, so
     * even binding null when nothing is bound notifies it.
     */
    public void bindEdit(EditText editText) {
        if (inputEdit == null || inputEdit != editText) {
            if (mBindEditChangedListener != null)
                mBindEditChangedListener.onBindEditChanged(editText);
        }
        inputEdit = editText;
        if (editText != null) {
            // The Activity comes from unwrapping mContext and may be null when no Activity sits in
            // the wrapper chain.
            ViewUtil.forbidSoft(editText, scanForActivity(mContext));
            // The caret goes to the end so the next key appends.
            editText.setSelection(editText.getText().toString().length());
        }
        show();
    }

    OnBindEditChangedListener mBindEditChangedListener;

    public void setonBindEditChangedListener(OnBindEditChangedListener onBindEditChangedListener) {
        mBindEditChangedListener = onBindEditChangedListener;
    }

    /**
     * This follows ContextWrapper base contexts recursively until it finds an Activity, and
     * returns null for any other kind of context.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null) return null;
        else if (cont instanceof Activity) return (Activity) cont;
        else if (cont instanceof ContextWrapper) return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }

    /**
     * With the flag set, the label "·/-" lets the point key type a minus at the start of the text;
     * the plain "·" label blocks that in number mode.
     */
    public void setDelKeyVisible(boolean _flag) {
        pointView.setText(_flag ? "·/-" : "·");
    }

    public void setPointText(String text) {
        pointView.setText(text);
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    /**
     * Once this is called, onClick ignores every key until bindEdit is called again.
     */
    public void releaseBindEdit() {
        if (inputEdit != null)
            inputEdit.clearFocus();
        inputEdit = null;
    }

    /**
     * For example, setMaxNum(8, 2) accepts "-12345678.99" but rejects a ninth integer digit or a
     * third decimal.
     */
    public void setMaxNum(int num, int numFloat) {
        maxNum = num;
        maxFloat = numFloat;
    }

    @Override
    public void onClick(View view) {
        // Key presses with no bound edit are ignored.
        if (inputEdit != null) {
            try {
                // A null or non-String tag raises an exception here or on the first equals call,
                // and the outer catch logs it.
                String input = (String) view.getTag();//新增的字符串
                String oldStr = inputEdit.getText().toString();//原有输入字符串
                StringBuffer buffer = new StringBuffer(oldStr);
                // Start and end are equal when there is only a caret and no selection.
                int positionStart = inputEdit.getSelectionStart();//光标位置
                int positionEnd = inputEdit.getSelectionEnd();//光标位置

                //限制负数时光标位置
                if (positionStart == 0 && oldStr.startsWith("-") && positionEnd == positionStart && isNumberFormat)
                    return;

                // A lone "0" with the caret after it is replaced by the next key that
                // StringUtil.isNumeric accepts; for example, "0" followed by "5" gives "5" with
                // the caret at 1.
                if (positionStart > 0 && oldStr.equals("0") && StringUtil.isNumeric(input) && isNumberFormat) {
                    inputEdit.requestFocus();
                    inputEdit.setText(input);
                    inputEdit.setSelection(1);
                    return;
                }
                // "-0" followed by any key other than point or delete becomes "-" plus that key;
                // for example, "-0" followed by "7" gives "-7".
                if (positionStart > 0 && oldStr.equals("-0") && !input.equals(".") && !input.equals("x") && isNumberFormat) {
                    inputEdit.requestFocus();
                    inputEdit.setText("-" + input);
                    inputEdit.setSelection(2);
                    return;
                }
                // A selected range is removed first, so a typed key replaces it and the delete key
                // removes only that range.
                if (positionEnd > positionStart) {
                    buffer.delete(positionStart, positionEnd);
                }
                //负号输入无效情况
                if (input.equals("-") && ((positionStart != 0 || oldStr.contains("-")) && isNumberFormat))
                    return;
                //点号输入无效情况
                if (input.equals(".") && pointView.getText().toString().equals("") && isNumberFormat)
                    return;
                // At the start of the text the point key becomes a minus, unless the label is
                // exactly "·" in number mode. In number mode it is rejected right after a leading
                // minus, when a point already exists, or when the label has neither "." nor "·".
                if (input.equals(".")) {
                    String btnStr = "";
                    // btnStr is the label of the pressed view; in non-number mode, a label of "-"
                    // makes the point key type a minus.
                    if (view instanceof TextView)
                        btnStr = ((TextView) view).getText().toString();
                    if (positionStart == 0) {
                        if (pointView.getText().equals("·") && isNumberFormat)
                            return;
                        input = "-";
                    }
                    else if (btnStr.equals("-") && !isNumberFormat)
                        input = "-";
                    else if (positionStart == 1 && oldStr.startsWith("-") && isNumberFormat)
                        return;
                    else if (oldStr.contains(".") && isNumberFormat)
                        return;
                    else if (!pointView.getText().toString().contains(".") && !pointView.getText().toString().contains("·") && isNumberFormat)
                        return;
                }
                if (input.equals("x")) {
                    // With the caret at the very start and no selection, there is nothing to
                    // delete, so the callback decides what happens.
                    if (positionStart == 0 && positionEnd == positionStart) {//光标在最前面时交给回调处理
                        if (onZeroDelListener != null)
                            onZeroDelListener.onDeroDel();
                        return;
                    }
                    //按到中间，要删除范围
                    if (positionEnd == positionStart)
                        buffer.delete(positionStart - 1, positionStart);
                    // positionStart is moved so that the later setSelection(positionStart + 1)
                    // lands on the edit point. For example, a caret at 3 deletes the character at
                    // index 2, positionStart becomes 1, and the caret ends at 2. For a deleted
                    // selection 1..4, positionStart becomes 0 and the caret ends at 1.
                    positionStart = positionStart == 0 || positionEnd > positionStart ? positionStart - 1 : positionStart - 2;
                } else
                    buffer.insert(positionStart, input);//插入到指定位置上

                // The candidate text is split on the point and checked before it is written. For
                // example, with limits 8 and 4, "-123.45" passes, because "123" has 3 digits and
                // "45" has 2.
                String[] ss = StringUtil.split(buffer.toString(), '.');
                if (ss[0].replace("-", "").length() <= maxNum &&
                        (ss.length != 2 || ss[1].length() <= maxFloat)) {
                    if (inputEdit == null)
                        return;
                    inputEdit.requestFocus();
                    // setText replaces the whole text and resets the caret, which is why the
                    // selection is set again just below.
                    inputEdit.setText(buffer.toString());
                } else
                    return;
                try {
                    // After an insert, the caret goes one past the new character; a position
                    // outside the text is ignored silently.
                    inputEdit.setSelection(positionStart + 1);
                } catch (Exception e) {
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setOnCommitlClickListener(OnClickListener listener) {
        mCommitBtn.setOnClickListener(listener);
    }
    public void setCommitText(String text) {
        mCommitBtn.setText(text);
    }

    public void setOnZeroDelListener(OnZeroDelListener _ls) {
        onZeroDelListener = _ls;
    }

    /**
     * set dismiss key view
     */
    public void setDismiss(){
        // setDismiss and setDownClickListener both set btn_close's listener, so whichever is
        // called last takes effect.
        findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setDownClickListener(OnClickListener listener) {
        findViewById(R.id.btn_close).setOnClickListener(listener);
    }

    public void setDoAni(boolean _flag) {
        doAni = _flag;
    }

    /**
     * With no listener set, this changes nothing: isShowing stays true and the edit keeps focus.
     */
    public void dismiss() {
        if (!isShowing)
            return;
        if (onShowListener != null) {
            isShowing = false;
            onShowListener.onDismiss();
            if (inputEdit != null)
                inputEdit.clearFocus();
        }
    }

    /**
     * Like dismiss, this only changes isShowing when a listener exists to be told.
     */
    public void show() {
        if (isShowing)
            return;
        if (onShowListener != null) {
            isShowing = true;
            onShowListener.onShow();
        }
    }

    public void setOnShowListener(OnShowListener _ls) {
        onShowListener = _ls;
    }

    public interface OnShowListener {
        void onShow();

        void onDismiss();
    }

    public interface OnZeroDelListener {
        void onDeroDel();
    }

    public interface OnBindEditChangedListener {
        void onBindEditChanged(EditText editText);
    }

    /**
     * The touched view is recorded so the gesture callbacks can click it; mGestureDetector must be
     * set before a touch arrives.
     */
    OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            clickView = view;
            return mGestureDetector.onTouchEvent(motionEvent);
        }
    };

    private class gestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Log.i("MyGesture", "onDown");

            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            Log.i("MyGesture", "onShowPress");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            Log.i("MyGesture", "onSingleTapUp");
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            Log.i("MyGesture22", "onScroll:" + (motionEvent1.getX() - motionEvent.getX()) + "   " + v);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            Log.i("MyGesture", "onLongPress");
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            Log.i("MyGesture", "onFling" + " x=" + v + " y" + v1);
            // A fling counts as directional only when the two axis speeds differ by more than 100;
            // otherwise it acts as a tap. For example, vx=800 and vy=200 differ by 600, the
            // horizontal axis dominates, and positive vx gives FOCUS_RIGHT.
            if (Math.abs(Math.abs(v) - Math.abs(v1)) > 100) {
                int goalId = 0;
                if (Math.abs(v) > Math.abs(v1)) {
                    goalId = v > 0 ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
                } else {
                    goalId = v1 > 0 ? View.FOCUS_DOWN : View.FOCUS_UP;
                }
                moveToNextFocus(goalId);
            } else {
                clickView.callOnClick();
            }
            return true;
        }
    }

    private class doubleTapListener implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            Log.i("MyGesture", "onSingleTapConfirmed");
            clickView.callOnClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            Log.i("MyGesture", "onDoubleTap");
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            Log.i("MyGesture", "onDoubleTapEvent");
            return true;
        }
    }

    /**
     * This only acts while the bound edit has focus. It climbs from the edit's parent to the
     * topmost View ancestor so that focusSearch covers the whole tree, and that ancestor must be a
     * ViewGroup for the cast.
     */
    private void moveToNextFocus(int dir) {
        if (inputEdit == null || !inputEdit.isFocused())
            return;

        View vg = (View)inputEdit.getParent();
        boolean loop = true;
        while (loop) {
            ViewParent vp = vg.getParent();
            if (vp == null || !(vp instanceof View))
                loop = false;
            else
                vg = (View)vp;
        }

        View nextFocusView = ((ViewGroup)vg).focusSearch(inputEdit, dir);

        if (nextFocusView != null)
            nextFocusView.requestFocus();
    }

}
