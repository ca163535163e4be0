/*
 * Source-only annotation holding gravity constants taken from the platform view gravity values,
 * plus -1 for unset.
 */
package com.welsara.basemodule.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Gravity {
    /**
     * -1 is not used by any platform gravity constant listed here, so it can mark "not chosen".
     */
    int NO_SET = -1;
    int CENTER = android.view.Gravity.CENTER;
    int TOP = android.view.Gravity.TOP;
    int BOTTOM = android.view.Gravity.BOTTOM;
}
