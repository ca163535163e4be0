/*
 * Immutable per-item cut status; ids default to null and isFinishCut defaults to false.
 */
package com.welsara.midappmodule.model.request.production

data class UpdateProductOrderStatusNodesRequestCutStatusItemModel(
    val pciId: String? = null,
    val fisId: String? = null,
    val isFinishCut: Boolean? = false
)
