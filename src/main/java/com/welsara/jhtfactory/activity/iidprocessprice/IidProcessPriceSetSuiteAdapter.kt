/*
 * Binds a list of suites, each shown with a header and a nested horizontal list of its process
 * rows, which an anonymous inner adapter fills from the suite's own children list. Header clicks
 * go to the activity or to consumer objects that receive the suite and its outer position. Inner
 * rows show count, unit price, price range and subtotal. Editing count or price writes into the
 * same children list the inner adapter displays, recomputes that row's subtotal, calls calSum on
 * the suite and then refreshes the last child, which can be a total row flagged by localIsCalSum.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.text.method.TextKeyListener
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jelly.thor.maxnumberet.MaxEditTextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel

import java.util.ArrayList

/**
 * The activity is held so row callbacks can check canEdit, open dialogs on its
 * supportFragmentManager and call showDfProcess.
 */
class IidProcessPriceSetSuiteAdapter(private val activity: IidProcessPriceSetActivity, layout: Int, datas: ArrayList<IidProcessPriceSetSuiteRequestModel>, ndte: NoDataTypeEnum) : BaseRecyclerViewAdapter<IidProcessPriceSetSuiteRequestModel>(layout, datas, ndte) {

    override fun convert(holder: BaseViewHolder, t: IidProcessPriceSetSuiteRequestModel, position: Int) {
        val swipeHorizontalScrollView = holder.getView<SwipeHorizontalScrollView>(R.id.swipeHorizontalView)
        val processRecyclerView = holder.getView<HorizontalRecyclerView>(R.id.process_rv)
        // The suite header row is shown only when suiteTypeId is nonzero.
        holder.getView<View>(R.id.suite_ll).setNewVisibility(if (t.suiteTypeId != 0) View.VISIBLE else View.GONE)
        holder.getView<TextView>(R.id.suite_tv).text = t.suiteType
        // Deleting asks for confirmation only when activity.canEdit() is true; otherwise only a
        // notice dialog appears and nothing is deleted.
        holder.getView<ImageView>(R.id.suite_delete_iv).setOnClickListener {
            if (activity.canEdit()) {
                DFIosStyleHint.showNow(activity.supportFragmentManager, "确认删除？", "取消", "确定", IidProcessPriceSetSuiteDeleteCallback(activity, t))
            } else {
                DFIosStyleHint.showIKnow(activity.supportFragmentManager, "如需修改，需审核员打回才可调整")
            }
        }
        // The column title row is hidden when the suite has no children, whether the list is null
        // or empty.
        holder.getView<View>(R.id.process_title_ll).setNewVisibility(if (t.children.isNullOrEmpty()) View.GONE else View.VISIBLE)
        val suiteAddProcessLl = holder.getView<LinearLayout>(R.id.suite_add_process_ll)//添加工序
        suiteAddProcessLl.setOnClickListener {
            // The index passed to showDfProcess is worked out from the last child: for three
            // children where the last is a total row it is 1, for three children with no total row
            // it is 2, and with no children it is -1.
            val model = t.children?.lastOrNull()
            // a trailing total row is skipped when choosing the insert index
            activity.showDfProcess(t, processRecyclerView, position, if (model == null) -1 else if (model.localIsCalSum) t.children!!.size - 2 else t.children!!.size - 1)
        }
        // The sort consumer gets the suite and its outer position, while the four column-title
        // consumers get only the activity.
        holder.getView<View>(R.id.process_sort_tv).preventMultipoint(activity).subscribe(IidProcessPriceSetSortConsumer(activity, t, position))
        holder.getView<View>(R.id.process_title_count_ll).preventMultipoint(activity).subscribe(IidProcessPriceSetFormulaHintConsumer(activity))
        holder.getView<View>(R.id.process_title_price_ll).preventMultipoint(activity).subscribe(IidProcessPriceSetUnitPriceHintConsumer(activity))
        holder.getView<View>(R.id.process_title_range_price_ll).preventMultipoint(activity).subscribe(IidProcessPriceSetRangePriceHintConsumer(activity))
        holder.getView<View>(R.id.process_title_amount_ll).preventMultipoint(activity).subscribe(IidProcessPriceSetSubtotalHintConsumer(activity))
        processRecyclerView.bindHeadScrollView(swipeHorizontalScrollView)
        // A new inner adapter is built on every bind, directly over t.children, so edits to child
        // models show up in it. It also implements IidProcessPriceSetRangeBinder, which is why it
        // is passed as this to the range consumer.
        processRecyclerView.adapter = object : BaseRecyclerViewAdapter<IidProcessPriceSetProcessRequestModel>(R.layout.appm_item_iid_process_price_set_process, t.children, NoDataTypeEnum.NULL), IidProcessPriceSetRangeBinder {

            // Only enabled entries with both processNum and price filled take part, and an empty
            // string marks that no minimum or maximum is set yet. For example, prices 2, 5 and 3
            // give the formatted range 2-5, four prices of 4 give a single 4, and no qualifying
            // entry gives "/".
            override fun getRangePrice(cT: IidProcessPriceSetProcessRequestModel): String {
                val propertyPrices = cT.propertyPrices
                if (propertyPrices.isNullOrEmpty()) {
                    return "/"
                }
                var min = ""
                var max = ""
                propertyPrices.forEach {
                    if (it.enable == true && !it.processNum.isNullOrEmpty() && !it.price.isNullOrEmpty()) {
                        val price = it.price ?: ""
                        if (min.isEmpty() || NumberUtils.compareTo(min, price) > 0) {
                            min = price
                        }
                        if (max.isEmpty() || NumberUtils.compareTo(max, price) < 0) {
                            max = price
                        }
                    }
                }
                return if (min.isEmpty()) {
                    "/"
                } else if (NumberUtils.compareTo(min, max) == 0) {
                    min.formatNumberPrice()
                } else {
                    "${min.formatNumberPrice()}-${max.formatNumberPrice()}"
                }
            }

            // With no property prices, the result is processNum times price at 4 decimals.
            // Otherwise each enabled entry multiplies its own count and price, and uses the
            // process's value for any field that is empty. For example, with a process count of 10
            // and price of 2, an entry with price 3 and no count gives 30, and an entry with count
            // 5 and no price gives 10, so the range is 10 to 30.
            override fun getRangeSumPrice(cT: IidProcessPriceSetProcessRequestModel): String {
                val propertyPrices = cT.propertyPrices
                return if (propertyPrices.isNullOrEmpty()) {
                    NumberUtils.mul(cT.processNum, cT.price).formatNumber(4)
                } else {
                    var min = ""
                    var max = ""
                    propertyPrices.forEach {
                        if (it.enable == true) {
                            val currentSum = NumberUtils.mul(if (it.processNum.isNullOrEmpty()) cT.processNum else it.processNum, if (it.price.isNullOrEmpty()) cT.price else it.price).formatNumber(4)
                            if (min.isEmpty() || NumberUtils.compareTo(min, currentSum) > 0) {
                                min = currentSum
                            }
                            if (max.isEmpty() || NumberUtils.compareTo(max, currentSum) < 0) {
                                max = currentSum
                            }
                        }
                    }
                    // When no entry is enabled, "/" is shown in place of a sum.
                    if (min.isEmpty()) {
                        "/"
                    } else if (NumberUtils.compareTo(min, max) == 0) {
                        min.formatNumberPrice()
                    } else {
                        "${min.formatNumberPrice()}-${max.formatNumberPrice()}"
                    }
                }
            }

            override fun convert(cH: BaseViewHolder, cT: IidProcessPriceSetProcessRequestModel, cP: Int) {
                // The total row shows "总计" in place of its 1-based row number.
                cH.getView<TextView>(R.id.process_num_tv).text = if (cT.localIsCalSum) {
                    "总计"
                } else {
                    (cP + 1).toString()
                }
                cH.getView<TextView>(R.id.process_name_tv).apply { setNewVisibility(if (cT.localIsCalSum) View.INVISIBLE else View.VISIBLE) }.text = cT.processName
                val mProcessAmountTv = cH.getView<TextView>(R.id.process_amount_tv)
                // The total row shows its stored localRangePrice; every other row computes its
                // subtotal range.
                mProcessAmountTv.text = if (cT.localIsCalSum) {
                    cT.localRangePrice
                } else {
                    getRangeSumPrice(cT)
                }
                val mProcessRangePriceTv = cH.getView<TextView>(R.id.process_range_price_tv).apply { setNewVisibility(if (cT.localIsCalSum) View.INVISIBLE else View.VISIBLE) }
                mProcessRangePriceTv.text = getRangePrice(cT)
                // The count field is set up with 0 and 999999, and the price field with 4 and
                // 999999.9999, which matches the four decimals used to format the price.
                val mEtCount = cH.getView<View>(R.id.process_count_et) as MaxEditTextView
                mEtCount.setNewVisibility(if (cT.localIsCalSum) View.INVISIBLE else View.VISIBLE)
                mEtCount.setText(cT.processNum)
                mEtCount.setModule(0, 999999.toDouble()) {
                    // The row is looked up by bindingAdapterPosition when the edit happens, not by
                    // cP, because cP was captured at bind time and can be stale after rows are
                    // inserted or removed. After the update, calSum runs and the last index is
                    // refreshed so the total row shows the new sum.
                    t.children?.get(cH.bindingAdapterPosition)?.processNum = it
                    val model = t.children?.get(cH.bindingAdapterPosition)!!
                    mProcessAmountTv.text = getRangeSumPrice(model)
                    t.calSum()
                    processRecyclerView.adapter?.notifyItemChanged(t.children?.lastIndex ?: 0)
                }
                val mEtPrice = cH.getView<View>(R.id.process_price_et) as MaxEditTextView
                // The total row's price field is made read-only. The else branch turns editing
                // back on because row views are reused between the total row and normal rows.
                if (cT.localIsCalSum) {
                    mEtPrice.isFocusable = false
                    mEtPrice.isFocusableInTouchMode = false
                    mEtPrice.isCursorVisible = false
                    mEtPrice.keyListener = null
                    mEtPrice.setBackgroundDrawable(null)
                } else {
                    mEtPrice.isFocusable = true
                    mEtPrice.isFocusableInTouchMode = true
                    mEtPrice.isCursorVisible = true
                    mEtPrice.keyListener = TextKeyListener.getInstance()
                    mEtPrice.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_linethree_t_4dp_05)
                }
                mEtPrice.setText(cT.price.formatNumber(4))
                mEtPrice.setModule(4, 999999.9999) {
                    // This follows the same steps as the count callback, but writes price instead
                    // of processNum.
                    t.children?.get(cH.bindingAdapterPosition)?.price = it
                    val model = t.children?.get(cH.bindingAdapterPosition)!!
                    mProcessAmountTv.text = getRangeSumPrice(model)
                    t.calSum()
                    processRecyclerView.adapter?.notifyItemChanged(t.children?.lastIndex ?: 0)
                }
                val mProcessPriceTextTv = cH.getView<TextView>(R.id.process_price_dimension_tv)
                // Any calcType other than the three listed leaves the dimension label empty.
                mProcessPriceTextTv.text = when (cT.calcType) {
                    "Color" -> "按颜色"
                    "Size" -> "按尺码"
                    "PropertiesValue" -> "按规格"
                    else -> ""
                }
                val mPriceDimensionLl = cH.getView<LinearLayout>(R.id.process_price_dimension_ll).apply { setNewVisibility(if (cT.localIsCalSum) View.INVISIBLE else View.VISIBLE) }
                // The range consumer is given the suite, the process, the row position and both
                // text views, so it can update the range and subtotal text itself.
                mPriceDimensionLl.preventMultipoint(activity).subscribe(IidProcessPriceSetRangeConsumer(t, cT, activity, processRecyclerView, cP, mProcessRangePriceTv, this, mProcessAmountTv))
                val btnRemark = cH.getView<LinearLayout>(R.id.process_remark_ll).apply { setNewVisibility(if (cT.localIsCalSum) View.INVISIBLE else View.VISIBLE) }
                btnRemark.preventMultipoint(activity).subscribe(ProcessRemarkConsumer(activity, cT, processRecyclerView, cP))
                val remarkValue = cH.getView<TextView>(R.id.process_remark_tv)
                // Only the first remark's content is shown, and none is shown when remarks is null
                // or empty.
                remarkValue.text = cT.remarks?.firstOrNull()?.content
                val addProcess = cH.getView<ImageView>(R.id.process_add_iv).apply { setNewVisibility(if (cT.localIsCalSum) View.INVISIBLE else View.VISIBLE) }
                // The add consumer gets both the outer suite position and this process row's
                // position.
                addProcess.preventMultipoint(activity).subscribe(ShowProcessConsumer(activity, t, processRecyclerView, position,cP))
                val deleteProcess = cH.getView<ImageView>(R.id.process_delete_iv).apply { setNewVisibility(if (cT.localIsCalSum) View.INVISIBLE else View.VISIBLE) }
                // The delete consumer gets the suite and this process model, not a position.
                deleteProcess.preventMultipoint(activity).subscribe(DeleteSuiteConsumer(activity, t, cT, processRecyclerView))
            }
        }
    }
}
