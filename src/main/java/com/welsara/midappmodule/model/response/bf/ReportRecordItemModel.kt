/*
 * Carries one date's report entries as a Parcelable so they can pass through an Android Parcel.
 * writeToParcel emits the date, a presence flag, the entry count and each entry inline, and the
 * Parcel constructor consumes them in that same order, so both sides must change together.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * 報工明細資訊 資料結構
 *
 * @property date                           String?     日期
 * @property reportInfos                    ArrayList<ReportRecordInfoModel>?   報工資訊
 *
 */
@Deprecated("3.0版本废弃")
data class ReportRecordItemModel(
    val date : String? = "" ,
    val reportInfos : ArrayList<ReportRecordInfoModel>? = ArrayList(),
    ) : Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // 0 表示清單為 null，否則接著讀取數量與各項目
        if (parcel.readInt() == 0)
            null
        else
            ArrayList<ReportRecordInfoModel>().apply {
                repeat(parcel.readInt()) { add( ReportRecordInfoModel.CREATOR.createFromParcel(parcel) ) }
            }
    )

    override fun writeToParcel(parcel: Parcel,flags: Int) {
        parcel.writeString(date)

        // Null and empty are kept apart: null writes only 0, while an empty list writes 1 then 0
        // and reads back as an empty list, not null.
        if (reportInfos == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(reportInfos.size)
            reportInfos.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportRecordItemModel> {
        override fun createFromParcel(parcel: Parcel): ReportRecordItemModel {
            return ReportRecordItemModel(parcel)
        }

        override fun newArray(size: Int): Array<ReportRecordItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
