package com.welsara.midappmodule.model.response.bf

/**
 * 部件尺寸值 資料結構
 *
 * @property fissId                     String? 尺寸ID
 * @property size                       String? 尺寸
 * @property sizeValue                  String? 尺寸值
 * @property isSuiteTypeEffective       String? 尺寸是否有效
 **/
data class SizeComparisonItemSizeModel(
    val fissId: String? = "",
    val size: String? = "",
    val sizeValue: String? = "",
    val isSuiteTypeEffective: String? = ""
)
