/*
 * Binds work-reporting records into nested lists: each outer row fills its header fields, then
 * gives its item list an adapter that holds this adapter. Sku and loss lists are set up through
 * the public initSkuRv and initLossRv, which receive holders from inner rows. Each process model's
 * localLossItem list is shared by the loss adapter, refreshLossOption and doAddLossItem.
 * showDFLossOption either adds a blank or single entry at once or opens a multi-select sheet, and
 * doAddLossItem appends the entries and then refreshes the sku row and loss list.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.workreporting.WorkReportingItemModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel

class WorkReportingAdapter(private val activity: WorkReportingActivity, layoutId: Int, data: ArrayList<WorkReportingModel>,
    noDataTypeEnum: NoDataTypeEnum) : BaseRecyclerViewAdapter<WorkReportingModel>(layoutId, data, noDataTypeEnum){

    /**
     * Stays null unless assigned from outside this class; closeKeyboard returns early while it is
     * null.
     */
    var mFocusEt: EditText? = null

    override fun convert(holder: BaseViewHolder, t: WorkReportingModel, position: Int) {
        val flow = holder.getView<FlexboxLayout>(R.id.flow)
        val count = flow.childCount
        // Every LinearLayout child of the flex row gets the activity's itemShowMinW as its minimum
        // width on each bind; other child types are left as they are.
        for (i in 0 until count) {
            val child = flow.getChildAt(i)
            if (child is LinearLayout) {
                child.minimumWidth = activity.itemShowMinW
            }
        }
        holder.getView<ImageView>(R.id.pic_iv).glideIntoAsBitmapPath(activity, t.pic, 4)
        holder.getView<TextView>(R.id.iid_tv).text = t.iId
        holder.getView<TextView>(R.id.bed_wave_tv).text = t.bedWave
        holder.getView<TextView>(R.id.batch_number_tv).text = t.bundle
        // Compares the worker name shown in the activity with the logged-in user name. If they
        // match, one merged label is used and the registrar row is hidden; otherwise the registrar
        // row shows the logged-in name.
        if (activity.mNameTv.text.toString() == UserInfoManager.getUName()){
            holder.getView<TextView>(R.id.worker_str_tv).text = "报工人/登记人"
            holder.getView<TextView>(R.id.worker_tv).text = activity.mNameTv.text.toString()
            (holder.getView<TextView>(R.id.registrar_tv).parent as View).setNewVisibility(View.GONE)
        }else{
            holder.getView<TextView>(R.id.worker_str_tv).text = "报工人"
            holder.getView<TextView>(R.id.worker_tv).text = activity.mNameTv.text.toString()
            (holder.getView<TextView>(R.id.registrar_tv).parent as View).setNewVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.registrar_tv).text = UserInfoManager.getUName()
        }
        val numberTv = holder.getView<TextView>(R.id.number_tv)
        // Bed reports hide the quantity row; other records show bundleNum formatted.
        if (t.isBedReport()){
            (numberTv.parent as View).setNewVisibility(View.GONE)
        }else{
            (numberTv.parent as View).setNewVisibility(View.VISIBLE)
            numberTv.text = t.bundleNum.formatNumber()
        }
        // The listener is set again on each bind, so it always opens the menu for this row's
        // current model.
        holder.getView<LinearLayout>(R.id.more_ll).setOnClickListener {
            activity.showDFItemMore(t)
        }
        initItemRv(holder, t)
    }

    private fun initItemRv(itemHolder: BaseViewHolder, t: WorkReportingModel) {
        val recyclerView = itemHolder.getView<RecyclerView>(R.id.item_rv)
        // With no item animator, later change notifications redraw rows without change animations.
        recyclerView.itemAnimator = null
        // A new adapter is made on every bind; a null items list is shown as an empty list that is
        // not written back to t.
        recyclerView.adapter = WorkReportingItemAdapter(R.layout.appm_item_work_reporting_item, t.items ?: ArrayList(), t, this)
    }

    fun initSkuRv(itemHolder: BaseViewHolder, t: WorkReportingItemModel) {
        val recyclerView = itemHolder.getView<RecyclerView>(R.id.sku_rv)
        recyclerView.itemAnimator = null
        // As with items, a null localItems gives an empty list that t does not keep.
        recyclerView.adapter = SkuRecyclerAdapter(this, activity, itemHolder, t, R.layout.appm_item_work_reporting_sku,
                t.localItems ?: ArrayList(), NoDataTypeEnum.NULL)
    }

    fun initLossRv(
        itemHolder: BaseViewHolder,
        skuHolder: BaseViewHolder,
        cT: WorkReportingProcessInfoModel,
        skuPosition: Int
    ) {
        val recyclerView = skuHolder.getView<RecyclerView>(R.id.lose_rv)
        // The loss list shows only when it has entries and localSelectHint is empty. A null list
        // is replaced by an empty one stored in cT, so the adapter below receives cT's own list
        // and later additions appear in it.
        if (cT.localLossItem != null && cT.localLossItem!!.isNotEmpty() && cT.localSelectHint.isEmpty()) {
            recyclerView.setNewVisibility(View.VISIBLE)
        } else {
            if (cT.localLossItem == null) {
                cT.localLossItem = arrayListOf()
            }
            recyclerView.setNewVisibility(View.GONE)
        }
        recyclerView.itemAnimator = null
        recyclerView.adapter = LossAdapter(
            this,
            cT, activity, recyclerView, itemHolder, skuPosition, R.layout.appm_item_work_reporting_sku_loss,
            cT.localLossItem ?: arrayListOf(), NoDataTypeEnum.NULL
        )
    }

    fun refreshLossOption(skuHolder: BaseViewHolder, cT: WorkReportingProcessInfoModel) {
        // Groups current entries by type key; a null list gives an empty map, so both labels stay
        // at full alpha and unselected.
        val groupLossItem = cT.localLossItem?.groupBy({ it.type }, { it })?: mapOf()
        // 可选项已全部添加时置灰
        val lossHintTv = skuHolder.getView<TextView>(R.id.loss_option_record_tv)
        val recordLoss = groupLossItem["2"]
        // Greys the label when the selected count equals the number of offered options, or 1 when
        // none are offered. With 3 offered, 3 selected gives 0.4 and 2 gives 1.0; with none
        // offered, one added blank entry gives 0.4. A null group compares null with a number and
        // stays at 1.0.
        lossHintTv.alpha = if (recordLoss?.size == (cT.localShowLossItem?.get(
                "2")?.takeIf { it.isNotEmpty() }?.size ?: 1)
        ){
            0.4f
        }else{
            1.0f
        }
        // Marks the label when at least one entry of this type exists.
        lossHintTv.isSelected = !recordLoss.isNullOrEmpty()
        val lossTv = skuHolder.getView<TextView>(R.id.loss_option_loss_tv)
        val factoryLoss = groupLossItem["0"]
        lossTv.alpha = if (factoryLoss?.size == (cT.localShowLossItem?.get(
                "0")?.takeIf { it.isNotEmpty() }?.size ?: 1)
        ){
            0.4f
        }else{
            1.0f
        }
        lossTv.isSelected = !factoryLoss.isNullOrEmpty()
    }

    fun showDFLossOption(itemHolder: BaseViewHolder, cHolder: BaseViewHolder,
                         cT: WorkReportingProcessInfoModel, type: String,
                         skuPosition: Int,
    ) {
        val data = cT.localShowLossItem?.get(type)
        val selectedLoss = cT.localLossItem?.groupBy({ it.type }, { it })?.get(type)
        val allLoss = data?.size ?: 0
        // 没有已选的项时，直接添加空白项或唯一的可选项
        if (selectedLoss.isNullOrEmpty()) {
            if (allLoss == 0) {
                val change = when (type) {
                    "0" -> cT.processExtraInfo?.isPrintLoss ?: false
                    "2" -> cT.processExtraInfo?.isPrintRemark ?: false
                    else -> false
                }
                doAddLossItem(itemHolder, cHolder, cT, arrayListOf(LossReport3Model("", "",
                    type, "", change)), skuPosition)
                return
            }
            if (allLoss == 1) {
                val identify = data!![0].copy()
                doAddLossItem(itemHolder, cHolder, cT, arrayListOf(identify), skuPosition)
                return
            }
        }
        // If entries exist but nothing is offered, there is nothing to choose from. With entries
        // present and one option, the sheet is still shown.
        if (allLoss == 0) {
            return
        }
        val dataList = arrayListOf<DFModelBeanImpl>()
        val selectedList = arrayListOf<DFModelBeanImpl>()
        data?.forEach {
            // An option counts as taken when an existing entry matches both type and id; taken
            // options are disabled and preselected. A null localItem list makes every option count
            // as taken.
            val unselected = cT.localLossItem?.none { item -> item.type == it.type && item.id == it.id } ?: false
            // The label is the name followed by the type text in parentheses. The model is a copy,
            // so appended entries are separate from the offered list.
            val impl = DFModelBeanImpl(it.name + '(' + it.getLossTypeStr() + ')', it.id, model = it.copy(),
                enable = unselected
            )
            if (!unselected) {
                selectedList.add(impl)
            }
            dataList.add(impl)
        }
        DFMulModelBottom.show(
            activity.supportFragmentManager, "请选择" + LossReport3Model.getLossTypeStr(type) + "类型",
            dataList, selectedList, leftBt = "取消", rightBt = "确定", rightCallback = { newSelected ->
                doAddLossItem(itemHolder, cHolder, cT, newSelected.map { it.model as LossReport3Model }.toCollection(
                    ArrayList()
                ), skuPosition)
            }
        )
    }

    /**
     * cHolder is the sku row that holds lose_rv. Entries are appended without removing duplicates,
     * and the list is changed before either notification is sent.
     */
    private fun doAddLossItem(itemHolder: BaseViewHolder, cHolder: BaseViewHolder, cT: WorkReportingProcessInfoModel,
        addLossList: ArrayList<LossReport3Model>, skuPosition: Int) {
        val recyclerView = cHolder.getView<RecyclerView>(R.id.lose_rv)
        recyclerView.setNewVisibility(View.VISIBLE)
        if (cT.localLossItem == null) {
            cT.localLossItem = arrayListOf()
        }
        cT.localLossItem!!.addAll(addLossList)
        // The sku row at skuPosition is notified with a non-null payload, so its adapter gets a
        // partial change for that row. The loss list is then fully refreshed.
        itemHolder.getView<RecyclerView>(R.id.sku_rv).adapter?.notifyItemChanged(skuPosition, "")
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun closeKeyboard(){
        if(mFocusEt == null){
            return
        }
        CommonUtils.closeKeyboard(activity, mFocusEt!!)
    }
}
