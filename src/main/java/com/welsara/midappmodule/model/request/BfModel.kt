/*
 * Open class with a mutable, nullable bfId and qty, both defaulting to null.
 */
package com.welsara.midappmodule.model.request

open class BfModel(
    var bfId: String? = null,
    var qty: String? = null
)
