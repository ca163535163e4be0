/*
 * Shows a production order's process nodes and its daily input figures in two lists. onViewCreated
 * attaches adapters that read the two backing lists. updateData refills those same list instances
 * in place and notifies the adapters. Row status text and colours come from each node's status and
 * leftHours. When the card is not voided, tapping a node opens an edit dialog and then redraws
 * only that row. updateData reaches the RecyclerViews through requireView, so it may only be
 * called once the fragment's view exists.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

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
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFProductionOrderDetailEditProcess
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailGroupDayItemModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailGroupDayModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailStatusItemModel

import kotlin.math.abs

class ProductionOrderDetailEditProcessFragment : BaseFragment() {
    /**
     * Decides whether node rows show the edit icon and respond to taps; recomputed on every
     * updateData call.
     */
    private var isUpdateStatus = false

    // 所有的混合数据
    private var mModel: ProductionOrderDetailModel? = null

    // 工序名称
    private val mProcessRv: RecyclerView by lazy { requireView().findViewById(R.id.process_rv) }
    /**
     * The adapter is built over this exact instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private val mProcessList: ArrayList<ProductionOrderDetailStatusItemModel> = arrayListOf()

    // 工序数据
    private val mProcessDataRv: RecyclerView by lazy { requireView().findViewById(R.id.process_data_rv) }
    /**
     * Same in-place rule as mProcessList: the day adapter holds this instance.
     */
    private val mProcessDataList: ArrayList<ProductionOrderDetailGroupDayModel> = arrayListOf()

    // 数据更新
    fun updateData(model: ProductionOrderDetailModel) {
        // Only used in the click handler, where a null model blocks opening the dialog.
        this.mModel = model

        // Every state except the voided one allows editing, including a null cardState.
        this.isUpdateStatus = model.cardState != "已作废"

        // 设置工序名称数据
        val processList = arrayListOf<ProductionOrderDetailStatusItemModel>()
        // A null statusItems leaves processList empty, so the rows are cleared rather than kept;
        // groups with null nodeItems contribute nothing.
        model.statusItems?.let { statesItems ->
            // 展平所有状态的节点列表
            val processListTemp = statesItems.flatMap { states -> states.nodeItems ?: emptyList() }
            processList.addAll(processListTemp)
        }
        mProcessList.clear()
        mProcessList.addAll(processList)
        // The safe call only matters before onViewCreated sets the adapter; requireView in the
        // lazy lookup still needs a created view.
        mProcessRv.adapter?.notifyDataSetChanged()

        // 设置工序数据
        mProcessDataList.clear()
        mProcessDataList.addAll(model.inputDayItems ?: arrayListOf())
        mProcessDataRv.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.appm_f_production_order_detail_process, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProcessRv.addItemDecoration(UniversalItemDecoration(12.dp2px()))
        mProcessRv.adapter = object : BaseRecyclerViewAdapter<ProductionOrderDetailStatusItemModel>(
            R.layout.appm_item_production_detail_process_process,
            mProcessList
        ) {
            override fun convert(
                holder: BaseViewHolder,
                t: ProductionOrderDetailStatusItemModel,
                position: Int
            ) {
                // 工序名称
                val processName = listOfNotNull(t.fpnName, t.fpniName)
                    .filter { it.isNotEmpty() }
                    .joinToString(" - ")
                (holder.getView(R.id.process_name_tv) as TextView).text = processName

                // 用于展示节点状态时长
                val nodeTimerTv = (holder.getView(R.id.process_time_tv) as TextView)
                // False and null both hide the timer.
                if (t.isTimeMonior != true) {
                    nodeTimerTv.setNewVisibility(View.GONE)
                } else {
                    nodeTimerTv.setNewVisibility(View.VISIBLE)
                    val leftHours = t.leftHours.parseInt()
                    // A node with no status and zero hours left shows a neutral placeholder.
                    if (t.status.isNullOrEmpty() && leftHours == 0) {
                        nodeTimerTv.text = "--"
                        nodeTimerTv.setTextColor(nodeTimerTv.resources.getColor(com.welsara.basemodule.R.color.basic_two))
                        nodeTimerTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default_20dr)
                    } else if (t.status == "已完结" && leftHours >= 0 || leftHours == 0) {
                        nodeTimerTv.text = t.status
                        nodeTimerTv.setTextColor(nodeTimerTv.resources.getColor(com.welsara.basemodule.R.color.basic_two))
                        nodeTimerTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default_20dr)
                    } else if (leftHours < 0) {
                        nodeTimerTv.setTextColor(nodeTimerTv.resources.getColor(com.welsara.basemodule.R.color.accent_red))
                        nodeTimerTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_red_20dr)

                        // 设置超时时间
                        val data = abs(leftHours).let { it / 24 to it % 24 }
                        var overTime = "超时"
                        if (data.first > 0 && data.second > 0) {
                            overTime += "${data.first}天${data.second}小时"
                        } else if (data.first > 0) {
                            overTime += "${data.first}天"
                        } else {
                            overTime += "${data.second}小时"
                        }
                        nodeTimerTv.text = overTime
                    } else {
                        nodeTimerTv.setTextColor(nodeTimerTv.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                        nodeTimerTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_blue_20dr)

                        var leftTime = "剩"
                        // Only positive values reach here, because zero and negative hours were
                        // handled above. For example, 30 gives 1 day and 6 hours, shown as
                        // "剩1天6小时", and 24 shows only "剩1天".
                        val data = leftHours.let { it / 24 to it % 24 }
                        if (data.first > 0 && data.second > 0) {
                            leftTime += "${data.first}天${data.second}小时"
                        } else if (data.first > 0) {
                            leftTime += "${data.first}天"
                        } else {
                            leftTime += "${data.second}小时"
                        }
                        nodeTimerTv.text = leftTime
                    }
                }

                // 最后一次录入时间
                val processDataTv = (holder.getView(R.id.process_data_tv) as TextView)
                processDataTv.text = t.modifyDate

                // 指派节点显示指派人名称，否则显示当前节点名称
                val name = if (t.isAssignNode() == true) t.assignUserNames?.joinToString(",") else t.fpniName
                (holder.getView(R.id.process_status_tv) as TextView).text = name

                // 更新图标，仅可更新时显示
                holder.getView<View>(R.id.option_iv)
                    .setNewVisibility(if (isUpdateStatus) View.VISIBLE else View.GONE)
                // A click subscription is made on every bind, with viewLifecycleOwner passed in.
                holder.itemView.preventMultipoint(viewLifecycleOwner)
                    .subscribe {
                        // isUpdateStatus is read at tap time, so an updateData that voided the
                        // card after the row was bound still blocks the dialog.
                        if (!isUpdateStatus || mModel == null) return@subscribe

                        // 展示弹窗
                        DFProductionOrderDetailEditProcess.showNow(childFragmentManager, t) {
                            // 弹窗提交数据后直接更新对应位置数据
                            mProcessRv.adapter?.notifyItemChanged(position)
                        }
                    }

            }
        }

        // Each day row holds its own nested list of node quantities.
        mProcessDataRv.addItemDecoration(UniversalItemDecoration(12.dp2px()))
        mProcessDataRv.adapter =
            object : BaseRecyclerViewAdapter<ProductionOrderDetailGroupDayModel>(
                R.layout.appm_item_production_detail_process_data,
                mProcessDataList
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    t: ProductionOrderDetailGroupDayModel,
                    position: Int
                ) {
                    // 日期
                    val processDataDateTv = (holder.getView(R.id.data_tv) as TextView)
                    // An empty or null date shows as an empty label.
                    processDataDateTv.text = getMd(t.date)

                    // 数据
                    val processDataDataRv = (holder.getView(R.id.process_data_rv) as RecyclerView)
                    // A fresh inner adapter is built on every bind; a null items list binds an
                    // empty list.
                    processDataDataRv.adapter = object :
                        BaseRecyclerViewAdapter<ProductionOrderDetailGroupDayItemModel>(
                            R.layout.appm_item_production_detail_process_data_data,
                            t.items ?: arrayListOf()
                        ) {
                        override fun convert(
                            cHolder: BaseViewHolder,
                            cT: ProductionOrderDetailGroupDayItemModel,
                            cPosition: Int
                        ) {
                            val dataNameTv = (cHolder.getView(R.id.data_name_tv) as TextView)
                            dataNameTv.text = cT.fpniName

                            val dataValueTv = (cHolder.getView(R.id.data_value_tv) as TextView)
                            // The quantity's display format comes from the shared formatNumber
                            // helper.
                            dataValueTv.text = cT.qty.formatNumber()
                        }
                    }
                }

                // 日期转为 "月.日"
                fun getMd(date: String?): String {
                    // Null or empty dates return "" before any splitting.
                    if (date.isNullOrEmpty()) return ""
                    // Drops any time part after the first space, then splits the date on "-". It
                    // expects at least three parts, with numeric month and day.
                    val mdm = date.split(" ")[0].split("-")
                    // toInt strips leading zeros, so a month part "03" and a day part "05" become
                    // "3.5".
                    return "${mdm[1].toInt()}.${mdm[2].toInt()}"
                }
            }
    }

    companion object {
        /**
         * String constant identifying this fragment, for example as a fragment manager tag.
         */
        const val TAG = "ProductionOrderDetailEditProcessFragment"
        /**
         * Creates the fragment with no arguments; all data arrives later through updateData.
         */
        fun getInstance(): ProductionOrderDetailEditProcessFragment =
            ProductionOrderDetailEditProcessFragment()
    }
}
