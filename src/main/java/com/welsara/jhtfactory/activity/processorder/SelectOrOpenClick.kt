/*
 * Handles a row click. In edit mode it toggles the row's selection and keeps the fragment's
 * selected-ID set and select-all UI in step; otherwise it opens the order detail screen for a
 * result.
 */
package com.welsara.jhtfactory.activity.processorder

import android.widget.ImageView

import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 選取或是打開工單明細
 *
 * @param selectIv 被點到的選取按鈕
 * @param model 工單模型
 */
class SelectOrOpenClick(
    private val fragment: ProcessOrderListFragment,
    private val selectIv: ImageView,
    private val model: ProcessOrdersListModel,
): Consumer<Unit> {

    @Throws(Exception::class)
    override fun accept(t: Unit) {
        // 編輯模式
        if (fragment.mIsEdit) {
            // 按鈕可用
            if (selectIv.isEnabled) {
                selectIv.isSelected = !selectIv.isSelected
                // 已選取
                if (selectIv.isSelected)
                    // A null ppiId is stored as an empty string, so every row without an id shares
                    // that one set entry.
                    fragment.mSelectSet.add(model.ppiId ?: "")
                else
                    fragment.mSelectSet.remove(model.ppiId ?: "")
                // 刷新全選介面
                fragment.refreshSelectAllUi()
            }
        }
        // 「不」在編輯模式
        else {
            ProcessOrderDetailActivity.startActivityForResult(
                fragment,
                model,
                fragment.mPutType
            )
        }
    }
}
