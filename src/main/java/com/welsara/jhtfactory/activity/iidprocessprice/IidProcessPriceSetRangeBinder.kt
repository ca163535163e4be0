package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel

/**
 * The process row's texts that IidProcessPriceSetRangeConsumer refreshes after the price
 * dimension changes: the single-price range and the subtotal range.
 */
interface IidProcessPriceSetRangeBinder {
    fun getRangePrice(cT: IidProcessPriceSetProcessRequestModel): String
    fun getRangeSumPrice(cT: IidProcessPriceSetProcessRequestModel): String
}
