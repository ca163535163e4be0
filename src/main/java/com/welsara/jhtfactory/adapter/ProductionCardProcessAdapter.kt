/*
 * Lists production process rows, each with a number, a name and an editable price, and writes
 * edited prices back into the bound ProcessModel. Each price field carries its model in its tag.
 * Gaining focus makes that field current and attaches one shared text watcher, and losing focus
 * detaches it. On each text change the watcher copies the text into the tagged model's price and
 * notifies the registered listener.
 */
package com.welsara.jhtfactory.adapter

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.ProcessModel

class ProductionCardProcessAdapter : BaseQuickAdapter<ProcessModel,BaseViewHolder>(R.layout.item_production_card_process) {

    /**
     * The price field that last gained focus; the shared watcher reads and writes only through it.
     */
    private var mCurFocusEdit: EditText? = null
    private var onPriceEditChangeListener: OnPriceEditChangeListener? = null
    fun setOnPriceEditChangeListener(listener: OnPriceEditChangeListener) { onPriceEditChangeListener = listener }

    override fun convert(holder: BaseViewHolder, item: ProcessModel) {
        // Row numbers start at one, so position 0 shows "1".
        holder.setText(R.id.tv_num, (holder.bindingAdapterPosition + 1).toString())
        holder.setText(R.id.tv_name, item.processName)
        val priceEdit = holder.getView<EditText>(R.id.ed_price)
        // Lets the shared watcher find which row's model to update.
        priceEdit.tag = item
        holder.setText(R.id.ed_price, item.price)
        priceEdit.onFocusChangeListener = onFocusChangeListener

        val nameTv = holder.getView<TextView>(R.id.tv_name)
        // Only items of this type get the right-hand icon; the else branch clears it, since a
        // recycled view may still carry it.
        if ("临时" == item.type){
            ViewUtil.setRightBtnImg(nameTv, context.getDrawable(R.drawable.icon_linshi), 0, 0 ,32, 16)
        }else{
            ViewUtil.setRightBtnImg(nameTv, null, 0, 0 ,0, 0)
        }
    }

    private val onFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus) {
                mCurFocusEdit = v as EditText
                mCurFocusEdit!!.addTextChangedListener(textWatcher)

                val content = mCurFocusEdit?.text.toString()
                // Show the keyboard and select the whole text once the focus change has settled
                mCurFocusEdit?.postDelayed({
                    // Restores the field if clearFocus ran during the delay.
                    if (null == mCurFocusEdit)
                        mCurFocusEdit = v as EditText
                    CommonUtils.showKeyboard(context, mCurFocusEdit!!)
                    mCurFocusEdit?.setSelection(0, content.length)
                }, 150)
            }else{
                mCurFocusEdit?.removeTextChangedListener(textWatcher)
            }
        }

    private val textWatcher: FloatTextWatcher = object : FloatTextWatcher(8, 4) {

        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            mCurFocusEdit?.apply {
                // Writes only while the field still has focus.
                if (isFocused) {
                    (tag as ProcessModel).price = text.toString()
                    onPriceEditChangeListener?.onPriceEditCheckChanged()
                }
            }
        }

    }

    fun clearFocus(){
        // Clearing focus runs the listener's else branch while the reference is still set, so the
        // watcher is detached before the reference is dropped.
        mCurFocusEdit?.clearFocus()
        mCurFocusEdit = null
    }

    interface OnPriceEditChangeListener {

        fun onPriceEditCheckChanged()
    }

}
