/*
 * Receives the entry the user tapped, just before the popup is dismissed.
 */
package com.welsara.midappmodule.popup.topmodelsingleselectpop

interface TopModelSingleSelectPopCallback {

    /**
     * 选中列表
     * @param selectModel TopModelSingleSelectPopModel
     */
    fun callback(selectModel: TopModelSingleSelectPopModel)

}
