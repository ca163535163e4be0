/*
 * Carries a production card's detail and moves it through an Android Parcel by hand. writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in that same order, so
 * the two must change together. Nullable lists go out as a presence flag, then a size, then each
 * element written by the element's own writeToParcel. The nullable Boolean uses the same flag
 * scheme.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.good.Suite3Model

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class ProductionCardDetail3Model (
    val pcId: String? = "",
    val processOrderId: String? = "",
    val fiId: String? = "",
    val iId: String? = "",
    val limitReportNum: Boolean = false,
    val processAliasName: String? = "",
    val fromCoId: String? = "",
    val items: ArrayList<CardItemsByColor3Model>? = arrayListOf(),
    val suiteList: ArrayList<Suite3Model>? = arrayListOf(),
    val historyReportRemarks: ArrayList<HistoryReportRemark3Model>? = arrayListOf(),
    val backWmsWhs: ArrayList<WmsModel>?=null,
    val isDispatch: Boolean? = false,
    val pic: String? = ""
) : Parcelable
{
    // Named CREATOR so the companion is exposed as the static CREATOR field that Android's
    // Parcelable mechanism looks up.
    companion object CREATOR : Parcelable.Creator<ProductionCardDetail3Model> {
        override fun createFromParcel(parcel: Parcel): ProductionCardDetail3Model {
            val pcId = parcel.readString()
            val processOrderId =  parcel.readString()
            val fiId = parcel.readString()
            val iId = parcel.readString()
            // The Boolean travels as an int: 1 for true, 0 for false, and any non-zero value reads
            // back as true.
            val limitReportNum = parcel.readInt() != 0
            val processAliasName = parcel.readString()
            val fromCoId = parcel.readString()

            // A leading 0 means the list was null. Otherwise a size follows, so an empty list
            // (flag 1, size 0) comes back empty rather than null.
            val items = when (parcel.readInt()) {
                0 -> null
                else -> {
                    // Example: two items arrive as 1, 2, then two element records read in sequence
                    // from the parcel.
                    val size = parcel.readInt()
                    ArrayList<CardItemsByColor3Model>(size).apply {
                        repeat(size) {
                            add(CardItemsByColor3Model.createFromParcel(parcel))
                        }
                    }
                }
            }

            val suiteList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<Suite3Model>(size).apply {
                        repeat(size) {
                            add(Suite3Model.createFromParcel(parcel))
                        }
                    }
                }
            }

            val historyReportRemarks = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<HistoryReportRemark3Model>(size).apply {
                        repeat(size) {
                            // These elements are rebuilt through the CREATOR that
                            // parcelableCreator finds for the element type.
                            add(parcelableCreator<HistoryReportRemark3Model>().createFromParcel(parcel))
                        }
                    }
                }
            }
            val backWmsWhs = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<WmsModel>(size).apply {
                        repeat(size) {
                            add(parcelableCreator<WmsModel>().createFromParcel(parcel))
                        }
                    }
                }
            }
            // This is a tri-state read: 0 gives null, otherwise a second int gives true when
            // non-zero. So null, false and true arrive as 0, then 1 0, then 1 1.
            val isDispatch = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            val pic = parcel.readString()
            // Arguments follow the constructor's parameter order, which matches the read order
            // above.
            return ProductionCardDetail3Model(
                pcId,
                processOrderId,
                fiId,
                iId,
                limitReportNum,
                processAliasName,
                fromCoId,
                items,
                suiteList,
                historyReportRemarks,
                backWmsWhs,
                isDispatch,
                pic
            )
        }

        /**
         * Returns an array filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<ProductionCardDetail3Model?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0, declaring no file descriptors in the written contents.
    override fun describeContents(): Int {
        return 0
    }

    // This write order is the contract createFromParcel relies on. Adding or moving a field needs
    // the same change on both sides, or every later value is misread.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pcId)
        dest.writeString(processOrderId)
        dest.writeString(fiId)
        dest.writeString(iId)
        dest.writeInt(if (limitReportNum) 1 else 0)
        dest.writeString(processAliasName)
        dest.writeString(fromCoId)
        // A null list writes only the 0 flag. A non-null one writes 1, then its size, then each
        // element, passing the same flags along.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }

        if (suiteList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(suiteList.size)
            suiteList.forEach { it.writeToParcel(dest, flags) }
        }

        if (historyReportRemarks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(historyReportRemarks.size)
            historyReportRemarks.forEach { it.writeToParcel(dest, flags) }
        }

        if (backWmsWhs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backWmsWhs.size)
            backWmsWhs.forEach { it.writeToParcel(dest, flags) }
        }
        // isDispatch writes 0 for null; otherwise it writes 1, followed by 1 or 0 for the value.
        if (isDispatch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDispatch) 1 else 0)
        }
        // pic is written last, matching the final read in createFromParcel.
        dest.writeString(pic)

    }
}
