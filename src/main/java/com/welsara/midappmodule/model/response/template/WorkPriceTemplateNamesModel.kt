package com.welsara.midappmodule.model.response.template

/**
 * @Description: 模板名称
 */
data class WorkPriceTemplateNamesModel(
    val templates: List<String>? = null
)
