/*
 * Holds overall progress strings plus a nullable list of per-step entries, and turns them into a
 * Parcel and back. writeToParcel writes two strings, then the list, then wholeProgressRatio. The
 * list is written as a presence flag, its size, and each item through the item's own
 * writeToParcel. Creator reads in exactly that order and rebuilds each item with
 * FactoryMoProgressInfoModeItem.CREATOR.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

data class FactoryMoProgressInfoMode(
    val wholeProgress: String? = "", //外加联产品进度(成品)
    val lastRecordProgressTime: String? = "",//记录最后更新时间
    val progressInfos: List<FactoryMoProgressInfoModeItem>? = ArrayList(),
    val wholeProgressRatio: String? = ""
    ) :Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wholeProgress)
        dest.writeString(lastRecordProgressTime)
        // A null list writes only 0, while an empty list writes 1 then size 0, so the two stay
        // distinct after reading.
        if (progressInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(progressInfos!!.size)
            progressInfos!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // This comes after the list, so the reader must use up every list item before reading it.
        dest.writeString(wholeProgressRatio)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FactoryMoProgressInfoMode> {
        override fun createFromParcel(parcel: Parcel): FactoryMoProgressInfoMode {
            val wholeProgress = parcel.readString()
            val lastRecordProgressTime = parcel.readString()
            // presence flag, then size, then each item
            val progressInfos: ArrayList<FactoryMoProgressInfoModeItem>?
            if (parcel.readInt() == 0) {
                progressInfos = null
            } else {
                val size = parcel.readInt()
                progressInfos = ArrayList(size)
                var i = 0
                // The loop runs once per written item: a size of 3 reads three items, and a size
                // of 0 leaves an empty list.
                while (i != size) {
                    progressInfos.add(FactoryMoProgressInfoModeItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val wholeProgressRatio = parcel.readString()
            return FactoryMoProgressInfoMode(wholeProgress, lastRecordProgressTime, progressInfos, wholeProgressRatio)
        }

        override fun newArray(size: Int): Array<FactoryMoProgressInfoMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FactoryMoProgressInfoMode> = Creator()
    }
}
