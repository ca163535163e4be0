package com.welsara.midappmodule.model.model

import android.os.Parcel
import android.os.Parcelable

data class DFMultiLevelSelectBottomModel(
    val id: String,
    val name: String,
    var isSelected: Boolean = false,
    var isExpanded: Boolean = false,
    val parent: DFMultiLevelSelectBottomModel? = null,
    val children: ArrayList<DFMultiLevelSelectBottomModel>? = null,
    val level: Int = 0,
    val model: Any? = null,
    val pinyinAcronym: String? = null
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them, so any change to one side
     * must be mirrored in the other.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else DFMultiLevelSelectBottomModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<DFMultiLevelSelectBottomModel>().apply {
            // The element count written after the presence flag says how many nested nodes to
            // read.
            val enableItemCount = parcel.readInt()
            for (i in 0 until enableItemCount) {
                add(DFMultiLevelSelectBottomModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readValue(DFMultiLevelSelectBottomModel::class.java.classLoader)
    ) {

    }

    /**
     * Walks parent links up to the root, e.g. for A > B > C, calling on C gives [A, B, C].
     */
    fun getLevelModel(model: DFMultiLevelSelectBottomModel = this): List<DFMultiLevelSelectBottomModel> {

        fun recursive(model: DFMultiLevelSelectBottomModel, selectedList: MutableList<DFMultiLevelSelectBottomModel>): MutableList<DFMultiLevelSelectBottomModel> {
            selectedList.add(model)
            return if (model.parent != null) recursive(model.parent, selectedList)
            else selectedList
        }
        // Reversed because the recursion adds the starting node first and the root last.
        return recursive(model, mutableListOf()).reversed()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isExpanded) 1 else 0)
        // The presence flag lets the reader tell null apart from a nested node.
        if (parent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parent.writeToParcel(parcel, flags)
        }
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(level)
        parcel.writeValue(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DFMultiLevelSelectBottomModel> {
        override fun createFromParcel(parcel: Parcel): DFMultiLevelSelectBottomModel {
            return DFMultiLevelSelectBottomModel(parcel)
        }

        override fun newArray(size: Int): Array<DFMultiLevelSelectBottomModel?> {
            return arrayOfNulls(size)
        }
    }
}
