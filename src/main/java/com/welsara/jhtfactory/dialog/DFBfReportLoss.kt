/*
 * Shows a dialog where the user enters a bundle's scrapped count, or a repaired or back-reported
 * count that lowers it, and then either sends it or hands it back. The public showNow picks the
 * mode from the models. If the process can still be reported, it opens a local scrap entry;
 * otherwise a bottom list offers the modify, repair and back-report options, which open in network
 * mode. initView relabels the shared rows per mode, passes blocks to setModule that call
 * refreshQty, and picks mEt as the field that gets the keyboard and whose text is submitted.
 * Confirm either calls BfApi.changeReportInfo first or goes straight to doSuccess, which passes
 * the loss field and remark to the callback.
 */
package com.welsara.jhtfactory.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.parseDouble
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.myedittext.clean.MaxCleanEditText
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.BfFullInfoModel
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfoModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.utils.ToastMaxLengthFilter
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * Arguments are read lazily from the Bundle filled in the private showNow, so the fragment must be
 * created through the companion.
 */
class DFBfReportLoss : DFBase() {
    /**
     * False for the direct scrap entry and true for every option picked from the bottom list; it
     * decides both the confirm path and how refreshQty computes its total.
     */
    private val mPutIsNet by lazy { arguments?.getBoolean("isNet") ?: false } //true 有网络访问
    /**
     * The mode string is also shown as the title and sent to the server as the report type.
     */
    private val mPutType by lazy { arguments?.getString("type") ?: TYPE_DAMAGED } //报废，修改报废 补修  补报
    private val mPutOutModel by lazy { arguments?.getParcelable<BfFullInfoModel>("outModel") }
    private val mPutModel by lazy { arguments?.getParcelable<ProductionCardProcessInfoModel>("model") }

    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
    private val mProcessNameStrTv: TextView by lazy { requireView().findViewById(R.id.process_name_str_tv) }
    private val mProcessNameTv: TextView by lazy { requireView().findViewById(R.id.process_name_tv) }
    private val mBundleNumberStrTv: TextView by lazy { requireView().findViewById(R.id.bundle_number_str_tv) }
    private val mBundleNumberTv: TextView by lazy { requireView().findViewById(R.id.bundle_number_tv) }
    private val mRepayNumberLl: LinearLayout by lazy { requireView().findViewById(R.id.repay_number_ll) }
    private val mRepayNumberStrTv: TextView by lazy { requireView().findViewById(R.id.repay_number_str_tv) }
    private val mRepayNumberEt: MaxCleanEditText by lazy { requireView().findViewById(R.id.repay_number_et) }
    private val mLossNumberLl: LinearLayout by lazy { requireView().findViewById(R.id.loss_number_ll) }
    private val mLossNumberStrTv: TextView by lazy { requireView().findViewById(R.id.loss_number_str_tv) }
    private val mLossNumberEt: MaxCleanEditText by lazy { requireView().findViewById(R.id.loss_number_et) }
    private val mNumberStrTv: TextView by lazy { requireView().findViewById(R.id.number_str_tv) }
    private val mNumberTv: TextView by lazy { requireView().findViewById(R.id.number_tv) }
    private val mRemarkStrTv: TextView by lazy { requireView().findViewById(R.id.remark_str_tv) }
    private val mRemarkEt: TextView by lazy { requireView().findViewById(R.id.remark_et) }
    private val mLeftTv: TextView by lazy { requireView().findViewById(R.id.left_button_tv) }
    private val mRightTv: TextView by lazy { requireView().findViewById(R.id.right_button_tv) }

    /**
     * Set in each when branch of initView: the loss field for the two scrap modes and the repair
     * field for the two repair modes.
     */
    private var mEt: MaxCleanEditText? = null
    /**
     * Stored after the dialog is shown and read only in doSuccess, after the user confirms.
     */
    private var mCallBack: ((String, String) -> Unit)? = null

    private fun setCallback(callBack: (String, String) -> Unit) {
        mCallBack = callBack
    }

    override fun createView(): Int = R.layout.appm_df_report_loss

    override fun initView(view: View) {
        mTitleTv.text = mPutType

        when (mPutType) {
            TYPE_DAMAGED, TYPE_MODIFY_DAMAGED -> {
                mProcessNameStrTv.text = "报废工序："
                mBundleNumberStrTv.text = "本扎数量："
                mRepayNumberLl.setNewVisibility(View.GONE)
                mLossNumberStrTv.text = "报废数　："
                mLossNumberEt.run {
                    setText(mPutModel?.localLossQty)
                }
                mNumberStrTv.text = "做工数　："
                mRemarkStrTv.text = "备注　　："

                mEt = mLossNumberEt
            }
            // Back-report hides the loss row but still fills and disables the loss field, because
            // doSuccess returns that field's text.
            TYPE_REPAY -> {
                mProcessNameStrTv.text = "报废工序："
                mBundleNumberStrTv.text = "本扎数量："
                mRepayNumberStrTv.text = "补报数量："
                mLossNumberStrTv.text = ""
                mLossNumberEt.run {
                    isEnabled = false
                    setBackgroundDrawable(null)
                    setText(mPutModel?.localLossQty)
                }
                mLossNumberLl.setNewVisibility(View.GONE)
                mNumberStrTv.text = "做工数　："
                mRemarkStrTv.text = "备注　　："

                mEt = mRepayNumberEt
                // The second argument is bundleNum − localLossQty − localQty, e.g. 50 − 5 − 40 =
                // 5.
                mRepayNumberEt.setModule(
                    0,
                    NumberUtils.sub(
                        mPutOutModel?.bundleNum,
                        mPutModel?.localLossQty,
                        mPutModel?.localQty
                    ).parseDouble()
                ) {
                    // The loss shown becomes localLossQty minus the entered value, e.g. 5 − 2 = 3,
                    // so the work count rises by what was made good.
                    mLossNumberEt.setText(
                        NumberUtils.sub(mPutModel?.localLossQty, it)
                    )
                    refreshQty()
                }
            }
            // Unlike back-report, the own-loss row stays visible but read-only, and the value
            // passed to setModule is just localLossQty.
            TYPE_MODIFY_REPAY -> {
                mProcessNameStrTv.text = "报 损 工 序 ："
                mBundleNumberStrTv.text = "本 扎 数 量 ："
                mRepayNumberStrTv.text = "补 修 数 量 ："
                mLossNumberStrTv.text = "本人报损数："
                mLossNumberEt.run {
                    isEnabled = false
                    setBackgroundDrawable(null)
                    setText(mPutModel?.localLossQty)
                }
                mNumberStrTv.text = "做　工　数："
                mRemarkStrTv.text = "备注　　　："

                mEt = mRepayNumberEt
                mRepayNumberEt.setModule(
                    0,
                    mPutModel?.localLossQty.parseDouble()
                ) {
                    mLossNumberEt.setText(
                        NumberUtils.sub(mPutModel?.localLossQty, it)
                    )
                    refreshQty()
                }
            }
        }
        // Caps the remark at 100 characters, with 备注 as the label for the length toast.
        mRemarkEt.filters = arrayOf(ToastMaxLengthFilter("备注", 100))
        // Only the plain scrap mode prefills the remark from the earlier local entry.
        if (mPutType == TYPE_DAMAGED) {
            mRemarkEt.text = mPutModel?.localReportRemark
        }
        //弹出软键盘
        mTitleTv.postDelayed({
            // Runs 200 ms after posting, then puts the cursor after any prefilled number.
            CommonUtils.showKeyboard(context, mEt)
            mEt?.setSelection(mEt?.length() ?: 0)
        }, 200)
        // Applies to the loss field in all modes. For a scrap edit, the user's own earlier loss is
        // added back, e.g. work 30 + localLossQty 5 = 35; the repair modes use bundleNum.
        mLossNumberEt.setModule(
            0,
            when (mPutType) {
                TYPE_DAMAGED -> {
                    mPutOutModel?.getWorkNumberStr()
                }
                TYPE_MODIFY_DAMAGED -> {
                    NumberUtils.add(mPutOutModel?.getWorkNumberStr(), mPutModel?.localLossQty)
                }
                else -> {
                    mPutOutModel?.bundleNum
                }
            }.parseDouble()
        ) {
            refreshQty()
        }
        mProcessNameTv.text = mPutModel?.name
        mBundleNumberTv.text = mPutOutModel?.bundleNum.formatNumber()
        // Fills the work count once before any input has changed.
        refreshQty()

        mLeftTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                // Cancel returns nothing to the callback; it only hides the keyboard and closes.
                CommonUtils.closeKeyboard(context, mEt!!)
                dismissAllowingStateLoss()
            }

        mRightTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                if (mPutIsNet) {
                    net()
                } else {
                    doSuccess()
                }
            }
    }

    /**
     * A missing model aborts silently.
     */
    private fun net() {
        if (mPutModel == null) {
            return
        }
        // The submitted number is mEt's text, which in repair modes is the repair count, not the
        // resulting loss.
        val num = mEt!!.text.toString()
        // Editing a scrap entry accepts 0, so it can clear a report. Every other mode needs a
        // value above 0 by NumberUtils.compareTo.
        if (mPutType == TYPE_MODIFY_DAMAGED) {
            if (num.isEmpty()) {
                ToastUtil.getInstance().showToast("修改报损数量不能为空")
                return
            }
        } else {
            if (NumberUtils.compareTo(num, "0") <= 0) {
                ToastUtil.getInstance().showToast("${mPutType}数量不能小于1")
                return
            }
        }
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        // Only the first report entry's ppnId is used; an empty list sends an empty string.
        val ppnId = mPutModel?.reportInfos?.firstOrNull()?.ppnId ?: ""
        BfApi.changeReportInfo(
            ppnId,
            num,
            mPutType,
            mRemarkEt.text.toString()
        )
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                // Both the success and error branches stop the loading dialog started before the
                // call.
                DialogJst.stopLoading()

                ToastUtil.getInstance().showToast("${mPutType}成功")
                doSuccess()

            }) {
                DialogJst.stopLoading()
                // Errors show the throwable's message in a hint inside this dialog, which stays
                // open for another try.
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            }
    }

    /**
     * Returns the loss field's text, not mEt's. In repair modes this is the remaining loss, e.g. 3
     * after repairing 2 of 5.
     */
    private fun doSuccess() {
        mCallBack?.invoke(mLossNumberEt.text.toString(), mRemarkEt.text.toString())
        CommonUtils.closeKeyboard(context, mEt!!)
        dismissAllowingStateLoss()
    }

    /**
     * In network mode the total is localLossQty + localQty; the local entry uses the outer model's
     * work number. For example, 5 + 40 = 45, and a loss of 3 shows 42.
     */
    private fun refreshQty() {
        val total = if (mPutIsNet) {
            NumberUtils.add(mPutModel?.localLossQty, mPutModel?.localQty)
        } else {
            mPutOutModel?.getWorkNumberStr()
        }
        mNumberTv.text =
            NumberUtils.sub(total, mLossNumberEt.text.toString())
                .let {
                    // A negative result, such as work 30 minus loss 35, is shown as 0 instead.
                    if (NumberUtils.compareTo(it, "0") < 0) {
                        "0"
                    } else {
                        it
                    }
                }
                .formatNumber()
    }

    /**
     * These four strings are the only modes initView handles; each appears as the title and is
     * sent as the report type.
     */
    companion object {
        /**
         *补报 补修 报废
         */
        private const val TYPE_REPAY = "补报"
        private const val TYPE_MODIFY_REPAY = "补修"
        private const val TYPE_MODIFY_DAMAGED = "修改报废"
        private const val TYPE_DAMAGED = "报废"

        /**
         * 即使 model?.canReport == false 也可以弹框选择（在补报，补修情况下）
         */
        fun showNow(
            fm: FragmentManager,
            outModel: BfFullInfoModel?,
            model: ProductionCardProcessInfoModel?,
            callBack: (number: String, remark: String) -> Unit
        ) {
            // Both models are required; otherwise the user is told to leave and retry, and nothing
            // is shown.
            if (outModel == null || model == null) {
                return ToastUtil.getInstance().showToast("请退出当前界面重试！")
            }
            // A null canReport counts as reportable, so only an explicit false leads to the option
            // list.
            if (model.canReport != false) {
                showNow(fm, false, TYPE_DAMAGED, outModel, model, callBack)
            } else {
                val list = arrayListOf<DFModelBeanImpl>()
                list.add(DFModelBeanImpl("修改报废(修改本人报废件数)", TYPE_MODIFY_DAMAGED))
                // Repair is offered only when the user has some own loss to make good.
                if (NumberUtils.compareTo(model.localLossQty, "0") != 0) {
                    list.add(DFModelBeanImpl("补修(补报本人修好的件数)", TYPE_MODIFY_REPAY))
                }
                // Back-report is offered only when bundleNum − localQty − localLossQty is not 0,
                // e.g. 50 − 40 − 5 = 5.
                if (NumberUtils.compareTo(
                        NumberUtils.sub(
                            outModel.bundleNum,
                            model.localQty,
                            model.localLossQty
                        ), "0"
                    ) != 0
                ) {
                    list.add(DFModelBeanImpl("补报(补报他人返修好的件数)", TYPE_REPAY))
                }
                DFModelBottom.show(
                    fm,
                    "",
                    list
                ) {
                    // The picked item's id is one of the mode constants and opens the dialog in
                    // network mode.
                    showNow(fm, true, it.id, outModel, model, callBack)
                }
            }
        }

        private fun showNow(
            fm: FragmentManager,
            isNet: Boolean,
            type: String,
            outModel: BfFullInfoModel?,
            model: ProductionCardProcessInfoModel?,
            callBack: (number: String, remark: String) -> Unit
        ) {
            DFBfReportLoss().apply {
                arguments = Bundle().apply {
                    putBoolean("isNet", isNet)
                    putString("type", type)
                    putParcelable("outModel", outModel)
                    putParcelable("model", model)
                }
                // The callback is attached after showNow, which adds the fragment at once.
                showNow(fm, "DFBfReportLoss")
                setCallback(callBack)
            }
        }
    }
}
