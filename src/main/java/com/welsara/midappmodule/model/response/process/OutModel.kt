/*
 * Parcelable pair of nullable status and ioId strings; writeToParcel and the parcel constructor
 * must keep the same field order, since the parcel carries no field names.
 */
package com.welsara.midappmodule.model.response.process

import android.os.Parcel
import android.os.Parcelable

data class OutModel(
  val status:String? = "",
  val ioId:String? = ""
):Parcelable{
  /**
   * A null written string reads back as null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(status)
    parcel.writeString(ioId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OutModel> {
    override fun createFromParcel(parcel: Parcel): OutModel {
      return OutModel(parcel)
    }

    override fun newArray(size: Int): Array<OutModel?> {
      return arrayOfNulls(size)
    }
  }
}
