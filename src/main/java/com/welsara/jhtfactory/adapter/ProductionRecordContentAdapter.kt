/*
 * Binds each CardItem as a SKU card with a color header, quantity and price fields with a live
 * subtotal, an optional on-way column, per-color and per-SKU cut-completed toggles, and nested
 * horizontal lists built from showLists. Call updateModel before updateJudgeCutStatusOnSku,
 * because the latter reads the stored detail. Call setShowListData before binding, because it
 * fills showLists, which sets the nested lists' width and content. Quantity and price edits go
 * through one shared watcher attached only to the focused field. That watcher writes into the
 * CardItem held in the field's tag and then calls onInputChangeListener.
 */
package com.welsara.jhtfactory.adapter

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.ImageLoaderManager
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

class ProductionRecordContentAdapter :
    BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.item_production_record_content) {

    private var detail: ProductionOrderDetailRecordNodeModel? = null
    var isWorkProcessManage: Boolean = false
    /**
     * Maps each color to every CardItem of that color and drives the color-level toggle; a null
     * item color is looked up under the empty-string key.
     */
    private var colorLM: LinkedHashMap<String, ArrayList<CardItem>>? = null
    /**
     * Reset to false by every updateModel call; it only becomes true through
     * updateJudgeCutStatusOnSku.
     */
    var judgeCutStatusOnSku = false
        private set
    /**
     * When false, both cut toggles are drawn at 0.4 alpha, and tapping them only shows a toast.
     */
    private var isEditCutStatus = false

    var showOnWay = false

    var canEditQty = true

    /**
     * The same list instance is handed to all three nested adapters of every card.
     */
    val showLists: ArrayList<KeyValueModel> = ArrayList()

    /**
     * Passed by reference to each nested KeyValueContentAdapter, so replacing this map only
     * reaches cards bound afterwards.
     */
    var qtyMap: HashMap<String, HashMap<String, String>> = HashMap()
    var isUnitPriceBased = true
    private var isTotalRecord = false

    var onInputChangeListener: OnInputChangeListener? = null

    /**
     * While isTotalRecord is set, any incoming list is replaced by an empty one, so
     * updateIsTotalRecord must run before setList to take effect.
     */
    override fun setList(list: Collection<CardItem>?) {
        if (isTotalRecord) {
            super.setList(ArrayList<CardItem>())
        } else {
            super.setList(list)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        // update card top
        holder.setGone(R.id.tv_title, holder.adapterPosition != 1)
        //update card single
        holder.getView<View>(R.id.layout_color0).setVisibility(if (item.isFirst) View.VISIBLE else View.GONE)
        holder.setText(R.id.tv_color, item.color)
        holder.setText(R.id.tv_spec, item.size)
        ImageLoaderManager.loadRounderCornerImage(
            context,
            item.pic,
            holder.getView<ImageView>(R.id.iv_goods),
            4
        )
        holder.setGone(R.id.layout_title, holder.adapterPosition != 1)
        holder.setGone(R.id.tv_title_cut_completed, !judgeCutStatusOnSku)
        holder.getView<View>(R.id.layout_color)
            .setVisibility(if (item.isFirst) View.VISIBLE else View.GONE)
        val llColor = holder.getView<LinearLayout>(R.id.layout_color_cut_completed)
        llColor.setNewVisibility(if (judgeCutStatusOnSku) View.VISIBLE else View.GONE)
        llColor.setAlpha(if (isEditCutStatus) 1.0f else 0.4f)
        // Selected only when every item of this color is selected; a missing color entry or a null
        // map gives false, while an empty list gives true because all() holds on empty input.
        llColor.setSelected(
            colorLM?.let { lm ->
                lm[item.color ?: ""]?.let { color ->
                    color.all { it.isSelect }
                }
            } ?: false)
        llColor.setOnClickListener {
            if (!isEditCutStatus) {
                ToastUtil.getInstance().showToast("您无裁剪单状态更新权限")
                return@setOnClickListener
            }
            // Sets every item of the color to the opposite of the current toggle, then redraws
            // colors.size rows from this position (one row when there is no group) so the SKU
            // toggles match.
            val colors = colorLM?.let { it[item.color ?: ""] }
            colors?.forEach {
                it.isSelect = llColor.isSelected.not()
            }
            notifyItemRangeChanged(holder.bindingAdapterPosition, colors?.size ?: 1)
        }
        val llSku = holder.getView<LinearLayout>(R.id.layout_item_cut_completed)
        llSku.setNewVisibility(if (judgeCutStatusOnSku) View.VISIBLE else View.GONE)
        llSku.setAlpha(if (isEditCutStatus) 1.0f else 0.4f)
        llSku.setSelected(item.isSelect)
        llSku.setOnClickListener {
            if (!isEditCutStatus) {
                ToastUtil.getInstance().showToast("您无裁剪单状态更新权限")
                return@setOnClickListener
            }
            item.isSelect = !item.isSelect
            llSku.setSelected(item.isSelect)
            // After one SKU changes, rebinds the first row of its color so the color toggle
            // recomputes its all-selected state.
            val itemPosition = data.indexOfFirst { 
                it.color == item.color && it.isFirst 
            }
            if (itemPosition != -1) {
                notifyItemChanged(itemPosition)
            }
        }

        // update bottom
        holder.getView<EditText>(R.id.ed_qty_item).setTag(item)
        holder.getView<EditText>(R.id.ed_price_item).setTag(item)
        holder.setText(
            R.id.ed_qty_item,
            StringUtil.filterEndZero(item.checkQty)
        )

        holder.setText(
            R.id.ed_price_item,
            StringUtil.filterEndZero(item.checkPrice)
        )

        // Only disables and greys the field; nothing in this method re-enables it.
        if (!canEditQty) {
            val edTemp = holder.getView<EditText>(R.id.ed_qty_item)
            edTemp.isEnabled = false
            edTemp.background = context.resources.getDrawable(com.welsara.midappmodule.R.drawable.layer_bottom_right_line_gray2_graybg)
            edTemp.alpha = 0.4f
        }
        holder.setText(R.id.tv_sku_id, item.skuId)
        holder.setText(R.id.tv_qty_task, item.qty)
        // Hidden when pricing is not unit-based, or when the permission model says there is no
        // price power; a null permissionModel gives null == false, which is false, so the price
        // views stay visible.
        holder.setGone(R.id.layout_price, if (isUnitPriceBased) {
            MainActivity.permissionModel?.hasRecordNodePricePower == false
        } else {
            true
        })
        holder.setGone(R.id.tv_sku_total_amount, if (isUnitPriceBased) {
            MainActivity.permissionModel?.hasRecordNodePricePower == false
        } else {
            true
        })
        holder.setGone(R.id.view_room_price, if (isUnitPriceBased) {
            MainActivity.permissionModel?.hasRecordNodePricePower == false
        } else {
            true
        })
        holder.setGone(R.id.view_room_amount, if (isUnitPriceBased) {
            MainActivity.permissionModel?.hasRecordNodePricePower == false
        } else {
            true
        })
        holder.setGone(R.id.tv_price_title, if (isUnitPriceBased) {
            MainActivity.permissionModel?.hasRecordNodePricePower == false
        } else {
            true
        })
        holder.setGone(R.id.tv_amount_title, if (isUnitPriceBased) {
            MainActivity.permissionModel?.hasRecordNodePricePower == false
        } else {
            true
        })
        holder.setText(R.id.tv_amount_title, if (isWorkProcessManage) "加工费" else "小计金额")
        holder.setGone(R.id.tv_title_onway, !showOnWay)
        holder.setGone(R.id.view_room_onway, !showOnWay)
        holder.setGone(R.id.tv_qty_onway, !showOnWay)
        holder.setText(
            R.id.tv_qty_onway,
            StringUtil.filterEndZero(item.productOnWayQty)
        )
        holder.getView<View>(R.id.tv_title_onway).setOnClickListener {
            // Casts context to BaseActivity, so the adapter must be hosted by one.
            JhtDialog.showTip(context as BaseActivity, "1. 订单状态与在途计算说明 " +
                "已完结订单：不参与在途计算，系统仅提示当前生产单的未交付数量。\n" +
                "2. ERP与协同树的生产在途数差异 " +
                "ERP生产在途数： " +
                "参与销售可用量计算； " +
                "若结果为负数，系统自动重置为 0。 " +
                "协同树生产在途数： " +
                "不参与销售可用量计算，仅提示用； " +
                "允许负数，表示实际入库量超出计划量（超入）。")
        }

        //edittext text change
        val edQtyItem =
            holder.getView<TextView>(R.id.tv_sku_total_amount)
        // Subtotal = checkQty × checkPrice, formatted to at most four decimals; for example, qty
        // "3" and price "2.5" give 7.5.
        holder.setText(
            R.id.tv_sku_total_amount,
            CurrencyUtil.getMaxFourFloatFormat(
                CurrencyUtil.multiplyBigDecimal(
                    item.checkQty,
                    item.checkPrice
                )
            )
        )
        //qty
        val edQty =
            holder.getView<EditText>(R.id.ed_qty_item)
        edQty.addTextChangedListenerOnce(R.id.ed_qty_item) {
            object : FloatTextWatcher(8, 4) {

            }
        }


        //price
        val edPrice =
            holder.getView<EditText>(R.id.ed_price_item)

        // Both fields carry this row's subtotal view under the tv_sku_total_amount key, so the
        // shared watcher updates the right card.
        edQty.setTag(R.id.tv_sku_total_amount, edQtyItem)
        edPrice.setTag(R.id.tv_sku_total_amount, edQtyItem)
        // The shared watcher is attached only while a field has focus, so the setText calls during
        // binding do not write back into the model.
        edQty.onFocusChangeListener = focusChangeListener
        edPrice.onFocusChangeListener = focusChangeListener

        //set model to edittext tag
        edQty.setTag(item)
        edPrice.setTag(item)
        // Each card gets fresh nested adapters; the content adapter receives qtyMap and pciId
        // after setItemAdapter has already called setList.
        setItemAdapter(holder.getView<RecyclerView>(R.id.rv_content_title), 38f, RecordDetailSkuAdapter.KTAdapter())
        setItemAdapter(holder.getView<RecyclerView>(R.id.rv_content_room), 52f, KeyValueRoomAdapter())
        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
        val adapter = KeyValueContentAdapter()
        setItemAdapter(rvContent, 44f, adapter)
        adapter.qtyMap = qtyMap
        adapter.pciId = item.pciId
    }

    /**
     * The last EditText that gained focus; it is not cleared when focus is lost.
     */
    private var focusEdit: EditText? = null

    /**
     * When focus moves, the losing field detaches the watcher before the gaining field attaches
     * it, so at most one field is watched.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocuse ->
        if (view is EditText) {
            if (hasFocuse) {
                focusEdit = view
                focusEdit!!.addTextChangedListener(textWatcher)
            } else {
                focusEdit?.removeTextChangedListener(textWatcher)
            }
        }
    }

    private val textWatcher = object : FloatTextWatcher(8, 4) {

        // Writes the text to checkQty if the focused field is the quantity field, otherwise to
        // checkPrice, then notifies the listener and recomputes that row's subtotal. The tag must
        // be a CardItem, or the cast fails.
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (focusEdit != null) {
                val cardModel = focusEdit!!.tag as CardItem
                if (focusEdit!!.id == R.id.ed_qty_item) {
                    cardModel.checkQty = focusEdit!!.text.toString()
                } else {
                    cardModel.checkPrice = focusEdit!!.text.toString()
                }
                //主动上报输入
                onInputChangeListener?.onInputChange()
                val tv =
                    focusEdit!!.getTag(R.id.tv_sku_total_amount) as? TextView?
                tv?.text = CurrencyUtil.getMaxFourFloatFormat(
                    CurrencyUtil.multiplyBigDecimal(
                        cardModel.checkQty,
                        cardModel.checkPrice
                    )
                )
            }
        }

    }

    /**
     * Only stores state and does not refresh rows; the caller must notify the adapter, and must
     * call updateJudgeCutStatusOnSku again because this resets it.
     */
    fun updateModel(
        mDataModel: ProductionOrderDetailRecordNodeModel?,
        colorLM: LinkedHashMap<String, ArrayList<CardItem>>,
        isEditCutStatus: Boolean
    ) {
        detail = mDataModel
        this.colorLM = colorLM
        judgeCutStatusOnSku = false
        this@ProductionRecordContentAdapter.isEditCutStatus = isEditCutStatus
    }

    fun updateJudgeCutStatusOnSku(isBasicNode: Boolean) {
        // A null detail yields false regardless of isBasicNode.
        judgeCutStatusOnSku = detail?.judgeCutStatusOnSku == true && isBasicNode
    }

    fun updateIsTotalRecord(isTotalRecord: Boolean) {
        this.isTotalRecord = isTotalRecord
    }

    private fun setItemAdapter(rv: RecyclerView, height: Float, adapter: BaseQuickAdapter<KeyValueModel, BaseViewHolder> ) {
        val lp = rv.layoutParams
        // The width grows by 70dp per showLists entry; for example, three entries give 210dp.
        lp.width = (showLists.size * ViewUtil.dp2px(context, 70f))
        lp.height = ViewUtil.dp2px(context, height)
        rv.layoutParams = lp
        rv.layoutManager = HorLinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setList(showLists)
    }

    /**
     * Replaces showLists with a copy of the list; a null list leaves it empty.
     */
    fun setShowListData(list: ArrayList<KeyValueModel>?, assignSetting: Boolean?) {
        showLists.clear()
        list?.let {
            showLists.addAll(it)
            // Adds a third "剩余未发" column only when assignSetting is true and there are exactly two
            // entries, which widens the nested lists from 140dp to 210dp.
            if (assignSetting == true && it.size == 2) {
                showLists.add(KeyValueModel("剩余未发", "剩余未发"))
            }
        }
    }

    /**
     * Same effect as assigning onInputChangeListener directly.
     */
    fun setOnInputChangeListener2(onInputChangeListener: OnInputChangeListener) {
        this.onInputChangeListener = onInputChangeListener
    }
    /**
     * Fired after every text change in a focused quantity or price field, once the model is
     * updated and before the subtotal is redrawn.
     */
    interface OnInputChangeListener {
        fun onInputChange()
    }
}
