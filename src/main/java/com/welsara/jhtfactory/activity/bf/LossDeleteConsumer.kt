/*
 * Handles the loss row's delete button: it closes the keyboard and opens the delete-loss prompt
 * for this model.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.response.bf.LossReportModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 损耗面板：删除按钮回调
 */
class LossDeleteConsumer(
    private val owner: BaoGongActivity.RowActions,
    private val t: LossReportModel
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        owner.showDFDelLoss(t)
    }
}
