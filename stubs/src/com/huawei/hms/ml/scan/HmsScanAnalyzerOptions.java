/*
 * Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions (com.huawei.hms:scan, Huawei repository only): how
 * ScanUtil.decodeWithBitmap reads a bitmap. Photo mode reads a photo with more effort than a camera frame.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
