/*
 * Source-only marker annotation with no members, so it carries no constants.
 */
package com.welsara.basemodule.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {
}
