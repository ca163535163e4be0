/*
 * Receives the department and user tree, hides progress and opens a two-level employee picker,
 * then writes the confirmed choice back onto the pop's user text view.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSelectBottom
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList

/**
 *      显示所有分类 选择人员
 */
class ShowUserSelectConsumer(private val activity: BaseActivity, private val pop: MyWorkReportRecordFilterPop) : Consumer<ArrayList<DFLeftRightTwoLevelSelectBottomModel>> {
    override fun accept(it: ArrayList<DFLeftRightTwoLevelSelectBottomModel>) {
        activity.dismissProgress()
        // The earlier selection is read back from the view's tag, so reopening the picker
        // preselects it; a tag of any other type gives null.
        DFLeftRightTwoLevelSelectBottom.showNow(activity.supportFragmentManager, "选择员工", it, pop.mUserTv?.tag as? ArrayList<DFLeftRightTwoLevelSelectBottomModel>, {
            pop.mUserTv?.tag = it
            // Names are deduplicated before joining, so two picks sharing a name show once in the
            // text even though the tag keeps both.
            pop.mUserTv?.text = it.distinctBy { t -> t.name }.joinToString(",") { t -> t.name }
        }, "", "搜索分组或员工名称")
    }
}
