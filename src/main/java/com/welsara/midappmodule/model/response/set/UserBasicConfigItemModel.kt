/*
 * Parcelable flag entry in which key and name default to empty and value is nullable, defaulting
 * to false.
 */
package com.welsara.midappmodule.model.response.set

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBasicConfigItemModel(
    val key: String = "",
    val name: String = "",
    val value: Boolean? = false
) : Parcelable
