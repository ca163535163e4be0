/*
 * Parcelable named on/off setting with optional alternate and short names, and an enable flag that
 * is nullable and defaults to false.
 */
package com.welsara.midappmodule.model.response.set

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class SetEnableModel(
    val name: String,
    val otherNames: ArrayList<String>? = null,
    val shortName: String? = null,
    val enable: Boolean? = false,
) : Parcelable {

    companion object {
        /**
         * Compile-time constant key, reachable through the companion object without an instance.
         */
        const val KEY_ACTIONROLE = "jht.factory.productioncard.actionrole"
    }

}
