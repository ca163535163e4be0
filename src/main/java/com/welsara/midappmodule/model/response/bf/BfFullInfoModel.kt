/*
 * Holds the full record of one bundle as a parcelable data class: its identifiers, SKU attributes,
 * special-process settings, permissions, totals, pictures and nested report and process lists.
 * Every property is nullable and defaults to an empty string, false or an empty list. The single
 * method derives a value from two of the string totals.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcelable
import com.welsara.basemodule.utils.kotlin.NumberUtils
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every constructor property through generated code, so any new
 * property needs a type it can serialize. An explicit null still passes through, despite the
 * non-null defaults.
 */
@Parcelize
data class BfFullInfoModel(
    /**
     * 菲条码系统内部id
     */
    val pcId: String? = "",
    /**
     * 菲车位位置
     */
    val strPcId: String? = "",
    /**
     * 菲编号id
     */
    val bfId: String? = "",
    /**
     * 菲车号
     */
    val cutbedId: String? = "",
    val bedWave: String? = "",
    /**
     * 准备卡id
     */
    val pcgId: String? = "",
    /**
     * skuId
     */
    val skuId: String? = "",
    /**
     * color
     */
    val color: String? = "",
    /**
     * size
     */
    val size: String? = "",
    /**
     * 特殊工序-称重
     */
    val iId: String? = "",
    val suiteType: String? = "",
    /**
     * 特殊工序-套装类型
     */
    val suiteTypeId: String? = "",
    val component: String? = "",
    /**
     * 特殊工序-部件类型
     */
    val componentId: String? = "",
    /**
     * 特殊工序-捆包
     */
    val bundle: String? = "",
    /**
     * 菲包数量
     */
    val bundleNum: String? = "",
    /**
     * 菲包id，用于查询菲包的填报记录信息
     */
    val pcbId: String? = "",
    /**
     * 是否可编辑“实报里调整数量”
     */
    val canEditReportQty: Boolean? = false,
    /**
     * 是否拥有管理员权限：管理员可编辑已报工的报工记录
     */
    val isAdmin: Boolean? = false,
    // 各种数据
    /**
     * 成菲下的总菲包数量（1,2,3,4,5...）
     */
    val totalBundleQty:String? = "",
    /**
     * SKU、color、Size相同的成菲下的总菲包数量（1,2,3,4,5...）
     */
    val totalBundleNum:String? = "",
    /**
     * 成菲下的总损耗数量（4：表示四层）
     */
    val totalLossQty:String? = "",
    /**
     * 图片信息
     * 英文逗号连接
     */
    val pic:String? = "",
    /**
     * 填报记录
     */
    val reportRecords: ArrayList<ReportInfoModel>? = arrayListOf(),
    /**
     * 已完工工序卡号
     */
    val cardProcessList: ArrayList<ProductionCardProcessInfoModel>? = arrayListOf(),
    /**
     * 菲数量不足，是否有补台单
     */
    val hasOutOrder: Boolean? = false,
): Parcelable{

    // 工号数量
    fun getWorkNumberStr(): String?{
        // Both operands stay strings and go to NumberUtils.sub in this order, bundleNum then
        // totalLossQty, so parsing and null or blank handling happen there.
        return NumberUtils.sub(bundleNum,totalLossQty)
    }
}
