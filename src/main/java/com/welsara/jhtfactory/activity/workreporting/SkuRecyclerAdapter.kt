/*
 * Binds one row for each process entry nested inside a work-reporting item, where the user can
 * select the entry, open its log dialog and adjust the quantity to report. Selection changes ask
 * the activity to recompute totals through refreshAllCountUi, and typed or stepped quantities pass
 * through a SkuQtyTextWatcher built for the parent model. Loss options are handed to the host
 * adapter's refreshLossOption and initLossRv. Rows with a non-empty localSelectHint are locked:
 * tapping the selector only shows a toast, the log click does nothing, and the quantity editor and
 * loss options are hidden.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.workreporting.WorkReportingItemModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import com.welsara.basemodule.utils.kotlin.addTextChangedListenerOnce

class SkuRecyclerAdapter(private val host: WorkReportingAdapter, private val activity: WorkReportingActivity, private val itemHolder: BaseViewHolder, private val model: WorkReportingItemModel, layoutId: Int, dataList: MutableList<WorkReportingProcessInfoModel>, emptyData: NoDataTypeEnum) : BaseRecyclerViewAdapter<WorkReportingProcessInfoModel>(layoutId, dataList, emptyData) {
    /**
     * Payload bind: after the base call, only the loss option area is refreshed through the host,
     * and the rest of the row keeps its earlier binding.
     */
    override fun convert(skuHolder: BaseViewHolder, cT: WorkReportingProcessInfoModel, payloads: MutableList<Any>) {
        super.convert(skuHolder, cT, payloads)
        val rvLossOptionLl = skuHolder.getView<LinearLayout>(R.id.loss_option_ll)
        host.refreshLossOption(skuHolder,cT)
    }

    override fun convert(skuHolder: BaseViewHolder, cT: WorkReportingProcessInfoModel, skuPosition: Int) {
        //sku详情
        val selectSkuIv = skuHolder.getView<ImageView>(R.id.select_sku_iv)
        selectSkuIv.isSelected = cT.localSelect
        selectSkuIv.setOnClickListener {
            // A non-empty hint means the entry cannot be reported, so the hint is shown in a toast
            // and localSelect stays unchanged.
            if (cT.localSelectHint.isNotEmpty()){
                activity.showToast("${cT.localSelectHint}，无法报工")
                return@setOnClickListener
            }
            cT.localSelect = !cT.localSelect
            selectSkuIv.isSelected = cT.localSelect
            activity.refreshAllCountUi()
        }
        val skuNameTv = skuHolder.getView<TextView>(R.id.sku_name_tv)
        val showPrice=activity.hasViewSalaryPower
        // The price suffix appears only when the activity reports hasViewSalaryPower.
        skuNameTv.text = "${cT.processName}(${cT.fpniAliasName})${if (showPrice) " / ¥" + cT.price.formatNumberPrice() else ""}"
        //损耗
        val rvLossOptionLl = skuHolder.getView<LinearLayout>(R.id.loss_option_ll)
        // Loss options need both loss power and an unlocked row.
        rvLossOptionLl.setNewVisibility(if (cT.localLossPower && cT.localSelectHint.isEmpty()) View.VISIBLE else View.GONE)
        host.refreshLossOption(skuHolder,cT)
        skuHolder.getView<View>(R.id.loss_option_record_tv).preventMultipoint(activity).subscribe(
            SkuDfLoss2Consumer(host, itemHolder, skuHolder, cT, skuPosition)
        )
        skuHolder.getView<View>(R.id.loss_option_loss_tv).preventMultipoint(activity).subscribe(
            SkuDfLoss0Consumer(host, itemHolder, skuHolder, cT, skuPosition)
        )
        //信息
        val numberInfoItems = buildList {
            add("已报良品${cT.getRealReportedQty()}")
            // With loss power the scrap count is always listed, even at zero; without it, the
            // count is listed only when it differs from "0".
            if (cT.localLossPower) {
                add("报废${cT.getRealLossQty()}")
            } else {
                if (NumberUtils.compareTo(cT.getRealLossQty(), "0") != 0) {
                    add("报废${cT.getRealLossQty()}")
                }
            }
            add("任务数${cT.taskQty.formatNumber()}")
        }
        skuHolder.getView<TextView>(R.id.number_info_tv).apply {
            // Locked rows show the hint instead of the counts.
            text = if (cT.localSelectHint.isEmpty()) "${numberInfoItems.joinToString("  ")} >" else cT.localSelectHint
            setOnClickListener {
                if (cT.localSelectHint.isEmpty().not()) return@setOnClickListener
                //日志弹窗
                //构建sku详情描述
                val propertiesValue = model.propertiesValue
                val suiteType = model.suiteType.takeIf { it.isNullOrEmpty().not() }
                val cuttingPieces = model.cuttingPieces.takeIf { it.isNullOrEmpty().not() }
                // suiteType and cuttingPieces are dropped when null or empty, and propertiesValue
                // only when null; for example "red", "" and "3" give "red;3".
                val skuDesc = listOfNotNull(propertiesValue, suiteType, cuttingPieces).joinToString(";")
                DFWorkReportingLog.showWorkReportingLog(activity.supportFragmentManager, cT, skuDesc)
            }
        }
        //报工数量
        skuHolder.getView<View>(R.id.sku_number_edit_ll).setNewVisibility(if (cT.localSelectHint.isEmpty()) View.VISIBLE else View.GONE)
        val numberEt = skuHolder.getView<EditText>(R.id.sku_number_edit_et).apply {
            addTextChangedListenerOnce(R.id.sku_number_edit_et) { FloatTextWatcher(8, 4) }
        }
        //数量-
        val subIv = skuHolder.getView<ImageView>(R.id.sku_number_edit_sub_iv)
        subIv.setOnClickListener {
            host.closeKeyboard()
            // The decrement stops at zero; localQty "0.5" minus 1 gives "-0.5", which contains "-"
            // and is written as "0".
            if (NumberUtils.compareTo(cT.localQty, "0") <= 0) return@setOnClickListener
            val calculateQty = NumberUtils.sub(cT.localQty, "1").formatNumber(4)
            val calculateQtyStr = calculateQty.toString()
            // The button only changes the text and does not assign cT.localQty itself.
            numberEt.setText(if (calculateQtyStr.contains("-")) "0" else calculateQtyStr)
        }
        //数量+
        val addIv = skuHolder.getView<ImageView>(R.id.sku_number_edit_add_iv)
        addIv.setOnClickListener {
            host.closeKeyboard()
            var targetQty = NumberUtils.add(cT.localQty, "1")
                .formatNumber(4)
            // Increments are capped at localMaxQty: with localQty "4" and a maximum of "4.5", the
            // result 5 is over the cap, so the field gets 4.5 and a toast is shown.
            if (NumberUtils.compareTo(targetQty, cT.localMaxQty) > 0) {
                targetQty = cT.localMaxQty ?: ""
                activity.showToast("报工数量，不能超过可报数量${cT.localMaxQty}")
            }
            numberEt.setText(targetQty.toString())

        }
        numberEt.setText(cT.localQty.formatNumber(4).toString())
        // The text is blue while the quantity is within localMaxCanQty and red once it exceeds
        // that value.
        numberEt.setTextColor(if (NumberUtils.compareTo(cT.localMaxCanQty, cT.localQty) >= 0)
            numberEt.resources.getColor(com.welsara.basemodule.R.color.accent_blue) else numberEt.resources.getColor(com.welsara.basemodule.R.color.accent_red))
        numberEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The host keeps the last focused quantity field in mFocusEt.
                host.mFocusEt = v as EditText
            }
        }
        //移除复用时遗留的数量监听
        if (numberEt.tag != null) {
            numberEt.removeTextChangedListener(numberEt.tag as TextWatcher)
        }
        // A new watcher is made on each bind so that edits reach this row's entry.
        val textWatcher = SkuQtyTextWatcher(model, skuHolder, activity, numberEt)
        // The tag is what the removal step above reads the next time this view is bound.
        numberEt.tag = textWatcher
        numberEt.addTextChangedListener(textWatcher)
        //损耗
        host.initLossRv(itemHolder, skuHolder, cT, skuPosition)
    }
}
