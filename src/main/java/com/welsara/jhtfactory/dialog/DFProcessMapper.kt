/*
 * Maps a fetched process list into a HashMap holding the converted beans under "list" and the
 * currently chosen bean, or null, under "select".
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.process.ProcessListModel
import io.reactivex.rxjava3.functions.Function

internal class DFProcessMapper(private val model: ProductionOrderListFilterSortModel) : Function<ArrayList<ProcessListModel>, HashMap<String, Any?>> {
    override fun apply(t: ArrayList<ProcessListModel>): HashMap<String, Any?> {
        val list = ArrayList<DFModelBeanImpl>()
        t.forEach {
            // Each bean gets fpName and fpId, with null replaced by an empty string, plus the
            // original process model.
            list.add(DFModelBeanImpl(it.fpName ?: "", it.fpId ?: "", "", it))
        }
        // The choice is read only when bean is a Pair. Its first value is compared with each id,
        // and the first match becomes select.
        val selectBean = model.bean as? Pair<*, *>
        val select = list.find {
            it.id == selectBean?.first
        }
        return HashMap<String, Any?>().apply {
            put("list", list)
            put("select", select)
        }
    }
}
