/*
 * Shows a production order's detail items as a horizontally scrolling table, with a filter bar, a
 * header row of column totals and one row per item. `updateData` must run after `onViewCreated`,
 * because its refresh calls reach views through `requireView()`. It flattens the order into
 * `mAllShowList`, which holds color header rows and data rows, and fills the column keys and the
 * filter choices. `refreshShowData` then narrows `mAllShowList` into `mShowList` using the
 * selected filters and the persisted "show qty data" toggle, and `refreshHeaderUi` sums each
 * column over `mShowList`. Editing the task quantity of a row writes back into the shared model
 * and recomputes the totals.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jelly.thor.maxnumberet.MaxEditTextView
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
 * Created through `getInstance()` with no arguments; all of its data arrives later through
 * `updateData`.
 */
class ProductionOrderDetailEditItemFragment : BaseFragment() {
    /**
     * Each lazy lookup calls `requireView()`, so the first access before `onCreateView` has
     * returned a view throws `IllegalStateException`.
     */
    private val mFilterLl: View by lazy { requireView().findViewById(R.id.filter_ll) }
    private val mFilterRv: RecyclerView by lazy { requireView().findViewById(R.id.filter_rv) }
    private val mIsShowQtyDataLl: LinearLayout by lazy { requireView().findViewById(R.id.is_show_qty_data_ll) }
    private val mSwipeHorizontalView: SwipeHorizontalScrollView by lazy { requireView().findViewById(R.id.swipeHorizontalView) }
    private val mHeaderTitleRv: RecyclerView by lazy { requireView().findViewById(R.id.header_title_rv) }
    private val mItemRv: HorizontalRecyclerView by lazy { requireView().findViewById(R.id.item_rv) }

    /**
     * Holds only the filter names from `mFilterMap` that have more than one distinct value, in map
     * order; it is the data list of `mFilterRv`.
     */
    private val mFilterList = ArrayList<Pair<String, ArrayList<String>>>()//第一个是名，第二个是值数组
    /**
     * Collects every distinct non-empty color and size seen in `updateData`, keyed by the literal
     * filter names.
     */
    private val mFilterMap = mutableMapOf<String, ArrayList<String>>()
    /**
     * The selected value per filter name. A missing key means no restriction on that attribute,
     * and an empty map lets `refreshShowData` skip attribute filtering.
     */
    val mSelectFilterMap = hashMapOf<String, String>()

    //第一个是名，第二个是值
    private val mTitleMap = mutableMapOf<String, String>()
    /**
     * Rebuilt by `refreshHeaderUi` from `mTitleMap` keys paired with formatted totals; it backs
     * `mHeaderTitleRv`.
     */
    private val mTitleList = ArrayList<Pair<String, String>>()

    /**
     * Every row built by `updateData`. `first` is 0 for a color header row and 1 for a data row,
     * `second` is the item, and `third` holds the cell strings.
     */
    private val mAllShowList = ArrayList<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>()
    /**
     * The filtered rows bound to `mItemRv`. It shares its Triple instances with `mAllShowList`, so
     * cell edits made here also change the full list.
     */
    val mShowList = ArrayList<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>()
    /**
     * True only for the card states "待审核" and "审核未通过"; it decides whether the first cell of a data
     * row can be edited.
     */
    var mIsEdit = false

    /**
     * A preference-backed toggle stored under key "sjrl_show_qty_data" in "jhtFactorySp",
     * defaulting to false; it survives fragment recreation.
     */
    private var mIsShowQtyData by PreferencesBy<Boolean>(BaseApp.app, false, { "sjrl_show_qty_data"}, "jhtFactorySp")

    companion object {
        const val TAG = "ProductionOrderDetailEditItemFragment"
        fun getInstance(): ProductionOrderDetailEditItemFragment {
            return ProductionOrderDetailEditItemFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.appm_f_production_order_detail_edit_item, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mIsShowQtyDataLl.isSelected = mIsShowQtyData
        mIsShowQtyDataLl.setOnClickListener {
            // The new value is the inverse of the current selected state; it is persisted first
            // and then mirrored back onto the view.
            mIsShowQtyData = !mIsShowQtyDataLl.isSelected
            mIsShowQtyDataLl.isSelected = mIsShowQtyData
            refreshShowData()
        }

        mFilterRv.addItemDecoration(UniversalItemDecoration(5.dp2px()))
        // Binds one chip per entry of `mFilterList`. The chip shows the selected value, or the
        // filter name as a hint when nothing is selected.
        mFilterRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, ArrayList<String>>>(R.layout.appm_item_production_detail_item_filter, mFilterList, NoDataTypeEnum.NULL){
            override fun convert(holder: BaseViewHolder, t: Pair<String, ArrayList<String>>, position: Int) {
                holder.itemView.findViewById<LinearLayout>(R.id.filter_ll).setOnClickListener { showFilterPop(holder, t) }

                val text = mSelectFilterMap.get(t.first) ?: ""
                holder.itemView.findViewById<TextView>(R.id.filter_tv).apply {
                    this.hint = t.first
                    this.text = text
                }
                holder.itemView.findViewById<ImageView>(R.id.filter_iv).apply {
                    // The icon doubles as a state marker: a gray arrow while unselected, a close
                    // icon while a value is chosen.
                    setImageResource(if(text.isEmpty()) com.welsara.basemodule.R.drawable.ic_arrow_right_line_gray else com.welsara.basemodule.R.drawable.ic_close_circle)
                    setOnClickListener {
                        // The map is read again at click time rather than using `text` captured at
                        // bind time, because the selection may have changed since binding.
                        if((mSelectFilterMap.get(t.first) ?: "").isEmpty()) showFilterPop(holder, t)
                        else {
                            holder.itemView.findViewById<TextView>(R.id.filter_tv).text = ""
                            setImageResource(com.welsara.basemodule.R.drawable.ic_arrow_right_line_gray)
                            mSelectFilterMap.remove(t.first)
                            refreshShowData()
                        }
                    }
                }
            }

            // Offers the filter's distinct values in a bubble popup. Picking one updates the chip
            // in place, records the choice and re-filters the rows.
            private fun showFilterPop(holder: BaseViewHolder, t: Pair<String, ArrayList<String>>) {
                BubblePopup.create(requireContext(), t.second)
                    .setItemClick(object: BubblePopupCallback {
                        override fun click(name: String) {
                            holder.itemView.findViewById<TextView>(R.id.filter_tv).text = name
                            holder.itemView.findViewById<ImageView>(R.id.filter_iv).setImageResource(com.welsara.basemodule.R.drawable.ic_close_circle)
                            mSelectFilterMap.put(t.first, name)
                            refreshShowData()
                        }
                    }).showAs(holder.itemView.findViewById(R.id.filter_ll), 2, 3, 0, 0)
            }
        }

        // Each header cell shows the column name over its total. The full key is kept in the view
        // tag so the click handler can recognize the column.
        mHeaderTitleRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_production_detail_item_header_title, mTitleList, NoDataTypeEnum.NULL){
            override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int) {
                // The two fixed columns show their full names. Other names longer than 5
                // characters are cut to 4 plus "...", e.g. "裁剪车缝工序" becomes "裁剪车缝...". The "#自定义#"
                // marker on custom columns is removed before measuring.
                val text = when{
                    t.first == "任务数" || t.first == "生产在途数" -> "${t.first}\n${t.second}"
                    t.first.endsWith("#自定义#") -> t.first.removeSuffix("#自定义#").let { firstText ->
                        "${if(firstText.length > 5) firstText.take(4) + "..." else firstText}\n${t.second}"
                    }
                    else -> {
                        val firstText = t.first
                        "${if(firstText.length > 5) firstText.take(4) + "..." else firstText}\n${t.second}"
                    }
                }
                holder.itemView.findViewById<TextView>(R.id.header_title_tv).apply {
                    this.tag = t.first
                    this.text = text
                    // Only the in-transit column gets the question-mark icon and narrower side
                    // padding. Other cells clear compound drawables so recycled views don't keep
                    // the icon.
                    if(t.first == "生产在途数"){
                        ViewUtil.setRightBtnImg(this, this@ProductionOrderDetailEditItemFragment.resources.getDrawable(com.welsara.basemodule.R.drawable.icon_wenhao), 0, 0, 14, 14)
                        this.setPadding(0, 8.dp2px(), 0, 8.dp2px())
                    }
                    else{
                        this.setCompoundDrawables(null, null, null, null)
                        this.setPadding(8.dp2px(), 8.dp2px(), 8.dp2px(), 8.dp2px())
                    }
                    this.setOnClickListener {
                        val tagText = it.tag as String
                        if(tagText == "生产在途数"){
                            JhtDialog.showTip(this@ProductionOrderDetailEditItemFragment.context as BaseActivity, "1. 订单状态与在途计算说明 已完结订单：不参与在途计算，系统仅提示当前生产单的未交付数量。\n2. ERP与协同树的生产在途数差异 ERP生产在途数： 参与销售可用量计算； 若结果为负数，系统自动重置为 0。 协同树生产在途数： 不参与销售可用量计算，仅提示用； 允许负数，表示实际入库量超出计划量（超入）。")
                        }
                    }
                }
            }
        }

        // Renders header rows (type 0) as image plus color, and data rows as a spec label plus a
        // nested list of cell values taken from `third`.
        mItemRv.adapter = object : BaseRecyclerViewAdapter<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>(R.layout.appm_item_production_detail_item, mShowList){
            @SuppressLint("NotifyDataSetChanged")
            override fun convert(holder: BaseViewHolder, t: Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>, position: Int) {
                val type = t.first
                val model = t.second
                if(type == 0){
                   holder.itemView.findViewById<View>(R.id.item_spec_tv).setNewVisibility(View.GONE)
                    holder.itemView.findViewById<View>(R.id.iid_ll).setNewVisibility(View.VISIBLE)
                    holder.itemView.findViewById<ImageView>(R.id.iid_iv).apply {
                        // Loads the item picture into the thumbnail; the fragment is passed so
                        // that loading is tied to it.
                        glideIntoAsBitmapPath(this@ProductionOrderDetailEditItemFragment, model.pic, 4)
                        // Opens the image viewer with an empty list when `pic` is null or empty,
                        // otherwise with that single URL.
                        this.setOnClickListener { ShowImageListActivity.statActivity4Url(requireContext(), if (model.pic.isNullOrEmpty()) arrayListOf() else arrayListOf(model.pic ?: "")) }
                    }
                    holder.itemView.findViewById<TextView>(R.id.iid_tv).text = model.color
                }
                else{
                    holder.itemView.findViewById<View>(R.id.item_spec_tv).setNewVisibility(View.VISIBLE)
                    // Joins the non-null, non-empty parts of size and `otherPropertiesValue` with
                    // ";", e.g. "M" and "A" give "M;A", and "M" with an empty value gives "M".
                    holder.itemView.findViewById<TextView>(R.id.item_spec_tv).text =  listOfNotNull(model.size, model.otherPropertiesValue).filter { it.isNotEmpty() }.joinToString(";")
                    holder.itemView.findViewById<View>(R.id.iid_ll).setNewVisibility(View.GONE)
                }
                holder.itemView.findViewById<RecyclerView>(R.id.item_rv).apply {
                    this.adapter =
                        object : BaseRecyclerViewAdapter<String>(R.layout.appm_item_production_detail_edit_item_item, t.third, NoDataTypeEnum.NULL) {
                            override fun convert(cHolder: BaseViewHolder, cT: String, cPosition: Int) {
                                cHolder.itemView.findViewById<MaxEditTextView>(R.id.item_name_tv).apply {
                                    this.setText(cT)
                                    // Only cell 0, the task quantity, of a data row is editable,
                                    // and only in edit mode. Every other cell is made
                                    // non-focusable with its callback cleared, so recycled cells
                                    // don't stay editable.
                                    if (mIsEdit && cPosition == 0 && type != 0) {
                                        this.isFocusable = true
                                        this.isFocusableInTouchMode = true
                                        this.background = resources.getDrawable(com.welsara.midappmodule.R.drawable.rectangle_lineone_t_4dp)
                                        // Passes the bounds 0 and 999999.0 together with a
                                        // callback that receives the entered text.
                                        this.setModule(0, 999999.0, object: MaxEditTextView.ICall {
                                            override fun call(value: String?) {
                                                // Checked again at callback time, because a recycled
                                                // inner holder may no longer sit at position 0.
                                                if (cHolder.bindingAdapterPosition == 0) {
                                                    t.third.set(0, value ?: "")
                                                    // Writes the text into the shared model's `qty`,
                                                    // found through the outer holder's current position,
                                                    // so the totals in `sumTitleQty` see the edit.
                                                    mShowList[holder.bindingAdapterPosition].second.qty = value ?: ""
                                                    refreshHeaderUi()
                                                }
                                            }
                                        })
                                    }
                                    else{
                                        this.isFocusable = false
                                        this.isFocusableInTouchMode = false
                                        this.background = null
                                        this.setModule(0, 999999.0, null)
                                    }
                                }
                            }

                        }
                }
            }

        }
        mItemRv.bindHeadScrollView(mSwipeHorizontalView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(model: ProductionOrderDetailModel){
        // Edit mode is recomputed on every load, so an order in any other state comes out
        // read-only.
        mIsEdit = model.cardState == "待审核" || model.cardState == "审核未通过"

        // All derived state is cleared, including the user's filter selection, so stale filters or
        // columns from an earlier order never carry over.
        mSelectFilterMap.clear()
        mFilterMap.clear()
        mFilterList.clear()
        mTitleMap.clear()
        mTitleList.clear()
        mAllShowList.clear()

        model.productItems?.let { items ->
            var beforeWaitColor = ""
            // Items are grouped by runs of equal color in the order they arrive. Items of one
            // color that are not adjacent therefore get separate header rows.
            items.forEach { item ->
                if(item.color.isNullOrEmpty().not()){
                    val mapList = mFilterMap.getOrPut("颜色") { arrayListOf() }
                    if (mapList.contains(item.color).not()) mapList.add(item.color ?: "")
                }
                if(item.size.isNullOrEmpty().not()){
                    val mapList = mFilterMap.getOrPut("尺码") { arrayListOf() }
                    if (mapList.contains(item.size).not()) mapList.add(item.size ?: "")
                }

                // For a header row, this list of blank strings gets one entry per column, matching
                // the widths of the data cells. For later items of the same color it is built and
                // then discarded.
                val showList = arrayListOf<String>()
                if(beforeWaitColor != item.color){
                    beforeWaitColor = item.color ?: ""
                    mAllShowList.add(Triple(0, item, showList))
                }

                val valueList = arrayListOf<String>()
                showList.add("")
                valueList.add(if(item.qty.isNullOrEmpty().not()) item.qty?.formatNumber(4) ?: "" else "")
                // `mTitleMap` keeps insertion order, so columns appear as task count, in-transit,
                // process nodes, then custom columns. Putting the same key again keeps its first
                // position.
                mTitleMap.put("任务数", "")

                showList.add("")
                valueList.add(if(item.productOnWayQty.isNullOrEmpty().not()) item.productOnWayQty?.formatNumber(4) ?: "" else "")
                mTitleMap.put("生产在途数", "")

                model.processNodes?.forEach { node ->
                    showList.add("")
                    // Looks up the item's quantity for this process node by matching `fpniName`; a
                    // missing node gives an empty cell.
                    val value = item.processQtyDetail?.find { it.fpniName == node.fpniName }?.qty ?: ""
                    valueList.add(if (value.isNullOrEmpty().not()) value.formatNumber(4) ?: "" else "")
                    mTitleMap.put(node.fpniName ?: "", "")
                }

                model.customFormulaColumns?.forEach { columns ->
                    showList.add("")
                    val value = item.customColumns?.find { it.key == columns.name }?.value ?: ""
                    valueList.add(if (value.isNullOrEmpty().not()) value.formatNumber(4) ?: "" else "")
                    // Custom column keys get the "#自定义#" suffix so that `sumTitleQty` and the
                    // header can tell them apart from process node names.
                    mTitleMap.put("${columns.name ?: ""}#自定义#", "")
                }
                mAllShowList.add(Triple(1, item, valueList))
            }
        }

        // A filter appears only when it would split the rows: a single distinct color or size
        // produces no chip.
        mFilterMap.forEach {
            if(it.value.size > 1){
                mFilterList.add(Pair(it.key, it.value))
            }
        }

        // The filter chips refresh first, then the rows, and the rows in turn refresh the header
        // totals.
        refreshFilterUi()
        refreshShowData()
    }

    private fun refreshFilterUi(){
        // The whole filter bar is hidden when no attribute has two or more values.
        if(mFilterList.isEmpty()){
            mFilterLl.setNewVisibility(View.GONE)
        }
        else{
            mFilterLl.setNewVisibility(View.VISIBLE)
        }
        mFilterRv.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshShowData(){
        // Fast path: with no selection and the toggle off, every row is shown unchanged.
        if(mSelectFilterMap.isEmpty() && mIsShowQtyData.not()){
            mShowList.clear()
            mShowList.addAll(mAllShowList)
            mItemRv.adapter?.notifyDataSetChanged()
            refreshHeaderUi()
        }
        else{
            val list = arrayListOf<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>()
            val colors = mSelectFilterMap.get("颜色")
            val sizes = mSelectFilterMap.get("尺码")
            // Header rows are added eagerly. A header directly followed by another header had no
            // surviving rows, so it is dropped. For [H(red), r1, H(blue), b1] with color "blue",
            // H(red) is removed when H(blue) arrives, giving [H(blue), b1].
            mAllShowList.forEach {
                val type = it.first
                val model = it.second
                if(type == 0){
                    val beforeItem = if(list.isNotEmpty()) list[list.size - 1] else null
                    if(beforeItem != null && beforeItem.first == 0) {
                        list.remove(beforeItem)
                    }
                    list.add(it)
                }
                else{
                    // A row with an empty color or size always passes that filter; a null
                    // selection means no restriction.
                    val isFilterColors = colors?.let { model.color.isNullOrEmpty() || it == model.color } ?: true
                    val isFilterSizes = sizes?.let { model.size.isNullOrEmpty() || it == model.size } ?: true
                    // With the toggle on, a row whose task and in-transit quantities both compare
                    // at or below "0" is kept only if some custom column or process quantity
                    // compares above "0". All other rows pass this check.
                    val isFilterNoData = if(mIsShowQtyData && NumberUtils.compareTo(model.qty, "0") <= 0 && NumberUtils.compareTo(model.productOnWayQty, "0") <= 0){
                        val isIncludeCustomColumns = model.customColumns?.any { item -> NumberUtils.compareTo(item.value, "0") > 0 } ?: false
                        if(isIncludeCustomColumns){
                            true
                        }
                        else{
                            model.processQtyDetail?.any { process -> NumberUtils.compareTo(process.qty, "0") > 0 } ?: false
                        }
                    }
                    else true
                    if(isFilterColors && isFilterSizes && isFilterNoData) list.add(it)
                }
            }
            // Removes a trailing header whose group lost all of its data rows.
            val beforeItem = if(list.isNotEmpty()) list[list.size - 1] else null
            if(beforeItem != null && beforeItem.first == 0) {
                list.remove(beforeItem)
            }
            mShowList.clear()
            if(list.isEmpty().not()) mShowList.addAll(list)
            mItemRv.adapter?.notifyDataSetChanged()
            refreshHeaderUi()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshHeaderUi(){
        // Rebuilds the totals in `mTitleMap` key order, so header cells line up with the data cell
        // order built in `updateData`.
        val map = linkedMapOf<String, String>()
        mTitleMap.forEach {
            // Totals cover only the rows currently visible, so changing a filter changes the sums.
            val qty = sumTitleQty(it.key, mShowList)
            map.put(it.key, if(qty.isEmpty().not()) qty.formatNumber(4) ?: "" else "")
        }
        mTitleList.clear()
        map.forEach {
            mTitleList.add(Pair(it.key, it.value))
        }
        // Called from the quantity edit callback as well as after every filter change.
        mHeaderTitleRv.adapter?.notifyDataSetChanged()

    }

    /**
     * Sums one column over the data rows of `list`, choosing the field by key: the two fixed
     * names, the "#自定义#" suffix for custom columns, otherwise a process node name.
     */
    private fun sumTitleQty(key: String, list: ArrayList<Triple<Int, ProductionOrderDetailItemModel, ArrayList<String>>>): String {
        var qty = ""
        // Header rows are skipped; their models would repeat the first item of each color group.
        list.filter { it.first != 0 }.forEach {
            val model = it.second
            // Accumulation starts from an empty string, so an empty list returns "". The caller
            // then shows a blank total instead of a formatted zero.
            qty = NumberUtils.add(qty, when{
                key == "任务数" -> {
                    model.qty.orEmpty()
                }

                key == "生产在途数" -> {
                    model.productOnWayQty.orEmpty()
                }

                key.endsWith("#自定义#") -> {
                    // The suffix is removed before matching, because the item's custom column keys
                    // are the plain column names.
                    model.customColumns?.find { item -> item.key == key.removeSuffix("#自定义#") }?.value.orEmpty()
                }

                else -> {
                    model.processQtyDetail?.find { item -> item.fpniName == key }?.qty.orEmpty()
                }
            }.orEmpty())
        }
        return qty
    }
}
