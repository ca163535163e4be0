/*
 * Passes the hint dialog's right-button click to the list fragment, which runs the batch
 * operation.
 */
package com.welsara.jhtfactory.activity.processorder

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 批量選單彈窗回調，確認後執行批量操作
 */
class BatchOptionHintCallback(
    private val fragment: ProcessOrderListFragment
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        fragment.netBatchOption()
    }
}
