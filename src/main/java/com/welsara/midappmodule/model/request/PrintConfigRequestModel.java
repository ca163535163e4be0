/*
 * Serializable printer configuration request that defaults to the cloud type and to neither
 * company level nor shared, so callers set only what differs.
 */
package com.welsara.midappmodule.model.request;

import java.io.Serializable;

public class PrintConfigRequestModel implements Serializable {
    public String printerType = "cloud";
    public String type;
    public String printerName;
    public boolean isCompanyLevel = false;//是否公司级打印机，手机端默认FALSE
    public boolean isShare = false;//是否公司级共享
    public String soId;//公司级共享打印机ID
    public String printerId;//打印机ID
}
