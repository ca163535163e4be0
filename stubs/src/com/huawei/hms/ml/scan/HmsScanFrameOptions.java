/*
 * Stand-in for HMS Scan Kit's HmsScanFrameOptions (com.huawei.hms:scan, Huawei repository only): how ScanUtil.decode
 * reads a frame. Multi mode reads every code in the frame instead of the first; photo mode tries harder; the parsed
 * result option is kept, the stand-in hands back the raw text either way.
 */
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {
    public final boolean multiMode;
    public final boolean parseResult;
    public final boolean photoMode;

    private HmsScanFrameOptions(boolean multiMode, boolean parseResult, boolean photoMode) {
        this.multiMode = multiMode;
        this.parseResult = parseResult;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean multiMode;
        private boolean parseResult;
        private boolean photoMode;

        public Creator setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public Creator setParseResult(boolean parseResult) {
            this.parseResult = parseResult;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanFrameOptions create() {
            return new HmsScanFrameOptions(multiMode, parseResult, photoMode);
        }
    }
}
