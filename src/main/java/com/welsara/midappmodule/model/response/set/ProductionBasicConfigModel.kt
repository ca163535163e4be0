/*
 * Parcelable production setting in which enableInWms is nullable and defaults to false when
 * omitted.
 */
package com.welsara.midappmodule.model.response.set

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductionBasicConfigModel(
    val enableInWms: Boolean? = false
) : Parcelable
