/*
 * Carries one process node's id, current item id, owners, remark and cycle in the update request.
 */
package com.welsara.midappmodule.model.request.production

data class UpdateProductOrderStatusNodesRequestStatusNodeItemModel(
    val fpnId: String? = null,
    val curFpniId: String? = null,
    val owners: ArrayList<String>? = null,
    val fpnRemark: String? = null,
    val fpnCycle: String? = null
)
