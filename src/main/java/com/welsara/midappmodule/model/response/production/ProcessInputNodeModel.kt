/*
 * Carries a process id and name, plus an optional list of InputNodeModel entries, across Android
 * Parcels. writeToParcel writes the two strings, then a presence flag, then the list size and each
 * node. Creator.createFromParcel reads the same values in the same order, so the two sides must
 * always change together.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ProcessInputNodeModel(
    val fpId: String? = "",
    val fpName: String? = "",
    val inputNodes: ArrayList<InputNodeModel>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpId)
        dest.writeString(fpName)
        // Null marker, then the element count followed by each node
        val nodes = inputNodes
        if (nodes == null) {
            dest.writeInt(0)
            return
        }
        // 1 marks a present list. An empty list writes 1 and then 0, and reads back as an empty
        // list rather than null.
        dest.writeInt(1)
        dest.writeInt(nodes.size)
        for (node in nodes) {
            node.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProcessInputNodeModel> {
        override fun createFromParcel(parcel: Parcel): ProcessInputNodeModel {
            return ProcessInputNodeModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Example: a two-node list arrives as 1, then 2, then each node's own fields,
                    // which are decoded in turn by InputNodeModel.CREATOR.
                    val size = parcel.readInt()
                    ArrayList<InputNodeModel>(size).apply {
                        repeat(size) { add(InputNodeModel.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProcessInputNodeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessInputNodeModel> = Creator()
    }
}
