/*
 * Source-only annotation grouping the platform Typeface style constants, with -1 reserved to mean
 * no style was chosen.
 */
package com.welsara.basemodule.annotation;

import android.graphics.Typeface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Style {

    int NORMAL = Typeface.NORMAL;
    int BOLD = Typeface.BOLD;
    int ITALIC = Typeface.ITALIC;
    int BOLD_ITALIC = Typeface.BOLD_ITALIC;
    int NO_SET = -1;
}
