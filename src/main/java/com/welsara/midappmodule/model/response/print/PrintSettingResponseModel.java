/*
 * Bundles a print setting response: template options, the currently selected setting, available
 * paper sizes and cloud templates, and the printer's type, id, company-level and sharing flags.
 */
package com.welsara.midappmodule.model.response.print;

import com.welsara.midappmodule.model.model.PrintSettingNewModel;

import java.util.ArrayList;

public class PrintSettingResponseModel {
    public OptionModel options;
    public PrintSettingNewModel selected;
    public ArrayList<String> paperSizes;
    public ArrayList<CloudTemplateModel> cloudTemplates;
    public String printerType; // cloud 云打印机，pc PC直连打印机
    public String printerId;
    public boolean isCompanyLevel;// 是否是公司级打印机
    public boolean isShare = false;// 公司级打印机是否共享
}
