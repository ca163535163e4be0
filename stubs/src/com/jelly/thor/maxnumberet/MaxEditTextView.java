/*
 * Stand-in for MaxEditTextView (com.jelly.thor.maxnumberet, not served): an editable number field that keeps its text
 * to a number of at most the given decimals and not above the given maximum, and hands each accepted text to its
 * callback. A text above the maximum is refused (the previous text comes back) and an IExceedMaxEditNumCall is told.
 * This applies once setModule was called and while the field takes input (enabled and focusable), to what the user
 * types: a read-only field, and text set by code (setText), show whatever they are given, untold to the callback.
 * It is an editable TextView rather than an EditText so that Kotlin callers can assign `text` a String.
 */
package com.jelly.thor.maxnumberet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

public class MaxEditTextView extends AppCompatTextView {
    public interface ICall {
        /** The accepted text, "" when the field was emptied. */
        void call(String value);
    }

    public interface IExceedMaxEditNumCall extends ICall {
        /** The user typed a number above the maximum; the text was put back. */
        void isExceedMaxEditNum();
    }

    private int pointNum;
    private double max = Double.MAX_VALUE;
    private ICall call;
    private String before = "";
    private boolean restoring;
    private boolean moduleSet;

    public MaxEditTextView(Context context) {
        this(context, null);
    }

    public MaxEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaxEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!restoring && moduleSet && isEnabled() && isFocusable()) check(s);
            }
        });
    }

    /**
     * @param pointNum decimals allowed (0 for whole numbers)
     * @param max      the largest number accepted
     * @param call     told of each accepted text (and of a refused one, for an IExceedMaxEditNumCall); may be null
     */
    public void setModule(Number pointNum, double max, ICall call) {
        this.pointNum = pointNum.intValue();
        this.max = max;
        this.call = call;
        moduleSet = true;
    }

    private void check(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // more decimals than allowed are cut (with the point itself for whole numbers)
        String kept = dot >= 0 && (pointNum == 0 || text.length() - dot - 1 > pointNum)
                ? text.substring(0, pointNum == 0 ? dot : dot + 1 + pointNum) : text;
        if (!kept.isEmpty()) {
            BigDecimal value;
            try {
                value = new BigDecimal(kept.endsWith(".") ? kept.substring(0, kept.length() - 1) : kept);
            } catch (NumberFormatException e) {
                replace(s, before);
                return;
            }
            if (value.compareTo(BigDecimal.valueOf(max)) > 0) {
                replace(s, before);
                if (call instanceof IExceedMaxEditNumCall) ((IExceedMaxEditNumCall) call).isExceedMaxEditNum();
                return;
            }
        }
        if (!kept.equals(text)) replace(s, kept);
        if (call != null) call.call(kept);
    }

    private void replace(Editable s, String text) {
        restoring = true;
        s.replace(0, s.length(), text);
        restoring = false;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        restoring = true;
        super.setText(text, type);
        restoring = false;
    }

    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        return ArrowKeyMovementMethod.getInstance();
    }
}
