/*
 * Stand-in for HMS Scan Kit's HmsScanFrame (com.huawei.hms:scan, Huawei repository only): an image handed to
 * ScanUtil.decode.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsScanFrame {
    private final Bitmap bitmap;

    public HmsScanFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
