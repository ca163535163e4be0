package com.welsara.basemodule.widget.dd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout of the dd layouts, where the M views are placed.
 */
public class MLinearLayout extends LinearLayout {

    public MLinearLayout(Context context) {
        super(context);
    }

    public MLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
