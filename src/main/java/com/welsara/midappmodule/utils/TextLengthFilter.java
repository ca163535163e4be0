/*
 * Caps text length the same way as InputFilter.LengthFilter, and also shows a short toast whenever
 * an edit would go past the limit.
 */
package com.welsara.midappmodule.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class TextLengthFilter extends InputFilter.LengthFilter{

    private Context mContext;
    private int mLen;

    public TextLengthFilter(Context context,int max) {
        super(max);
        this.mContext = context;
        this.mLen = max;
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {

        // Resulting length is the current length, minus the replaced span, plus the new text.
        // Example: limit 5, "abcd" plus "xy" gives 6, so the toast shows.
        if (dst.length() - (dend - dstart) + src.length() > mLen) {
            Toast.makeText(mContext,"\u5907\u6ce8\u5185\u5bb9\u957f\u5ea6\u4e0d\u53ef\u8d85\u8fc7"+mLen,Toast.LENGTH_SHORT).show();
        }

        return super.filter(src, start, end, dst, dstart, dend);
    }

}
