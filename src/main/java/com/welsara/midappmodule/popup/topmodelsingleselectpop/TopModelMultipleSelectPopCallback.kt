/*
 * Receives the confirmed selection, which may be empty when empty selection is allowed.
 */
package com.welsara.midappmodule.popup.topmodelsingleselectpop

interface TopModelMultipleSelectPopCallback {
    fun callback(selectModel: ArrayList<TopModelSingleSelectPopModel>)
}
