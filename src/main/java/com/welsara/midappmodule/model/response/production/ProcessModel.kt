/*
 * Describes one production process and moves it through Android Parcels: two flags, id, name,
 * status, price, sort order and a locally filled localPy. Each nullable Boolean or Int is written
 * as a presence int, followed by the value only when it is present. Strings are written directly.
 * createFromParcel must read in exactly the order writeToParcel writes, or every later field
 * shifts.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class ProcessModel(
    val bfTicket: Boolean? = false,
    val fullSuiteProcess: Boolean? = false,
    val cId: String? = "",
    val cName: String? = "",
    val status: String? = "启用",
    val price: String? = "",
    val sort: Int? = 1,
    var localPy: String? = null // 工序名稱中文注音首字縮寫
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // bfTicket = false writes 1 and then 0. A null writes only 0, so the reader skips the
        // value read.
        dest.writeInt(if (bfTicket == null) 0 else 1)
        bfTicket?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (fullSuiteProcess == null) 0 else 1)
        fullSuiteProcess?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(cId)
        dest.writeString(cName)
        dest.writeString(status)
        dest.writeString(price)
        // sort = 3 writes 1 and then 3. A null writes a single 0, which createFromParcel turns
        // back into null rather than the default of 1.
        dest.writeInt(if (sort == null) 0 else 1)
        sort?.let { dest.writeInt(it) }
        dest.writeString(localPy)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProcessModel> {
        override fun createFromParcel(parcel: Parcel): ProcessModel {
            return ProcessModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProcessModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessModel> = Creator()
    }
}
