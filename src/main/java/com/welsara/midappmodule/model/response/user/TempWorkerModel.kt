/*
 * Holds a value and label pair, each defaulting to an empty string.
 */
package com.welsara.midappmodule.model.response.user

data class TempWorkerModel(
        val value: String? = "",
        val label: String? = ""
)
