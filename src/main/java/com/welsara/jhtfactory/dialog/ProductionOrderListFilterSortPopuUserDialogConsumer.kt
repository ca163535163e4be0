/*
 * Shows the employee picker once its data has loaded: it hides the loading indicator and opens a
 * two-level selection bottom dialog built from the two lists in the received pair. When the user
 * confirms, the selection is turned into a list of unique ids. That id list and the full selection
 * are stored in model.bean, and the popup's list is then redrawn.
 */
package com.welsara.jhtfactory.dialog

import androidx.appcompat.app.AppCompatActivity
import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSelectBottom
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import io.reactivex.rxjava3.functions.Consumer

class ProductionOrderListFilterSortPopuUserDialogConsumer(
    private val activity: AppCompatActivity,
    private val model: ProductionOrderListFilterSortModel,
    private val popup: ProductionOrderListFilterSortPopu
) :
    Consumer<Pair<ArrayList<DFLeftRightTwoLevelSelectBottomModel>, ArrayList<DFLeftRightTwoLevelSelectBottomModel>>> {
    override fun accept(it: Pair<ArrayList<DFLeftRightTwoLevelSelectBottomModel>, ArrayList<DFLeftRightTwoLevelSelectBottomModel>>) {
        DialogJst.stopLoading()
        val supportFragmentManager = activity.supportFragmentManager
        DFLeftRightTwoLevelSelectBottom.showNow(supportFragmentManager,
            "选择员工",
            it.first,
            it.second,
            {
                // Selections with the same id collapse to the first one, so each employee's id
                // appears once.
                val distinctBy = it.distinctBy {
                    it.id
                }
                // For example, selections with ids a, b, a give the id list [a, b].
                val map = distinctBy.map { it.id }.toCollection(ArrayList())
                // The second element is the selection as returned, so it can still hold repeated
                // ids.
                model.bean = Pair(map, it)
                // If either mRv or its adapter is null, the popup is not refreshed.
                popup.mRv?.adapter?.notifyDataSetChanged()
            }, "",
            "搜索分组或员工名称"
        )
    }
}
