/*
 * A bottom sheet for typing a decimal quantity for one CardItem on a custom keypad bound to an
 * edit field. Construction sets the layout and configures the keypad. Callers then use bindSku to
 * fill in the item details and setOnCommitListener to receive the typed value. The commit key
 * rejects a value that compares equal to zero. Otherwise it passes the raw string to the listener
 * and closes the sheet.
 */
package com.welsara.jhtfactory.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.KeyBordView
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.production.CardItem

class SkuQtyDialog(
    context: Context
) : BottomSheetDialog(context) {

    /**
     * Nullable lazy lookups that resolve only after setContentView in init, so every use goes
     * through ?.
     */
    private val mGoodsImg: ImageView? by lazy { findViewById(R.id.iv_goods) }
    private val mBfLayout: View? by lazy { findViewById(R.id.layout_bf) }
    private val mNoTv: TextView? by lazy { findViewById(R.id.tv_no) }
    private val mIIdTv: TextView? by lazy { findViewById(R.id.tv_i_id) }
    private val mSpecTv: TextView? by lazy { findViewById(R.id.tv_spec) }
    private val mNameTv: TextView? by lazy { findViewById(R.id.tv_name) }
    private val mQtyTv: TextView? by lazy { findViewById(R.id.tv_qty) }
    private val mSkuLayout: View? by lazy { findViewById(R.id.layout_sku) }
    private val mKeyBordView: KeyBordView? by lazy { findViewById(R.id.KeyBordView) }
    private val mQtyEdit: EditText? by lazy { findViewById(R.id.ed_qty) }

    init {
        // The layout must be set before initView, which is the first place the lazy views are
        // read.
        setContentView(R.layout.layout_sky_qty)
        initView()
        initDialog()
    }

    private fun initView() {
        mKeyBordView?.setPointText(".")
        mQtyEdit?.visibility = View.VISIBLE
        mQtyEdit?.addTextChangedListener(FloatTextWatcher(5, 4))
        // The read-only quantity text is hidden while the edit field is shown, so the checkQty
        // that bindSku writes there stays invisible.
        mQtyTv?.visibility = View.GONE
        mKeyBordView?.bindEdit(mQtyEdit)
        mKeyBordView?.setOnCommitlClickListener {
            val qty = mQtyEdit?.text.toString()
            // Only a result of 0 from NumberUtils.compareTo against "0" blocks the commit; the
            // sheet then stays open with a toast.
            val compare = NumberUtils.compareTo(qty, "0")
            if (compare == 0) {
                ToastUtils.show("请输入数量")
                return@setOnCommitlClickListener
            }
            // The listener gets the unparsed text. The sheet closes whether or not a listener was
            // set.
            onCommitListener?.onInputCommit(qty)
            dismiss()
        }
        // The down key closes the sheet without notifying the listener.
        mKeyBordView?.setDownClickListener { dismiss() }
    }

    fun bindSku(sku: CardItem) {
        mQtyTv?.text = sku.checkQty
        mNameTv?.text = sku.name
        mIIdTv?.text = sku.iId
        mSpecTv?.text = sku.propertiesValue

        ImageLoaderManager.loadRounderCornerImage(context, sku.pic, mGoodsImg, 4)
    }

    private fun initDialog() {
        setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {

            }
        })
    }


    /**
     * Stays null until setOnCommitListener is called; in that case a commit only dismisses.
     */
    private var onCommitListener: JhtDialog.OnInputCommitListener? = null
    fun setOnCommitListener(onCommitListener: JhtDialog.OnInputCommitListener) {
        this.onCommitListener = onCommitListener
    }

}
