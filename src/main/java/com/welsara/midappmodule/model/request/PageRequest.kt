/*
 * Holds paging state: a mutable current page and a fixed page size.
 */
package com.welsara.midappmodule.model.request

data class PageRequest(
    var current: Int,
    val pageSize: Int
)
