/*
 * Holds one delivery label with its ratio values, kept as text.
 */
package com.welsara.midappmodule.model.response.report

/**
 * Unlike the other report models here, this class is not Parcelable.
 */
data class OutFactoryAnalysisDeliveryInfoModel(
    val deliveryLabel: String? = "",
    val occupyRatio: String? = "",
    val ratioStr: String? = "",
)
