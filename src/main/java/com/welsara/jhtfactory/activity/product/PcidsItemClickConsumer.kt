/*
 * When a row is clicked, shows the warehouse difference hint with those entries of the activity's
 * list, after the first, whose differs flag is true.
 */
package com.welsara.jhtfactory.activity.product

import com.welsara.jhtfactory.activity.product.dialog.DFAiProductionWarehouseDiffHint

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList

class PcidsItemClickConsumer(private val activity: AiProductionRecordActivity) : Consumer<Unit> {

    override fun accept(t: Unit) {
        // drop header
        var (yes, no) = activity.mShowPcidsList.drop(1).partition { (_, isDiff, _) ->
            isDiff
        }
        // Only the flagged entries are passed, copied into a new ArrayList.
        DFAiProductionWarehouseDiffHint.showNow(activity.supportFragmentManager,
                               ArrayList(yes))
    }

}
