/*
 * One process entry inside a suite type, with its own price fields plus lists of property prices
 * and remarks.
 */
package com.welsara.midappmodule.model.response.good

import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetRemarkRequestModel

/**
 * The remarks list uses a remark type from the request package, not a response type.
 */
data class IidProcessPriceSetProcessModel(
    val wpId: String? = "",
    val calcType: String? = "",
    val processId: String? = "",
    val processName: String? = "",
    val status: String? = "",
    val price: String? = "",
    val processNum: String? = "",
    val sort: String? = "",
    val propertyPrices: List<IidProcessPriceSetItemModel>? = emptyList(),
    val remarks: List<IidProcessPriceSetRemarkRequestModel>? = emptyList(),
)
