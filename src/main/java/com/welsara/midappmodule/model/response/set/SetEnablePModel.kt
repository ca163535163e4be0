/*
 * Groups SetEnableModel settings under a required key; the setting list may be null rather than
 * empty.
 */
package com.welsara.midappmodule.model.response.set

import java.util.ArrayList

data class SetEnablePModel(
    val key: String,
    val setting: ArrayList<SetEnableModel>? = null,
)
