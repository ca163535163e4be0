/*
 * RecyclerView whose height is capped by an AT_MOST limit. The limit comes from rv_maxHeight or
 * rv_maxRatio in XML, or is set later with setMaxHeight. A limit of 0 or less leaves the parent's
 * height spec unchanged.
 */
package com.welsara.basemodule.widget.maxheight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welsara.basemodule.R;
import com.welsara.basemodule.utils.ScreenUtils;
import com.welsara.basemodule.utils.kotlin.NumberUtils;
import com.welsara.basemodule.utils.kotlin.StringEKt;

/**
 * 带有最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Height cap in pixels. It stays 0 with the one-argument constructor until setMaxHeight is
     * called.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        float maxRatio = a.getFloat(R.styleable.MaxHeightRecyclerView_rv_maxRatio, 0);
        // getLayoutDimension also accepts match_parent and wrap_content. These come back negative
        // and so turn the cap off in onMeasure.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_rv_maxHeight, mMaxHeight);
        // A positive ratio overrides rv_maxHeight with the screen height times the ratio, capped
        // at the screen height. On a 2000 px screen, 0.5 aims at 1000 and 1.5 gives 2000.
        if (maxRatio > 0) {
            int screenHeight = ScreenUtils.getScreenHeight();
            mMaxHeight = Math.min(StringEKt.parseInt(NumberUtils.mul(maxRatio + "", screenHeight + "")), screenHeight);
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        heightSpec = mMaxHeight > 0
                ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * The new cap is used on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }
}
