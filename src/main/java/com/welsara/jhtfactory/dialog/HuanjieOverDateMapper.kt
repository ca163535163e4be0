/*
 * Builds the two-level data for a node and option picker from process nodes. Each kept node
 * becomes a parent whose children pair it with every entry of popu.overList. The result is
 * returned under "list", with the preselected child under "select".
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.widget.rv.w.ProcessNodeModel
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import io.reactivex.rxjava3.functions.Function

internal class HuanjieOverDateMapper(private val model: ProductionOrderListFilterSortModel, private val popu: ProductionOrderListFilterSortPopu) : Function<ArrayList<ProcessNodeModel>, HashMap<String, Any?>> {
    override fun apply(t: ArrayList<ProcessNodeModel>): HashMap<String, Any?> {
        val nodeBean = model.bean as? Pair<*, *>
        val list = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
        var selectBean: DFLeftRightTwoLevelSelectBottomModel? = null
        // Keeps only nodes whose fpId equals popu.fpId and whose nodeType equals "NormalNode",
        // ignoring case.
        t.filter {
            it.fpId == popu.fpId && it.nodeType.equals("NormalNode", true)
        }.forEach {
            val childList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
            popu.overList.forEach { c ->
                val childBean = popu.getChildModel(it.fpnId, it.fpnName, c)
                childList.add(childBean)
                // A child is preselected when the bean's first value is a Pair whose second equals
                // this node's fpnId and the bean's second equals the option; if several match, the
                // last wins.
                if((nodeBean?.first as Pair<*, *>?)?.second == it.fpnId && nodeBean?.second == c){
                    selectBean = childBean
                }
            }
            // Null ids and names become empty strings, and every parent also carries the whole
            // unfiltered input list t.
            list.add(DFLeftRightTwoLevelSelectBottomModel(it.fpnId ?: "", it.fpnName ?: "", childList, it.fpnId ?: "", it.fpnName ?: "", t, false, ""))
        }
        return HashMap<String, Any?>().apply {
            put("list", list)
            put("select", selectBean)
        }
    }
}
