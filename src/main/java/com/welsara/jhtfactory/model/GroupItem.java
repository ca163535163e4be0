/*
 * Row entity for a multi-type list: getItemType returns whatever setType last stored, 0 by
 * default, and getLevel is always 0. The remaining public fields hold row state, while data and o2
 * are untyped payloads that callers must cast back themselves.
 */
package com.welsara.jhtfactory.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupItem implements MultiItemEntity {
    public int checkQty = 0;
    public int checkReturnQty = 0;
    public boolean isSelected;

    public void setType(int type) {
        this.type = type;
    }

    private int type = 0;
    public boolean isTop = false;
    public boolean isBottom = false;
    public boolean isExpand = false;
    public int position = 0;

    @Override
    public int getItemType() {
        return type;
    }

    public int getLevel() {
        return 0;
    }

    private Object data;
    private Object o2;


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setO2(Object o2) {
        this.o2 = o2;
    }

    public Object getO2() {
        return o2;
    }
}
