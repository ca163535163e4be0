/*
 * Parcelable record of supplier, customer and contract strings plus a list of CardItem entries and
 * a mutable otherMsg. writeToParcel writes eight strings, the list size, each CardItem, then
 * otherMsg; the parcel constructor mirrors that order exactly, and FiDetailModel nests these
 * records in its own parcel, so any change to the order breaks both.
 */
package com.welsara.midappmodule.model.response.process

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.production.CardItem
import kotlinx.parcelize.parcelableCreator

data class PcDetailModel(
  val pcId:String? = "",
  val name:String? = "",
  val supplierId:String? = "",
  val supplierName:String? = "",
  val cusId:String? = "",
  val cusName:String? = "",
  val contractNo:String? = "",
  val beforeDeliveryDate:String? = "",
  val details:ArrayList<CardItem> = arrayListOf(),
  var otherMsg:String? = "",
):Parcelable{
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    // count-prefixed list, as written by writeToParcel
    mutableListOf<CardItem>().apply {
        val count = parcel.readInt()
        for (i in 0 until count) {
            // Uses the creator that kotlinx.parcelize provides for CardItem; each call consumes
            // the bytes one CardItem's writeToParcel wrote.
            add(parcelableCreator<CardItem>().createFromParcel(parcel))
        }
    } as ArrayList<CardItem>,
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(pcId)
    parcel.writeString(name)
    parcel.writeString(supplierId)
    parcel.writeString(supplierName)
    parcel.writeString(cusId)
    parcel.writeString(cusName)
    parcel.writeString(contractNo)
    parcel.writeString(beforeDeliveryDate)
    parcel.writeInt(details.size)
    details.forEach {
        it.writeToParcel(parcel, flags)
    }
    parcel.writeString(otherMsg)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PcDetailModel> {
    override fun createFromParcel(parcel: Parcel): PcDetailModel {
      return PcDetailModel(parcel)
    }

    override fun newArray(size: Int): Array<PcDetailModel?> {
      return arrayOfNulls(size)
    }
  }
}
