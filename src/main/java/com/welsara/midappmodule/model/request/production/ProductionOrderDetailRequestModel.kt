/*
 * Converts a production order detail response into the request model sent back when saving that
 * order. parseModel copies the scalar fields and lists across, rebuilds product items and the
 * description as request models, and passes the stage nodes to parseStatusNodeItems.
 * isChgPurchRunStatus stays null in the result, because parseModel never sets it.
 */
package com.welsara.midappmodule.model.request.production

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailStatusItemModel

// 生产详情的请求参数model
data class ProductionOrderDetailRequestModel(
    // 生产订单id
    var pcId: String? = "",
    // 是否更改采购流程状态
    var isChgPurchRunStatus: Boolean? = null,
    // 客户id
    var cusId: String? = "",
    // 供应商id
    var supplierId: String? = "",
    // 预交日期
    var beforeDeliveryDate: String? = "",
    // 下计划单日期
    var planProduceDate: String? = "",
    // 订单编号
    var contractNo: String? = "",
    // 生产卡名称
    var name: String? = "",
    // 业务
    var businessUser: String? = "",
    // 协同组（可多个）
    var cooperateGroupIds: ArrayList<String>? = arrayListOf(),
    // 协同用户
    var cooperateUserIds: ArrayList<String>? = arrayListOf(),
    // 工单类型
    var cardState: String? = "",
    // 生产卡备注
    var remark: String? = "",
    // 备注图片（可多个）
    var remarkPics: ArrayList<String>? = arrayListOf(),
    // 商品列表
    var items: ArrayList<ProductionOrderDetailItemRequestModel>? = arrayListOf(),
    // 描述
    var description: ProductionOrderDetailDesRequestModel? = null,
    // 生产阶段节点
    var statusNodeItems: ArrayList<UpdateProductOrderStatusNodesRequestStatusNodeItemModel>? = null,
    // 入库仓库id
    var inWmsCoId: String? = "",
    // 入库仓库名称
    var inWmsCoName: String? = ""
) {
    companion object {
        /**
         * Items come out null when productItems is null. The description, however, is always
         * built: a null model.description gives a description object whose seven fields are all
         * null. pcId is passed by position as the constructor's first parameter. All other fields
         * are passed by name.
         */
        fun parseModel(model: ProductionOrderDetailModel): ProductionOrderDetailRequestModel {
            // 生产卡id
            val pcId = model.pcId
            // 获取客户id
            val cusId = model.cusId
            // 获取供应商id
            val supplierId = model.supplierId
            // 预交日期
            val beforeDeliveryDate = model.beforeDeliveryDate
            // 计划下单日期
            val planProduceDate = model.planProduceDate
            // 合同单号
            val contractNo = model.contractNo
            // 名称
            val name = model.name
            // 业务
            val businessUser = model.businessUser
            // 协同组
            val cooperateGroupIds = model.cooperateGroupIds
            // 协同用户
            val cooperateUserIds = model.cooperateUserIds
            // 工单类型
            val cardState = model.cardState
            // 订单备注
            val remark = model.remark
            // 订单备注图片集合
            val remarkPics = model.remarkPics
            // 入库仓库id
            val inWmsCoId = model.inWmsCoId
            // 入库仓库名称
            val inWmsCoName = model.inWmsCoName
            // 商品集合
            val items = model.productItems?.map {
                // Each product item keeps only its pciId, skuId and qty. Any other fields on the
                // response item are not carried into the request.
                ProductionOrderDetailItemRequestModel(
                    it.pciId, it.skuId, it.qty
                )
            }
                ?.toCollection(
                    ArrayList()
                )
            // 描述
            val description = ProductionOrderDetailDesRequestModel(
                model.description?.fpdId,
                model.description?.iId,
                model.description?.type,
                model.description?.title,
                model.description?.descriptions,
                model.description?.created,
                model.description?.pic
            )
            // 获取生产阶段节点
            val statusNodeItems = parseStatusNodeItems(model)
            // 生成对应的请求参数
            return ProductionOrderDetailRequestModel(
                pcId,
                cusId = cusId,
                supplierId = supplierId,
                beforeDeliveryDate = beforeDeliveryDate,
                planProduceDate = planProduceDate,
                contractNo = contractNo,
                name = name,
                businessUser = businessUser,
                cooperateGroupIds = cooperateGroupIds,
                cooperateUserIds = cooperateUserIds,
                cardState = cardState,
                remark = remark,
                remarkPics = remarkPics,
                items = items,
                description = description,
                statusNodeItems = statusNodeItems,
                inWmsCoId = inWmsCoId,
                inWmsCoName = inWmsCoName
            )
        }

        /**
         * Flattens the nodes of every stage into one list. It keeps a node only if it is an assign
         * node or its fpniId parses to a value above zero. Assign nodes are sent with a null
         * fpniId and their assignUserIds. Other nodes are sent with their fpniId and null user
         * ids. For example, a non-assign node with fpniId "12" is kept as ("12", users null),
         * while one with fpniId "0" is dropped.
         */
        fun parseStatusNodeItems(model: ProductionOrderDetailModel): ArrayList<UpdateProductOrderStatusNodesRequestStatusNodeItemModel> {
            // A null statusItems becomes an empty list, so the method returns an empty list rather
            // than null.
            return ArrayList(model.statusItems ?: emptyList())
                .let {
                    // 获取所有节点
                    val statusNodesCollect = ArrayList<ProductionOrderDetailStatusItemModel>()
                    // Nodes are appended stage by stage, so the result keeps the stage order first
                    // and then the node order within each stage. A stage with null nodeItems adds
                    // nothing.
                    it.forEach { v ->
                        statusNodesCollect.addAll(v.nodeItems ?: emptyList())
                    }
                    // 添加所有已分配阶段以及可添加的阶段节点
                    statusNodesCollect.filter { v ->
                        v.isAssignNode() || v.fpniId.parseInt() > 0
                    }.map { v ->
                        // 节点数据重新处理
                        UpdateProductOrderStatusNodesRequestStatusNodeItemModel(
                            v.fpnId, if (v.isAssignNode()) null else v.fpniId,
                            if (v.isAssignNode()) v.assignUserIds else null, v.fpnRemark,
                            v.fpnCycle
                        )
                    }.toCollection(ArrayList())
                }
        }
    }
}
