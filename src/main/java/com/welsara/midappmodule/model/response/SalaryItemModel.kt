/*
 * Holds one worker's id, quantity and salary as nullable strings.
 */
package com.welsara.midappmodule.model.response

class SalaryItemModel(
    var worker:String? = "",
    var workerId:String? = "",
    var qty:String? = "",
    var salary:String? = "",
)
