/*
 * Binds editable per-SKU rows of quantity and price, with per-row and per-color cut-status toggles
 * and nested horizontal column lists. One focus listener is shared by every quantity and price
 * field. It attaches one shared text watcher to whichever field gains focus. That watcher writes
 * the text into the CardItem stored as the field's tag, refreshes the row's subtotal view stored
 * under a second tag, and notifies onInputChangeListener. updateModel must run before
 * updateJudgeCutStatusOnSku, because it resets the flag that the latter derives from the stored
 * detail.
 */
package com.welsara.jhtfactory.adapter

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.maxheight.HorLinearLayoutManager
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.KeyValueModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.welsara.basemodule.utils.kotlin.addTextChangedListenerOnce

class NormalRecordEditAdapter :
    BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.item_normal_record_edit, null) {
    /**
     * When false, convert disables and dims the quantity field of each row it binds.
     */
    var canEditQty = true
    /**
     * Column entries shared by the three nested lists in every row; their count sets each list's
     * width at 70dp per entry.
     */
    val showLists = ArrayList<KeyValueModel>()
    /**
     * Rows grouped by color key, used to read and flip cut status for every SKU of one color; a
     * null item color is looked up as "".
     */
    private var colorLM: LinkedHashMap<String, ArrayList<CardItem>>? = null
    private var detail: ProductionOrderDetailRecordNodeModel? = null
    /**
     * Handed by reference to every row's KeyValueContentAdapter, so all rows see the same map.
     */
    var qtyMap: HashMap<String, HashMap<String, String>> = HashMap()
    /**
     * When false, the price and amount views are hidden regardless of permission.
     */
    var isUnitPriceBased = true

    /**
     * The field that last gained focus; it keeps pointing at that field after focus is lost.
     */
    private var focusEdit: EditText? = null
    /**
     * When true, setList replaces any incoming data with an empty list.
     */
    private var isTotalRecord = false

    /**
     * The watcher is attached only while a field is focused, so typing in one field never writes
     * into another row's item.
     */
    private val focusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (view is EditText) {
                if (hasFocus) {
                    focusEdit = view
                    focusEdit?.addTextChangedListener(textWatcher)
                } else {
                    focusEdit?.removeTextChangedListener(textWatcher)
                }
            }
        }

    /**
     * Picks checkQty or checkPrice by the focused field's id, then multiplies the two stored
     * strings and formats the result for the row's subtotal.
     */
    private val textWatcher: FloatTextWatcher = object : FloatTextWatcher(8, 4) {
        override fun afterTextChanged(text: Editable?) {
            super.afterTextChanged(text)
            if (focusEdit != null) {
                // The tag is rebound on every convert, so a recycled field writes into the item it
                // currently shows.
                val cardItem: CardItem = focusEdit!!.tag as CardItem
                if (focusEdit!!.id == R.id.ed_qty_item) {
                    cardItem.checkQty = focusEdit!!.text.toString()
                } else {
                    cardItem.checkPrice = focusEdit!!.text.toString()
                }
                // The listener is notified before the subtotal text is refreshed.
                onInputChangeListener?.onInputChange()
                // The subtotal TextView is stored on the field using tv_sku_total_amount as the
                // tag key.
                val tag = focusEdit!!.getTag(R.id.tv_sku_total_amount)
                if (tag is TextView) {
                    tag.text = CurrencyUtil.getMaxFourFloatFormat(
                        CurrencyUtil.multiplyBigDecimal(
                            cardItem.checkQty, (cardItem.checkPrice)
                        )
                    )
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        with(holder) {
            // The column header row is shown only at adapter position 0.
            setGone(R.id.layout_title, adapterPosition != 0)
            //是否显示裁剪状态选项
            setGone(R.id.tv_title_cut_completed, !judgeCutStatusOnSku)
            // The color header appears only on the row marked isFirst for its color group.
            getView<android.view.View>(R.id.layout_color).visibility =
                if (item.isFirst) android.view.View.VISIBLE else android.view.View.GONE
            getView<LinearLayout>(R.id.layout_color_cut_completed).apply {
                //裁剪状态--同颜色下的所有sku
                setNewVisibility(if (judgeCutStatusOnSku) View.VISIBLE else View.GONE)
                this.setAlpha(if (isEditCutStatus) 1f else 0.4f)
                // Selected only when every item in the color's group is selected; a missing group
                // gives false, while an empty group gives true because all() is true on empty
                // input.
                isSelected =
                    colorLM?.get(item.color ?: "")?.all { it.isSelect == true } ?: false
                this.setOnClickListener {
                    //无裁剪状态更新权限时只提示
                    if (isEditCutStatus.not()) {
                        ToastUtil.getInstance().showToast("您无裁剪单状态更新权限")
                        return@setOnClickListener
                    }
                    // Every item in the group gets the inverse of the header's current state, so a
                    // partly selected group becomes fully selected.
                    val list = colorLM?.get(item.color ?: "")
                    list?.forEach {
                        it.isSelect = isSelected.not()
                    }
                    // Refreshes from this header row over group-size rows (1 if the group is
                    // missing), so the header and the SKU rows of that color are redrawn.
                    notifyItemRangeChanged(
                        bindingAdapterPosition,
                        list?.size ?: 1
                    )
                }
            }

            getView<LinearLayout>(R.id.layout_item_cut_completed).apply {
                //裁剪状态--单个sku的裁剪状态
                setNewVisibility(if (judgeCutStatusOnSku) View.VISIBLE else View.GONE)
                this.setAlpha(if (!isEditCutStatus) 0.4f else 1f)
                isSelected = item.isSelect
                this.setOnClickListener {
                    //无裁剪状态更新权限时只提示
                    if (isEditCutStatus.not()) {
                        ToastUtil.getInstance().showToast("您无裁剪单状态更新权限")
                        return@setOnClickListener
                    }
                    // Flips only this SKU, then redraws the first row of the same color so its
                    // header recomputes the all-selected state.
                    item.isSelect = !item.isSelect
                    this.isSelected = item.isSelect
                    val findPosition = data.indexOfFirst {
                        it.color == item.color
                                && it.isFirst == true
                    }
                    if (findPosition != -1) {
                        notifyItemChanged(findPosition)
                    }
                }
            }
            // The tags are set first, so a focused field that still carries the shared watcher
            // writes these values into this row's item, not the previous one.
            getView<EditText>(R.id.ed_qty_item).tag = item
            getView<EditText>(R.id.ed_price_item).tag = item
            setText(R.id.ed_qty_item, StringUtil.filterEndZero(item.checkQty))
            setText(R.id.ed_price_item, StringUtil.filterEndZero(item.checkPrice))
            if (!canEditQty) {
                getView<EditText>(R.id.ed_qty_item).apply {
                    isEnabled = false
                    background = this@NormalRecordEditAdapter.context.resources.getDrawable(
                        com.welsara.midappmodule.R.drawable.layer_bottom_right_line_gray2_graybg
                    )
                    alpha = 0.4f
                }
            }

            setText(R.id.tv_sku_id, item.skuId)
            setText(R.id.tv_qty_task, item.qty)
            // Hidden when not unit-price based; otherwise hidden only when a permission model
            // exists and lacks price power. For example, a null permissionModel gives ?: true,
            // then !true = false, so the view stays visible.
            setGone(
                R.id.view_room_price,
                if (isUnitPriceBased) {
                    !(MainActivity.permissionModel?.hasRecordNodePricePower ?: true)
                } else {
                    true
                }
            )
            setGone(
                R.id.layout_price,
                if (isUnitPriceBased) {
                    !(MainActivity.permissionModel?.hasRecordNodePricePower ?: true)
                } else {
                    true
                }
            )
            setGone(
                R.id.view_room_amount,
                if (isUnitPriceBased) {
                    !(MainActivity.permissionModel?.hasRecordNodePricePower ?: true)
                } else {
                    true
                }
            )
            setGone(
                R.id.tv_sku_total_amount,
                if (isUnitPriceBased) {
                    !(MainActivity.permissionModel?.hasRecordNodePricePower ?: true)
                } else {
                    true
                }
            )
            setGone(
                R.id.tv_price_title,
                if (isUnitPriceBased) {
                    !(MainActivity.permissionModel?.hasRecordNodePricePower ?: true)
                } else {
                    true
                }
            )
            // Hidden only when a permission model exists and its price power is not true.
            setGone(
                R.id.tv_amount_title,
                if (isUnitPriceBased) {
                    MainActivity.permissionModel != null && !(MainActivity.permissionModel?.hasRecordNodePricePower
                        ?: false)
                } else {
                    true
                }
            )
            // The amount column title switches on isWorkProcessManage.
            setText(
                R.id.tv_amount_title,
                if (isWorkProcessManage) "加工费" else "小计金额"
            )

            //在途字段由showOnWay控制显示
            setGone(R.id.tv_title_onway, showOnWay.not())
            setGone(R.id.view_room_onway, showOnWay.not())
            setGone(R.id.tv_qty_onway, showOnWay.not())
            setText(
                R.id.tv_qty_onway,
                StringUtil.filterEndZero(item.productOnWayQty)
            )
            // The cast requires the adapter's context to be a BaseActivity.
            getView<View>(R.id.tv_title_onway).setOnClickListener {
                JhtDialog.showTip(
                    context as BaseActivity,
                    "1. 订单状态与在途计算说明 " +
                            "已完结订单：不参与在途计算，系统仅提示当前生产单的未交付数量。\n" +
                            "2. ERP与协同树的生产在途数差异 " +
                            "ERP生产在途数：" +
                            " 参与销售可用量计算；" +
                            " 若结果为负数，系统自动重置为 0。" +
                            " 协同树生产在途数：" +
                            " 不参与销售可用量计算，仅提示用；" +
                            " 允许负数，表示实际入库量超出计划量（超入）。"
                )
            }

            // The subtotal is recomputed at bind time from the item's stored quantity and price
            // strings, the same way the watcher does while typing.
            val tvGoodTotal = getView<TextView>(R.id.tv_sku_total_amount)
            setText(
                R.id.tv_sku_total_amount, CurrencyUtil.getMaxFourFloatFormat(
                    CurrencyUtil.multiplyBigDecimal(item.checkQty, item.checkPrice)
                )
            )

            val edC = getView<EditText>(R.id.ed_qty_item)
            edC.addTextChangedListenerOnce(R.id.ed_qty_item) {
                object : FloatTextWatcher(8, 4) {

                }
            }

            val edPrice = getView<EditText>(R.id.ed_price_item)
            // Both fields point to the same subtotal view, so editing either one refreshes it.
            edC.setTag(R.id.tv_sku_total_amount, tvGoodTotal)
            edPrice.setTag(R.id.tv_sku_total_amount, tvGoodTotal)

            edC.onFocusChangeListener = focusChangeListener
            edPrice.onFocusChangeListener = focusChangeListener
            edC.tag = item
            edPrice.tag = item

            // Each bind creates fresh nested adapters with fixed heights of 38, 52 and 44 dp for
            // the title, room and content lists.
            setItemAdapter(getView(R.id.rv_content_title), 38f, RecordDetailSkuAdapter.KTAdapter())
            setItemAdapter(getView(R.id.rv_content_room), 52f, KeyValueRoomAdapter())

            // The content adapter additionally receives the shared qtyMap and this row's pciId.
            val adapter = KeyValueContentAdapter()
            setItemAdapter(getView(R.id.rv_content), 44f, adapter)
            adapter.qtyMap = qtyMap
            adapter.pciId = item.pciId
        }
    }

    /**
     * In total-record mode the rows are always cleared, whatever list is passed.
     */
    override fun setList(list: Collection<CardItem>?) {
        if (isTotalRecord){
            super.setList(ArrayList())
            return
        }
        super.setList(list)
    }

    /**
     * Readable from outside but set only through updateModel and updateJudgeCutStatusOnSku.
     */
    var judgeCutStatusOnSku = false
        private set
    private var isEditCutStatus = false
    /**
     * Stores the detail and color groups and resets judgeCutStatusOnSku to false; call
     * updateJudgeCutStatusOnSku afterwards to enable cut-status columns.
     */
    fun updateModel(
        mDataModel: ProductionOrderDetailRecordNodeModel?,
        colorLM: LinkedHashMap<String, ArrayList<CardItem>>,
        isEditCutStatus: Boolean
    ) {
        detail = mDataModel
        this.colorLM = colorLM
        judgeCutStatusOnSku = false
        this.isEditCutStatus = isEditCutStatus
    }

    /**
     * True only when the detail flags SKU-level cut status and the node is basic; it stays false
     * while detail is null.
     */
    fun updateJudgeCutStatusOnSku(isBasicNode: Boolean) {
        judgeCutStatusOnSku = ((detail?.judgeCutStatusOnSku == true)) && isBasicNode
    }

    fun updateIsTotalRecord( isTotalRecord: Boolean) {
        this.isTotalRecord = isTotalRecord
    }

    /**
     * Sizes the list to showLists. For example, 3 entries give a width of 3 × 70dp = 210dp, and
     * the height comes from the dp argument. A null RecyclerView throws at the !! call.
     */
    private fun setItemAdapter(
        rv: RecyclerView?,
        height: Float,
        adapter: BaseQuickAdapter<KeyValueModel, BaseViewHolder>
    ) {
        val roomLayoutParams: ViewGroup.LayoutParams = rv!!.layoutParams
        roomLayoutParams.width = showLists.size * ViewUtil.dp2px(context, 70f)
        roomLayoutParams.height = ViewUtil.dp2px(context, height)
        rv.layoutParams = roomLayoutParams
        rv.layoutManager = HorLinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setList(showLists)
    }

    var showOnWay = false
    /**
     * Replaces the shared columns; a null or empty list leaves showLists empty, so nested lists
     * get zero width.
     */
    fun setShowListData(list: ArrayList<KeyValueModel>?, assignSetting: Boolean?){
        showLists.clear()
        if (!list.isNullOrEmpty()){
            showLists.addAll(list)
            //列表为两项时多加一列 剩余未发
            if (assignSetting == true && list.size == 2){
                showLists.add(KeyValueModel("剩余未发","剩余未发"))
            }
        }
    }
    /**
     * Called by the shared watcher after each edit of a quantity or price field.
     */
    var onInputChangeListener: OnInputChangeListener? = null
    var isWorkProcessManage = false
    /**
     * Same effect as assigning onInputChangeListener directly, but never sets it to null.
     */
    fun setOnInputChangeListener2(onInputChangeListener: OnInputChangeListener) {
        this.onInputChangeListener = onInputChangeListener
    }

    interface OnInputChangeListener {
        fun onInputChange()
    }
}
