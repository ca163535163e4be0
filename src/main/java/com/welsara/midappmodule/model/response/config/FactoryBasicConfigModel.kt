/*
 * Holds one named configuration value and its type, all as strings.
 */
package com.welsara.midappmodule.model.response.config

data class FactoryBasicConfigModel (
    val fbcId: String? = "",
    val name: String? = "",
    val value: String? = "",
    val type: String? = ""
)
