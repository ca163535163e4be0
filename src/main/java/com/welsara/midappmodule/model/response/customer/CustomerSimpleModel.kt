/*
 * Holds a customer's simple record as eleven nullable strings and makes it Parcelable so Android
 * can pass it between components in a Parcel. writeToParcel writes the fields in declaration
 * order, and createFromParcel reads them back by position in that same order, so the two must
 * always change together.
 */
package com.welsara.midappmodule.model.response.customer

import android.os.Parcel
import android.os.Parcelable

data class CustomerSimpleModel(
    val cusId: String? = "",    //可对偶厂商编码
    val cusName: String? = "",    //厂商名称
    val alias: String? = "",    //厂商缩写
    val mnemonic: String? = "",    //助记码
    val isAnon: String? = "",    //是否匿名用户
    val isBind: String? = "",    //是否被平台厂商绑定
    val flag: String? = "",    //匿名厂商标志
    val spell: String? = "",    //全拼
    val orgCusName: String? = "",    //原型厂商名称
    val mobile: String? = "",    //联系人电话
    val enabled: String? = ""   //是否可用
) : Parcelable {
    /**
     * Named CREATOR because Android looks up a Parcelable's creator under that name.
     */
    companion object CREATOR : Parcelable.Creator<CustomerSimpleModel> {
        override fun createFromParcel(parcel: Parcel): CustomerSimpleModel {
            // Every argument is passed explicitly, so the empty-string defaults never apply and a
            // field written as null comes back as null.
            return CustomerSimpleModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CustomerSimpleModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel, or values land in the
     * wrong fields; flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cusId)
        dest.writeString(cusName)
        dest.writeString(alias)
        dest.writeString(mnemonic)
        dest.writeString(isAnon)
        dest.writeString(isBind)
        dest.writeString(flag)
        dest.writeString(spell)
        dest.writeString(orgCusName)
        dest.writeString(mobile)
        dest.writeString(enabled)
    }
}
