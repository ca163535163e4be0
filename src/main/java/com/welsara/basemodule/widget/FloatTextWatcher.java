package com.welsara.basemodule.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a number being typed within integerLength digits before the point and decimalLength
 * after it. With decimalLength 0 no point is kept. Subclasses that override afterTextChanged
 * call super to keep the limits.
 */
public class FloatTextWatcher implements TextWatcher {

    private final int integerLength;
    private final int decimalLength;

    public FloatTextWatcher(int integerLength, int decimalLength) {
        this.integerLength = integerLength;
        this.decimalLength = decimalLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each correction edits s, which runs this watcher again on the corrected text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) return;
        String str = s.toString();
        int point = str.indexOf('.');
        if (point >= 0) {
            if (decimalLength <= 0) {
                s.delete(point, point + 1);
                return;
            }
            // A leading point becomes "0.".
            if (point == 0) {
                s.insert(0, "0");
                return;
            }
            if (str.length() - point - 1 > decimalLength) {
                s.delete(point + 1 + decimalLength, str.length());
                return;
            }
        }
        int integerEnd = point >= 0 ? point : str.length();
        int start = str.startsWith("-") ? 1 : 0;
        if (integerEnd - start > integerLength) {
            s.delete(start + integerLength, integerEnd);
        }
    }
}
