/*
 * Stand-in for HMS Scan Kit's HmsScan (com.huawei.hms:scan, Huawei repository only): one code read from an image.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    /** The text the code holds. */
    public String getOriginalValue() {
        return originalValue;
    }
}
