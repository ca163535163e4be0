package com.welsara.midappmodule.model.response.bf

/**
 * 3.0版本废弃
 * 车间报工的产线、生产节点"补充说明"返回体
 */
@Suppress("DEPRECATION")
@Deprecated("3.0版本废弃")
data class FactoryProcessDescModel(

    val fpdId: String? = "",             // 产线或生产节点描述ID
    val iId: String? = "",               // 厂区ID
    val type: String? = "",              // 类型
    val title: String? = "",             // title
    val descriptions: String? = "",      // 描述
    val created: String? = ""            // 创建时间
)
