/*
 * Collects a name and an optional price for a new ProcessModel. Commit rejects an empty name with
 * a toast, builds the model with a fixed type label and hands it to the callback. The dialog
 * closes only when the callback returns true, so the caller can keep it open after rejecting the
 * entry.
 */
package com.welsara.jhtfactory.dialog

import android.view.View
import android.widget.EditText
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.ProcessModel
import com.welsara.midappmodule.utils.toast.ToastUtil

class AddProductionDialog  : DFBase() {

    private var callBack: OnCallBack? = null

    fun setCallBack(callBack: OnCallBack) { this.callBack = callBack }

    private var mNameEdit : EditText? = null
    private var mPriceEdit : EditText? = null
    private var mCommitBtn:View?=null
    private var mCancelBtn:View?=null

    override fun createView(): Int {
        return R.layout.dialog_add_production
    }

    override fun initView(view: View) {
        mNameEdit = view.findViewById(R.id.tv_name)
        // The price field uses the same FloatTextWatcher(8, 4) limits as the SKU adapter's price
        // field.
        mPriceEdit = view.findViewById<EditText>(R.id.tv_price)?.apply {
            addTextChangedListener(FloatTextWatcher(8, 4))
        }

        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mCommitBtn = view.findViewById(R.id.btn_commit)

        mCancelBtn?.setOnClickListener { dismiss() }
        mCommitBtn?.setOnClickListener { doCommit() }
    }

    private fun doCommit(){
        val name = "${mNameEdit?.text}"
        // An empty price is accepted; only the name is checked.
        val price = "${mPriceEdit?.text}"
        if (name.isEmpty()){
            ToastUtil.getInstance().showToast("请输入名称")
            return
        }
        val pModel = ProcessModel()
        pModel.processName = name
        pModel.price = price
        pModel.type = "临时"

        // When no callback is set, the result is null, so the dialog stays open.
        val result =  callBack?.onCallBack(pModel,null)
        if (result == true){
            dismiss()
        }
    }
}
