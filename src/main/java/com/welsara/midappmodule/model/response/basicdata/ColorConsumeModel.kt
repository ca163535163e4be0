/*
 * Holds one material's consumption entry; each field is nullable with a default, so construction
 * needs no arguments.
 */
package com.welsara.midappmodule.model.response.basicdata

data class ColorConsumeModel(
    val materialName: String? = "",
    val materialColor: String? = "",
    val propertiesValue: String? = "",
    val materialPropertiesValue: String? = "",
    val consumeQty: String? = "",
    val materialUnit: String? = "",
    val isSubMaterial: Boolean? = false,
)
