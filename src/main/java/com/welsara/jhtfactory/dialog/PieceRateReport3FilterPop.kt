/*
 * Shows a filter popup for a piece-rate report and writes the chosen filters back into a
 * WorkRequest3Model. initView finds the fields and hides the worker field for users without
 * certain roles. bindData then fills the fields from the model and wires both buttons. Each button
 * ends in doCommit, which overwrites that same model, passes it to onCallBack and dismisses the
 * popup, so bindData must run after initView and before any press.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.BasePopu
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.utils.InputPop3Helper
import com.welsara.midappmodule.model.request.WorkRequest3Model

class PieceRateReport3FilterPop(activity: Activity?) : BasePopu(activity) {
    /**
     * Holds the model given to bindData; doCommit changes this instance in place instead of
     * building a new one.
     */
    private var mRequestModel: WorkRequest3Model? = null
    var onCallBack: OnCallBack? = null
    /**
     * The worker field falls back to this value on reset; it is set through setUserName.
     */
    private var userName: String? = null

    private var mUserLayout: View? = null
    private var mUserEdit: EditText? = null
    private var mStrPcIdEdit: EditText? = null
    private var mIIdEdit: EditText? = null
    private var mBedWaveEdit: EditText? = null
    private var mUnNeedReviewCb: CheckBox? = null
    private var mWaitReviewCb: CheckBox? = null
    private var mReviewedCb: CheckBox? = null

    private var mCloseBtn: View? = null
    private var mCommitBtn: View? = null


    override fun getLayoutId(): Int {
        return R.layout.layout_piece_rate_report3_filter
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    override fun initView() {
        mUserLayout = findViewById(R.id.layout_user)
        // True only when permissionModel and its roles exist and at least one role is in the fixed
        // set; a null model or role list hides the worker field.
        val canUseUser = MainActivity.permissionModel?.roles?.any { x -> setOf("公司管理员", "公司维护员","公司主管","财务").contains(x) } == true

        mUserLayout?.visibility = if (canUseUser) View.VISIBLE else View.GONE
        mUserEdit = findViewById(R.id.ed_user) as EditText
        mStrPcIdEdit = findViewById(R.id.ed_str_pc_id) as EditText
        mIIdEdit = findViewById(R.id.ed_i_id) as EditText
        mBedWaveEdit = findViewById(R.id.ed_bed_wave) as EditText
        mUnNeedReviewCb = findViewById(R.id.unneedreview_cb) as CheckBox
        mWaitReviewCb = findViewById(R.id.waitreview_cb) as CheckBox
        mReviewedCb = findViewById(R.id.reviewed_cb) as CheckBox

        mCloseBtn = findViewById(R.id.btn_close)
        mCommitBtn = findViewById(R.id.btn_commit)

        mUserEdit?.tag = "USER"
        mIIdEdit?.tag = "GOODS"
        mStrPcIdEdit?.tag = "PROCESS_SHEET"
        // The helper is only built when the goods and process-sheet fields were both found.
        if (mIIdEdit != null && mStrPcIdEdit != null) {
            InputPop3Helper(
                activity as BaseActivity, true,
                mIIdEdit!!, mStrPcIdEdit!!, mUserEdit!!
            )
        }
    }

    fun bindData(requestModel: WorkRequest3Model) {
        mRequestModel = requestModel
        mUserEdit?.setText(requestModel.workerName ?: "")
        mStrPcIdEdit?.setText(requestModel.processOrderId ?: "")
        mIIdEdit?.setText(requestModel.iId ?: "")
        // Null model values become empty text, so no field shows the string "null".
        mBedWaveEdit?.setText(requestModel.blurBedWave ?: "")

        //重置
        mCloseBtn?.setOnClickListener {
            mUserEdit?.setText(userName ?: "")
            mStrPcIdEdit?.setText("")
            mIIdEdit?.setText("")
            mBedWaveEdit?.setText("")
            mUnNeedReviewCb?.setChecked(true)
            mWaitReviewCb?.setChecked(true)
            mReviewedCb?.setChecked(true)
            doCommit()
        }
        // 确定
        mCommitBtn?.setOnClickListener {
            doCommit()
        }
    }

    private fun doCommit() {
        val user = mUserEdit?.text.toString()
        val processOderId = mStrPcIdEdit?.text.toString()
        val iId = mIIdEdit?.text.toString()
        mRequestModel?.workerName = user
        mRequestModel?.processOrderId = processOderId
        mRequestModel?.iId = iId
        mRequestModel?.blurBedWave = mBedWaveEdit?.text.toString()

        // The status list is rebuilt on every commit, and stays empty if no box is checked. Each
        // checked box adds its view tag, which must be a String or the cast throws.
        mRequestModel?.reviewStatuss?.clear()
        if (mUnNeedReviewCb?.isChecked == true) {
            mRequestModel?.reviewStatuss?.add(mUnNeedReviewCb!!.tag as String)
        }
        if (mWaitReviewCb?.isChecked == true) {
            mRequestModel?.reviewStatuss?.add(mWaitReviewCb!!.tag as String)
        }
        if (mReviewedCb?.isChecked == true) {
            mRequestModel?.reviewStatuss?.add(mReviewedCb!!.tag as String)
        }
        onCallBack?.onCallBack(mRequestModel, "")

        this.dismiss()
    }
}
