package com.welsara.basemodule.model;

import android.os.Parcelable;

/**
 * An entry the selection dialogs list and hand back.
 */
public abstract class DFModelBean implements Parcelable {

    /**
     * The text shown for the entry.
     */
    public abstract String getDescription();

    /**
     * What identifies the entry when selections are compared.
     */
    public abstract String getIdStr();

    /**
     * The text colour as "#RRGGBB", or "" for the default.
     */
    public abstract String getTextColorStr();

    public abstract boolean isEnable();

    /**
     * Shown when a disabled entry is tapped.
     */
    public abstract String clickHint();
}
