/*
 * Binds report records for a load-more list. Each card shows a date header that is hidden when it
 * matches the previous row, a descending sequence number, the process name and tags, quantity,
 * price and salary, and two nested key-value lists built fresh on every bind. The more button
 * opens the swipe menu by reflection. The delete and detail buttons pass their view and current
 * adapter position to the registered item-child click listener.
 */
package com.welsara.jhtfactory.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.guanaj.easyswipemenulibrary.State
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.ReportRecordInfo3Model
import timber.log.Timber

class BfTicket3Adapter : BaseQuickAdapter<ReportRecordInfo3Model, BaseViewHolder>(R.layout.item_bf_ticket_list3),
    LoadMoreModule {
    /**
     * When 0 or more, this is the total the numbering counts down from, in place of data.size. The
     * default of -1 means the loaded list size is used.
     */
    var count = -1
    override fun convert(holder: BaseViewHolder, item: ReportRecordInfo3Model) {
        //第一行
        holder.getView<TextView>(R.id.top_data_tv).apply {
            val itemPosition = getItemPosition(item)
            // Keeps the first ten characters and turns hyphens into slashes, so the header and the
            // comparison below use the same form.
            val date = item.date?.substring(0, 10)?.replace("-", "/")
            // 与上一条同日期时隐藏日期标题
            setNewVisibility(
                if (itemPosition == 0) View.VISIBLE else {
                    // The previous row's date is reduced the same way before comparing, so only
                    // the first row of each date shows a header.
                    val date2 = data[itemPosition - 1].date?.substring(0, 10)?.replace("-", "/")
                    if (date2 == date) View.GONE else View.VISIBLE
                }
            )
            text = date
        }
        //first line end

        //second line
        //number
        holder.getView<TextView>(R.id.process_position_tv).apply {
            // Numbers run downward from the total. With count 20, position 0 shows 20 and position
            // 19 shows 1. With count -1 and 5 loaded rows, the first row shows 5.
            text = ((count.takeIf{it>-1} ?: data.size) - holder.bindingAdapterPosition).toString()
        }
        //工序名
        holder.getView<TextView>(R.id.process_name_tv).apply {
            // Order ids are joined with "、", followed by two spaces, the process name and fpniName
            // in parentheses. A null part becomes empty.
            text = (item.processOrderIds?.joinToString("、") ?: "") + "  " + (item.processName ?: "") + "(${item.fpniName ?: ""})"
        }
        //工序标签（是否代类型 报工类型）
        holder.getView<TextView>(R.id.process_type_tv).apply {
            setNewVisibility(if (item.isSubstitute) View.VISIBLE else View.GONE)
            text = "代"
        }
        holder.getView<TextView>(R.id.report_type_tv).apply {
            val text1 = item.getReportTypeTag()
            text = text1
            // The tag is hidden when getReportTypeTag gives empty text.
            setNewVisibility(if (text1.isEmpty()) View.GONE else View.VISIBLE)
        }
        //更多数据
        val esm = holder.getView<EasySwipeMenuLayout>(R.id.esm)
        holder.getView<View>(R.id.more_iv).apply {
            setOnClickListener {
                try {
                    // Calls the layout's non-public handlerSwipeMenu with RIGHTOPEN to open the
                    // menu. If the method is not found, the catch only logs a reminder.
                    val declaredMethod = esm.javaClass.getDeclaredMethod("handlerSwipeMenu", State::class.java)
                    declaredMethod.isAccessible = true
                    declaredMethod.invoke(esm, State.RIGHTOPEN)
                } catch (e: Exception) {
                    Timber.tag("123===").e("如果换EasySwipeMenuLayout 反射打开菜单方法变更请更新方法")
                }
            }
        }
        //三个重要数字数据
        holder.getView<TextView>(R.id.qty_tv).setText(item.totalQty)
        // The loss quantity row is always hidden in this list.
        holder.getView<View>(R.id.loss_qty_ll).setNewVisibility(View.GONE)
        // A null or empty price or salary shows as "--".
        holder.getView<TextView>(R.id.price_tv).setText(if (item.workPrice.isNullOrEmpty()) "--" else item.workPrice)
        holder.getView<TextView>(R.id.salary_tv).setText(if (item.totalSalary.isNullOrEmpty()) "--" else item.totalSalary)
        //左右两个rv数据
        val listL = ArrayList<Pair<String, String>>().apply {
            add(Pair("做工人：", item.workerName ?: "--"))
            add(Pair("时间：　", item.reportTime ?: "--"))
            add(Pair("款号：　", item.iId ?: "--"))
            add(Pair("规格：　", item.linkProperties ?: "--"))
        }
        // Adds the creator only for substitute records, and suite type and cutting pieces only
        // when they are non-empty. Bundle and bundle count are always added, so this list holds 2
        // to 5 entries.
        val listR = ArrayList<Pair<String, String>>().apply {
            if (item.isSubstitute) {
                add(Pair("登记人：", item.creatorName ?: "--"))
            }
            if (!item.suiteType.isNullOrEmpty()) {
                add(Pair("套件：　", item.suiteType ?: "--"))
            }
            if (!item.cuttingPieces.isNullOrEmpty()) {
                add(Pair("物料位：", item.cuttingPieces ?: "--"))
            }

            add(Pair("扎号：　", (item.bundle ?: "--").toString()))
            add(Pair("本扎数：", item.bundleNum ?: "--"))

        }
        // Both nested lists put labels in name_tv and values in value_tv.
        holder.getView<RecyclerView>(R.id.left_rv)
            .adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_ticket_list_item, listL) {
            override fun convert(
                leftHolder: com.welsara.basemodule.widget.rv.w.BaseViewHolder,
                leftModel: Pair<String, String>,
                position: Int
            ) {
                leftHolder.getView<TextView>(R.id.name_tv).setText(leftModel.first)
                leftHolder.getView<TextView>(R.id.value_tv).setText(leftModel.second)
            }
        }
        holder.getView<RecyclerView>(R.id.right_rv)
            .adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_ticket_list_item, listR) {
            override fun convert(
                rightHolder: com.welsara.basemodule.widget.rv.w.BaseViewHolder,
                rightModel: Pair<String, String>,
                position: Int
            ) {
                rightHolder.getView<TextView>(R.id.name_tv).setText(rightModel.first)
                rightHolder.getView<TextView>(R.id.value_tv).setText(rightModel.second)
            }
        }
        holder.getView<View>(R.id.btn_del).setOnClickListener {
            // The position is read when the click happens, so it matches the row's place at that
            // moment.
            getOnItemChildClickListener()?.onItemChildClick(this, it, holder.bindingAdapterPosition)
        }
        holder.getView<View>(R.id.btn_detail).setOnClickListener {
            getOnItemChildClickListener()?.onItemChildClick(this, it, holder.bindingAdapterPosition)
        }


    }
}
