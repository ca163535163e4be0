/*
 * Holds a production card's ids, process names and two nullable lists, and moves them through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must visit the fields in the same
 * order: seven strings, then the items list, then the suite list. Each list is stored as a
 * presence flag, a count and the elements' own parcel data. The CREATOR field is how Android finds
 * the Creator.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

import com.welsara.midappmodule.model.response.good.SuiteModel

/**
 * 这种接口现在不使用了
 */
@Deprecated("3.0版本废弃")
data class ProductionCardDetailModel(
    val pcId: String? = "",//生产卡id
    val strPcId: String? = "",//生产卡号
    val iId: String? = "", //款号
    val fullSuiteProcessName: String? = "", //全套工艺名
    val fullSuiteProcessId: String? = "", //全套工艺id
    val fullSuitePcpId: String? = "", //全套工艺包生产卡页面 ID
    val bfId: String? = "",//中间单据id
    val items: ArrayList<CardItemsByColorModel>? = ArrayList(), //色码件包列表
    val suiteList: ArrayList<SuiteModel>? = ArrayList()
) : Parcelable {

    /**
     * Writes fields in constructor order; any change here must be mirrored in createFromParcel, or
     * every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcId)
        parcel.writeString(strPcId)
        parcel.writeString(iId)
        parcel.writeString(fullSuiteProcessName)
        parcel.writeString(fullSuiteProcessId)
        parcel.writeString(fullSuitePcpId)
        parcel.writeString(bfId)
        // 列表前先写入是否为空的标记
        items?.let {
            // Flag 1 marks a present list, while a null list writes only a 0, so an empty list (1,
            // 0) stays distinct from null.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each element writes its own fields inline with no type tag, so the reader must use
            // that same element type's CREATOR; for two items the stream holds 1, 2, item one,
            // item two.
            repeat(it.size) { index ->
                it[index].writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        suiteList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            repeat(it.size) { index ->
                it[index].writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads values back in the exact order writeToParcel wrote them; the positional arguments map
     * to pcId through bfId, then items, then suiteList.
     */
    class Creator : Parcelable.Creator<ProductionCardDetailModel> {
        override fun createFromParcel(parcel: Parcel): ProductionCardDetailModel {
            return ProductionCardDetailModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // A 0 flag means the list was null when written; no count follows, so nothing
                    // more is read for it.
                    if (this.readInt() == 0) {
                        null
                    } else {
                        val dataList = arrayListOf<CardItemsByColorModel>()
                        val dataCount: Int = this.readInt()
                        repeat(dataCount) {
                            dataList.add(CardItemsByColorModel.CREATOR.createFromParcel(this))
                        }
                        return@run dataList
                    }
                },
                parcel.run {
                    // The list is built before the flag is checked but is returned only when the
                    // flag is nonzero; a 0 flag yields null, as in the items branch.
                    val dataList = arrayListOf<SuiteModel>()
                    if (this.readInt() != 0) {
                        val dataCount: Int = this.readInt()
                        repeat(dataCount) {
                            dataList.add(SuiteModel.CREATOR.createFromParcel(this))
                        }
                        return@run dataList
                    }
                    null
                }
            )
        }

        /**
         * Gives Android a null-filled array of the requested size for bulk unparceling.
         */
        override fun newArray(size: Int): Array<ProductionCardDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionCardDetailModel> = Creator()
    }


}
