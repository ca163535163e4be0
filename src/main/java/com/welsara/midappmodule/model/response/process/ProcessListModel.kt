/*
 * Holds one process record; every field is nullable, and absent values default to empty strings or
 * false.
 */
package com.welsara.midappmodule.model.response.process

data class ProcessListModel(
    val fpId: String?="",
    val fpName: String?="",
    val coId: String?="",
    val enabled: Boolean?=false,
    val isDefault: Boolean?=false,
    val creator: String?="",
    val created: String?="",
    val modifier: String?="",
    val modified: String?=""
)
