/*
 * Stand-in for HMS Scan Kit's RemoteView (com.huawei.hms:scan, Huawei repository only): the camera preview view that
 * reads codes continuously. Plain stand-in for the camera device: there is no camera here, so the view shows nothing
 * and frames reach it only through onPreviewFrame, where a camera would hand them in. While the view is resumed and
 * continuous scanning is not paused, each frame is decoded (ScanUtil) and the codes found go to the result callback.
 * The stand-in reads the whole frame and every format ZXing knows, whatever box and format were set. The light is kept
 * as a switched state.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class RemoteView extends FrameLayout {
    private OnResultCallback callback;
    private boolean resumed;
    private boolean paused;
    private boolean light;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /** A preview frame from the camera; its codes go to the callback while scanning runs. */
    public void onPreviewFrame(Bitmap frame) {
        if (!resumed || paused || callback == null) return;
        HmsScan[] scans = ScanUtil.decodeWithBitmap(getContext(), frame, new HmsScanAnalyzerOptions.Creator().create());
        if (scans.length > 0) callback.onResult(scans);
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }
}
