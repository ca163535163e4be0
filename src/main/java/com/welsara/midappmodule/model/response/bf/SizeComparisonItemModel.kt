package com.welsara.midappmodule.model.response.bf

/**
 * 部件尺寸 資料結構
 *
 * @property suiteTypeId             String?                          尺寸ID
 * @property suiteType               String?                          尺寸種類
 * @property componentId             String?                          部件ID
 * @property componentName           String?                          部件名稱
 * @property iId                     String?                          iId
 * @property created                 String?                          建立人員
 * @property degreeRule              String?                          刻度
 * @property levelDiff               String?                          級次
 * @property unit                    String?                          尺寸單位
 * @property crossSize               ArrayList<SizeComparisonItemSizeModel>?    尺寸
 * @property tolerance               String?                          公差
 * @property fissId                  String?                          尺寸ID
 */
data class SizeComparisonItemModel(
    val suiteTypeId: String? = "",
    val suiteType: String? = "",
    val componentId: String? = "",
    val componentName: String? = "",
    val iId: String? = "",
    val created: String? = "",
    val degreeRule: String? = "",
    val levelDiff: String? = "",
    val unit: String? = "",
    val crossSize: ArrayList<SizeComparisonItemSizeModel>? = null,
    val tolerance: String? = "",
    val fissId: String? = ""
)
