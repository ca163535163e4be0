/*
 * Holds a reply to a production record report: a success flag and two nullable lists of id
 * strings.
 */
package com.welsara.midappmodule.model.response.production

import java.util.ArrayList

data class ProRecordResponseModel(
    val success: Boolean? = true,
    val reportedPcbIds: ArrayList<String>? = null,
    val ids: ArrayList<String>? = null,
)
