/*
 * Shows a bottom dialog with one seller's take-back records for a work order and, while the card
 * is not finished, lets the user edit each record's quantity and save. The companion's showNow
 * fetches the data, keeps only that seller's entries, collects their back details and takes a deep
 * snapshot before it creates the fragment. The dialog binds the records to a RecyclerView, and
 * quantity edits are written back into the record objects. netEnsure compares the model with the
 * snapshot, checks the totals, sends one edit request and then calls the caller's callback.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jelly.thor.maxnumberet.MaxEditTextView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.EditFactoryMoInInoutItemRequestModel
import com.welsara.midappmodule.model.request.EditFactoryMoInInoutRequestModel
import com.welsara.midappmodule.model.request.EditFactoryMoInRecordRequestModel
import com.welsara.midappmodule.model.response.BackDetailModel
import com.welsara.midappmodule.model.response.WeiWaiModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.production.ProductionCardApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class DFTakeBackRecords : DFBase() {
    companion object {
        /**
         * Nothing is shown when code or sellerId is null or empty. For example, if three entries
         * come back and two match sellerId, holding 2 and 1 back details, the dialog gets a
         * three-item list.
         */
        fun showNow(owner: LifecycleOwner, fm: FragmentManager, code: String?, sellerId: String?, callback: (WeiWaiModel?) -> Unit) {
            if (code.isNullOrEmpty() || sellerId.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("数据获取异常，请退出当前界面后重试！")
                return
            }
            DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
            BfApi.getBfInfo(code)
                .map {
                    // Entries for other sellers are dropped from the model itself, so both the
                    // model and the snapshot hold only this seller's entries.
                    it.moInfos = it.moInfos?.filter { model -> model.sellerId == sellerId }?.toCollection(ArrayList())
                    val backList = arrayListOf<BackDetailModel>().apply {
                        it.moInfos?.forEach { model ->
                            model.backDetails?.forEach { detail ->
                                detail.qty = detail.qty.formatNumber(4, false)
                                add(detail)
                            }
                        }
                    }
                    // An empty list goes to the error branch, which shows the message in a hint
                    // dialog instead of opening this one.
                    if (backList.isEmpty())
                        throw ServerException(-99999, "暂无收回记录")
                    // The Gson round trip builds a separate object graph. Changes made later to
                    // the model's objects therefore do not reach oldModel, and netEnsure compares
                    // the two to detect edits.
                    val oldModelJson = GsonFactory.getSingletonGson().toJson(it)
                    val oldModel = GsonFactory.getSingletonGson().fromJson(oldModelJson, WeiWaiModel::class.java)
                    Triple(it, backList, oldModel)
                }.autoDispose2MainE(owner)
                .subscribe({
                    DialogJst.stopLoading()
                    DFTakeBackRecords().apply {
                        arguments = Bundle().apply {
                            putParcelable("model", it.first)
                            putParcelable("oldModel", it.third)
                            putParcelableArrayList("list", it.second)
                        }
                        showNow(fm, "DFTakeBackRecords")
                        mCallback = callback
                    }
                }, {
                    DialogJst.stopLoading()
                    DFIosStyleHint.showIKnow(fm, it.message)
                })
        }
    }

    /**
     * Set by the companion after the dialog is shown. It is invoked with null only after a
     * successful save.
     */
    private var mCallback: ((WeiWaiModel?) -> Unit)? = null

    /**
     * These are read lazily from the arguments, so they are only valid once the companion has
     * filled the Bundle.
     */
    private val mPutModel by lazy { arguments?.getParcelable<WeiWaiModel>("model") }

    private val mPutOldModel by lazy { arguments?.getParcelable<WeiWaiModel>("oldModel") }

    private val mPutList by lazy { arguments?.getParcelableArrayList<BackDetailModel>("list") }

    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }

    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }

    private val mBottomLl by lazy { requireView().findViewById<LinearLayout>(R.id.bottom_ll) }
    private val mCancelTv by lazy { requireView().findViewById<View>(R.id.cancel_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<View>(R.id.ensure_tv) }

    /**
     * The adapter's backing list. Item positions here are what the edit callback indexes into.
     */
    val mShowList = arrayListOf<BackDetailModel>()

    override fun createView(): Int {
        return R.layout.appm_df_take_back_records
    }

    override fun initView(view: View) {
        // Editing is allowed only when isCardFinished is exactly false. A null model or a null
        // flag keeps the dialog read-only, with only the close icon shown.
        val isCanInput = mPutModel?.isCardFinished == false
        if (isCanInput) {
            mCloseIv.setNewVisibility(View.GONE)
            mBottomLl.setNewVisibility(View.VISIBLE)
        }
        // Clearing first keeps a second initView call from duplicating the rows.
        mShowList.clear()
        mShowList.addAll(mPutList ?: arrayListOf())
        mRv.adapter = object : BaseRecyclerViewAdapter<BackDetailModel>(R.layout.appm_df_item_tak_back_records, mShowList) {
            override fun convert(
                holder: BaseViewHolder,
                t: BackDetailModel,
                position: Int
            ) {
                holder.getView<TextView>(R.id.date_tv).text = t.created
                holder.getView<MaxEditTextView>(R.id.number_et).apply {
                    setText(t.qty.formatNumber())
                    if (isCanInput) {
                        // Input is limited to the range 0 to Int.MAX_VALUE. The new value goes to
                        // the row's current adapter position, not the position captured at bind
                        // time, so it lands on the right item.
                        setModule(0.0, Int.MAX_VALUE.toDouble()) {
                            mShowList[holder.bindingAdapterPosition].qty = it.toString()
                        }
                    } else {
                        // In read-only mode the field looks like plain text and cannot be focused.
                        isEnabled = false
                        isFocusable = false
                        isFocusableInTouchMode = false
                        setBackgroundDrawable(null)
                    }
                }
            }
        }

        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
        }

        mCancelTv.preventMultipoint(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
        }
        mEnsureTv.preventMultipoint(this).subscribe {
            netEnsure()
        }
    }

    /**
     * isJudge controls the quantity-total check. The confirm button of the -99999 hint calls this
     * again with false, which skips that check.
     */
    fun netEnsure(isJudge: Boolean = true) {
        if (mPutModel == null) {
            ToastUtil.getInstance().showToast("数据获取异常，请退出当前界面后重试！")
            return
        }
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        Maybe.just(mPutModel!!)
            .observeOn(Schedulers.computation())
            .map {
                // Exactly one entry is required, because the request below is built from
                // moInfos[0] only.
                if (it.moInfos?.size != 1) {
                    throw ServerException(-99999, "数据异常，请退出当前界面重试！")
                } else if (GsonFactory.getSingletonGson()
                        .toJson(mPutOldModel) == GsonFactory.getSingletonGson().toJson(mPutModel)
                ) {
                    throw ServerException(-99998, "暂无数据修改")
                }
                it.moInfos!![0].let { detail ->
                    if (isJudge) {
                        // For example, outQty "10" with back quantities 4 and 7 gives endQty 11,
                        // which is more than 10. That raises -99999, and the user can confirm past
                        // it. Any quantity of 0 or less raises -99998, which the user cannot
                        // bypass.
                        val outQty = detail.outQty.parseInt()
                        var endQty = 0
                        detail.backDetails?.forEach { backDetail ->
                            val backQty = backDetail.qty.parseInt()
                            if (backQty <= 0)
                                throw ServerException(-99998, "修改收回数量必须大于0")
                            endQty += backQty
                        }
                        if (endQty > outQty)
                            throw ServerException(-99999, "「往期收回」将大于外发数量，请确定往期收回数无误")
                    }
                }
                val backDetails = it.moInfos!![0].backDetails
                // Builds one inout entry per back detail, each holding the model's bfId and the
                // edited quantity.
                EditFactoryMoInRecordRequestModel(it.pcId, it.moInfos!![0].poId, backDetails?.map { detail ->
                    EditFactoryMoInInoutRequestModel(detail.ioId, arrayListOf(EditFactoryMoInInoutItemRequestModel(mPutModel!!.bfId, detail.qty)))
                }?.toCollection(ArrayList()))
            }.flatMap { ProductionCardApi.editFactoryMoInRecord(it) }
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                ToastUtil.getInstance().showSuccess("更新成功")
                mCallback?.invoke(null)
                dismissAllowingStateLoss()
            }, {
                DialogJst.stopLoading()
                // Only -99999 offers "确认收回". All other errors, including network failures and
                // -99998, show a plain acknowledgement.
                if (it is ServerException && it.code == -99999) {
                    DFIosStyleHint.showNow(childFragmentManager, it.message ?: "", "取消", "确认收回", object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            netEnsure(false)
                        }
                    })
                } else {
                    DFIosStyleHint.showIKnow(childFragmentManager, it.message)
                }
            })
    }

    /**
     * Places the dialog at the bottom, full width and as tall as its content, with a slide-up
     * animation.
     */
    override fun setDialogParams(window: Window) {
        val outMetrics = Point()
        window.windowManager.defaultDisplay.getSize(outMetrics)
        val lp = window.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = lp
    }
}
