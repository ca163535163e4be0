/*
 * Binds each CardItem into a SKU row showing quantity, price and total, plus two horizontal lists
 * built from showMoreLists. The showIIdLayout flag picks the data source: either the current qty
 * and costPrice, or the previously filled values together with an in-transit explanation. In edit
 * mode, one shared FloatTextWatcher is attached to the focused EditText. The focus listener
 * records that view in focusEdit, and the watcher writes its text back into the CardItem stored in
 * the view's tag, notifies onInputChangeListener and refreshes the row total stored under a second
 * tag key. Binding detaches that watcher before setting text and re-attaches it for a field that
 * already has focus.
 */
package com.welsara.jhtfactory.adapter

import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.maxheight.HorLinearLayoutManager
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.KeyValueModel
import com.welsara.basemodule.utils.kotlin.addTextChangedListenerOnce

class RecordDetailSkuAdapter : BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.item_record_detail_sku) {

    interface OnInputChangeListener {
        fun onInputChange()
    }

    var showEdit = false   //是否显示可编辑
    var showIIdLayout = true   // 显示款的标题
    var canEditQty = true //是否可以编辑数量
    var showSupplierSkuId = true
    var isUnitPriceBased = true // 1.按件价2, 按工序价  按当状态是2是不显示金额
    /**
     * Called after every accepted edit to qty or costPrice, before the row total TextView is
     * refreshed.
     */
    var onInputChangeListener: OnInputChangeListener? = null
    fun setOnInputChangeListener2(onInputChangeListener: OnInputChangeListener) {
        this.onInputChangeListener = onInputChangeListener
    }

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        // The price and amount views hide when isUnitPriceBased is false or the permission flag is
        // explicitly false; a null permissionModel leaves them visible, because null == false
        // evaluates to false.
        holder.setGone(
            R.id.tv_price_title, !isUnitPriceBased ||
                    MainActivity.permissionModel?.hasRecordNodePricePower == false
        )
        holder.setGone(
            R.id.layout_price, !isUnitPriceBased ||
                    MainActivity.permissionModel?.hasRecordNodePricePower == false
        )
        holder.setGone(
            R.id.tv_amount_title,
            !isUnitPriceBased || MainActivity.permissionModel?.hasRecordNodePricePower == false
        )
        holder.setGone(
            R.id.tv_sku_total_amount,
            !isUnitPriceBased || MainActivity.permissionModel?.hasRecordNodePricePower == false
        )
        // view_room needs both showFirst and showIIdLayout, layout_title follows showFirst alone,
        // and view_room2 needs isFirst plus showIIdLayout.
        holder.setGone(R.id.view_room, !item.showFirst || !showIIdLayout)
        holder.setGone(R.id.layout_title, !item.showFirst)
        holder.setGone(R.id.view_room2, !showIIdLayout || !item.isFirst)
        // showEdit makes the read-only TextViews and the EditTexts mutually exclusive.
        holder.setGone(R.id.tv_qty_item, showEdit)
        holder.setGone(R.id.tv_price_item, showEdit)
        holder.setGone(R.id.ed_qty_item, !showEdit)
        holder.setGone(R.id.ed_price_item, !showEdit)


        if (showIIdLayout) {
            holder.setGone(R.id.tv_qty_onway, true)
            holder.setText(R.id.tv_qty_item, StringUtil.filterEndZero(item.qty))
            holder.setText(R.id.tv_price_item, StringUtil.filterEndZero(item.costPrice))
            // The watcher is detached first so the setText calls below don't run afterTextChanged,
            // which would write binding values into whatever CardItem focusEdit's tag holds and
            // fire onInputChange.
            holder.getView<EditText>(R.id.ed_qty_item).removeTextChangedListener(textWatcher)
            holder.getView<EditText>(R.id.ed_price_item).removeTextChangedListener(textWatcher)
            holder.setText(R.id.ed_qty_item, StringUtil.filterEndZero(item.qty))

            holder.setText(
                R.id.ed_price_item, StringUtil.filterEndZero(
                    item.costPrice
                )
            )

            // The bound total uses NumberUtils.mul with two-decimal formatting, while live edits
            // use multiplyBigDecimal with up-to-four-decimal formatting, so a value can look
            // different after typing.
            holder.setText(
                R.id.tv_sku_total_amount,
                CurrencyUtil.getTwoDot(NumberUtils.mul(item.qty, item.costPrice))
            )

            holder.setText(R.id.tv_qty_task, StringUtil.filterEndZero(item.taskQty))
            if (showEdit) {
                val amountView =
                    holder.getView<TextView>(R.id.tv_sku_total_amount)
                val qtyEdit = holder.getView<EditText>(R.id.ed_qty_item)
                // The qty field gets an extra FloatTextWatcher(8, 4) through the helper keyed by
                // ed_qty_item; the price field does not.
                qtyEdit.addTextChangedListenerOnce(R.id.ed_qty_item) {
                    object : FloatTextWatcher(8, 4) {

                    }
                }
                val costPriceEdit = holder.getView<EditText>(R.id.ed_price_item)
                // Both fields carry the row's total view under the tv_sku_total_amount key so
                // textWatcher can update it without the holder.
                qtyEdit.setTag(R.id.tv_sku_total_amount, amountView) //参与计算 item.costPrice 成本价 item.qty 数量
                costPriceEdit.setTag(R.id.tv_sku_total_amount, amountView)
                qtyEdit.onFocusChangeListener = focusChangeListener
                costPriceEdit.onFocusChangeListener = focusChangeListener
                // The default tag is the CardItem that textWatcher writes into, and it must be
                // reset on every bind because holders are recycled across items.
                qtyEdit.tag = item
                costPriceEdit.tag = item
                // A recycled field that already has focus gets no new focus event, so the watcher
                // removed above is re-attached here.
                if (qtyEdit.hasFocus()) qtyEdit.addTextChangedListener(textWatcher)
                if (costPriceEdit.hasFocus()) costPriceEdit.addTextChangedListener(textWatcher)
                // The original background is cached under the ed_price_item key on first bind, so
                // re-enabling after the gray disabled look restores it.
                val defaultQtyBg = (qtyEdit.getTag(R.id.ed_price_item) as? Drawable)
                    ?: qtyEdit.background.also { qtyEdit.setTag(R.id.ed_price_item, it) }
                // The quantity is locked when canEditQty is false or the item forbids editing; the
                // price field stays editable either way.
                if (!canEditQty || item.forbidEdit) {
                    qtyEdit.isEnabled = false
                    qtyEdit.background = context.resources.getDrawable(
                        com.welsara.midappmodule.R.drawable.layer_bottom_right_line_gray2_graybg
                    )
                    qtyEdit.alpha = 0.4f
                } else {
                    qtyEdit.isEnabled = true
                    qtyEdit.background = defaultQtyBg
                    qtyEdit.alpha = 1f
                }

            }
        } else {
            // Without the style layout, the row shows previously filled qty and price and their
            // product, and tv_qty_task shows item.qty instead of taskQty.
            holder.setText(R.id.tv_qty_item, StringUtil.filterEndZero(item.prevFillQty))
            holder.setText(R.id.tv_price_item, StringUtil.filterEndZero(item.prevFillPrice))
            holder.setText(
                R.id.tv_sku_total_amount,
                CurrencyUtil.getTwoDot(NumberUtils.mul(item.prevFillQty, item.prevFillPrice))
            )
            holder.setText(R.id.tv_qty_task, StringUtil.filterEndZero(item.qty))
            holder.setGone(R.id.tv_title_onway, false)
            holder.getView<View>(R.id.tv_title_onway).setOnClickListener {
                // The adapter's context must be a BaseActivity, or this click throws a
                // ClassCastException.
                JhtDialog.showTip(
                    context as BaseActivity,
                    "1. 订单状态与在途计算说明 " +
                            "已完结订单：" +
                            "不参与在途计算，系统仅提示当前生产单的未交付数量。\n" +
                            "2. ERP与协同树的生产在途数差异 " +
                            "ERP生产在途数：" +
                            " 参与销售可用量计算；" +
                            " 若结果为负数，系统自动重置为 0。" +
                            " 协同树生产在途数：" +
                            " 不参与销售可用量计算，仅提示用；" +
                            " 允许负数，表示实际入库量超出计划量（超入）。"
                )
            }
        }
        holder.setText(R.id.tv_sku_id, item.skuId)
        // The in-transit quantity is bound in both modes, though the showIIdLayout branch hides
        // its view.
        holder.setText(R.id.tv_qty_onway, StringUtil.filterEndZero(item.productOnWayQty))
        // A null supplierSkuId shows as empty text.
        holder.setText(R.id.tv_supplier_sku_id, item.supplierSkuId ?: "")
        holder.setGone(R.id.tv_title_supplier_sku_id, !showSupplierSkuId)
        holder.setGone(R.id.tv_supplier_sku_id, !showSupplierSkuId)

        // New KTAdapter and KCAdapter instances are created on every bind over the same
        // showMoreLists: key titles in a 28dp-tall list, values in a 56dp-tall list.
        val rvContentTitle = holder.getView<RecyclerView>(R.id.rv_content_title)
        val topAdapter = KTAdapter()
        setItemAdapter(rvContentTitle, 28f, item.showMoreLists, topAdapter)

        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
        val contentAdapter = KCAdapter()
        setItemAdapter(rvContent, 56f, item.showMoreLists, contentAdapter)
    }

    /**
     * The width is fixed at 70dp per entry, for example 3 entries give 210dp converted to px, and
     * an empty list gives width 0.
     */
    private fun setItemAdapter(
        rvContentTitle: RecyclerView,
        height: Float,
        showMoreLists: ArrayList<KeyValueModel>,
        adapter: BaseQuickAdapter<KeyValueModel, BaseViewHolder>
    ) {
        val layoutParams = rvContentTitle.layoutParams
        layoutParams.width = showMoreLists.size * ViewUtil.dp2px(context, 70f)
        layoutParams.height = ViewUtil.dp2px(context, height)
        rvContentTitle.layoutParams = layoutParams
        rvContentTitle.layoutManager = HorLinearLayoutManager(context)
        rvContentTitle.adapter = adapter
        adapter.setList(showMoreLists)
    }

    /**
     * The last EditText that gained focus, shared by all rows; it stays set after focus is lost.
     */
    private var focusEdit: EditText? = null
    private val focusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
            if (v is EditText) {
                if (hasFocus) {
                    focusEdit = v
                    focusEdit?.addTextChangedListener(textWatcher)
                } else {
                    // The watcher is removed from focusEdit, which still points to the last view
                    // that gained focus.
                    focusEdit?.removeTextChangedListener(textWatcher)
                }
            }
        }

    /**
     * One instance serves every row, so it finds its target through focusEdit and that view's
     * tags, not through captured row state.
     */
    private val textWatcher: FloatTextWatcher = object : FloatTextWatcher(8, 4) {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            focusEdit ?: return
            val tag = focusEdit!!.tag
            val item = tag as CardItem
            // The view id decides the field: ed_qty_item updates qty, and any other focused field
            // updates costPrice.
            if (focusEdit!!.id == R.id.ed_qty_item) {
                item.qty = focusEdit!!.text.toString()
            } else {
                item.costPrice = focusEdit!!.text.toString()
            }
            onInputChangeListener?.onInputChange()
            val amountTag = focusEdit!!.getTag(R.id.tv_sku_total_amount)
            val amountView = amountTag as? TextView
            amountView?.text = CurrencyUtil.getMaxFourFloatFormat(
                CurrencyUtil.multiplyBigDecimal(
                    item.qty,
                    item.costPrice
                )
            )
        }

    }


    /**
     * Renders each KeyValueModel key as a column title.
     */
    class KTAdapter :
        BaseQuickAdapter<KeyValueModel, BaseViewHolder>(R.layout.item_key_value_title) {
        override fun convert(
            holder: BaseViewHolder,
            item: KeyValueModel
        ) {
            holder.setText(R.id.tv_name, item.key)
        }

    }

    /**
     * Renders each KeyValueModel name with trailing zeros trimmed.
     */
    class KCAdapter :
        BaseQuickAdapter<KeyValueModel, BaseViewHolder>(R.layout.item_key_value_content) {
        override fun convert(
            holder: BaseViewHolder,
            item: KeyValueModel
        ) {
            holder.setText(R.id.tv_name, StringUtil.filterEndZero(item.name))
        }
    }
}
