/*
 * Shows a production order's process nodes and its daily input quantities in two vertical lists
 * inside a fragment. Both RecyclerViews get their item decoration and an anonymous
 * BaseRecyclerViewAdapter in onViewCreated, and each adapter is built over a list field that the
 * fragment keeps. updateData later clears and refills those same two lists from a
 * ProductionOrderDetailModel and then notifies the adapters. Each row of the daily list builds its
 * own nested adapter, which shows the per-node quantities for that day.
 */
package com.welsara.jhtfactory.activity.product.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.basemodule.R as BR
import com.welsara.midappmodule.R as MR
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailGroupDayItemModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailGroupDayModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailStatusItemModel
import kotlin.math.abs

class ProductionOrderDetailProcessFragment:BaseFragment() {

    /**
     * Lookup through requireView on each access, so every access must come after the view exists.
     * This includes the access from updateData.
     */
    private val mProcessRv: RecyclerView get() = requireView().findViewById(R.id.process_rv)
    /**
     * This is the list handed to the process adapter's constructor, which is why updateData clears
     * and refills this instance rather than assigning a new one.
     */
    private val mProcessList = ArrayList<ProductionOrderDetailStatusItemModel>()

    private val mProcessDataRv: RecyclerView get() = requireView().findViewById(R.id.process_data_rv)
    private val mProcessDataList = ArrayList<ProductionOrderDetailGroupDayModel>()

    fun updateData(model: ProductionOrderDetailModel) {
        // Flattens the nodeItems of every status item in their original order. A null statusItems
        // or a null nodeItems adds nothing, so the process list can end up empty.
        val processList = mutableListOf<ProductionOrderDetailStatusItemModel>()
        model.statusItems?.let {
            val list = mutableListOf<ProductionOrderDetailStatusItemModel>()
            for (item in it) {
                list.addAll(item.nodeItems ?: listOf())
            }
            processList.addAll(list)
        }
        mProcessList.clear()
        mProcessList.addAll(processList)
        mProcessRv.adapter?.notifyDataSetChanged()

        mProcessDataList.clear()
        // A null inputDayItems empties the daily list.
        mProcessDataList.addAll(model.inputDayItems ?: arrayListOf())
        mProcessDataRv.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.appm_f_production_order_detail_process, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProcessRv.addItemDecoration(UniversalItemDecoration(12.dp2px()))
        mProcessRv.adapter = object : BaseRecyclerViewAdapter<ProductionOrderDetailStatusItemModel>(
            R.layout.appm_item_production_detail_process_process, this.mProcessList
        ) {
            override fun convert(
                holder: BaseViewHolder,
                t: ProductionOrderDetailStatusItemModel,
                position: Int
            ) {
                //process_name_tv, process_status_tv, process_time_tv,process_data_tv

                val name = listOfNotNull(t.fpnName, t.fpniName).filter { it.isNotEmpty() }.joinToString(" - ")
                (holder.getView(R.id.process_name_tv) as TextView).text = name

                val timeTv = holder.getView(R.id.process_time_tv) as TextView
                // The time badge appears only when isTimeMonior is exactly true; a null value
                // hides it.
                if (t.isTimeMonior != true) {
                    timeTv.setNewVisibility(View.GONE)
                } else {
                    timeTv.setNewVisibility(View.VISIBLE)
                    val diffInt = t.leftHours.parseInt()
                    // This neutral branch is taken whenever diffInt is 0, and also for status
                    // "已完结" with a non-negative value. It shows the status text, or "--" when the
                    // status is empty.
                    if ((t.status.isNullOrEmpty() && diffInt == 0) || (t.status == "已完结" && diffInt >= 0) || diffInt == 0) {
                        if (t.status.isNullOrEmpty()) {
                            timeTv.text = "--";
                            timeTv.setTextColor(timeTv.resources.getColor(BR.color.basic_two))
                            timeTv.setBackgroundResource(MR.drawable.bg_status_default_20dr)
                        } else {
                            timeTv.text = t.status
                            timeTv.setTextColor(timeTv.resources.getColor(BR.color.basic_two))
                            timeTv.setBackgroundResource(MR.drawable.bg_status_default_20dr)
                        }
                    } else {
                        // A negative value means the hours have run out. For example, leftHours
                        // "-50" gives red, diffValue 50, day 2 and hour 2, which produces
                        // "超时2天2小时".
                        val timeOutType = diffInt < 0
                        if (timeOutType) {
                            timeTv.setTextColor(timeTv.resources.getColor(BR.color.accent_red))
                            timeTv.setBackgroundResource(MR.drawable.bg_status_red_20dr)
                        } else {
                            timeTv.setTextColor(timeTv.resources.getColor(BR.color.accent_blue))
                            timeTv.setBackgroundResource(MR.drawable.bg_status_blue_20dr)
                        }
                        val diffValue = abs(diffInt)
                        val day = diffValue / 24
                        val hour = diffValue % 24
                        val state = if (timeOutType) "超时" else "剩"
                        // A day part with zero hours leaves out the hour part: 48 gives "剩2天".
                        // Under 24 hours only the hour part is shown: 5 gives "剩5小时".
                        timeTv.text = (if (day > 0 && hour > 0) {
                            "$state${day}天${hour}小时"
                        } else if (day > 0) {
                            "$state${day}天"
                        } else {
                            "$state${hour}小时"
                        })
                    }
                }

                (holder.getView(R.id.process_data_tv) as TextView).text = t.modifyDate

                val statusTv = holder.getView(R.id.process_status_tv) as TextView
                // When isAssignNode() is true, the assigned user names are shown joined with
                // commas; otherwise the node name fpniName is shown.
                statusTv.text =  if (t.isAssignNode()) t.assignUserNames?.joinToString(",") else  t.fpniName
            }
        }

        mProcessDataRv.addItemDecoration(UniversalItemDecoration(12.dp2px()))
        mProcessDataRv.adapter =
            object : BaseRecyclerViewAdapter<ProductionOrderDetailGroupDayModel>(
                R.layout.appm_item_production_detail_process_data, this.mProcessDataList
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    t: ProductionOrderDetailGroupDayModel,
                    position: Int
                ) {
                    (holder.getView(R.id.data_tv) as TextView).text = getMd(t.date)

                    // A fresh nested adapter is set on every bind, over the day's items or an
                    // empty list when items is null, so a recycled row never keeps the previous
                    // day's entries.
                    val dataRv = holder.getView(R.id.process_data_rv) as RecyclerView
                    dataRv.adapter = object :
                        BaseRecyclerViewAdapter<ProductionOrderDetailGroupDayItemModel>(
                            R.layout.appm_item_production_detail_process_data_data,
                            t.items ?: arrayListOf()
                        ) {
                        override fun convert(
                            holder: BaseViewHolder,
                            t: ProductionOrderDetailGroupDayItemModel,
                            position: Int
                        ) {
                            //data_name_tv, data_value_tv
                            (holder.getView(R.id.data_name_tv) as TextView).text =
                                t.fpniName;

                            (holder.getView(R.id.data_value_tv) as TextView).text =
                                t.qty.formatNumber()
                        }
                    }
                }
            }
    }

    /**
     * Turns a date string into month.day by taking the part before the first space, splitting it
     * on "-" and parsing the second and third pieces as integers. Leading zeros are dropped, so
     * pieces "04" and "07" become "4.7". A null or empty date returns an empty string.
     */
    private fun getMd(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        val dateList = date?.split(" ")
        val ymd = dateList?.get(0)?.split("-")!!
        return "${ymd[1].toInt()}.${ymd[2].toInt()}"
    }


    companion object {
        const val TAG = "ProductionOrderDetailProcessFragment"
        /**
         * Takes no arguments. The data arrives only through updateData after the view has been
         * created.
         */
        fun getInstance() = ProductionOrderDetailProcessFragment()
    }
}
