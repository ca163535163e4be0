/*
 * Binds each report record into a list card with a date header, a sequence number, process name,
 * wait-type and report-type badges, quantities and two nested label/value lists. The date header
 * shows only when the record's day differs from the previous item's in data, so the order of data
 * decides which headers appear. The sequence number counts down from count when count is zero or
 * more, otherwise from data.size. The delete and detail buttons pass their clicks to the
 * item-child click listener. The more icon opens the swipe menu through reflection.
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
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.ReportRecordInfoModel

import timber.log.Timber

/**
 * 3.0版本废弃
 */
@Deprecated("3.0版本废弃")
class BfTicketAdapter : BaseQuickAdapter<ReportRecordInfoModel, BaseViewHolder>(R.layout.item_bf_ticket_list), LoadMoreModule {


    /**
     * 总数量
     */
    var count = -1

    override fun convert(holder: BaseViewHolder, item: ReportRecordInfoModel) {
        //日期
        val topTv = holder.getView<TextView>(R.id.top_data_tv)
        // Index in data, used to read the previous record's date for the header check.
        val itemPosition = getItemPosition(item)
        // Keeps the first ten characters and swaps dashes for slashes, so a yyyy-MM-dd prefix
        // becomes yyyy/MM/dd. A null date gives null, and two adjacent null dates compare equal,
        // which hides the second header.
        val reportTime = item.date?.substring(0, 10)?.replace("-", "/")
        //与上一条日期相同时隐藏日期
        topTv.setNewVisibility(if (itemPosition != 0 && data[itemPosition - 1].date?.substring(0, 10)?.replace("-", "/") == reportTime) View.GONE else View.VISIBLE)
        topTv.text = reportTime
        //待处理
        val reportWait = if (item.reportWait != null && item.reportWait != "普通") item.reportWait ?: "--" else ""
        // The number below is the base minus the bound position. For example, with count 20,
        // position 0 shows "20" and position 3 shows "17". With count -1 and five items, position
        // 4 shows "1".
        val tvProcessPosition = holder.getView<TextView>(R.id.process_position_tv)
        //显示编号
        tvProcessPosition.text = ((if (count > -1) count else data.size) - holder.bindingAdapterPosition).toString()
        //工序名称
        val tvProcessName = holder.getView<TextView>(R.id.process_name_tv)
        // Null parts become empty, and the two parts are joined by two spaces.
        tvProcessName.text = "${item.strPcId ?: ""}  ${item.processName ?: ""}"
        val processTypeTv = holder.getView<TextView>(R.id.process_type_tv)
        processTypeTv.setNewVisibility(if (reportWait.isNotEmpty()) View.VISIBLE else View.GONE)
        processTypeTv.text = reportWait
        val reportTypeTv = holder.getView<TextView>(R.id.report_type_tv)
        reportTypeTv.setNewVisibility(if (!item.reportType.isNullOrEmpty()) View.VISIBLE else View.GONE)

        // The badge is visible only when reportType is non-empty. Its text is "扫" when
        // isScanReportType holds, otherwise "填".
        reportTypeTv.text = if (item.isScanReportType()) "扫" else "填"

        val esm = holder.getView<EasySwipeMenuLayout>(R.id.esm)
        // The listener is set on every bind, replacing the one from the view's previous item.
        holder.getView<View>(R.id.more_iv).setOnClickListener {
            //通过反射打开右侧菜单
            try {
                // handlerSwipeMenu is private to EasySwipeMenuLayout, so it is looked up by name
                // and made accessible before being invoked with State.RIGHTOPEN.
                val method =
                    esm.javaClass.getDeclaredMethod("handlerSwipeMenu", State::class.java)
                method.isAccessible = true
                method.invoke(esm, State.RIGHTOPEN)
            } catch (e: Exception) {
                // When the method cannot be found or invoked, the error is only logged and the
                // menu stays as it was.
                Timber.tag("123===").e("如果换EasySwipeMenuLayout 反射打开菜单方法变更请更新方法")
            }
        }

        //代扫 & 不是当前登录人扫报工
        val isOtherS = "代扫" == item.reportWait && UserInfoManager.getUId() != item.workerId
        //整床
        val isCBD = "整床" == item.reportWait
        //数量
        val tvQty = holder.getView<TextView>(R.id.qty_tv)
        tvQty.text = item.totalQty
        //损耗数量
        val tvLossQty = holder.getView<TextView>(R.id.loss_qty_tv)
        // The loss row hides for whole-bed records, or when NumberUtils.compareTo finds
        // totalLossQty equal to "0".
        holder.getView<View>(R.id.loss_qty_ll)
            .setNewVisibility(if (!isCBD && !NumberUtils.compareTo(item.totalLossQty, "0").equals(0)) View.VISIBLE else View.GONE)
        tvLossQty.text = item.totalLossQty
        //单价
        holder.getView<View>(R.id.price_ll).setNewVisibility(if (isOtherS) View.GONE else View.VISIBLE)
        // The price row above and the salary row below hide when another user scanned on the
        // worker's behalf.
        val tvPrice = holder.getView<TextView>(R.id.price_tv)
        tvPrice.text = item.workPrice
        //薪资
        holder.getView<View>(R.id.salary_ll).setNewVisibility(if (isOtherS) View.GONE else View.VISIBLE)
        val tvSalary = holder.getView<TextView>(R.id.salary_tv)
        tvSalary.text = item.totalSalary
        //左侧recyclerview
        val leftData = ArrayList<Pair<String, String>>()
        // When someone else scanned on the worker's behalf, a note is appended to the name saying
        // the salary counts only for the worker.
        leftData.add(Pair("做工人：", if (isOtherS) (item.workerName ?: "--") + "(代扫薪资仅计于做工本人)" else item.workerName ?: "--"))
        leftData.add(Pair("时间：　", item.reportTime ?: "--"))
        leftData.add(Pair("款号：　", item.iId ?: "--"))
        leftData.add(Pair("规格：　", item.linkProperties ?: "--"))
        //右侧recyclerview
        val rightData = ArrayList<Pair<String, String>>()
        // The part row appears only when suiteType is non-empty, so the right list holds two to
        // four rows.
        if (!item.suiteType.isNullOrEmpty()) {
            rightData.add(Pair("部件：　", item.suiteType ?: "--"))
        }
        rightData.add(Pair("床次：　", item.bedWave ?: "--"))
        // Whole-bed records show the total bundle count in this row instead of the bundle number.
        rightData.add(
            Pair(
                if (isCBD) "总扎数：" else "扎号：　", if (isCBD) {
                    item.totalBundle ?: "--"
                } else {
                    item.bundle ?: "--"
                }
            )
        )
        // The per-bundle count is left out for whole-bed records.
        if (!isCBD) {
            rightData.add(Pair("本扎数：", item.bundleNum ?: "--"))
        }
        // New nested adapters are built on every bind. The left and right lists share one row
        // layout that shows a name and a value.
        val leftAdapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_ticket_list_item, leftData) {
            override fun convert(leftHolder: com.welsara.basemodule.widget.rv.w.BaseViewHolder, leftModel: Pair<String, String>, position: Int) {
                leftHolder.getView<TextView>(R.id.name_tv).text = leftModel.first
                leftHolder.getView<TextView>(R.id.value_tv).text = leftModel.second
            }
        }
        holder.getView<RecyclerView>(R.id.left_rv).adapter = leftAdapter
        val rightAdapter =
            object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_ticket_list_item, rightData) {
                override fun convert(rightHolder: com.welsara.basemodule.widget.rv.w.BaseViewHolder, rightModel: Pair<String, String>, position: Int) {
                    rightHolder.getView<TextView>(R.id.name_tv).text = rightModel.first
                    rightHolder.getView<TextView>(R.id.value_tv).text = rightModel.second
                }
            }
        holder.getView<RecyclerView>(R.id.right_rv).adapter = rightAdapter

        // Both buttons call the same listener with the clicked view, so the receiver tells them
        // apart by view id. The position is read at click time.
        holder.getView<View>(R.id.btn_del).setOnClickListener {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener()!!.onItemChildClick(this, it, holder.bindingAdapterPosition)
            }
        }

        holder.getView<View>(R.id.btn_detail).setOnClickListener {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener()!!.onItemChildClick(this, it, holder.bindingAdapterPosition)
            }
        }
    }
}
