/*
 * Base for full-width popups with a 40% black dimmed background, built on EasyPopup. The
 * constructor configures the popup, applies the subclass's animation style and layout, then calls
 * initView, so every subclass hook runs before the subclass's own field initializers. Callers then
 * show it centered on the window's decor view or as a drop-down under an anchor, and can dismiss
 * it or listen for dismissal.
 */
package com.welsara.basemodule.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welsara.basemodule.R;
import com.welsara.basemodule.popup.easypopu.EasyPopup;

/**
 * popu抽象父类
 */
public abstract class BasePopu {

    public Activity activity;

    /**
     * Default style; it is only replaced, and only applied to the popup, when getAniId returns
     * non-zero.
     */
    int aniId = R.style.anim_bottom_enter_exit;

    protected EasyPopup mEasyPopup;

    /**
     * -9999 means no soft input mode, so the keyboard settings are skipped.
     */
    public BasePopu(Activity activity) {
        this.activity = activity;
        init(-9999);
    }

    public BasePopu(Activity activity, int softInputMode) {
        this.activity = activity;
        init(softInputMode);
    }

    /**
     * Runs from the constructor, so getIsFocusAndOutsideEnable, getAniId, getLayoutId and initView
     * must not rely on subclass fields that have initializers, because those are not assigned yet.
     */
    private void init(int softInputMode) {
        // The popup spans the full width.
        mEasyPopup = (EasyPopup) EasyPopup.create()
                .setDimColor(Color.BLACK)
                .setDimValue(0.4f)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(getIsFocusAndOutsideEnable())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // With a mode given, the popup asks for the input method and adopts that mode, e.g. to
        // resize when the keyboard opens.
        if (softInputMode != -9999) {
            mEasyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mEasyPopup.setSoftInputMode(softInputMode);
        }
        int aniId = getAniId();
        if (aniId != 0) {
            this.aniId = aniId;
            mEasyPopup.setAnimationStyle(aniId);
        }
        ((EasyPopup)mEasyPopup.setContentView(activity, getLayoutId())).apply();
        initView();
    }

    public void setDimView(ViewGroup viewGroup) {
        mEasyPopup.setDimView(viewGroup);
    }


    public void addDimView(ViewGroup viewGroup) {
        mEasyPopup.addDimView(viewGroup);
    }

    /**
     * Position is gravity relative to the whole window, with no extra offset.
     */
    public void show(int gravity) {
        mEasyPopup.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    public void showAsDropDown(View anchor) {
        mEasyPopup.showAsDropDown(anchor);
    }

    public <T extends View> T findViewById(int resId) {
        return mEasyPopup.findViewById(resId);
    }


    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mEasyPopup.setOnDismissListener(listener);
    }

    protected int getAniId() {
        return 0;
    }

    //初始化view
    protected abstract void initView();

    protected abstract int getLayoutId();

    public EasyPopup getmEasyPopup() {
        return mEasyPopup;
    }

    public void dismiss(){
        mEasyPopup.dismiss();
    }

    public boolean getIsFocusAndOutsideEnable() {
        return true;
    }


}
