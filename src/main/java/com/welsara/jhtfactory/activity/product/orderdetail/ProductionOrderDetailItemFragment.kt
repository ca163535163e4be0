/*
 * Shows a production order's product items as a table grouped by color, with a header row of
 * column totals, color and size filters, and a toggle that hides rows with no positive quantity.
 * updateData flattens the model into mAllShowList: color header rows of type 0, each followed by
 * item rows of type 1 that carry their cell values. It also gathers the distinct filter values and
 * the ordered column titles. refreshShowData copies the visible subset into mShowList and then
 * calls refreshHeaderUi, which recomputes each column's total from the visible rows only. The
 * three adapters built in onViewCreated hold mFilterList, mTitleList and mShowList by reference,
 * so those lists are cleared and refilled in place, never replaced.
 */
package com.welsara.jhtfactory.activity.product.orderdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.popup.bubble.BubblePopupCallback
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailItemModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.widget.image.ShowImageListActivity

/**
 * 功能描述：生产详情
 */
class ProductionOrderDetailItemFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments, because all content arrives later through updateData.
         */
        fun getInstance(): ProductionOrderDetailItemFragment {
            val fragment = ProductionOrderDetailItemFragment()
            return fragment
        }
    }

    /*********** View start  ***************/
    private val mFilterLl: View by lazy { requireView().findViewById(R.id.filter_ll) }
    /**
     * Each view is found through requireView, which throws if the fragment has no view yet, so no
     * member that touches these fields may run before onCreateView returns.
     */
    private val mFilterRv: RecyclerView by lazy { requireView().findViewById(R.id.filter_rv) }
    private val mIsShowQtyDataLl: LinearLayout by lazy { requireView().findViewById(R.id.is_show_qty_data_ll) }
    private val mSwipeHorizontalView: SwipeHorizontalScrollView by lazy { requireView().findViewById(R.id.swipeHorizontalView) }
    private val mHeaderTitleRv: RecyclerView by lazy { requireView().findViewById(R.id.header_title_rv) }
    private val mItemRv: HorizontalRecyclerView by lazy { requireView().findViewById(R.id.item_rv) }
    /*********** View end  ***************/

    private val mFilterList: ArrayList<Pair<String, ArrayList<String>>> = arrayListOf()//筛选
    /**
     * Maps a filter name to its distinct values in first-seen order. Only names with at least two
     * values are copied into mFilterList, which backs the filter row.
     */
    private val mFilterMap: LinkedHashMap<String, ArrayList<String>> = linkedMapOf()//筛选
    /**
     * Holds at most one selected value per filter name. An absent key means that filter is off,
     * and refreshShowData reads a null lookup as "match every row".
     */
    private val mSelectFilterMap: HashMap<String, String> = hashMapOf()//-->> Key:筛选名称，Value:已选择的筛选值
    /**
     * Column keys in display order, with empty values. The LinkedHashMap keeps the first insertion
     * position, so a key that is written again for every product stays where it first appeared.
     */
    private val mTitleMap: LinkedHashMap<String, String> = linkedMapOf()//标题
    private val mTitleList: ArrayList<Pair<String, String>> = arrayListOf()//标题
    /**
     * Every row before filtering. Type 0 is a color header and type 1 is an item row. The third
     * element holds one cell string per column; for a header row each of those strings is empty.
     */
    private val mAllShowList: ArrayList<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>> = arrayListOf()//全部item(Int: 0：头 Int: 1：item)
    private val mShowList: ArrayList<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>> = arrayListOf()//展示的item
    /**
     * The quantity toggle, delegated to PreferencesBy under a fixed key and file name, with false
     * as its default.
     */
    private var mIsShowQtyData: Boolean by PreferencesBy(
        BaseApp.app,
        false,
        { "sjrl_show_qty_data" },
        "jhtFactorySp"
    )

    /**
     * Rebuilds all derived state from the model. Clearing mSelectFilterMap first drops selections
     * that may not exist in the new data. The columns come out as task quantity, in-transit
     * quantity, one per process node and one per custom formula column.
     */
    fun updateData(model: ProductionOrderDetailModel) {
        mSelectFilterMap.clear()
        mFilterList.clear()
        mFilterMap.clear()
        mTitleList.clear()
        mTitleMap.clear()
        mAllShowList.clear()
        model.productItems?.let { productItems ->
            var sColor: String? = null
            // Items are taken in the order the model gives them. Grouping is decided against the
            // previous item only, so colors A, A, B, A produce three headers: A, B and A again.
            productItems.forEach { pim ->
                //color
                pim.color?.takeIf { it.isNotEmpty() }?.let { color ->
                    val fList = mFilterMap.getOrPut("颜色") { arrayListOf() }
                    // Keeps each filter list free of duplicates, so the popup offers each color or
                    // size once.
                    if (!fList.contains(color)) {
                        fList.add(color)
                    }
                }
                //size
                pim.size?.takeIf { it.isNotEmpty() }?.let { size ->
                    val fList = mFilterMap.getOrPut("尺码") { arrayListOf() }
                    if (!fList.contains(size)) {
                        fList.add(size)
                    }
                }
                // A fresh list is made for every item but is stored only when a header is created.
                // It gains one empty string per column below, so the header row renders the same
                // number of blank cells as the item rows and stays aligned with them.
                val titleList = arrayListOf<String>()
                // A header starts a group for the first item and whenever the color differs from
                // the previous item's, including a change to or from null.
                if (mAllShowList.isEmpty() || sColor != pim.color) {
                    mAllShowList.add(Triple(0, pim, titleList))
                    sColor = pim.color
                }
                val list = arrayListOf<String>()
                titleList.add("")
                val sqty =
                    if (pim.qty.isNullOrEmpty()) "" else pim.qty.formatNumber(4) ?: ""
                list.add(sqty)
                // Titles are rewritten on every item. The map keeps one entry per key, so the
                // header shows each column once.
                mTitleMap["任务数"] = ""
                titleList.add("")
                val sProductOnWayQty =
                    if (pim.productOnWayQty.isNullOrEmpty()) "" else pim.productOnWayQty.formatNumber(4) ?: ""
                list.add(sProductOnWayQty)
                mTitleMap["生产在途数"] = ""
                //生产记录
                model.processNodes?.forEach { node ->
                    titleList.add("")
                    // A node the item has no record for yields an empty cell, not zero. The cell
                    // list therefore always gets exactly one entry per node, whatever the item's
                    // own data holds.
                    val snum = pim.processQtyDetail?.find {
                        it.fpniName == node.fpniName
                    }?.qty ?: ""
                    val sqty = if (snum.isEmpty()) "" else snum.formatNumber(4) ?: ""
                    list.add(sqty)
                    mTitleMap[node.fpniName ?: ""] = ""
                }
                //自定义
                model.customFormulaColumns?.forEach { formula ->
                    titleList.add("")
                    val snum = pim.customColumns?.find {
                        it.key == formula.name
                    }?.value ?: ""
                    val sqty = if (snum.isEmpty()) "" else snum.formatNumber(4) ?: ""
                    list.add(sqty)
                    // The suffix keeps a custom column apart from a process node that has the same
                    // name. sumTitleQty and the header adapter both test for it to tell the two
                    // kinds of column apart.
                    mTitleMap["${formula.name ?: ""}#自定义#"] = ""
                }
                mAllShowList.add(Triple(1, pim, list))
            }
        }
        mFilterMap.forEach {
            // An order with a single color, for example, shows no color filter at all.
            if (it.value.size > 1) {//仅两种及以上类型展示
                mFilterList.add(Pair(it.key, it.value))
            }
        }
        // Re-syncs the toggle view with the delegated value before the rows are recomputed.
        mIsShowQtyDataLl.isSelected = mIsShowQtyData
        refreshFilterUi()
        refreshShowData()
    }

    private fun refreshFilterUi() {
        if (mFilterList.isEmpty()) {
            // The whole filter bar is hidden when no filter has a choice to offer.
            mFilterLl.setNewVisibility(View.GONE)
        } else {
            mFilterLl.setNewVisibility(View.VISIBLE)
        }
        mFilterRv.adapter?.notifyDataSetChanged()
    }

    /**
     * Public so that it can also be called from outside the fragment. The fast path copies every
     * row untouched when no filter is selected and the toggle is off.
     */
    fun refreshShowData() {
        val showList = arrayListOf<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>()
        if (mSelectFilterMap.isEmpty() && !mIsShowQtyData) {
            mShowList.clear()
            mShowList.addAll(mAllShowList)
            mItemRv.adapter?.notifyDataSetChanged()
            refreshHeaderUi()
            return
        }
        val sColor = mSelectFilterMap["颜色"]
        val sSize = mSelectFilterMap["尺码"]
        // Headers are added first and pruned later. When a header arrives right after another
        // header, the earlier group has lost all its rows, so that header goes. For example, with
        // header A, row A1 filtered out, header B and row B1 kept, the result is header B followed
        // by B1.
        for (triple in mAllShowList) {
            val type = triple.first
            val pim = triple.second
            if (type == 0) {
                val lastItem = showList.lastOrNull()
                if (null != lastItem && lastItem.first == 0) {
                    showList.remove(lastItem)
                }
                showList.add(triple)
                continue
            }
            // This is an equality test against the selected text. A row with no color always
            // passes, and the same holds for size.
            val isColorOk =
                sColor == null || pim.color.isNullOrEmpty() || sColor == pim.color//颜色有选择 &&  -->> 选择的颜色等于该颜色
            val isSizeOk =
                sSize == null || pim.size.isNullOrEmpty() || sSize == pim.size//尺码有选择 &&  -->> 选择的尺码等于该尺码
            var isQtyOk = true//是否展示
            if (mIsShowQtyData) {
                //任务数
                val sQty = pim.qty
                //生产在途数
                val sProductOnWayQty = pim.productOnWayQty
                //自定义
                val customList = pim.customColumns
                //生产记录
                val processList = pim.processQtyDetail
                // With the toggle on, a row stays only if task quantity or in-transit quantity is
                // above 0, or if any custom value or any process quantity is above 0. A missing
                // custom list or process list counts as having none above 0.
                if (NumberUtils.compareTo(sQty, "0") <= 0 && NumberUtils.compareTo(
                        sProductOnWayQty,
                        "0"
                    ) <= 0 && customList?.any{
                        NumberUtils.compareTo(it.value, "0") > 0
                    } != true && processList?.any {
                        NumberUtils.compareTo(it.qty, "0") > 0
                    } != true) {

                    isQtyOk = false//数量均不大于0时不展示
                }
            }
            if (isColorOk && isSizeOk && isQtyOk) {
                showList.add(triple)
            }
        }
        // The last group may also have lost every row, so a header left at the very end is removed
        // here.
        val lastItem = showList.lastOrNull()
        if (null != lastItem && lastItem.first == 0) {
            showList.remove(lastItem)
        }
        mShowList.clear()
        if (showList.isNotEmpty()) {
            mShowList.addAll(showList)
        }
        mItemRv.adapter?.notifyDataSetChanged()
        refreshHeaderUi()
    }

    private fun refreshHeaderUi() {
        // Totals are taken over mShowList, so they follow the current filters and the quantity
        // toggle. mapValues keeps the key order of mTitleMap.
        val map = mTitleMap.mapValues {
            val sum = sumTitleQty(it.key, mShowList)
            if (sum.isEmpty()) "" else sum.formatNumber(4) ?: ""
        }
        mTitleList.clear()
        map.forEach {
            mTitleList.add(Pair(it.key, it.value))
        }
        mHeaderTitleRv.adapter?.notifyDataSetChanged()
    }

    /**
     * Routes the key to the matching field of each item row and skips header rows. A missing value
     * becomes an empty string, and the strings are added with NumberUtils.add, starting from an
     * empty string. If the result is empty, the header shows no number.
     */
    private fun sumTitleQty(
        key: String,
        list: ArrayList<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>
    ): String {
        return list.filter { it.first != 0 }.map {
            val pim = it.second
            when {
                key == "任务数" -> pim.qty

                key == "生产在途数" -> pim.productOnWayQty

                // Custom keys carry the suffix, which is stripped before the lookup. Any other key
                // is treated as a process node name.
                key.endsWith("#自定义#") -> pim.customColumns?.find { col ->
                    col.key == key.removeSuffix("#自定义#")
                }?.value

                else -> pim.processQtyDetail?.find { p ->
                    p.fpniName == key
                }?.qty
            } ?: ""
        }.fold("") { acc, s -> NumberUtils.add(acc, s) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.appm_f_production_order_detail_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener flips the selected state, stores it in the delegated property and
        // refilters. The filter selections are left as they are.
        mIsShowQtyDataLl.isSelected = mIsShowQtyData
        mIsShowQtyDataLl.setOnClickListener {
            val isSelected = !(mIsShowQtyDataLl.isSelected)
            mIsShowQtyData = isSelected
            mIsShowQtyDataLl.isSelected = isSelected
            refreshShowData()
        }
        mFilterRv.addItemDecoration(UniversalItemDecoration(5.dp2px()))
        mFilterRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, ArrayList<String>>>(
            R.layout.appm_item_production_detail_item_filter,
            mFilterList,
            NoDataTypeEnum.NULL
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: BaseViewHolder,
                t: Pair<String, ArrayList<String>>,
                position: Int
            ) {
                // Tapping the bar always opens the popup. The icon beside it acts as a clear
                // button whenever a value is selected.
                holder.getView<LinearLayout>(R.id.filter_ll).setOnClickListener {
                    showFilterPop(holder, t)
                }
                val selectFilter = mSelectFilterMap[t.first]
                val selectValue = selectFilter ?: ""
                holder.getView<TextView>(R.id.filter_tv).apply {
                    hint = t.first
                    text = selectValue
                }
                holder.getView<ImageView>(R.id.filter_iv).apply {
                    this.setImageResource(if (selectValue.isEmpty()) com.welsara.basemodule.R.drawable.ic_arrow_right_line_gray else com.welsara.basemodule.R.drawable.ic_close_circle)
                    this.setOnClickListener {
                        // The map is read again at click time instead of reusing the value
                        // captured at bind time. A popup choice updates these views directly
                        // without rebinding, so the captured value can be out of date.
                        val selectFilter2 = mSelectFilterMap[t.first]
                        val selectValue2 = selectFilter2 ?: ""
                        if (selectValue2.isEmpty()) {
                            showFilterPop(holder, t)
                        } else {
                            // Clearing updates this row's views directly, removes the selection
                            // and refilters. The filter list itself is not notified.
                            holder.getView<TextView>(R.id.filter_tv).text = ""
                            this.setImageResource(com.welsara.basemodule.R.drawable.ic_arrow_right_line_gray)
                            mSelectFilterMap.remove(t.first)
                            refreshShowData()
                        }
                    }
                }
            }

            private fun showFilterPop(
                holder: BaseViewHolder,
                t: Pair<String, ArrayList<String>>
            ) {
                // The popup lists the values of this filter. A choice replaces any earlier
                // selection for the same filter name.
                BubblePopup.create(requireContext(), t.second)
                    .setItemClick(object : BubblePopupCallback {
                        override fun click(name: String) {
                            holder.getView<TextView>(R.id.filter_tv).text = name
                            holder.getView<ImageView>(R.id.filter_iv)
                                .setImageResource(com.welsara.basemodule.R.drawable.ic_close_circle)
                            mSelectFilterMap[t.first] = name
                            refreshShowData()
                        }
                    })
                    .showAs(holder.getView(R.id.filter_ll), 2, 3, 0, 0)
            }
        }
        mHeaderTitleRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(
            R.layout.appm_item_production_detail_item_header_title,
            mTitleList,
            NoDataTypeEnum.NULL
        ) {
            override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int) {
                // The two fixed columns keep their full names. Other names longer than 5
                // characters are cut to their first 4 characters plus "...", so a 6-character name
                // shows 4 characters and the dots, while a 5-character name is shown whole. The
                // total sits on the second line.
                val title = when {
                    t.first == "任务数" || t.first == "生产在途数" -> "${t.first}\n${t.second}"
                    t.first.endsWith("#自定义#") -> {
                        val key = t.first.removeSuffix("#自定义#")
                        val key1 = if (key.length > 5) {
                            "${key.subSequence(0, 4)}..."
                        } else {
                            key
                        }
                        "${key1}\n${t.second}"
                    }
                    else -> {
                        val key1 = if (t.first.length > 5) {
                            "${t.first.take(4)}..."
                        } else {
                            t.first
                        }
                        "${key1}\n${t.second}"
                    }
                }
                holder.getView<TextView>(R.id.header_title_tv).apply {
                    // The tag keeps the full, untruncated key, which the click listener compares
                    // against.
                    tag = t.first
                    text = title
                    // Only the in-transit column gets the help icon and the tip dialog. Padding is
                    // set on both branches because bound views are reused for other columns.
                    if (t.first == "生产在途数") {
                        ViewUtil.setRightBtnImg(
                            this,
                            this@ProductionOrderDetailItemFragment.resources.getDrawable(com.welsara.basemodule.R.drawable.icon_wenhao),
                            0, 0,
                            14, 14
                        )
                        setPadding(0, 8.dp2px(), 0, 8.dp2px())
                    } else {
                        setCompoundDrawables(null, null, null, null)
                        setPadding(8.dp2px(), 8.dp2px(), 8.dp2px(), 8.dp2px())
                    }
                    setOnClickListener {
                        val name = it.tag as String
                        if (name == "生产在途数") {
                            JhtDialog.showTip(this@ProductionOrderDetailItemFragment.context as BaseActivity,
                                "1. 订单状态与在途计算说明 已完结订单：不参与在途计算，系统仅提示当前生产单的未交付数量。\n" +
                                    "2. ERP与协同树的生产在途数差异 ERP生产在途数： 参与销售可用量计算； " +
                                    "若结果为负数，系统自动重置为 0。 协同树生产在途数： 不参与销售可用量计算，仅提示用； 允许负数，表示实际入库量超出计划量（超入）。")
                        }
                    }
                }
            }
        }
        mItemRv.adapter =
            object : BaseRecyclerViewAdapter<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>(
                R.layout.appm_item_production_detail_item,
                mShowList
            ) {
                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: BaseViewHolder,
                    t: Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>,
                    position: Int
                ) {
                    val type = t.first
                    val pim = t.second
                    // A header row shows the group's picture and color and hides the spec line. An
                    // item row hides the picture block and shows its size and other properties
                    // joined by ";". For example, size "M" with no other properties shows "M".
                    if (type == 0) {
                        holder.getView<View>(R.id.item_spec_tv).setNewVisibility(View.GONE)
                        holder.getView<View>(R.id.iid_ll).setNewVisibility(View.VISIBLE)
                        holder.getView<ImageView>(R.id.iid_iv).apply {
                            glideIntoAsBitmapPath(this@ProductionOrderDetailItemFragment, pim.pic, 4)
                            setOnClickListener {
                                ShowImageListActivity.statActivity4Url(
                                    requireContext(),
                                    (if (pim.pic.isNullOrEmpty()) {
                                        arrayListOf()
                                    } else {
                                        arrayListOf(pim.pic ?: "")
                                    }) as java.util.ArrayList<String>
                                )
                            }
                        }
                        holder.getView<TextView>(R.id.iid_tv).text = pim.color
                    } else {
                        holder.getView<View>(R.id.item_spec_tv).setNewVisibility(View.VISIBLE)
                        holder.getView<TextView>(R.id.item_spec_tv).text =
                            listOf(pim.size, pim.otherPropertiesValue).filter {
                                it?.isNotEmpty() == true
                            }.joinToString(";")
                        holder.getView<View>(R.id.iid_ll).setNewVisibility(View.GONE)
                    }
                    // A new inner adapter is attached on every bind, over this row's cell list.
                    // Non-empty cells are passed through formatNumber() again, and empty cells
                    // stay blank.
                    holder.getView<RecyclerView>(R.id.item_rv).adapter =
                        object : BaseRecyclerViewAdapter<String>(
                            R.layout.appm_item_production_detail_item_item,
                            t.third,
                            NoDataTypeEnum.NULL
                        ) {
                            override fun convert(
                                cHolder: BaseViewHolder,
                                cT: String,
                                cPosition: Int
                            ) {
                                cHolder.getView<TextView>(R.id.item_name_tv).text =
                                    if (cT.isEmpty()) "" else cT.formatNumber()
                            }
                        }
                }
            }
        // Links the scrollable item table to mSwipeHorizontalView through bindHeadScrollView.
        mItemRv.bindHeadScrollView(mSwipeHorizontalView)
    }
}
