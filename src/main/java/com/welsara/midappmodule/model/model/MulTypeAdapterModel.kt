/*
 * Mutable holder that pairs a name and a value with an integer type and an untyped payload.
 */
package com.welsara.midappmodule.model.model

data class MulTypeAdapterModel(
    var name: String? = "",
    var value: String? = "",
    var type: Int =0,
    var model: Any? = null
)
