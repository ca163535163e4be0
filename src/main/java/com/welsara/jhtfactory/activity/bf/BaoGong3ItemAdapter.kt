/*
 * Binds a mixed list with three row kinds for a work-reporting screen: color group headers,
 * per-size rows with an editable report quantity, and loss rows listed under a size row. The
 * adapter reads and changes state held by the activity (mShowList, mSkuLossHm, the selected
 * process, mRecyclerView). It edits the shared list in place and then notifies the activity's
 * RecyclerView adapter. Button clicks go to consumer classes that are given this adapter, so they
 * can call autoFillNumber, showDFLoss, showDFDelLoss and closeKeyboard. Auto-filling and quantity
 * editing both need a selected process first; without one, a toast is shown.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.workreporting.DFWorkReportingLog
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model
import com.welsara.midappmodule.model.response.bf.CardItemsByColor3Model
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.basemodule.utils.kotlin.addTextChangedListenerOnce

/**
 * Holds the activity so it can reach its list, its RecyclerView and the selected process while
 * binding rows.
 */
class BaoGong3ItemAdapter(
    private val activity: BaoGong3Activity,
    differ: MultiTypeSupport<Any>,
    data: ArrayList<Any>,
) : BaseRecyclerViewAdapter<Any>(differ, data) {

    /**
     * Picks the binder by the runtime class of the item. An item of any other class is left
     * unbound.
     */
    override fun convert(holder: BaseViewHolder, t: Any, position: Int) {
        if (t is CardItemsByColor3Model) {
            itemTitle(holder, t, position)
        } else if (t is CardItemDetail3Model) {
            itemSku(holder, t, position)
        } else if (t is LossReport3Model) {
            itemLoss(holder, t, position)
        }
    }

    /**
     * The EditText that most recently gained focus, from either a size row or a loss row.
     * closeKeyboard uses it. Because views are recycled, it may by then show a different item.
     */
    private var mFocusEt: EditText? = null
    private fun itemTitle(holder: BaseViewHolder, t: CardItemsByColor3Model, position: Int) {
        holder.getView<ImageView>(R.id.iid_iv).glideIntoAsBitmapPath(
            activity,
            t.pic,
            2
        )
        holder.getView<TextView>(R.id.iid_color_tv).text = t.color
        holder.getView<TextView>(R.id.iid_number_tv).text = t.totalQty.formatNumber()
        // A throttled click on the auto-fill label is handed to BaoGong3TitleConsumer, together
        // with this header's holder, model and position.
        holder.getView<TextView>(R.id.auto_fill_tv)
            .preventMultipoint(activity)
            .subscribe(BaoGong3TitleConsumer(this, holder, t, position))
    }

    /**
     * Sets every size in the color group to the most it may report: localMaxCanReportQty minus the
     * qty of each loss item whose isLossType() is true, capped at localMaxReportQty. Example: a
     * maximum of 10 with loss items of 2 and 1 gives 7; if localMaxReportQty is 5, the result is
     * 5.
     */
    internal fun autoFillNumber(holder: BaseViewHolder, t: CardItemsByColor3Model, position: Int) {
        activity.mSelectProcessDFModel ?: run {
            activity.showToast("请先选择报工工序")
            return
        }
        // Records the first and last size visited so that a single range notification can redraw
        // the group. Any loss rows lying between them are rebound too. With one size, endItem
        // stays null and only that row is redrawn. With null or empty details, nothing is
        // notified.
        var startItem: CardItemDetail3Model? = null
        var endItem: CardItemDetail3Model? = null
        t.details?.forEach { sku ->
            var canNumberBd = sku.localMaxCanReportQty
            sku.localLossItem.forEach { loss ->
                if (loss.isLossType()) {
                    canNumberBd = NumberUtils.sub(canNumberBd, loss.qty)
                }
            }
            if (canNumberBd > sku.localMaxReportQty) {
                canNumberBd = sku.localMaxReportQty
            }
            sku.reportQty = canNumberBd.toString()
            if (startItem == null) {
                startItem = sku
            } else {
                endItem = sku
            }
        }
        if (startItem != null) {
            val indexOf = activity.mShowList.indexOf(startItem)
            endItem?.let {
                val lastIndexOf = activity.mShowList.indexOf(endItem)
                activity.mRecyclerView.adapter?.notifyItemRangeChanged(
                    indexOf,
                    lastIndexOf - indexOf + 1
                )
            } ?: run {
                activity.mRecyclerView.adapter?.notifyItemChanged(indexOf)
            }
        }

    }


    private fun itemSku(holder: BaseViewHolder, t: CardItemDetail3Model, position: Int) {
        holder.getView<TextView>(R.id.sku_name_tv).text = t.size
        // 数量信息
        val items = ArrayList<String>()
        // The summary always shows the reported count and the task count. Scrap and repair counts
        // appear only when NumberUtils.compareTo finds them different from "0".
        items.add("已报良品" + t.localReportedQty.formatNumber())
        if (NumberUtils.compareTo(t.localLossQty, "0") != 0) {
            items.add("报废" + t.localLossQty.formatNumber())
        }
        if (NumberUtils.compareTo(t.localRepairQty, "0") != 0) {
            items.add("返修" + t.localRepairQty.formatNumber())
        }
        items.add("任务数" + t.taskQty.formatNumber())
        val filterItems = items.toList()
        holder.getView<TextView>(R.id.sku_number_info_tv).run {
            text = filterItems.joinToString("  ")
            setOnClickListener {
                // Tapping the summary opens the reporting log for this size under the current
                // suite and process.
                DFWorkReportingLog.showBaoGongLog(
                    activity.supportFragmentManager,
                    activity.suiteTypeModel,
                    activity.selectProcessDFModelAsModel(),
                    t
                )
            }
        }
        holder.getView<EditText>(R.id.sku_number_edit_et).run {
            // The input watcher is registered under this EditText's id. Its two numeric arguments
            // are passed as they are.
            addTextChangedListenerOnce(R.id.sku_number_edit_et) {
                FloatTextWatcher(
                    8,
                    4
                )
            }
            holder.getView<View>(R.id.sku_number_edit_sub_iv)
                .preventMultipointNo()
                .subscribe(BaoGong3SkuMinusConsumer(this@BaoGong3ItemAdapter, activity, t, this))
            setText(t.reportQty)
            // The quantity is blue while reportQty does not exceed localMaxCanReportQty, and red
            // otherwise. For example, a maximum of 10 with 12 entered shows red.
            val color = if (NumberUtils.compareTo(t.localMaxCanReportQty, t.reportQty) >= 0) {
                resources.getColor(com.welsara.basemodule.R.color.accent_blue)
            } else {
                resources.getColor(com.welsara.basemodule.R.color.accent_red)
            }
            setTextColor(color)
            // Focus records this field as mFocusEt. If no process is selected, a toast is shown
            // and the keyboard is closed right away.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    mFocusEt = v as EditText
                    activity.mSelectProcessDFModel ?: run {
                        activity.showToast("请先选择报工工序")
                        closeKeyboard()
                    }
                }
            }

            // The watcher from the last bind is kept in tag and removed before a new one is
            // attached, so a recycled EditText reports changes only for its current row.
            if (tag != null) {
                removeTextChangedListener(tag as TextWatcher)
            }
            BaoGong3SkuTextWatcher(activity, holder, this).also {
                tag = it
                addTextChangedListener(it)
            }
            holder.getView<View>(R.id.sku_number_edit_add_iv)
                .preventMultipointNo()
                .subscribe(BaoGong3SkuPlusConsumer(this@BaoGong3ItemAdapter, activity, t, this))
        }
        // The loss option buttons are shown only when the activity has mHasLossPower.
        val visibility =
            if (activity.mHasLossPower) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.loss_option_ll).setNewVisibility(visibility)
        val selectProcessModel = activity.selectProcessDFModelAsModel()
        // lossGroup1 groups the loss types configured for the process by type. lossGroup2 groups
        // the items already added to this size by type.
        val lossGroup1 =
            selectProcessModel?.attachTypeInfos?.groupBy { it.type } ?: hashMapOf()
        val lossGroup2 = t.localLossItem.groupBy { it.type }
        holder.getView<TextView>(R.id.loss_option_record_tv).run {
            // This is the type "2" button. allCount falls back to 1 when there are no configured
            // items. The button dims to 0.4 when the added count equals allCount, for example 3
            // configured and 3 added. It is marked selected once at least one item has been added.
            val allCount = lossGroup1["2"]?.run {
                if (size == 0) {
                    1
                } else {
                    size
                }
            } ?: 1
            val selectCount = lossGroup2["2"]?.size ?: 0
            alpha = if (selectCount == allCount) {
                0.4f
            } else {
                1f
            }
            isSelected = selectCount > 0
            preventMultipoint(activity)
                .subscribe(BaoGong3SkuLoss2Consumer(this@BaoGong3ItemAdapter, holder, t, position))
        }
        holder.getView<TextView>(R.id.loss_option_loss_tv).run {
            // This is the same logic for type "0": dimmed when every configured option is added,
            // selected when any is added.
            val allCount = lossGroup1["0"]?.run {
                if (size == 0) {
                    1
                } else {
                    size
                }
            } ?: 1
            val selectCount = lossGroup2["0"]?.size ?: 0
            alpha = if (selectCount == allCount) {
                0.4f
            } else {
                1f
            }
            isSelected = selectCount > 0
            preventMultipoint(activity)
                .subscribe(BaoGong3SkuLoss0Consumer(this@BaoGong3ItemAdapter, holder, t, position))
        }
    }

    /**
     * Adds loss rows of the given type under a size row. With no existing item of that type and at
     * most one configured option, the row is added directly; otherwise the user picks from a
     * dialog.
     */
    internal fun showDFLoss(
        holder: BaseViewHolder,
        t: CardItemDetail3Model,
        position: Int,
        type: String,
    ) {
        // Uses the list registered for this sku in mSkuLossHm. On first use it registers the sku's
        // own localLossItem, so both names refer to the same list. A null skuId throws here.
        var list = activity.mSkuLossHm[t.skuId]
        if (list == null) {
            list = t.localLossItem
            activity.mSkuLossHm[t.skuId!!] = list
        }
        val oldList: ArrayList<LossReport3Model> = list
        val oldCheckMap = oldList.groupBy { it.type }
        // showAll is true while nothing of this type has been added. If no options are configured,
        // a blank item of this type is added, with isPrint taken from the process extra info for
        // types "0" and "2". If one option is configured, a copy of it is added without a dialog.
        val showAll = oldCheckMap[type].isNullOrEmpty()
        val suite = activity.selectProcessDFModelAsModel()
        val allItems: ArrayList<LossReport3Model> = suite?.attachTypeInfos ?: arrayListOf()
        val allCheckMap = allItems.groupBy { it.type }
        var typeItems = allCheckMap[type] ?: arrayListOf()
        if (showAll) {
            when (typeItems.size) {
                0 -> {
                    val isPrint = if (type == "0") {
                        suite?.processExtraInfo?.isPrintLoss ?: false
                    } else if (type == "2") {
                        suite?.processExtraInfo?.isPrintRemark ?: false
                    } else {
                        false
                    }
                    val default = LossReport3Model("", "", type, isPrint = isPrint)
                    doAddLossItem(oldList, t, arrayListOf(default))
                    return
                }
                1 -> {
                    doAddLossItem(oldList, t, arrayListOf(typeItems[0].copy()))
                    return
                }
                else -> {
                    // 不操作
                }
            }
        } else if (typeItems.size == 0) {
            // Items of this type already exist and none are configured, so there is nothing to
            // choose.
            return
        }
        val choicesList = arrayListOf<DFModelBeanImpl>()
        val oldList2 = arrayListOf<DFModelBeanImpl>()
        // Every configured option becomes a choice. isSelected is true only when localLossItem has
        // no item with the same type and id. Options already added are disabled and passed as
        // preselected in oldList2.
        typeItems.forEach { loss ->
            val isSelected = !t.localLossItem.any { it.type == loss.type && it.id == loss.id }
            val df = DFModelBeanImpl(
                "${loss.name}(${loss.getLossTypeStr()})",
                id = loss.id,
                model = loss.copy(),
                enable = isSelected
            )
            if (!isSelected) {
                // 本地数据显示为已选择，需要添加到原始数据
                oldList2.add(df)
            }
            choicesList.add(df)
        }
        DFMulModelBottom.show(
            activity.supportFragmentManager,
            "请选择${LossReport3Model.getLossTypeStr(type)}类型",
            choicesList,
            oldList2,
            leftBt = "取消",
            rightBt = "确定"
        ) { result ->
            val clickList = arrayListOf<LossReport3Model>()
            // The confirmed choices' models, which are copies of the configured items, are added
            // under the size.
            result.forEach { item ->
                clickList.add(item.model as LossReport3Model)
            }
            doAddLossItem(oldList, t, clickList)
        }
    }

    private fun doAddLossItem(
        oldLossList: ArrayList<LossReport3Model>,
        t: CardItemDetail3Model,
        clickList: ArrayList<LossReport3Model>,
    ) {
        // index is the position of this size's last loss row: the size row's position plus its
        // loss count, read before anything is added. Example: a size row at 4 with 2 loss rows
        // gives index 6, so new rows go to 7 and 8. If index is the final position, insertIndex
        // becomes -1 and the rows are appended.
        val index = activity.mShowList.indexOf(t) + oldLossList.size
        // -1 means the new items are appended at the end of the list
        var insertIndex = index
        if (insertIndex == activity.mShowList.size - 1) {
            insertIndex = -1
        }
        clickList.forEach { click ->
            click.localOnlyId = t.skuId
            oldLossList.add(click)
            if (insertIndex == -1) {
                activity.mShowList.add(click)
            } else {
                activity.mShowList.add(++insertIndex, click)
            }
        }
        // The whole list is also rebound after the insertion, so the size rows' loss buttons
        // refresh their dimmed and selected states.
        activity.mRecyclerView.adapter?.notifyItemRangeInserted(index + 1, clickList.size)
        activity.mRecyclerView.adapter?.notifyItemRangeChanged(0, activity.mShowList.size)
    }


    /**
     * Binds a loss row: name, type label, an editable quantity with plus and minus buttons, and a
     * delete button.
     */
    private fun itemLoss(holder: BaseViewHolder, t: LossReport3Model, position: Int) {
        holder.getView<TextView>(R.id.loss_name_tv).text = t.name
        holder.getView<TextView>(R.id.loss_type_tv).text = t.getLossTypeStr()
        holder.getView<EditText>(R.id.loss_number_edit_et).run {
            addTextChangedListenerOnce(R.id.loss_number_edit_et) {
                FloatTextWatcher(
                    8,
                    4
                )
            }
            holder.getView<View>(R.id.loss_number_edit_sub_iv)
                .preventMultipointNo()
                .subscribe(ItemLossConsumer(this@BaoGong3ItemAdapter, t, this))
            setText(t.qty)
            // The text color comes from the loss item's type.
            setTextColor(resources.getColor(t.getLossTypeColor()))
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    mFocusEt = v as EditText
                }
            }
            // Swaps the watcher kept in tag, as in size rows, so a recycled field never holds two
            // watchers.
            if (tag != null) {
                removeTextChangedListener(tag as TextWatcher)
            }
            ItemLossTextWatcher(activity, holder, this).also {
                tag = it
                addTextChangedListener(it)
            }
            holder.getView<View>(R.id.loss_number_edit_add_iv)
                .preventMultipointNo()
                .subscribe(BaoGong3LossPlusConsumer(this@BaoGong3ItemAdapter, t, this))
        }
        // A throttled delete tap is passed to BaoGong3LossDeleteConsumer along with this loss
        // item.
        holder.getView<View>(R.id.loss_del_ll)
            .preventMultipoint()
            .subscribe(BaoGong3LossDeleteConsumer(this@BaoGong3ItemAdapter, t))
    }

    /**
     * Asks for confirmation before deletion. The delete label is HTML-colored, and the deletion
     * itself is handled by BaoGong3DelLossCallback with the item and the activity.
     */
    internal fun showDFDelLoss(t: LossReport3Model) {
        DFIosStyleHint.showNow(
            activity.supportFragmentManager,
            "确定删除该报废类型吗？",
            "取消",
            "<font color='#F95757'>删除</font>",
            BaoGong3DelLossCallback(t, activity)
        )
    }

    /**
     * Hides the keyboard for the last focused field. If no field has gained focus yet, it does
     * nothing.
     */
    internal fun closeKeyboard() {
        mFocusEt?.run {
            CommonUtils.closeKeyboard(activity, this)
        }
    }
}
