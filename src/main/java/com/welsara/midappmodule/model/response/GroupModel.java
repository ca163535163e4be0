/*
 * A serializable size-suite entry pairing a suite type with a size name, with checked and
 * cancel-display flags for use in a selectable list.
 */
package com.welsara.midappmodule.model.response;

import java.io.Serializable;

public class GroupModel implements Serializable {

    /**
     * suiteType : 3
     * suiteName : 3
     */
    //套装类型 "1" 对应实体为 “衣服尺码”,"2" 对应 实体为 “鞋子尺码”,"3"对应 实体为 “裤子尺码”
    public String suiteType;

    public String suiteTypeId;//套装类型id
    public String suiteTypeName;//套装类型名称
    public String suiteName;//尺码名称

    /**
     * Leaves the type id and type name null and both flags false.
     */
    public GroupModel(String suiteType, String suiteName) {
        this.suiteType = suiteType;
        this.suiteName = suiteName;
    }
    public GroupModel(String suiteType, String suiteName, boolean isChecked,boolean isCancel) {
        this.suiteType = suiteType;
        this.suiteName = suiteName;
        this.isChecked = isChecked;
        this.isCancel = isCancel;
    }

    /**
     * Declared after the constructors, but like every Java field it is already false before either
     * constructor body runs.
     */
    public boolean isChecked;
    public boolean isCancel;// 是否是取消显示
}
