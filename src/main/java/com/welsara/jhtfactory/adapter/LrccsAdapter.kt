/*
 * Lists CutBedDetailItem rows with an image, spec, whole-number quantity and an editable cut
 * quantity. One shared text watcher is attached only to the focused EditText, tracked in
 * mFocusEdit, and it reads that row's item from the view tag. When dataMap and
 * selectedSuiteTypeModel are both set, the field shows and writes the per-sku string stored under
 * the selected suite type id; otherwise it uses item.cutbedQty. Changing those two properties
 * affects rows only when they are next bound.
 */
package com.welsara.jhtfactory.adapter

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.CutBedDetailItem
import com.welsara.midappmodule.model.response.good.SuiteModel

class LrccsAdapter : BaseQuickAdapter<CutBedDetailItem, BaseViewHolder>(R.layout.item_lrccs) {

    /**
     * key: suiteTypeId value: {key: skuId value: qty}
     */
    var dataMap: LinkedHashMap<String, HashMap<String, String>>? = null

    /**
     * Chooses which inner map of dataMap the rows read and write, by its suiteTypeId.
     */
    var selectedSuiteTypeModel: SuiteModel? = null

    override fun convert(holder: BaseViewHolder, item: CutBedDetailItem) {
        ImageLoaderManager.loadRounderCornerImage(context, item.pic, holder.getView<ImageView>(R.id.iv_goods), 2)
        holder.setText(R.id.tv_spec, item.propertiesValue)
        var qty = item.qty
        // Keeps only the part before the first dot, so "12.50" shows as "12", with no rounding.
        if (item.qty?.contains(".") == true) {
            qty = item.qty!!.split(".")[0]
        }
        holder.setText(R.id.tv_qty, qty)
        // Detaches the watcher before setText, so filling a recycled field cannot trigger
        // afterTextChanged and write this value into the item still held in its tag.
        holder.getView<EditText>(R.id.ed_cutbed_qty).removeTextChangedListener(textWatcher)
        holder.setText(R.id.ed_cutbed_qty, item.cutbedQty.toString())

        val suiteTypeModel = selectedSuiteTypeModel

        val dataMap = dataMap

        // If dataMap has no entry for the selected suite type, the text set from cutbedQty above
        // stays.
        if (suiteTypeModel != null && dataMap != null) {
            if (dataMap.containsKey(suiteTypeModel.suiteTypeId)) {
                val map = dataMap[suiteTypeModel.suiteTypeId]!!

                // A null skuId or an sku missing from the map shows "0".
                holder.setText(R.id.ed_cutbed_qty, item.skuId?.let { map[it] } ?: "0")

                // 删除按钮
                holder.getView<View>(R.id.btn_del).alpha = if (StringUtil.toInt(item.skuId?.let { map[it] }) == 0) 0.4f else 1.0f
            }
        } else {
            // 删除按钮
            holder.getView<View>(R.id.btn_del).alpha = if (item.cutbedQty == 0) 0.4f else 1.0f
            holder.setText(R.id.ed_cutbed_qty, item.cutbedQty.toString())
        }

        val ed_cutbed_qty = holder.getView<EditText>(R.id.ed_cutbed_qty)

        // Reset on every bind because views are recycled; afterTextChanged relies on this tag to
        // find the edited item.
        ed_cutbed_qty.tag = item
        ed_cutbed_qty.onFocusChangeListener = focusChangeListener
        // Only a field that already has focus gets the watcher back; others get it from
        // focusChangeListener on focus gain.
        if (ed_cutbed_qty.hasFocus()) {
            ed_cutbed_qty.addTextChangedListener(textWatcher)
        }
    }

    private val textWatcher = object : FloatTextWatcher(40, 40) {

        override fun afterTextChanged(s: Editable) {
            mFocusEdit?.let { editText ->
                val item = editText.tag as CutBedDetailItem

                val dataMap = dataMap

                val selectedSuiteTypeModel = selectedSuiteTypeModel

                // Without a suite selection the text is parsed into item.cutbedQty; with one, the
                // raw text goes into the map and cutbedQty is left unchanged.
                if (dataMap == null || selectedSuiteTypeModel == null) {
                    item.cutbedQty = StringUtil.toInt(editText.text.toString())
                    return
                }

                // An edit is dropped when dataMap has no entry for the selected suite type.
                val map = dataMap[selectedSuiteTypeModel.suiteTypeId] ?: return

                if (!item.skuId.isNullOrEmpty()) {
                    item.skuId?.let { skuId -> map[skuId] = editText.text.toString() }
                }
            }
        }
    }


    /**
     * Holds the last EditText that gained focus; it is not cleared when focus leaves.
     */
    private var mFocusEdit: EditText? = null

    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (v is EditText) {
            if (hasFocus) {
                mFocusEdit = v
                mFocusEdit?.addTextChangedListener(textWatcher)

                // 全选文字
                mFocusEdit?.postDelayed({
                    mFocusEdit?.let { editText ->
                        val length = editText.text?.length ?: 0
                        editText.setSelection(0, length)
                    }
                }, 200)
            } else {
                v.removeTextChangedListener(textWatcher)
            }
        }
    }

}
