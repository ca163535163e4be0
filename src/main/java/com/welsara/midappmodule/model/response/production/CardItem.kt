package com.welsara.midappmodule.model.response.production

import android.os.Parcelable
import com.welsara.midappmodule.model.response.process.PcDetailModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these constructor properties. Equality and hash code use
 * all of them, including the mutable ones, so changing qty or isSelect also changes both. copy()
 * shares the processQtyDetail and showMoreLists lists, so editing one copy's list also edits the
 * other's. Quantities and prices are strings, empty by default.
 */
@Parcelize
data class CardItem(
    val ppidId: String? = "",
    val prevFillQty: String? = "",    //移动端补填库存缓存
    val prevFillPrice: String? = "",    //移动端补填库存价格缓存
    val ppiId: String? = "",
    val pciId: String? = "", //款号id
    val fisId: String? = "", //款号图片id
    val skuId: String? = "",//sku ID
    val supplierSkuId: String? = "",//供应商sku ID
    val propertiesValue: String? = "", //尺码
    val otherPropertiesValue: String? = "",  //其他sku信息
    val color: String? = "", //颜色名称
    val size: String? = "", //尺码名称
    var qty: String? = "", //数量
    var checkQty: String? = "", //选中数量
    var checkPrice: String? = "", //库存价格
    val inQty: String? = "", //在厂数量
    val productOnWayQty: String? = "", //在途
    val baseNodeQty: String? = "", //底盘剩余数
    val notCutBedQty: String? = "", //未转单数量
    val pic: String? = "", //图片
    val name: String? = "", //衣服名称
    val iId: String? = "",
    val superRecording: Boolean? = false, //超裁
    var isFirst: Boolean = false, //生产序号是否第一次记录
    var isSelect: Boolean = false, //是否选中 用于分单移动的盒子
    val processQtyDetail: ArrayList<ProductionOrderDetailItemItemModel>? = arrayListOf(), //在厂明细
    var inWmsCoId: String? = "", //入库仓库
    var inWmsCoName: String? = "", //入库仓库
    var isFinishCut: Boolean? = false, //以完成裁片
    var pcbId: String? = "", //底盘id
    var sort: Int = 0,
    var costPrice: String? = "",
    var taskQty: String? = "",
    val forbidEdit: Boolean = false,    //禁止编辑
    @Transient var obj: PcDetailModel? = null, //包含尺码详情与配比
    var otherMsg: String? = "", //产品信息 sku。裁床单手动输入
    @Transient var showFirst: Boolean = false, //是否这一行只有第一个需要公用显示,否则row显示 子项会展示其他信息
    @Transient var parentPic: String? = "",    //父图片
    var showMoreLists: ArrayList<KeyValueModel> = arrayListOf(),    //上方需要展示更多模型数据
) : Parcelable
