/*
 * One SKU line of an inout edit: a nullable skuId and quantity string.
 */
package com.welsara.midappmodule.model.request

data class EditFactoryMoInInoutItemRequestModel(
    val skuId: String? = null,
    val qty: String? = null,
)
