/*
 * Lists the work report types; each constant pairs an id string in upper camel case, such as
 * ScanBf, with a description in des.
 */
package com.welsara.midappmodule.constant

/**
 * 报工类型
 */
enum class ReportTypeEnum(
    val id:String,
    val des:String,
) {
    /**
     * 单菲报工
     */
    SCAN_BF("ScanBf","单菲报工"),

    /**
     * 填数报工
     */
    SCAN_CODE("ScanCode","填数报工"),

    /**
     * 最小单位批量报工
     */
    FULL_BED_SCAN("FullBedScan","最小单位批量报工"),

    /**
     * 整床报工
     */
    FULL_BED_SAME_ITEM("FullBedSameItem","整床报工"),

    /**
     * 整床同sku批量报工
     */
    FULL_BED_SAME_SKU("FullBedSameSku","整床同sku批量报工"),

    /**
     * 整床同颜色批量报工
     */
    FULL_BED_SAME_COLOR("FullBedSameColor","整床同颜色批量报工"),
    ;
}
