/*
 * Holds a scanned code as a type tag plus two ids, and can be passed between Android components as
 * a Parcelable. The type tag, compared without regard to case, decides which id getCode returns.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

/**
 * 扫码明细
 */
data class ScanCodeInfoModel(
    val type: String? = "",         /** Bf:bf属性码 ProcessOrder:流程卡机台工单二维码 **/
    val ppiId: String? = "",        /** ProductionProcess.PpiId 生产流程主单号 **/
    val pcbId: String? = ""         /** Show PcbId (ProductionOrder>MaskNo:PcbId) **/
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<ScanCodeInfoModel> {
        override fun createFromParcel(parcel: Parcel): ScanCodeInfoModel {
            // Reads the strings in the order writeToParcel writes them (type, ppiId, pcbId);
            // changing one order without the other swaps fields.
            return ScanCodeInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScanCodeInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    fun isBfCode() :Boolean{
        return "Bf".equals(type,true)
    }

    fun isOrderCode() :Boolean{
        return "ProcessOrder".equals(type,true)
    }

    /**
     * For example, type "bf" returns pcbId and "PROCESSORDER" returns ppiId; a null id or any
     * other type yields "".
     */
    fun getCode() : String{
        if(isBfCode()){
            return pcbId ?: ""
        }
        if(isOrderCode()){
            return ppiId ?: ""
        }
        return ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(ppiId)
        dest.writeString(pcbId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
