/*
 * One cloud print template: its id, name, hint, paper size, format and template kind.
 */
package com.welsara.midappmodule.model.response.print;

public class CloudTemplateModel {
    public String ptId;
    public String name;
    public String tip;
    public String paperSize;//双拼时为子项大小（AA5*15）
    public String templateFormat;//双拼时为总大小
    public String templateType;
}
