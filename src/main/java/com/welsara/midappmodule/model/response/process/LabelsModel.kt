/*
 * Plain holder for two nullable string lists, system and custom labels.
 */
package com.welsara.midappmodule.model.response.process

data class LabelsModel(
    val systemLabels:ArrayList<String>? = arrayListOf(),
    val customLabels:ArrayList<String>? = arrayListOf()
)
