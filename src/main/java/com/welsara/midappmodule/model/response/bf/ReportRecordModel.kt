/*
 * Carries a report's totals and its per-date items as a Parcelable. The three totals are written
 * as strings, then the items use the same flag, count and entries layout as ReportRecordItemModel,
 * each item relying on that class's writeToParcel and CREATOR. One parcel thus holds the whole
 * nested tree and must be read back in write order.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * 報工明細 資料結構
 *
 * @property totalSalary                    String?     實領工資
 * @property totalQty                       String?     總件數
 * @property totalBundle                    String?     總捆數
 * @property items                          ArrayList<ReportRecordItemModel>?   依日期回傳的報工資訊
 *
 */
@Deprecated("3.0版本废弃")
data class ReportRecordModel(
    val totalSalary : String?                 = "",
    val totalQty : String?                    = "",
    val totalBundle : String?                 = "",
    val items : ArrayList<ReportRecordItemModel>? = ArrayList(),
    ) : Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // 0 表示清單為 null，否則接著讀取數量與各項目
        if (parcel.readInt() == 0)
            null
        else
            ArrayList<ReportRecordItemModel>().apply { repeat(parcel.readInt()) { add( ReportRecordItemModel.CREATOR.createFromParcel(parcel) ) } }
    )

    override fun writeToParcel(parcel: Parcel,flags: Int) {
        parcel.writeString(totalSalary)
        parcel.writeString(totalQty)
        parcel.writeString(totalBundle)

        // For example, a list of two items writes 1, then 2, then both items' data; the
        // constructor reads the flag, the count 2, and calls createFromParcel twice.
        if (items == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportRecordModel> {
        override fun createFromParcel(parcel: Parcel): ReportRecordModel {
            return ReportRecordModel(parcel)
        }

        override fun newArray(size: Int): Array<ReportRecordModel?> {
            return arrayOfNulls(size)
        }
    }
}
