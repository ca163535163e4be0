package com.welsara.midappmodule.popup.topmodelsingleselectpop

/**
 * model弹出框model  singleSelect--单选
 * id-- 最外层应该为不重复的
 * @property id String
 * @property des String
 * @property isDefault Boolean
 * @property data Any?
 * @constructor
 */
data class TopModelSingleSelectPopModel @JvmOverloads constructor(
    val id: String,
    val des: String,
    val isDefault: Boolean = false,
    val data: Any? = null
)
