/*
 * Holds one production order entry from a list response as nullable fields, each with a default of
 * an empty string, an empty list, false or null, so an entry built without some fields still has a
 * value for each of them. Its one method, getShowPics, merges the two picture fields into a single
 * non-null list for display and prefers the multi-picture list over the single picture.
 */
package com.welsara.midappmodule.model.response.production

//生产订单列表返回model
data class ProductionOrderListModel(
    val strPcId: String? = "",                //生产订单号
    val pcId: String? = "",                //生产订单号
    val fpId: String? = "",                //印花订单号
    val iId: String? = "",                //款号
    val supplierIId: String? = "",                //原厂商货号
    val supplierSkuId: String? = "",                //厂商/供应商 sku
    val propertyValues: ArrayList<String>? = ArrayList(),                //属性值
    val pic: String? = "",                //款图片
    val pics: ArrayList<String>? = ArrayList(),                //款图片
    val labels: ArrayList<String>? = ArrayList(),                //标签
    val cusId: String? = "",                //生产订单客户id
    val cusName: String? = "",                //生产订单客户
    val taskQty: String? = "",                  //生产数量
    val inQty: String? = "",                   //入库数量
    val productTransitQty: String? = "",   //在途数量
    val seller: String? = "",                //商家名称
    val sellerId: String? = "",                //商家id
    val moId: String? = "",                //原材采购订单号
    val creator: String? = "",                //采购制单人
    val creatorName: String? = "",                 //采购制单人姓名
    val created: String? = "",                 //生产单创建时间
    val planProductDate: String? = "",               //预计生产日期
    val cutBedDate: String? = "",               //裁床日期
    val finishDate: String? = "",              //完成日期
    val beforeDeliveryDate: String? = "",                 //提前出货天数
    val reviewDate: String? = "",               //验货日期
    val remark: String? = "",                //备注信息
    val businessUser: String? = "",                //商务人员
    val businessUserName: String? = "",                 //商务人员姓名
    val status: String? = "",                   //生产单状态
    val contractNo: String? = "",                   //合同号
    val lastNote: String? = "",                   //备注
    val availableQty: String? = "",                   //原材到货数
    val notCutBedQty: String? = "",                   //未建裁床单数
    val baseNodeQty: String? = "",                   //绑定裁床单数量
    val name: String? = "",                   //收发数量/配比
    val outerId: String? = "",                   //原厂商货号
    val isHaveCutbedNode: Boolean? = false,                   //裁床节点是否红色
    val cutbedStatus: String? = "",   //用于UI显示处理状态
    val isHaveBom: Boolean? = false,                   //物料是否有Bom
    val fiId: String? = "",                   //物料Id
    val iName: String? = "",                   //物料名称
    val statementStatus: String? = "",   //用于UI显示结算状态
    val purchaseStatusText: String? = "",   //采购状态文本
    val planProductDay: String? = "",   //计划生产天数
    val poIds: String? = "",   //链接采购单
    val poIdsRemark: String? = "",   //提示信息
    val deliveryTimeInfo: ProductionOrderDeliveryTimeInfoModel? = null,   //月份天数,
    val inWmsCoId: String? = "",   //卖家仓库id,
    val inWmsCoName: String? = "",   //卖家仓库名字,
) {
    // Returns the pictures to show and never returns null. It gives the pics list when that list
    // has items, otherwise a one-item list holding pic, otherwise a new empty list. For example,
    // if pics is empty and pic is set, the result is a list holding just pic.
    fun getShowPics(): ArrayList<String> {
        if (!pics.isNullOrEmpty()) {
            // Returns the list object held by this model, not a copy, so any change the caller
            // makes to the result also changes pics.
            return pics
        }

        // Reached only when pics is null or empty. The check keeps a null or empty pic from being
        // wrapped into the returned list.
        if (!pic.isNullOrEmpty()) {
            return arrayListOf(pic)
        }

        // Both fields are null or empty, so a fresh empty list is created on each call.
        return arrayListOf()
    }
}
