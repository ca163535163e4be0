/*
 * Binds one row per process node in the update dialog: node name, an initial-status picker, a
 * monitor-days field and a remark. The user's choice is stored on the node model itself in
 * localShowName, a list of id-to-name pairs. It is seeded from server data on the first bind and
 * then replaced by the picker callbacks, so rebinding or scrolling keeps what was chosen. Assign
 * nodes open a multi-select over assignAllUsers; other nodes open a single-select over
 * statusNodeItems whose result comes back through InitialStatusCallback. Typed cycle text flows
 * back to the owner's mInfoList through CycleTextWatcher.
 */
package com.welsara.jhtfactory.dialog

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.dialog.DfBottomRemark
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeProcessNodeModel

/**
 * The owner supplies childFragmentManager for every picker sheet, and initBasicRv passes
 * owner.mInfoList as data, so the watcher and this adapter touch the same node objects.
 */
internal class BasicInfoAdapter(
    private val owner: DFProductionOrderDetailUpdateStatus,
    layoutResId: Int,
    data: ArrayList<ProductionOrderDetailRecordNodeProcessNodeModel>
) : BaseRecyclerViewAdapter<ProductionOrderDetailRecordNodeProcessNodeModel>(layoutResId, data) {

    override fun convert(
        holder: BaseViewHolder,
        item: ProductionOrderDetailRecordNodeProcessNodeModel,
        position: Int
    ) {
        holder.getView<TextView>(R.id.link_tv).also {
            it.text = item.fpnName
        } // 环节名称

        /** 初始状态 */
        var isNoEnable =
            (if (item.isAssignNode()) item.assignAllUsers.isNullOrEmpty() else item.statusNodeItems.isNullOrEmpty()) ||
                    item.leaders.let { !it.isNullOrEmpty() && UserInfoManager.getUId() !in it }
        // localShowName is null only on the first bind. It is seeded from server data once, and
        // isNoEnable is computed on every bind. Later binds keep the user's selection.
        item.localShowName ?: apply {
            // Runs once per node model; an empty list here means nothing is preselected, which
            // keeps monitor days and remark disabled.
            item.localShowName = arrayListOf()
            if (item.isAssignNode()) {
                isNoEnable =
                    item.assignAllUsers.isNullOrEmpty() || item.leaders.let { !it.isNullOrEmpty() && UserInfoManager.getUId() !in it }
                // Only users also listed in owners are preselected; e.g. assignAllUsers {u1 ->
                // Name1, u2 -> Name2} with owners containing u2 seeds [(u2, Name2)].
                item.assignAllUsers?.forEach { (k, v) ->
                    if (item.owners?.contains(k) == true) {
                        item.localShowName!!.add(k to v)
                    }
                }
            } else {
                isNoEnable =
                    item.statusNodeItems.isNullOrEmpty() || item.leaders.let { !it.isNullOrEmpty() && UserInfoManager.getUId() !in it }
                item.statusNodeItems?.apply {
                    // Preselects the single status item whose fpniId equals curFpniId; if none
                    // matches, localShowName stays empty.
                    find { it.fpniId == item.curFpniId }?.apply {
                        // A null id or name is stored as an empty string, so the pair list never
                        // holds nulls.
                        item.localShowName!!.add((fpniId ?: "") to (fpniName ?: ""))
                    }
                }
            }
        }
        holder.getView<LinearLayout>(R.id.initial_status_ll).also {
            // A row is blocked when it has no options, or when leaders is non-empty and the
            // current user id is not in it.
            it.isEnabled = !isNoEnable
            it.alpha = if (it.isEnabled) 1f else 0.4f
            // The listener is set on every bind; while the layout is disabled, Android does not
            // deliver the click to it.
            it.setOnClickListener {
                if (item.isAssignNode()) {
                    // Collects the options already in localShowName so the sheet opens with them
                    // checked.
                    val ml = ArrayList<DFModelBeanImpl>()
                    DFMulModelBottom.show<DFModelBeanImpl>(
                        owner.childFragmentManager,
                        "初始状态",
                        item.assignAllUsers?.map {
                            // Options are built as name then id, and matching against
                            // localShowName uses the id (the pair's first).
                            DFModelBeanImpl(it.value, it.key).also m@{ m ->
                                if (item.localShowName?.any { it.first == m.id } == true) {
                                    ml.add(m)
                                }
                            }
                        }?.toCollection(ArrayList()) ?: arrayListOf(),
                        ml
                    ) {
                        // The sheet's result replaces the whole selection; choosing nothing leaves
                        // it empty, and the refresh calls below then disable monitor days and
                        // remark.
                        item.localShowName?.clear()
                        item.localShowName?.addAll(it.map {
                            it.id to it.name
                        })
                        holder.getView<TextView>(R.id.initial_status_tv).also {
                            it.text =
                                item.localShowName?.joinToString(separator = "\n") { it.second }
                        }
                        // Uses the isNoEnable value captured when this row was bound.
                        refreshMonitorDayEnable(holder, item, isNoEnable)
                        refreshRemarkEnable(holder, item, isNoEnable)
                    }
                } else {
                    // The single-select sheet is given at most one preselected option,
                    // ml.firstOrNull().
                    val ml = ArrayList<DFModelBeanImpl>()
                    DFModelBottom.show(
                        owner.childFragmentManager,
                        "初始状态",
                        item.statusNodeItems?.map {
                            DFModelBeanImpl(it.fpniName ?: "", it.fpniId ?: "").also m@{ m ->
                                if (item.localShowName?.any { it.first == m.id } == true) {
                                    ml.add(m)
                                }
                            }
                        }?.toCollection(ArrayList()) ?: arrayListOf(),
                        ml.firstOrNull(),
                        InitialStatusCallback(item, holder, this, isNoEnable)
                    )
                }
            }
        }
        // Each selected name goes on its own line.
        holder.getView<TextView>(R.id.initial_status_tv).also {
            it.text = item.localShowName?.joinToString(separator = "\n") { it.second }
        } // 初始状态

        /** 监控时间(天) */
        holder.getView<EditText>(R.id.monitor_day_et).also {
            refreshMonitorDayEnable(holder, item, isNoEnable)
            // After the first bind has attached a watcher, this setText also fires it, writing the
            // text to the entry at the holder's adapter position.
            it.setText(item.cycle)
            // 监听只注册一次, 用tag标记
            if (it.tag == null) {
                // The watcher finds its node by the holder's position on each change rather than
                // keeping one item, so a single watcher serves whatever node the recycled holder
                // is showing later.
                val textWatcher = CycleTextWatcher(owner, holder)
                it.addTextChangedListener(textWatcher)
                it.tag = textWatcher
            }
        }

        /** 备注 */
        holder.getView<LinearLayout>(R.id.remark_ll).also {
            refreshRemarkEnable(holder, item, isNoEnable)
            it.setOnClickListener {
                DfBottomRemark.show(
                    owner.childFragmentManager,
                    item.remark,
                    50,
                    "",
                    "保存",
                    RemarkCallback(item, holder)
                )
            }
        }
        holder.getView<TextView>(R.id.remark_tv).also {
            it.text = item.remark
        } // 备注
    }

    /** 刷新监控启用 */
    fun refreshMonitorDayEnable(
        holder: BaseViewHolder,
        t: ProductionOrderDetailRecordNodeProcessNodeModel,
        isNoEnable: Boolean
    ) {
        holder.getView<EditText>(R.id.monitor_day_et).also {
            // Monitor days require an enabled row, a non-empty selection, and a node that is not
            // an assign node; so picking users on an assign node never enables it.
            it.isEnabled = !isNoEnable && t.localShowName.isNullOrEmpty().not()
                    && !t.isAssignNode()
            it.alpha = if (it.isEnabled) 1f else 0.4f
        }
    }

    /** 刷新备注启用 */
    fun refreshRemarkEnable(
        holder: BaseViewHolder,
        t: ProductionOrderDetailRecordNodeProcessNodeModel,
        isNoEnable: Boolean
    ) {
        holder.getView<LinearLayout>(R.id.remark_ll).also {
            // Same rule as monitor days, but without the assign-node condition.
            it.isEnabled = !isNoEnable && t.localShowName.isNullOrEmpty().not()
            it.alpha = if (it.isEnabled) 1f else 0.4f
        }
    }
}
