/*
 * Describes one printer by its ids, serial numbers, name and connection type, with its attached
 * print setting; printerType starts as pc until set.
 */
package com.welsara.midappmodule.model.model;

public class PrinterModel {
    public String id;
    public String printerId;
    public String sn;
    public String msn;
    public String name;
    public String printerType = "pc"; // cloud 云打印机，pc PC直连打印机，phone 手机连接打印机
    public String androidPrinterId;
    public PrintSettingNewModel setting;
    public boolean selected;
}
