/*
 * Shows CardItem rows with editable quantity and unit-price fields, writes each edit back into its
 * CardItem and redraws the row totals. One shared text watcher is moved between fields by the
 * focus listener, so only the focused EditText (focusEdit) reports edits. convert tags each
 * EditText with its CardItem and with the row's total view, and the watcher reads those tags to
 * know what to update. A price edit is copied to every other row with the same skuId, and the
 * registered OnInputChangeListener hears about every quantity or price edit.
 */
package com.welsara.jhtfactory.adapter

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.production.CardItem

class ZnsjlrSkuAdapter : BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.item_sku_zhinengshujuluru) {

    private var callBack : OnCallBack?=null
    private var focusEdit : EditText? = null
    var qtyMap = HashMap<String,HashMap<String,String>>()
    private var onInputChangeListener : OnInputChangeListener? = null

    /**
     * Only read in convert, so a change affects rows only as they are bound again.
     */
    var isUnitPriceBased = true

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        holder.setText(R.id.tv_iid_and_sepc,"${item.iId}\n${item.propertiesValue}")
        ImageLoaderManager.loadRounderCornerImage(context,item.pic,holder.getView<ImageView>(R.id.iv_goods),4)
        holder.setText(R.id.tv_sku_id,item.skuId)
        holder.setText(R.id.tv_tackit,"${item.pcbId?:""}${item.otherMsg}")

        // The watcher is detached before setText so that filling a recycled field does not fire
        // afterTextChanged and write this row's text into the CardItem tagged on the old focused
        // field.
        focusEdit?.removeTextChangedListener(textWatcher)
        holder.setText(R.id.ed_qty_item,"${item.checkQty}")

        holder.setText(R.id.ed_price_item,"${item.checkPrice}")

        holder.setText(R.id.tv_qty_onway,"${item.productOnWayQty}")

        val edQty = holder.getView<EditText>(R.id.ed_qty_item)
        val edPrice = holder.getView<EditText>(R.id.ed_price_item)
        // The watcher finds the CardItem to update through this tag, and finds the row's total
        // view through the keyed tag set below.
        edQty.tag = item
        edQty.onFocusChangeListener = focusChangeListener
        edPrice.tag = item
        edPrice.onFocusChangeListener = focusChangeListener
        edQty.setTag(R.id.tv_sku_total_amount,holder.getView<View>(R.id.tv_sku_total_amount))
        edPrice.setTag(R.id.tv_sku_total_amount,holder.getView<View>(R.id.tv_sku_total_amount))
        // The watcher is put back only if the focused field kept focus through the rebind.
        if (focusEdit?.hasFocus() == true) focusEdit?.addTextChangedListener(textWatcher)

        // If permissionModel is null, the comparison with false is false, so price and total stay
        // visible unless isUnitPriceBased is false.
        holder.setGone(R.id.layout_price,!isUnitPriceBased || MainActivity.permissionModel?.hasRecordNodePricePower == false)
        holder.setGone(R.id.tv_sku_total_amount,!isUnitPriceBased || MainActivity.permissionModel?.hasRecordNodePricePower == false)
        holder.setText(R.id.tv_sku_total_amount,CurrencyUtil.multiplyBigDecimal(item.checkQty,item.checkPrice))
    }

    fun setCallBack(callBack: OnCallBack){
        this.callBack  = callBack
    }
    fun setOnInputChangeListener(onInputChangeListener : OnInputChangeListener){
        this.onInputChangeListener  = onInputChangeListener
    }

    /**
     * The field that loses focus stays in focusEdit with its watcher removed, so typing elsewhere
     * does not change its item.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (v is EditText) {
            if (hasFocus) {
                focusEdit = v
                focusEdit?.addTextChangedListener(textWatcher)
            } else {
                focusEdit?.removeTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * 当输入 单价的时候, 相同 sku 下其他条目的 单价也要改变
     */
    private val textWatcher = object : FloatTextWatcher(8, 4){
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if(focusEdit==null || focusEdit == null){
                return
            }
            val c = focusEdit!!.tag as CardItem
            var needCalculateTotal = true
            // The field is identified by its view id: a quantity edit changes only checkQty, and
            // any other field is treated as the price.
            if (focusEdit!!.id == R.id.ed_qty_item){
                c.checkQty = focusEdit!!.text.toString()
            } else {
                c.checkPrice = focusEdit!!.text.toString()

                // This scans every row and matches by skuId. For example, three rows with the same
                // skuId all end up with the price typed in one of them.
                data.forEach {
                    if (c != it && c.skuId == it.skuId){
                        /*
                            编辑一个规格的单价时,保证该规格下所有条目的单价一致
                         */
                        it.checkPrice = c.checkPrice
                        // The as? cast and the ?. calls skip rows that have no bound view. Their
                        // new price still shows at the next convert, because the model was already
                        // updated.
                        val totalAmountTextView = getViewByPosition(
                            data.indexOf(it),
                            R.id.ed_price_item
                        ) as? EditText
                        // This setText does not loop back into the watcher, because the watcher is
                        // attached only to the focused field.
                        totalAmountTextView?.setText(it.checkPrice)

                        val totalAmountTextView2 = getViewByPosition(
                            data.indexOf(it),
                            R.id.tv_sku_total_amount
                        ) as? TextView
                        totalAmountTextView2?.text = CurrencyUtil.multiplyBigDecimal(it.checkQty,it.checkPrice)
                    }
                }
            }
            // This fires for both quantity and price edits, before the focused row's total is
            // redrawn.
            onInputChangeListener?.onInputChange()
            // The focused row's total is redrawn after every edit. For
            // example, qty 3 at price 2.5 gives 7.5.
            if (needCalculateTotal) {
                val t = focusEdit!!.getTag(R.id.tv_sku_total_amount)
                (t as? TextView)?.text = CurrencyUtil.getMaxFourFloatFormat(CurrencyUtil.multiplyBigDecimal(c.checkQty, c.checkPrice))
            }

        }

    }

    interface OnInputChangeListener{
        fun onInputChange()
    }

}
