/*
 * Holds a request payload of ids, a status, a cover flag, lists of entries to delete or set, and
 * several local-only fields, and carries it between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in that same sequence. Each list element is handed to its own type's writeToParcel and
 * CREATOR. Nullable Booleans and element lists get an int presence flag ahead of their payload, so
 * null survives the round trip. Three status helpers map either localInitStatus or status onto a
 * label, a color resource and a background drawable.
 */
package com.welsara.midappmodule.model.request.iidprocessprice

import android.os.Parcel
import android.os.Parcelable
import com.welsara.basemodule.R

/**
 * Every field is mutable and nullable, and the lists default to empty rather than null. Parceling
 * keeps that difference: an empty list writes flag 1 then size 0, while a null list writes only
 * flag 0.
 */
data class IidProcessPriceSetRequestModel(
    var fiId: String? = null,
    var status: String? = null,
    var iId: String? = null,
    var isCover: Boolean? = false,
    var deleteProcess: ArrayList<IidProcessPriceSetDelSuiteRequestModel>? = arrayListOf(),
    var deleteSuiteTypeIds: ArrayList<String>? = arrayListOf(),
    var suiteTypes: ArrayList<IidProcessPriceSetSuiteRequestModel>? = arrayListOf(),
    var localIsAddSuite: Boolean? = false,
    var localFpName: String? = null,
    var localFpId: String? = null,
    var fpniId: String? = null,
    var localFpniName: String? = null,
    var localInitStatus: String? = null
) : Parcelable {

    companion object
    {
        const val SIZE = "Size"
        const val COLOR = "Color"
        const val PROPERTIES_VALUE = "PropertiesValue"
        // @JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
        // machinery looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<IidProcessPriceSetRequestModel> =
            object : Parcelable.Creator<IidProcessPriceSetRequestModel> {
                override fun createFromParcel(source: Parcel): IidProcessPriceSetRequestModel {
                    val fiId: String? = source.readString()
                    val status: String? = source.readString()
                    val iId: String? = source.readString()
                    // Mirrors writeToParcel: a 0 flag means null and no value follows. Otherwise a
                    // second int holds the value, so true arrives as 1,1 and false as 1,0.
                    val cover: Boolean? = if (source.readInt() == 0) null else source.readInt() != 0
                    val deleteProcess: ArrayList<IidProcessPriceSetDelSuiteRequestModel>?
                    if (source.readInt() == 0) {
                        deleteProcess=null
                    } else {
                        // This is the count written after the presence flag. Exactly this many
                        // elements are then consumed by the element CREATOR, so any mismatch with
                        // the writer shifts every later field.
                        val listSize = source.readInt()
                        deleteProcess = ArrayList<IidProcessPriceSetDelSuiteRequestModel>(listSize).apply {
                            repeat(listSize) {
                                this.add(IidProcessPriceSetDelSuiteRequestModel.CREATOR.createFromParcel(source))
                            }
                        }
                    }

                    // Pairs with writeStringList in writeToParcel, which encodes null itself, so
                    // no separate presence flag is read here.
                    val deleteSuiteTypeIds: ArrayList<String>? = source.createStringArrayList()

                    val suiteTypes: ArrayList<IidProcessPriceSetSuiteRequestModel>?
                    if (source.readInt() == 0) {
                        suiteTypes=null
                    } else {
                        val listSize = source.readInt()
                        suiteTypes = ArrayList<IidProcessPriceSetSuiteRequestModel>(listSize).apply {
                            repeat(listSize) {
                                this.add(IidProcessPriceSetSuiteRequestModel.CREATOR.createFromParcel(source))
                            }
                        }
                    }

                    // Same flag-then-value decoding as cover, written with the test inverted.
                    val localIsAddSuite: Boolean? =
                        if (source.readInt() != 0) source.readInt() != 0 else null
                    val localFpName: String? = source.readString()
                    val localFpId: String? = source.readString()
                    val fpniId: String? = source.readString()
                    val localFpniName: String? = source.readString()
                    val localInitStatus: String? = source.readString()
                    // Arguments are positional, so their order must follow the constructor's
                    // parameter list.
                    return IidProcessPriceSetRequestModel(
                        fiId,
                        status,
                        iId,
                        cover,
                        deleteProcess,
                        deleteSuiteTypeIds,
                        suiteTypes,
                        localIsAddSuite,
                        localFpName,
                        localFpId,
                        fpniId,
                        localFpniName,
                        localInitStatus
                    )
                }

                override fun newArray(size: Int): Array<IidProcessPriceSetRequestModel?> = arrayOfNulls(size)
            }
    }

    /**
     * Reads localInitStatus by default, or status when isLocal is false. A null or unrecognised
     * value falls to the else branch and yields an empty string.
     */
    fun getStatusText(isLocal: Boolean = true)
    : String {
        return when (if(isLocal)localInitStatus else status) {
            "WaitConfirm" -> "待审核"
            "Confirmed" -> "已审核"
            "Returned" -> "打回调整"
            "Creating" -> "设置中"
            "Unset" -> "未设置"
            else -> ""
        }
    }

    fun getStatusColor(isLocal: Boolean = true)
    : Int {
        // Uses the same status selection as getStatusText. WaitConfirm and Creating share
        // accent_blue, and null or unknown values get basic_one from the imported base-module R.
        return when (if(isLocal)localInitStatus else status) {
            "WaitConfirm" -> R.color.accent_blue
            "Confirmed" -> R.color.accent_primary
            "Returned" -> R.color.accent_red
            "Creating" -> R.color.accent_blue
            "Unset" -> R.color.accent_orange
            else -> R.color.basic_one
        }
    }

    fun getStatusBg(isLocal: Boolean = true)
            : Int {
        // The drawables are fully qualified because the imported R belongs to the base module, not
        // this one.
        return when (if(isLocal)localInitStatus else status) {
            "WaitConfirm" -> com.welsara.midappmodule.R.drawable.bg_status_blue
            "Confirmed" -> com.welsara.midappmodule.R.drawable.bg_status_green
            "Returned" -> com.welsara.midappmodule.R.drawable.bg_status_red
            "Creating" -> com.welsara.midappmodule.R.drawable.bg_status_blue
            "Unset" -> com.welsara.midappmodule.R.drawable.bg_status_orange
            else -> com.welsara.midappmodule.R.drawable.bg_status_default
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.fiId)
        dest.writeString(this.status)
        dest.writeString(this.iId)
        val isCover = this.isCover
        // Writes the presence flag first and then the value only when it is non-null, matching the
        // two reads in createFromParcel.
        dest.writeInt(if (isCover == null) 0 else 1)
        if (isCover != null) {
            dest.writeInt(if (isCover) 1 else 0)
        }

        val deleteProcess = this.deleteProcess
        // Writes a presence flag, then the size, then each element through its own writeToParcel.
        // The reader depends on this exact sequence.
        dest.writeInt(if (deleteProcess == null) 0 else 1)
        if (deleteProcess != null) {
            dest.writeInt(deleteProcess.size)
            deleteProcess.forEach { it.writeToParcel(dest,flags) }
        }
        dest.writeStringList(this.deleteSuiteTypeIds)
        val suiteTypes = this.suiteTypes
        dest.writeInt(if (suiteTypes == null) 0 else 1)
        if (suiteTypes != null) {
            dest.writeInt(suiteTypes.size)
            suiteTypes.forEach { it.writeToParcel(dest,flags) }
        }

        val localIsAddSuite = this.localIsAddSuite
        dest.writeInt(if (localIsAddSuite == null) 0 else 1)
        if (localIsAddSuite != null) {
            dest.writeInt(if (localIsAddSuite) 1 else 0)
        }
        dest.writeString(this.localFpName)
        dest.writeString(this.localFpId)
        dest.writeString(this.fpniId)
        dest.writeString(this.localFpniName)
        // localInitStatus is written last and read last. Any new field must take the same position
        // in both methods, or every value after it is read from the wrong slot.
        dest.writeString(this.localInitStatus)
    }
}
