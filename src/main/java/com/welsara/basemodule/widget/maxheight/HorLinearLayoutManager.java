package com.welsara.basemodule.widget.maxheight;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays a row of cells out side by side without scrolling itself: the row is as wide as its cells
 * and the SwipeHorizontalScrollView around it scrolls.
 */
public class HorLinearLayoutManager extends LinearLayoutManager {

    public HorLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
