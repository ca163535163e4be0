/*
 * Holds one saved print setting: which printer and template to use, paper size, copy count and the
 * printer's identity, plus a selected flag for picking it from a list.
 */
package com.welsara.midappmodule.model.model;

public class PrintSettingNewModel {
    public String printSetId;//": "0",
    public String printerId;//": "0",
    public String templateType;//": "receipt",// 盘点：warehouse，收款单：receipt,条码：barcode
    public String printType;//": "",// cloud：云打印，local:本机打印，无则为空
    public String ptId;//": "", //纸张大小Id 纸张大小如果为空则不是云打印模板
    public String templateName;// 生成pdf的模板名称
    public String paperSize;//": "65*25",// 纸张大小
    /**
     * Kept as text, so callers must parse it before using it as a number.
     */
    public String copies;//": "1",// 份数
    public String remark;
    public String sn;//"SN32123M",
    public String printName;//": "",
    public String printerName;//": "", //打印机型号
    public String type;
    public String colSpan;//"",//条码专用
    public String printerType;//"pc",//打印所需的类型
    public boolean selected;
}
