/*
 * Accepts a confirmed date range from DFDateSelect, shows the start and end dates in their two
 * views, and stores the range in the filter model.
 */
package com.welsara.jhtfactory.dialog

import android.widget.TextView
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.widget.mytext.CleanTextView

class DFDateSelectCallback(private val startView: TextView, private val endView: CleanTextView, private val model: ProductionOrderListFilterSortModel, private val triple: Triple<String, String, String>) : DFDateSelect.Callback {
    override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
        startView.text = startDateStr
        endView.text = endDateStr
        // The first value comes from the triple captured at construction; the second and third are
        // the chosen start and end dates.
        model.bean = Triple(triple.first, startDateStr, endDateStr)
        return true
    }
}
