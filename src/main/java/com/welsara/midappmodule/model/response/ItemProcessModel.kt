/*
 * Mutable holder for an item's process data: ids and name, suite and process lists, and a
 * history-price update flag with start and end dates.
 */
package com.welsara.midappmodule.model.response

import com.welsara.midappmodule.model.response.good.SuiteModel

class ItemProcessModel {
    var pcId: String? = null
    var iId: String? = null
    var name: String? = null
    var isCover: Boolean? = false
    var suites: ArrayList<SuiteModel>? = null
    var items: ArrayList<ProcessModel>? = null
    var updateHistoryPrice: Boolean? = null
    var updateStartDate: String? = null
    var updateEndDate: String? = null
}
