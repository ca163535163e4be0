/*
 * A popup filter form for a WorkRequestModel. initView binds the fields, shows the user row only
 * to admins and attaches InputPopHelper to the goods, piece and user fields. bindData must run
 * after initView: it fills the fields from the model and connects both buttons. doCommit then
 * writes the fields back, hands the model to onCallBack and closes the popup.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.widget.EditText
import android.view.View
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.BasePopu
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.utils.InputPopHelper
import com.welsara.midappmodule.model.request.WorkRequestModel

@Deprecated("这个是PieceRateReportActivity对应的弹窗，v3版本开始使用PieceRateReport3FilterPop")
class ReportFilterPop(act: Activity?) : BasePopu(act) {
    /**
     * Stays null until bindData runs; if it is still null, doCommit updates nothing and the
     * callback receives null.
     */
    private var mRequestModel: WorkRequestModel? = null
    private var mUserEdit: EditText? = null
    private var mUserLayout: View? = null
    private var mStrPcIdEdit: EditText? = null
    private var mIIdEdit: EditText? = null
    private var mBedWaveEdit: EditText? = null
    private var mBundleEdit: EditText? = null
    private var mCloseBtn: View? = null
    private var mCommitBtn: View? = null
    var onCallBack: OnCallBack? = null
    /**
     * The value the user field is reset to when the close button is pressed.
     */
    var userName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_report_filter
    }

    override fun initView() {
        mUserLayout = findViewById(R.id.layout_user)
        mUserLayout?.visibility = if (MainActivity.isAdmin) View.VISIBLE else View.GONE
        mUserEdit = findViewById(R.id.ed_user) as EditText
        mStrPcIdEdit = findViewById(R.id.ed_str_pc_id) as EditText
        mIIdEdit = findViewById(R.id.ed_i_id) as EditText
        mBedWaveEdit = findViewById(R.id.ed_bed_wave) as EditText
        mBundleEdit = findViewById(R.id.ed_bundle) as EditText
        mCloseBtn = findViewById(R.id.btn_close)
        mCommitBtn = findViewById(R.id.btn_commit)
        mUserEdit?.tag = "USER"
        mIIdEdit?.tag = "GOODS"
        mStrPcIdEdit?.tag = "STR_PC_ID"
        // The helper is created only when the goods and piece fields exist. It also needs the user
        // field to be present and the host activity to be a BaseActivity.
        mIIdEdit?.let { mStrPcIdEdit?.let { it1 -> InputPopHelper(activity as BaseActivity, true, it, it1, mUserEdit!!) } }
    }

    fun bindData(requestModel: WorkRequestModel) {
        mRequestModel = requestModel
        mUserEdit?.setText(requestModel.userName ?: "")
        mStrPcIdEdit?.setText(requestModel.strPcId ?: "")
        mIIdEdit?.setText(requestModel.iId ?: "")
        mBedWaveEdit?.setText(requestModel.bedWave ?: "")
        mBundleEdit?.setText(requestModel.bundle ?: "")
        // Close clears every field except the user field, which goes back to userName. It then
        // commits, so the callback receives the cleared filter.
        mCloseBtn?.setOnClickListener {
            mUserEdit?.setText(userName ?: "")
            mStrPcIdEdit?.setText("")
            mIIdEdit?.setText("")
            mBedWaveEdit?.setText("")
            mBundleEdit?.setText("")
            doCommit()
        }
        mCommitBtn?.setOnClickListener {
            doCommit()
        }
    }

    private fun doCommit() {
        val userName = mUserEdit?.text.toString()
        val strPcId = mStrPcIdEdit?.text.toString()
        val iId = mIIdEdit?.text.toString()
        // The bound model is changed in place, so the caller's own instance holds the new values
        // even before the callback runs.
        mRequestModel?.userName = userName
        mRequestModel?.strPcId = strPcId
        mRequestModel?.iId = iId
        mRequestModel?.bedWave = mBedWaveEdit?.text.toString()
        mRequestModel?.bundle = mBundleEdit?.text.toString()
        // The callback always gets an empty string as its second argument, and the popup is
        // dismissed right after it returns.
        onCallBack?.onCallBack(mRequestModel, "")
        dismiss()
    }
}
