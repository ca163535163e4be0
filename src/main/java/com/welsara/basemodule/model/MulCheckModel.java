/*
 * Serializable holder for one option in a multi-select list: a label, an arbitrary payload, and
 * checked and enabled flags.
 */
package com.welsara.basemodule.model;

import java.io.Serializable;

public class MulCheckModel implements Serializable {

    public boolean isChecked;

    public boolean enable;

    /**
     * Serializing this model fails if data refers to an object that is not Serializable, because
     * Object is not checked at compile time.
     */
    public Object data;

    public String text;

    /**
     * Constructors that omit a flag leave it false, so such an item starts unchecked and disabled.
     */
    public MulCheckModel() {

    }

    public MulCheckModel(String text) {
        this.text = text;
    }

    public MulCheckModel(String text, Object data) {
        this.text = text;
        this.data = data;
    }

    public MulCheckModel(String text, Object data, boolean isChecked) {
        this.text = text;
        this.data = data;
        this.isChecked = isChecked;
    }

    public MulCheckModel(String text, Object data, boolean isChecked, boolean enable) {
        this.text = text;
        this.data = data;
        this.isChecked = isChecked;
        this.enable = enable;
    }
}
