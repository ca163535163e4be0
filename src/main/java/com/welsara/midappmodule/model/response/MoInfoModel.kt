/*
 * Carries one order's ids, seller, process text, quantities and an optional list of back details
 * through Android Parcels. writeToParcel and createFromParcel must stay in step: seven strings in
 * field order, then a null marker, then the list size and each item's own payload.
 */
package com.welsara.midappmodule.model.response

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MoInfoModel(
    var poId: String = "",
    var sellerId: String = "",
    var seller: String = "",
    var processsText: String = "",
    var outQty: String = "",
    var planArriveQty: String = "",
    var backQty: String = "",
    var backDetails:ArrayList<BackDetailModel>? = null
) : Parcelable {
    /**
     * Each write here is matched by a read in createFromParcel at the same position, so reordering
     * or adding a field on only one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(poId)
        dest.writeString(sellerId)
        dest.writeString(seller)
        dest.writeString(processsText)
        dest.writeString(outQty)
        dest.writeString(planArriveQty)
        dest.writeString(backQty)
        // 0 marks a null list, 1 is followed by the size and the items
        if(backDetails==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(backDetails!!.size)
            backDetails!!.forEach {
                // Items are written inline, so BackDetailModel's reader must consume exactly what
                // its writeToParcel writes for the next item to line up.
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoInfoModel> {
        override fun createFromParcel(parcel: Parcel): MoInfoModel {
            var poId = parcel.readString()
            var sellerId = parcel.readString()
            var seller = parcel.readString()
            var processsText = parcel.readString()
            var outQty = parcel.readString()
            var planArriveQty = parcel.readString()
            var backQty = parcel.readString()
            var backDetails:ArrayList<BackDetailModel>? = null
            var notNull = parcel.readInt()
            if(notNull!=0){
                var size = parcel.readInt()
                // Capacity is preset to the read size. A size of 0 gives an empty list, which
                // differs from the null list that a 0 marker produces.
                backDetails = ArrayList(size)
                for(i in 0 until size){
                    var item = BackDetailModel.CREATOR.createFromParcel(parcel)
                    backDetails.add(item)
                }
            }
            return MoInfoModel(
                poId!!,
                sellerId!!,
                seller!!,
                processsText!!,
                outQty!!,
                planArriveQty!!,
                backQty!!,
                backDetails = backDetails
            )
        }

        override fun newArray(size: Int): Array<MoInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
