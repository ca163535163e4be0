/*
 * Holds a process's ids, name, price, suite and type as nullable strings.
 */
package com.welsara.midappmodule.model.response

class ProcessModel(
    var pcppId: String? = "",
    var processId: String? = "",
    var processName: String? = "",
    var price: String? = "",
    var suiteType: String? = "",
    var suiteName: String? = "",
    var type: String? = ""
)
