/*
 * Builds a status-node update request from a production order detail record. The companion
 * parseModel turns each kept process node into a node item, setting curFpniId or owners depending
 * on isAssignNode, and maps each card item to a cut-status item. pcId, isChgPurchRunStatus,
 * cardState and cutbedStatus stay null for the caller to set.
 */
package com.welsara.midappmodule.model.request.production

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeProcessNodeModel

data class UpdateProductOrderStatusNodesRequestModel(
    var pcId: String? = null,
    var isChgPurchRunStatus: Boolean? = null,
    var statusNodeItems: ArrayList<UpdateProductOrderStatusNodesRequestStatusNodeItemModel>? = null,
    var cardState: String? = null,
    var cutbedStatus: String? = null,
    var items: ArrayList<UpdateProductOrderStatusNodesRequestCutStatusItemModel>? = null
) {

    companion object {
        /**
         * A null model, or null node or card lists, leaves the matching fields null rather than
         * holding empty lists.
         */
        fun parseModel(model: ProductionOrderDetailRecordNodeModel?): UpdateProductOrderStatusNodesRequestModel {
            val newModel = UpdateProductOrderStatusNodesRequestModel()
            // Keep assign nodes, and other nodes only when their first selected id is positive
            model?.productProcessNodes?.filter { node ->
                node.isAssignNode() || node.localShowName?.firstOrNull()?.first.parseInt() > 0
            }?.map { node ->
                val fpnId = node.fpnId

                // A non-assign node sends only its first selected id as the current item, while an
                // assign node sends none.
                val curFpniId = if (node.isAssignNode()) {
                    null
                } else {
                    node.localShowName?.firstOrNull()?.first
                }

                // Assign nodes send the first element of every selected pair as owners, and other
                // nodes send null owners.
                val owners = if (node.isAssignNode()) {
                    node.localShowName?.map { showName -> showName.first }?.let { showNameList ->
                        ArrayList(showNameList)
                    }
                } else {
                    null
                }

                val fpnRemark = node.remark
                val fpnCycle = node.cycle

                UpdateProductOrderStatusNodesRequestStatusNodeItemModel(fpnId, curFpniId, owners, fpnRemark, fpnCycle)
            }?.let { list ->
                newModel.statusNodeItems = ArrayList(list)
            }
            // Card items are copied unfiltered, one cut-status item per card.
            model?.cardItems?.map { item ->
                UpdateProductOrderStatusNodesRequestCutStatusItemModel(item.pciId, item.fisId, item.isFinishCut)
            }?.let { list ->
                newModel.items = ArrayList(list)
            }

            return newModel
        }
    }
}
