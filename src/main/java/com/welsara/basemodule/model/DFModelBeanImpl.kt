/*
 * A list-item model built on DFModelBean whose getters return its constructor fields, and which
 * can travel in a Parcel. It reports id when set and name otherwise. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.welsara.basemodule.model

import android.os.Parcel
import android.os.Parcelable

data class DFModelBeanImpl @JvmOverloads constructor(val name: String,
                           val id: String = "",
                           val textColor: String = "",
                           val model: Any? = null,
                           val enable: Boolean = true,
                           val clickHint: String = ""): DFModelBean(), Parcelable {
    override fun getDescription(): String {
        return name
    }

    override fun getIdStr(): String {
        // Empty id falls back to name: ("Red", "") gives "Red", and ("Red", "r1") gives "r1".
        return if (id.isEmpty()) name else id
    }
    override fun getTextColorStr(): String {
        return textColor
    }
    override fun isEnable(): Boolean {
        return enable
    }
    override fun clickHint(): String {
        return clickHint
    }

    /**
     * The strings are written from non-null fields, so each readString()!! gets a value when the
     * Parcel came from writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(DFModelBeanImpl::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(textColor)
        // model goes through writeValue, so it must be a type Parcel supports, or writing fails.
        parcel.writeValue(model)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(clickHint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DFModelBeanImpl> {
        override fun createFromParcel(parcel: Parcel): DFModelBeanImpl {
            return DFModelBeanImpl(parcel)
        }

        override fun newArray(size: Int): Array<DFModelBeanImpl?> {
            return arrayOfNulls(size)
        }
    }
}
