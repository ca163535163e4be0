/*
 * Wraps an optional list of process order items; null when absent.
 */
package com.welsara.midappmodule.model.response.processorder

data class ProcessOrdersListPModel constructor(
    val items: ArrayList<ProcessOrdersListModel>? = null,
)
