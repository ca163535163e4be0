/*
 * RecyclerView that always measures its height against an AT_MOST limit far above any screen size.
 * It therefore grows to the full height of its content instead of keeping to the parent's limit.
 */
package com.welsara.basemodule.widget.maxheight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度按内容完全展开的RecyclerView
 */
public class MRecycleView2 extends RecyclerView {

    public MRecycleView2(@NonNull Context context) {
        super(context);
    }

    public MRecycleView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MRecycleView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size inside the 30 bits a MeasureSpec reserves for
        // size; the full MAX_VALUE would spill into the mode bits.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
