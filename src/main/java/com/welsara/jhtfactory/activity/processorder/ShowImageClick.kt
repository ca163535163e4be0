/*
 * Opens the image list screen with the row's picture URL when the row's image is clicked.
 */
package com.welsara.jhtfactory.activity.processorder

import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel
import com.welsara.midappmodule.widget.image.ShowImageListActivity

import io.reactivex.rxjava3.functions.Consumer

/**
 * 工單圖片點擊事件
 */
class ShowImageClick(
    private val fragment: ProcessOrderListFragment,
    private val model: ProcessOrdersListModel,
): Consumer<Unit> {

    @Throws(Exception::class)
    override fun accept(t: Unit) {
        // A null pic becomes an empty string, so the list always holds exactly one entry.
        ShowImageListActivity.statActivity4Url(
            fragment.requireContext(),
            arrayListOf(model.pic?: "")
        )
    }
}
