/*
 * One titled remark entry; isLook defaults to false when omitted.
 */
package com.welsara.midappmodule.model.response.bf

data class FactoryProcessDescItem3Model(
    val title: String? = "",//備註標題
    val content: String? = "",//備註內容
    val isLook: Boolean = false,
    )
