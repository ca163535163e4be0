/*
 * Shows SKU rows with an editable quantity field and a selection indicator, and writes edits back
 * into the bound CardItem. One shared textWatcher is attached only to the field that has focus:
 * the focus listener records that EditText and adds the watcher, then removes it when focus
 * leaves. convert removes the watcher before setting text from the model, so binding does not
 * write back. It then stores the item and the check view as tags, and re-adds the watcher only if
 * the recycled field already holds focus. Each edit updates checkQty and the selection, then
 * reports the item through callBack.
 */
package com.welsara.jhtfactory.adapter

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.basemodule.utils.kotlin.addTextChangedListenerOnce

class FactorySkuContentAdapter : BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.item_production_record_content_ai), LoadMoreModule {

    private var callBack: OnCallBack? = null

    /**
     * Optional. Without it, edits still update the item and the check view.
     */
    fun setCallBack(callBack: OnCallBack) {
        this.callBack = callBack;
    }

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        holder.setText(R.id.tv_iid_and_sepc, item.iId + "\n" + item.propertiesValue);
        ImageLoaderManager.loadRounderCornerImage(
            context,
            item.pic,
            holder.getView<ImageView>(R.id.iv_goods),
            4
        )

        holder.setText(R.id.tv_sku_id, item.skuId)
        holder.setText(R.id.tv_sku_name, item.name)
        // Detaching first keeps the setText below from being treated as a user edit of this item.
        holder.getView<EditText>(R.id.ed_qty_item).removeTextChangedListener(textWatcher)
        holder.setText(R.id.ed_qty_item, item.checkQty.toString())
        holder.setText(R.id.tv_qty_onway, item.productOnWayQty.toString())

        holder.getView<View>(R.id.iv_check_item).isSelected = item.isSelect

        val tvEQtyItem = holder.getView<EditText>(R.id.ed_qty_item)
        tvEQtyItem.addTextChangedListenerOnce(R.id.ed_qty_item) { object : FloatTextWatcher(8, 4) {} }
        tvEQtyItem.tag = item
        // The check view is stored on the field so the watcher can update selection without the
        // holder.
        tvEQtyItem.setTag(R.id.iv_check_item, holder.getView<View>(R.id.iv_check_item))
        tvEQtyItem.onFocusChangeListener = focusChangeListener
        if (tvEQtyItem.hasFocus()) {
            tvEQtyItem.addTextChangedListener(textWatcher)
        }
    }

    //只在获取焦点的输入框上挂载数量监听
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (v is EditText) {
            if (hasFocus) {
                // focusEdit marks the single field whose text edits are written back.
                focusEdit = v
                focusEdit?.addTextChangedListener(
                    textWatcher
                )
            } else {
                focusEdit?.removeTextChangedListener(textWatcher)
            }
        }
    }

    private var focusEdit: EditText? = null

    private val textWatcher = object : FloatTextWatcher(8, 4) {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (focusEdit != null && focusEdit != null) {
                // This is the CardItem tag set in convert, so the edit goes to the item currently
                // bound to the field.
                val obj = focusEdit!!.tag as CardItem // 获取对应的value对象
                obj.checkQty = focusEdit!!.text.toString()
                // Clearing the text deselects the item, and any non-empty text selects it.
                obj.isSelect = StringUtil.isNotEmpty(obj.checkQty)
                (focusEdit?.getTag(R.id.iv_check_item) as? View)?.isSelected = obj.isSelect
                // Passes the changed item, with null as the second argument.
                callBack?.onCallBack(obj, null);
            }
        }
    }
}
