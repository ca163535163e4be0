/*
 * Edits two fields of a ProductionCardRequestModel, pCId and iId, in a popup and returns that same
 * model object through onCallBack. setData and initView may run in either order: bindData returns
 * early until both the edit fields and the model exist, so whichever call comes second fills the
 * fields. Both buttons write into the model in place, fire the callback with an empty string and
 * dismiss the popup.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.BasePopu
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.utils.InputPopHelper
import com.welsara.midappmodule.model.request.ProductionCardRequestModel

class ProduceCardFilterPop(activity: Activity) : BasePopu(activity){
    private var mRequestModel : ProductionCardRequestModel? = null
    private var mPcIdEdit : EditText? = null
    private var mIIdEdit : EditText? = null

    var onCallBack : OnCallBack? = null
    private var mInputPopHelper: InputPopHelper? = null
    override fun getLayoutId(): Int {
        return R.layout.pop_produce_card_filter
    }

    override fun initView() {
        mPcIdEdit = findViewById(R.id.ed_pc_id)
        mIIdEdit = findViewById(R.id.ed_i_id)
        mPcIdEdit?.setTag("STR_PC_ID")
        mIIdEdit?.setTag("GOODS")
        // The non-null assertions need the findViewById calls above to have found both fields in
        // the layout.
        mInputPopHelper = InputPopHelper(activity as BaseActivity, false, mPcIdEdit!!, mIIdEdit!!)
        bindData()

        findViewById<View>(R.id.btn_reset).setOnClickListener {
            doReset()
        }
        findViewById<View>(R.id.btn_commit).setOnClickListener {
            doCommit()
        }
    }

    private fun bindData(){
        if(mPcIdEdit == null || mRequestModel == null) return
        mPcIdEdit?.setText(mRequestModel?.pCId)
        mIIdEdit?.setText(mRequestModel?.iId)
    }

    fun setData(requestModel: ProductionCardRequestModel) {
        mRequestModel = requestModel
        bindData()
    }

    private fun doCommit(){
        mRequestModel?.pCId = mPcIdEdit?.text.toString()
        mRequestModel?.iId = mIIdEdit?.text.toString()

        onCallBack?.onCallBack(mRequestModel, "")
        dismiss()
    }

    private fun doReset(){
        // Reset blanks both values and reports at once, so the caller receives the model with both
        // filters empty.
        mRequestModel?.pCId = ""
        mRequestModel?.iId = ""

        onCallBack?.onCallBack(mRequestModel, "")
        dismiss()
    }
}
