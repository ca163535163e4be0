/*
 * Shows a bottom sheet that loads processes over the network, hides those whose ids were passed
 * in, and lets the user search and tick processes to pick. mAllList holds the loaded processes,
 * and mShowList holds the filtered subset that the adapter displays. mSelectHm holds the ticked
 * processes, keyed by cId, and keeps them across searches. The ensure button turns the selection
 * into request models, hands them to the callback set by showNow and dismisses the dialog.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.response.production.ProcessModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi

class DFIidProcessPriceSetSelectProcess : DFBase() {

    /**
     * Starts as a no-op, so a confirm before setCallback runs would discard the result; showNow
     * sets it straight after showing.
     */
    private var mCallback: ((List<IidProcessPriceSetProcessRequestModel>) -> Unit) = { }
    /**
     * Ids to leave out of the loaded list; with no argument the list is empty and nothing is left
     * out.
     */
    private val mPutSelectProcessIdList: ArrayList<String> by lazy { arguments?.getStringArrayList("selectProcessIdList") ?: arrayListOf() }
    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }
    private val mInputEt: CleanEditText by lazy { requireView().findViewById(R.id.input_et) }
    private val mAllIv: ImageView by lazy { requireView().findViewById(R.id.all_iv) }
    private val mRv: RecyclerView by lazy { requireView().findViewById(R.id.rv) }
    private val mCancelTv: TextView by lazy { requireView().findViewById(R.id.cancel_tv) }
    private val mEnsureTv: TextView by lazy { requireView().findViewById(R.id.ensure_tv) }
    private val mAllList = arrayListOf<ProcessModel>()
    private val mShowList = arrayListOf<ProcessModel>()
    /**
     * Linked map, so the callback list keeps the order in which items were ticked; a null cId is
     * stored under "", so several such processes share one entry.
     */
    private val mSelectHm = linkedMapOf<String, ProcessModel>()

    override fun createView(): Int = R.layout.appm_df_iid_process_price_set_select_process

    override fun setDialogParams(window: Window) = setBottomParams(window, 0.8f)

    override fun initView(view: View) {
        // Loading is delayed 200 ms, and the view check skips it if the dialog's view is already
        // gone by then.
        mCloseIv.postDelayed({ if (this.view != null) netProcess() }, 200)
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        mCancelTv.setOnClickListener { dismissAllowingStateLoss() }
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe { doEnsure() }
        mInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Matching is a case-insensitive substring test on cName or localPy; an empty
                // query restores the full list.
                val str = mInputEt.text.toString().lowercase()
                mShowList.clear()
                if (str.isEmpty()) {
                    mShowList.addAll(mAllList)
                } else {
                    for (model in mAllList) {
                        val isContainsName = model.cName?.lowercase()?.contains(str) ?: false
                        val isContainsPy = model.localPy?.lowercase()?.contains(str) ?: false
                        if (isContainsName || isContainsPy) {
                            mShowList.add(model)
                        }
                    }
                }
                // The whole list is rebuilt, so a full refresh is used, followed by a recheck of
                // the select-all icon against the new subset.
                mRv.adapter?.notifyDataSetChanged()
                refreshAllIv()
            }
        })
        mAllIv.setOnClickListener { doClickAll() }
        mRv.adapter = object : BaseRecyclerViewAdapter<ProcessModel>(R.layout.appm_df_item_iid_process_price_set_select_process, mShowList, NoDataTypeEnum.NULL) {

            override fun convert(holder: BaseViewHolder, t: ProcessModel, position: Int) {
                holder.getView<ImageView>(R.id.item_iv).run {
                    // State is read from mSelectHm on every bind, so ticks survive row recycling
                    // and filtering.
                    isSelected = mSelectHm.containsKey(t.cId ?: "")
                    setOnClickListener {
                        isSelected = !isSelected
                        if (isSelected) {
                            mSelectHm[t.cId ?: ""] = t
                        } else {
                            mSelectHm.remove(t.cId ?: "")
                        }
                        refreshAllIv()
                    }
                }
                holder.getView<TextView>(R.id.name_tv).run {
                    text = t.cName
                }
                holder.getView<TextView>(R.id.price_tv).run {
                    val price = t.price
                    // A null or empty price shows as blank instead of being formatted.
                    text = if (!price.isNullOrEmpty()) price.formatNumberPrice() else ""
                }
            }
        }
    }

    // 确认
    private fun doEnsure() {
        // Confirming with nothing selected only shows a hint and keeps the dialog open.
        if (mSelectHm.isEmpty()) {
            DFIosStyleHint.showIKnow(childFragmentManager, "请选择工序")
            return
        }
        // 数据
        val list = mSelectHm.values.map {
            IidProcessPriceSetProcessRequestModel().apply {
                processId = it.cId
                processName = it.cName
                // Every model is sent with the fixed calcType "Size" and processNum "1"; price
                // falls back to "".
                calcType = "Size"
                //默认都 1
                processNum = "1"
                price = it.price ?: ""
            }
        }.toList()
        mCallback.invoke(list)
        dismissAllowingStateLoss()
    }

    // 全选列表中的工序
    private fun doClickAll() {
        val text = mInputEt.text
        // With no search text, sizes decide: e.g. 5 shown and 5 selected clears everything, while
        // 5 shown and 3 selected replaces the selection with all 5.
        if (text.isNullOrEmpty()) {
            if (mShowList.size == mSelectHm.size) {
                mSelectHm.clear()
            } else {
                mSelectHm.clear()
                mShowList.forEach { model ->
                    mSelectHm[model.cId ?: ""] = model
                }
            }
        } else {
            // With search text, only the shown ids are touched, so selections outside the filter
            // stay. It deselects only when the selection equals exactly the shown set, e.g. shown
            // {a,b} with selected {a,b} clears both, but selected {a,b,c} just re-adds a and b.
            val showCIds = mShowList.map { it.cId ?: "" }.toSet()
            val isSelectAll = showCIds == mSelectHm.keys
            if (isSelectAll) {
                showCIds.forEach { mSelectHm.remove(it) }
            } else {
                showCIds.forEach { mSelectHm.remove(it) }
                mShowList.forEach { model ->
                    mSelectHm[model.cId ?: ""] = model
                }
            }
        }
        mRv.adapter?.notifyDataSetChanged()
        refreshAllIv()
    }

    // 刷新全选按钮
    private fun refreshAllIv() {
        val showCIds = mShowList.map { it.cId ?: "" }.toSet()
        // Icon is on only when the selected keys equal the shown ids exactly, so an empty list
        // with no selection also shows it on.
        mAllIv.isSelected = showCIds == mSelectHm.keys
        mEnsureTv.isEnabled = mSelectHm.isNotEmpty()
        // Button is disabled and reads "确认" with nothing selected; otherwise it shows the selected
        // count.
        mEnsureTv.text = if (mSelectHm.isEmpty()) "确认" else "确定选择${mSelectHm.size}个工序"
    }

    // 网络获取
    private fun netProcess() {
        // Loading indicator is attached to the current activity and is stopped in both the success
        // and the error branch.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        ProductManageApi
            .getComponents()
            .map { list ->
                list.orEmpty().filterNotNull().filter {
                    val cId = it.cId ?: ""
                    !mPutSelectProcessIdList.contains(cId)
                }
            }.autoDispose2MainE(viewLifecycleOwner).subscribe({
                DialogJst.stopLoading()
                mAllList.clear()
                mAllList.addAll(it)
                // Shows every loaded item even if search text was typed before loading finished;
                // the filter applies again on the next text change.
                mShowList.clear()
                mShowList.addAll(it)
                mRv.adapter?.notifyDataSetChanged()
            }, {
                DialogJst.stopLoading()
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }

    private fun setCallback(callback: ((List<IidProcessPriceSetProcessRequestModel>) -> Unit)) {
        mCallback = callback
    }

    companion object {

        /**
         * Arguments are set before showing so that the lazy id list can read them; the callback is
         * set after showNow, which shows the dialog at once, and it is only read when ensure is
         * pressed.
         */
        fun showNow(fm: FragmentManager, selectProcessIdList: ArrayList<String>?, callback: (List<IidProcessPriceSetProcessRequestModel>) -> Unit) {
            DFIidProcessPriceSetSelectProcess().apply {
                arguments = Bundle().apply {
                    putStringArrayList("selectProcessIdList", selectProcessIdList)
                }
                showNow(fm, "DFIidProcessPriceSetSelectProcess")
                setCallback(callback)
            }
        }
    }
}
