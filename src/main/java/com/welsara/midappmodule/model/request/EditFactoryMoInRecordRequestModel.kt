/*
 * Top level of the edit request, holding pcId, moId and nested inout entries.
 */
package com.welsara.midappmodule.model.request

data class EditFactoryMoInRecordRequestModel(
    val pcId: String? = null,
    val moId: String? = null,
    val itemList: ArrayList<EditFactoryMoInInoutRequestModel>? = null,
)
