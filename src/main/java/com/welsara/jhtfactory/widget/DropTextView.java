/*
 * Drop-down style label whose text color and right arrow follow its selected state: blue text and
 * a blue arrow when selected, dark text and a black arrow otherwise. All constructors end in the
 * three-argument one, which starts in the unselected look with 10 px drawable padding.
 */
package com.welsara.jhtfactory.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.welsara.basemodule.utils.ViewUtil;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.midappmodule.R;

public class DropTextView extends MTextView {
    public DropTextView(Context context) {
        this(context, null);
    }

    public DropTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDrawableRight(false);
        setCompoundDrawablePadding(10);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setDrawableRight(selected);
    }

    public void setDrawableRight(boolean b) {

        setTextColor(Color.parseColor(b ? "#507CF7" : "#262A2E"));
        int id = b ? R.drawable.icon_arrow_down_blue : R.drawable.icon_arrow_down_black2;
        // ViewUtil.setRightBtnImg is called after the new drawable is set, so it runs against the
        // arrow just installed.
        this.setCompoundDrawables(null, null, this.getResources().getDrawable(id), null);
        ViewUtil.setRightBtnImg(this, 0, 0, 10, 8);

    }


}
