/*
 * Holds one suite of processes for price setting and can be passed as a Parcelable. calSum totals
 * the process rows into a trailing row flagged localIsCalSum, giving a summed price and a low-high
 * cost range. writeToParcel and CREATOR are a matched pair, so their field order must agree.
 */
package com.welsara.midappmodule.model.request.iidprocessprice

import android.os.Parcel
import android.os.Parcelable

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber

/**
 * 套件
 */
data class IidProcessPriceSetSuiteRequestModel(
    var suiteTypeId: Int? = 0,
    var suiteType: String? = "",
    var children: ArrayList<IidProcessPriceSetProcessRequestModel>? = arrayListOf(),
) : Parcelable {
    //计算总和,结果写入末尾的合计行(没有则追加一行)
    fun calSum() {
        // A null or empty child list returns at once, so no totals row is ever created for a suite
        // without processes.
        val childrenList = children ?: return
        var mLast = childrenList.lastOrNull() ?: return
        // A fresh totals row is appended only when the last row is not one already, so repeated
        // calls reuse one trailing row.
        if (!mLast.localIsCalSum) {
            mLast = IidProcessPriceSetProcessRequestModel()
            children?.add(mLast)
        }
        var sum = ""
        var sumSavePrice = ""
        var sumSoldPrice = ""
        children?.forEach {
            // Totals rows are skipped so a rerun does not add the previous totals back in.
            if (!it.localIsCalSum) {
                sum = NumberUtils.add(sum, it.price)
                var sumOne = NumberUtils.mul(it.processNum, it.price).formatNumber(4)
                var sumOneSavePrice = ""
                var sumOneSoldPrice = ""
                //属性列表最高和最低价
                it.propertyPrices?.forEach { mProp ->
                    if (mProp.enable == true) {
                        val mPrice = NumberUtils.mul(mProp.processNum, mProp.price).formatNumber(4)
                        // This tracks the lowest and highest enabled property cost per process;
                        // enabled properties costing 8 and 12 leave low 8 and high 12.
                        if (sumOneSavePrice.isEmpty() || NumberUtils.compareTo(sumOneSavePrice, mPrice) > 0) {
                            sumOneSavePrice = mPrice
                        }
                        if (sumOneSoldPrice.isEmpty() || NumberUtils.compareTo(sumOneSoldPrice, mPrice) < 0) {
                            sumOneSoldPrice = mPrice
                        }
                    }
                }
                //属性列表没有启用的价格时,使用工序本身的价格
                if (sumOneSavePrice.isEmpty()) {
                    // With no enabled property, both bounds use the process's own quantity times
                    // price, e.g. 1 x 3 gives 3 and 3.
                    sumOneSavePrice = sumOne
                    sumOneSoldPrice = sumOne
                }
                // Per-process bounds add up to the suite range; with the rows above, low 8+3=11
                // and high 12+3=15.
                sumSavePrice = NumberUtils.add(sumSavePrice, sumOneSavePrice)
                sumSoldPrice = NumberUtils.add(sumSoldPrice, sumOneSoldPrice)
            }
        }
        //显示的字符串
        if (children?.isNullOrEmpty() == false) {
            mLast.localIsCalSum = true
            mLast.price = sum
            var rangePrice = sumSavePrice
            //价格相同时不显示区间
            if (rangePrice.isEmpty()) {
                rangePrice = "/"
            } else if (NumberUtils.compareTo(rangePrice, sumSoldPrice) != 0) {
                // Different bounds give "11-15"; equal bounds keep the single value.
                rangePrice = "$rangePrice-$sumSoldPrice"
            }
            mLast.localRangePrice = rangePrice
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable fields are preceded by a 0/1 presence flag, and children also by their count.
        if (suiteTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(suiteTypeId ?: 0)
        }
        dest.writeString(suiteType)
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children?.size ?: 0)
            children?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IidProcessPriceSetSuiteRequestModel> = object : Parcelable.Creator<IidProcessPriceSetSuiteRequestModel> {
            override fun createFromParcel(source: Parcel): IidProcessPriceSetSuiteRequestModel {
                // Reads follow the write order exactly: flag and id, name, flag, count, then each
                // child through its CREATOR.
                return IidProcessPriceSetSuiteRequestModel(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else {
                        val t = source.readInt()
                        ArrayList<IidProcessPriceSetProcessRequestModel>(t).apply {
                            for (i in 0 until t) {
                                add(IidProcessPriceSetProcessRequestModel.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<IidProcessPriceSetSuiteRequestModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
