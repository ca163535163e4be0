package com.welsara.jhtfactory.activity.bf

import android.widget.TextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

/**
 * Each row shows a label and value pair: first goes to the name view, second to the value view. No placeholder row
 * while empty: the grid's span lookup reads the list by position.
 */
class BaoGongDetail3BasicAdapter(layoutId: Int, list: ArrayList<Pair<String, String>>)
    : BaseRecyclerViewAdapter<Pair<String, String>>(layoutId, list, NoDataTypeEnum.NULL) {
    override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int) {
        holder.getView<TextView>(R.id.item_basic_name).text = t.first
        holder.getView<TextView>(R.id.item_basic_value).text = t.second
    }
}
