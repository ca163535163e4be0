/*
 * Models a tree node for multi-level selection that can be passed through a Parcel. Each node has
 * selection and expansion flags, a parent link and a child list, and getLevelModel follows the
 * parent links to build the path from the root. writeNode writes the ancestor chain upward without
 * child lists and the subtree downward without parent links. The private constructor reads fields
 * in that same order, so children of a restored node come back with a null parent.
 */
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
     * Reads fields in exactly the order writeNode writes them; the optional parent and the
     * optional child list are each preceded by an int flag, where 0 means null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else DFMultiLevelSelectBottomModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<DFMultiLevelSelectBottomModel>().apply {
            // The child count follows the flag, and each child is read recursively together with
            // its own subtree.
            val enableItemCount = parcel.readInt()
            for (i in 0 until enableItemCount) {
                add(DFMultiLevelSelectBottomModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readValue(DFMultiLevelSelectBottomModel::class.java.classLoader),
        parcel.readString()
    ) {

    }

    /**
     * Returns the path from the root down to the given node; for example, C under B under A gives
     * [A, B, C].
     */
    fun getLevelModel(model: DFMultiLevelSelectBottomModel = this): List<DFMultiLevelSelectBottomModel> {

        fun recursive(model: DFMultiLevelSelectBottomModel, selectedList: MutableList<DFMultiLevelSelectBottomModel>): MutableList<DFMultiLevelSelectBottomModel> {
            selectedList.add(model)
            return if (model.parent != null) recursive(model.parent, selectedList)
            else selectedList
        }
        return recursive(model, mutableListOf()).reversed()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNode(parcel, flags, true, true)
    }

    private fun writeNode(parcel: Parcel, flags: Int, withParent: Boolean, withChildren: Boolean) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isExpanded) 1 else 0)
        // The parent is written with withChildren false, so its child list, which contains this
        // node, is not written again and the recursion ends.
        if (parent == null || !withParent) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parent.writeNode(parcel, flags, true, false)
        }
        if (children == null || !withChildren) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach {
                // Children are written without their parent, since that parent is the node already
                // being written.
                it.writeNode(parcel, flags, false, true)
            }
        }
        parcel.writeInt(level)
        parcel.writeValue(model)
        parcel.writeString(pinyinAcronym)
    }

    override fun toString(): String =
        "DFMultiLevelSelectBottomModel(id=$id, name=$name, isSelected=$isSelected, isExpanded=$isExpanded, parent=${parent?.id}, children=$children, level=$level, model=$model, pinyinAcronym=$pinyinAcronym)"

    /**
     * The parent is compared by id only, so equality does not recurse back up through the tree.
     */
    override fun equals(other: Any?): Boolean =
        other is DFMultiLevelSelectBottomModel && id == other.id && name == other.name &&
            isSelected == other.isSelected && isExpanded == other.isExpanded &&
            parent?.id == other.parent?.id && children == other.children && level == other.level &&
            model == other.model && pinyinAcronym == other.pinyinAcronym

    override fun hashCode(): Int =
        arrayOf(id, name, isSelected, isExpanded, parent?.id, children, level, model, pinyinAcronym).contentHashCode()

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
