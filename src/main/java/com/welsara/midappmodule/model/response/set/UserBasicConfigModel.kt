/*
 * Keeps a list of config items and a String-to-Boolean map, and writes both to and from a Parcel
 * by hand. changKeyValue rebuilds the map from the items, setKeyValue overrides one entry, and
 * reportLossPrintBfOrPpi reads one flag, so lookups give false until the map is filled.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.welsara.midappmodule.model.response.set

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

//取得系統常用設定資料
data class UserBasicConfigModel(
    val items: ArrayList<UserBasicConfigItemModel> = ArrayList(),
    val localHashMap: HashMap<String, Boolean> = HashMap()
) :
    Parcelable {
    companion object {
        //對應錢到單據
        private const val ReportLossPrintBfOrPpi = "ReportLossPrintBfOrPpi"
        /**
         * 這裡的class轉值的物件，有些是java轉kotlin，這時候會有parcelable彈窗，kotlin的預設nullsafe，你物件如果是null，會發生錯誤，
         * 那麼就需要給預設值，不然parcelable.readString又沒給預設值，它就爆炸
         * */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBasicConfigModel> {
            // Reads in the order writeToParcel writes: item count, each item, entry count, then a
            // key and a 0/1 int per entry; any mismatch shifts every later read.
            override fun createFromParcel(parcel: Parcel): UserBasicConfigModel {
                val arr = ArrayList<UserBasicConfigItemModel>()
                // The count is read once to build the range, so a written 0 skips the loop.
                for (i in 0 until parcel.readInt()) {
                    arr.add(parcelableCreator<UserBasicConfigItemModel>().createFromParcel(parcel))
                }
                val hash = HashMap<String, Boolean>()
                for (i in 0 until parcel.readInt()) {
                    // A null key becomes an empty string, and any nonzero int reads as true.
                    hash[parcel.readString() ?: ""] = parcel.readInt() != 0
                }
                return UserBasicConfigModel(arr, hash)
            }

            override fun newArray(size: Int): Array<UserBasicConfigModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    //因response的資料會是KB Model格式，因此需要轉kv
    fun changKeyValue() {
        // Clearing drops keys no longer in items and also discards values set through setKeyValue.
        localHashMap.clear()
        for (item in items) {
            // A null value and false both store false.
            localHashMap[item.key] = item.value == true
        }
    }

    fun setKeyValue(key: String, value: Boolean) {
        localHashMap[key] = value
    }

    //對應錢到單據key
    fun reportLossPrintBfOrPpiKey() = ReportLossPrintBfOrPpi

    /**
     *  提款反應列印(F10)->對應錢到單據
     *  默認false
     * */
    fun reportLossPrintBfOrPpi(): Boolean {
        // An absent key gives null, which compares as false.
        return localHashMap[reportLossPrintBfOrPpiKey()] == true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(localHashMap.size)
        for (item in localHashMap) {
            parcel.writeString(item.key)
            parcel.writeInt(if (item.value) 1 else 0)
        }
    }
}
