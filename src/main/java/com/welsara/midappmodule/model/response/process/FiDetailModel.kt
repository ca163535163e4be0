/*
 * Parcelable holder for four nullable strings and a list of PcDetailModel entries. writeToParcel
 * emits the strings, then the list size, then each entry through its own writeToParcel; the parcel
 * constructor reads them back in that order, so both sides must change together.
 */
package com.welsara.midappmodule.model.response.process

import android.os.Parcel
import android.os.Parcelable

data class FiDetailModel(
  val fiId:String? = "",
  val iId:String? = "",
  val name:String? = "",
  val pic:String? = "",
  val pcDetails:ArrayList<PcDetailModel> = arrayListOf(),
):Parcelable{
  /**
   * Nullable strings round-trip as null, so the empty-string defaults apply only when arguments
   * are omitted.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    // count-prefixed list, as written by writeToParcel
    mutableListOf<PcDetailModel>().apply {
        val count = parcel.readInt()
        // A count of 0 yields an empty list.
        for (i in 0 until count) {
            add(PcDetailModel.CREATOR.createFromParcel(parcel))
        }
    } as ArrayList<PcDetailModel>
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(fiId)
    parcel.writeString(iId)
    parcel.writeString(name)
    parcel.writeString(pic)
    parcel.writeInt(pcDetails.size)
    pcDetails.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<FiDetailModel> {
    override fun createFromParcel(parcel: Parcel): FiDetailModel {
      return FiDetailModel(parcel)
    }

    override fun newArray(size: Int): Array<FiDetailModel?> {
      return arrayOfNulls(size)
    }
  }

}
