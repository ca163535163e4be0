/*
 * Stand-in for HMS Scan Kit's OnResultCallback (com.huawei.hms:scan, Huawei repository only): told of the codes a
 * RemoteView read.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
