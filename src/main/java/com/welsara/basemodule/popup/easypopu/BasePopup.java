/*
 * Holds every setting in fields until apply turns them into one PopupWindow; setters called after
 * that no longer reach the window. Subclasses fill initAttributes, which runs before the layout is
 * inflated, and initViews, which receives the inflated view. The popup is its own dismiss
 * listener, so onDismiss removes the dim overlays before passing the event on to the caller's
 * listener. T lets each setter return the subclass type for chaining.
 */
package com.welsara.basemodule.popup.easypopu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A PopupWindow set up through chained setters. initAttributes sets context, layout and looks,
 * initViews binds the inflated layout; both run once, in apply, which the first show calls if the
 * caller has not. With background dim on, the dim views given (or else the whole window) are
 * covered by dimColor at dimValue while the popup shows.
 */
public abstract class BasePopup<T extends BasePopup<T>> implements PopupWindow.OnDismissListener {

    /**
     * Null until apply runs. isShowing and dismiss check for null, and both show methods call
     * apply first.
     */
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private int mAnimationStyle;
    private int mInputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
    /**
     * -1 leaves the window's soft-input mode as it is.
     */
    private int mSoftInputMode = -1;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private int mDimColor = Color.BLACK;
    private final List<ViewGroup> mDimViews = new ArrayList<>();
    /**
     * Groups that received an overlay in dim, emptied again in onDismiss. While the list is
     * non-empty, dim adds no second layer.
     */
    private final List<ViewGroup> mDimmed = new ArrayList<>();
    private PopupWindow.OnDismissListener mOnDismissListener;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        // The unchecked cast holds as long as each subclass names itself as T, as EasyPopup does.
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public T setContentView(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        return self();
    }

    /**
     * Leaves mContext unchanged, so a context must come from setContext or the other overload
     * before apply inflates the layout.
     */
    public T setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return self();
    }

    public T setWidth(int width) {
        mWidth = width;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return self();
    }

    public T setInputMethodMode(int inputMethodMode) {
        mInputMethodMode = inputMethodMode;
        return self();
    }

    public T setSoftInputMode(int softInputMode) {
        mSoftInputMode = softInputMode;
        return self();
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        mBackgroundDimEnable = backgroundDimEnable;
        return self();
    }

    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public T setDimColor(int dimColor) {
        mDimColor = dimColor;
        return self();
    }

    /**
     * Dims only viewGroup instead of the whole window.
     */
    public T setDimView(ViewGroup viewGroup) {
        mDimViews.clear();
        mDimViews.add(viewGroup);
        return self();
    }

    public T addDimView(ViewGroup viewGroup) {
        mDimViews.add(viewGroup);
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    /**
     * Builds the popup window; later calls do nothing.
     */
    public T apply() {
        if (mPopupWindow != null) return self();
        // initAttributes runs before inflation, so a subclass can set the context and layout here.
        initAttributes();
        // With a layout id of 0 nothing is inflated, and initViews receives null.
        if (mContentView == null && mLayoutId != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        // One flag drives both focus and outside touch, so turning it off also stops outside taps
        // and the back key from closing the popup.
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mAnimationStyle != 0) mPopupWindow.setAnimationStyle(mAnimationStyle);
        mPopupWindow.setInputMethodMode(mInputMethodMode);
        if (mSoftInputMode != -1) mPopupWindow.setSoftInputMode(mSoftInputMode);
        // The caller's listener is not handed to the window; onDismiss calls it after the dim is
        // removed.
        mPopupWindow.setOnDismissListener(this);
        initViews(mContentView, self());
        return self();
    }

    public <V extends View> V findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public void showAsDropDown(View anchor) {
        apply();
        dim();
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        apply();
        dim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    /**
     * Removes the dim and tells the dismiss listener. Subclasses overriding this call super.
     */
    @Override
    public void onDismiss() {
        // Clearing an overlay removes every drawable on it, not only the dim layer.
        for (ViewGroup vg : mDimmed) vg.getOverlay().clear();
        mDimmed.clear();
        if (mOnDismissListener != null) mOnDismissListener.onDismiss();
    }

    private void dim() {
        // Returns early when dimming is off or an overlay is already in place, so a repeated show
        // does not stack layers.
        if (!mBackgroundDimEnable || !mDimmed.isEmpty()) return;
        if (mDimViews.isEmpty()) {
            // Without dim views, the root of an Activity's window is dimmed; any other context
            // dims nothing.
            if (mContext instanceof Activity) {
                mDimmed.add((ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView());
            }
        } else {
            mDimmed.addAll(mDimViews);
        }
        for (ViewGroup vg : mDimmed) {
            ColorDrawable dim = new ColorDrawable(mDimColor);
            // With the default dimValue of 0.7, the alpha is (int)(255 * 0.7) = 178.
            dim.setAlpha((int) (255 * mDimValue));
            // Bounds take the group's current size, so a group that has not been laid out yet
            // (size 0) gets an overlay that covers nothing.
            dim.setBounds(0, 0, vg.getWidth(), vg.getHeight());
            vg.getOverlay().add(dim);
        }
    }
}
