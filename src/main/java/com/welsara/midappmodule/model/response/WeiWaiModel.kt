/*
 * Holds one spec record with its child spec list and seller list as a Parcelable, so a whole
 * record can travel through Android bundles and intents.
 */
package com.welsara.midappmodule.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, both lists included, into the parcel, and because
 * every property has a default, an empty record can be built with no arguments.
 */
@Parcelize
data class WeiWaiModel(
    var pcId: String = "",//父规格ID，作为多端颜色分级的索引
    var strPcId: String? = "",//父规格ID，作为多端颜色分级的索引
    var bfId: String = "",
    var iId: String? = "",//白底图id
    var propertiesValue: String = "",//英文名
    var suiteType: String? = "", //分类
    var suiteTypeId: String = "",
    var moInfos: ArrayList<MoInfoModel>? = ArrayList(), //子规格对象集合
    var sellers: ArrayList<SellerModel>? = ArrayList(), //卖家集合
    var isCardFinished: Boolean? = false,//这个字段只在添加卡片时使用。用来确定，是否完成添加卡片的操作
     // 临时处理，如果输入本地code，不请求clone，也不请求新增
     var localCode: String? = null
) : Parcelable
