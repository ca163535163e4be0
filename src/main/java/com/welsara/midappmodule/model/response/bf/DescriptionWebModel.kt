/*
 * Wraps one nullable string, combineContent, that defaults to null.
 */
package com.welsara.midappmodule.model.response.bf

data class DescriptionWebModel(
    val combineContent: String? = null
)
