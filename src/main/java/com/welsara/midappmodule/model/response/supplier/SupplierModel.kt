package com.welsara.midappmodule.model.response.supplier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//供應商資訊
@Parcelize
data class SupplierModel(
    val supplierId: String? = "",         //供應商ID
    val mobile: String? = "",             //電話
    val name: String? = "",               //供應商名稱
    val mnemonic: String? = "",           //助記碼
    val enabled: Boolean? = false,        //啟用
    val flag: String? = "",               //供應商類型
    val created: String? = "",            //新建日期
    val ap: String? = "",                 //財務接口
    val remark: String? = "",             //備注
    val amount: String? = "",
    val address: String? = "",            //地址
    val lastDealDate: String? = "",       //最後進貨日期
    val isDeepCooperative: Boolean? = false, //是否為合作夥伴
    val labels: ArrayList<String>? = ArrayList(), //標籤
) : Parcelable {}
