/*
 * Receives the mapped temporary-worker list, hides progress and opens a searchable multi-select
 * sheet, storing the confirmed picks in the pop's worker view tag and showing their names joined
 * by commas.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList

class ShowWuUserSelectConsumer(private val activity: BaseActivity, private val pop: MyWorkReportRecordFilterPop) : Consumer<ArrayList<DFModelBeanImpl>> {
    override fun accept(it: ArrayList<DFModelBeanImpl>) {
        activity.dismissProgress()
        // The tag doubles as the stored selection, so a later open preselects the previous picks.
        DFSearchMulModelBottom.show(activity.supportFragmentManager, "选择临时工", it, pop.mWuUserTv?.tag as? ArrayList<DFModelBeanImpl>, rightCallback = {
            pop.mWuUserTv?.tag = it
            pop.mWuUserTv?.text = it.joinToString(",") { t -> t.name }
        })
    }
}
