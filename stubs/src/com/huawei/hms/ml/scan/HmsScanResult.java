/*
 * Stand-in for HMS Scan Kit's frame decoding result (com.huawei.hms:scan, Huawei repository only): the codes
 * ScanUtil.decode read from a frame.
 */
package com.huawei.hms.ml.scan;

public class HmsScanResult {
    private final HmsScan[] hmsScans;

    public HmsScanResult(HmsScan[] hmsScans) {
        this.hmsScans = hmsScans;
    }

    public HmsScan[] getHmsScans() {
        return hmsScans;
    }
}
