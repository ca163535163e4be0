/*
 * Groups material consumption entries per SKU; items defaults to null, not empty.
 */
package com.welsara.midappmodule.model.response.basicdata

import java.util.ArrayList

data class SkuColorConsumeModel(
    val skuId: String? = "",
    val propertiesValue: String? = "",
    val items: ArrayList<ColorConsumeModel>? = null,
)
