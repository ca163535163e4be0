/*
 * Binds triples of (text, differs flag, third value) into a list where position 0 is a description
 * header and each later row shows the triple's text, coloured by its flag. Every bound row gets a
 * throttled click that opens the warehouse difference hint.
 */
package com.welsara.jhtfactory.activity.product

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

import java.util.ArrayList

class PcidsAdapter(private val activity: AiProductionRecordActivity, layoutId: Int, datas: ArrayList<Triple<String, Boolean, String>>, ndte: NoDataTypeEnum) : BaseRecyclerViewAdapter<Triple<String, Boolean, String>>(layoutId, datas, ndte) {

    override fun convert(holder: BaseViewHolder, t: Triple<String, Boolean, String>, position: Int) {
        val desArea = holder.getView(R.id.des_ll) as LinearLayout
        val tvName = holder.getView(R.id.id_tv) as TextView
        // Position 0 is treated as the header, so the values of its triple are never displayed.
        if (position == 0) {
            desArea.setNewVisibility(View.VISIBLE)
            tvName.setNewVisibility(View.GONE)
        } else {
            desArea.setNewVisibility(View.GONE)
            tvName.setNewVisibility(View.VISIBLE)
            tvName.text = t.first
            val isDiff = t.second
            // A true flag shows the text in red, and false shows it in the basic colour.
            tvName.setTextColor(tvName.resources.getColor(if (isDiff) { com.welsara.basemodule.R.color.accent_red } else { com.welsara.basemodule.R.color.basic_one }))
        }

        holder.itemView.preventMultipoint(activity).subscribe(PcidsItemClickConsumer(activity))
    }
}
