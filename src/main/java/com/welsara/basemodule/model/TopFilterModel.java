/*
 * Describes one filter in a top filter bar: its title, its kind of choice, its option list,
 * current and default selections, a lock state with detail text, and a listener for custom clicks.
 * Instances are made only through the nested builder, whose fluent setters fill matching fields
 * before build() copies them into a new model. The builder also offers two ready option lists, one
 * from DateUtil and one fixed set of date ranges.
 */
package com.welsara.basemodule.model;

import com.welsara.basemodule.utils.DateUtil;

import java.util.ArrayList;

public class TopFilterModel {

    public String titleText;

    public TopFilterEnum filterEnum;

    public ArrayList<String> itemArray;

    public ArrayList<String> defaultCheckArray;

    /**
     * No builder setter feeds this field and the constructor never assigns it, so it stays null
     * until set directly on the model.
     */
    public ArrayList<String> checkArray;

    public String flag;

    public String checkItem;

    public String defaultCheckItem;

    public boolean localIsLock;

    public String localLockDetail = "";

    public boolean showFilter = false;

    public OnCustomClickListener onCustomClickListener;

    /**
     * Lists are assigned by reference, so a model and its builder share the same ArrayList
     * instances.
     */
    private TopFilterModel(TopFilterBuilder builder) {
        itemArray = builder.itemArray;
        defaultCheckArray = builder.defaultCheckArray;
        titleText = builder.titleText;
        filterEnum = builder.filterEnum;
        flag = builder.flag;
        checkItem = builder.checkItem;
        defaultCheckItem = builder.defaultCheckItem;
        localIsLock = builder.localIsLock;
        localLockDetail = builder.localLockDetail;
        showFilter = builder.showFilter;
        onCustomClickListener = builder.onCustomClickListener;
    }

    public static class TopFilterBuilder {


        public String titleText;

        public TopFilterEnum filterEnum;

        public ArrayList<String> itemArray;

        public ArrayList<String> defaultCheckArray;

        public String flag;

        public String checkItem;

        public String defaultCheckItem;

        public boolean localIsLock;

        public String localLockDetail = "";

        public boolean showFilter = false;

        public OnCustomClickListener onCustomClickListener;

        public TopFilterBuilder buildFlag(String flag) {
            this.flag = flag;
            return this;
        }

        public TopFilterBuilder buildTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public TopFilterBuilder buildCheckItem(String checkItem) {
            this.checkItem = checkItem;
            return this;
        }

        /**
         * Sets defaultCheckItem only; checkItem is set separately by buildCheckItem.
         */
        public TopFilterBuilder buildDefaultCheckItem(String checkItem) {
            this.defaultCheckItem = checkItem;
            return this;
        }

        public TopFilterBuilder buildItemArray(ArrayList<String> itemArray) {
            this.itemArray = itemArray;
            return this;
        }

        /**
         * Despite its name, this fills defaultCheckArray, not the model's checkArray.
         */
        public TopFilterBuilder buildCheckArray(ArrayList<String> checkArray) {
            this.defaultCheckArray = checkArray;
            return this;
        }

        public TopFilterBuilder buildFilterEnum(TopFilterEnum filterEnum) {
            this.filterEnum = filterEnum;
            return this;
        }

        public TopFilterBuilder buildLock(boolean localIsLock) {
            this.localIsLock = localIsLock;
            return this;
        }

        public TopFilterBuilder buildLockDetail(String localLockDetail) {
            this.localLockDetail = localLockDetail;
            return this;
        }

        public TopFilterBuilder buildShowFilter(boolean showFilter) {
            this.showFilter = showFilter;
            return this;
        }

        public TopFilterBuilder buildCustomClickListener(OnCustomClickListener onCustomClickListener) {
            this.onCustomClickListener = onCustomClickListener;
            return this;
        }

        /**
         * Each call makes a new model, and every model built from one builder shares that
         * builder's lists.
         */
        public TopFilterModel build() {
            return new TopFilterModel(this);
        }

        /**
         * Replaces any earlier itemArray with the list returned by DateUtil.
         */
        public TopFilterBuilder buildDateArray() {
            return buildItemArray(DateUtil.getJhtDateStr());
        }

        /**
         * Replaces itemArray with five fixed labels: today, yesterday, last 7 days, last 30 days
         * and custom; the custom label is the same text DropMenuPopu lets the user pick again.
         */
        public TopFilterBuilder buildCommonDateArray() {
            ArrayList<String> list = new ArrayList<>();
            list.add("今天");
            list.add("昨天");
            list.add("近7天");
            list.add("近30天");
            list.add("自定义");
            return buildItemArray(list);
        }
    }

    /**
     * Receives a flag string identifying which filter the custom click came from.
     */
    public interface OnCustomClickListener {
        void onCustomClick(String classFlag);

    }

    public enum TopFilterEnum {
        //选择日期操作
        CHOOSE_DATE,
        //单选操作
        SINGE_CHOOSE,
        //多选操作
        MUL_CHOOSE,
        CUSTOM
    }

}
