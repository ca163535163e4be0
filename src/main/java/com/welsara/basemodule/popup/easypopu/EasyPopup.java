/*
 * A concrete BasePopup whose two hooks do nothing, so all its settings come from the chained
 * setters. create(context) saves the separate setContext call.
 */
package com.welsara.basemodule.popup.easypopu;

import android.content.Context;
import android.view.View;

/**
 * A BasePopup set up entirely by its caller.
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup().setContext(context);
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
    }
}
