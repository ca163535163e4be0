/*
 * Groups SKU item lines under one ioId; the list itself may be null.
 */
package com.welsara.midappmodule.model.request

data class EditFactoryMoInInoutRequestModel(
    val ioId: String? = null,
    val itemList: ArrayList<EditFactoryMoInInoutItemRequestModel>? = null,
)
