/*
 * Holds one SKU row of a production order's detail, with its quantities kept as nullable strings
 * and lists of per-process quantities and custom columns nested inside. It is Parcelable, so it
 * can travel in an Intent or Bundle.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; since every field has a default, a no-argument instance is
 * possible, and only qty can be reassigned after construction.
 */
@Parcelize
data class ProductionOrderDetailItemModel(
    val pciId: String? = "",//控制台id
    val fisId: String? = "",//订单id
    val skuId: String? = "",//skuid
    val propertiesValue: String? = "",//款号
    val color: String? = "",//颜色
    val size: String? = "",//尺码
    val otherPropertiesValue: String? = "",//其他属性
    var qty: String? = "",//数量信息
    val inQty: String? = "",//正品数量
    val productOnWayQty: String? = "",//在途数量
    val baseNodeQty: String? = "",//首道工序数量
    val pic: String? = "",// 图片
    val processQtyDetail: ArrayList<ProductionOrderDetailItemItemModel>? = arrayListOf(),// 其他工序数量
    val notCutBedQty: String? = "",// 未裁床数量
    val superRecording: String? = "",//超发
    val customColumns: ArrayList<CustomColumnsModel>? = arrayListOf(),// 自定义属性
) : Parcelable
