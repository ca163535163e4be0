/*
 * A dialog for editing one production-process step: who handles it (assigned users, or a single
 * status node), a supervision day count and a remark. showNow puts the step model into the
 * arguments, and initView works on a Gson deep copy of it in mModel. Picking or clearing handlers
 * rewrites mModel.localShowName as (id, name) pairs and then re-evaluates which inputs are
 * enabled. Text watchers copy the typed text into mModel. Confirming writes the picks, days and
 * remark into the argument model and then calls the success callback; cancelling only dismisses.
 */
package com.welsara.jhtfactory.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailStatusItemModel

/**
 * 編輯流程相關 弹窗
 */
class DFProductionOrderDetailEditProcess: DFBase() {
    companion object {
        const val TAG = "DFProductionOrderDetailEditProcess"

        // 显示
        fun showNow(
            fm: FragmentManager,
            t: ProductionOrderDetailStatusItemModel,
            success:(()->Unit)? = null
        ){
            with(DFProductionOrderDetailEditProcess()){
                arguments = Bundle().apply {
                    // The key "model" must match the one read in mPutModel.
                    putParcelable("model", t)
                }
                showNow(fm, TAG)
                // The callback is attached after showNow returns. This is enough because only
                // doEnsure reads it, on a confirm click. It is kept in a field, not in the
                // arguments.
                setSuccess(success)
            }
        }
    }

    private fun setSuccess(success:(()->Unit)?){
        mOnSuccess = success
    }

    private var mOnSuccess:(()->Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun closeKeyboard(){
        CommonUtils.closeKeyboard(
            context,
            mDaysEt,
            mRemarkEt
        )
    }

    override fun initView(view: View) {
        mLeftButtonTv.setOnClickListener {
            closeKeyboard()
            dismissAllowingStateLoss()
        }
        mRightButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            doEnsure()
        }

        // Round-tripping through Gson gives mModel its own object, so edits stay off mPutModel
        // until doEnsure. If the arguments hold no model, mModel is null and every later mModel?.
        // call does nothing.
        mModel = mPutModel?.let { GsonFactory.singletonGson.fromJson(GsonFactory.singletonGson.toJson(it), ProductionOrderDetailStatusItemModel::class.java) }
            ?.apply {
                // 攜帶的需要編輯的流程數據所屬的人員/節點清單內容 = first,second
                if(localShowName.isNullOrEmpty()){
                    localShowName = arrayListOf()
                    if(isAssignNode() == true){
                        // 指定人員, 一般節點
                        mIsNoEnable = assignAllUsers.isNullOrEmpty() || (!leaders.isNullOrEmpty() && !leaders!!.contains(UserInfoManager.getUId()))
                        // This follows assignAllUsers order and keeps only keys found in
                        // assignUserIds, so an id missing from assignAllUsers is dropped.
                        assignAllUsers?.forEach {
                            if(assignUserIds.orEmpty().contains(it.key)){
                                localShowName!!.add(Pair(it.key, it.value))
                            }
                        }
                    } else {
                        mIsNoEnable = statusNodeItems.isNullOrEmpty() || (!leaders.isNullOrEmpty() && !leaders!!.contains(UserInfoManager.getUId()))
                        // A non-assign node shows at most one pair: the status node whose fpniId
                        // matches. If none matches, the list stays empty.
                        val item = statusNodeItems?.find { it.fpniId == fpniId }
                        if(item != null){
                            localShowName!!.add(Pair(item.fpniId.orEmpty(), item.fpniName.orEmpty()))
                        }
                    }
                }
            }
        // The picker row is dimmed to 0.4 alpha and disabled whenever mIsNoEnable holds.
        mInitialStatusLl.apply {
            isEnabled = !mIsNoEnable
            mInitialStatusTv.isEnabled = isEnabled
            alpha = if(isEnabled) 1f else 0.4f
        }
        mInitialStatusLl.setOnClickListener {
            closeKeyboard()
            if(mModel?.isAssignNode() == true) {
                // 指定人員
                val selectStatusList = arrayListOf<DFModelBeanImpl>()
                val allStatusList = arrayListOf<DFModelBeanImpl>()
                mModel?.assignAllUsers?.forEach {
                    val dfi = DFModelBeanImpl(it.value, it.key)
                    if(mModel?.localShowName.orEmpty().any { f -> f.first == dfi.id }){
                        selectStatusList.add(dfi)
                    }
                    allStatusList.add(dfi)
                }
                DFMulModelBottom.show(
                    childFragmentManager,
                    "初始状态",
                    allStatusList,
                    selectStatusList
                ) { list ->
                    mModel?.localShowName?.clear()
                    // The picker result replaces the selection wholesale instead of merging with
                    // it.
                    mModel?.localShowName?.addAll(list.map { Pair(it.id, it.name) })
                    mInitialStatusTv.text =
                            mModel?.localShowName?.joinToString("\n") { item -> item.second }
                    // 刷新監督天數
                    refreshMonitorDayEnable()
                    refreshRemarkEnable()
                }
            } else {
                val selectStatusList = arrayListOf<DFModelBeanImpl>()
                val allStatusList = arrayListOf<DFModelBeanImpl>()
                mModel?.statusNodeItems?.forEach {
                    val dfi = DFModelBeanImpl(it.fpniName.orEmpty(), it.fpniId.orEmpty())
                    if(mModel?.localShowName.orEmpty().any { f -> f.first == dfi.id }){
                        selectStatusList.add(dfi)
                    }
                    allStatusList.add(dfi)
                }
                // Single choice: only the first matching entry can be preselected.
                DFModelBottom.show(
                    childFragmentManager,
                    "初始状态",
                    allStatusList,
                    selectStatusList.firstOrNull(),
                    object : DFModelBottom.Callback<DFModelBeanImpl> {
                        override fun onItemClick(m: DFModelBeanImpl) {
                            mModel?.localShowName?.clear()
                            // A non-assign node keeps exactly one pair, which doEnsure reads with
                            // firstOrNull.
                            mModel?.localShowName?.add(Pair(m.id, m.name))
                            mInitialStatusTv.text =
                                    mModel?.localShowName?.joinToString("\n") { item -> item.second }
                            // 刷新監督天數
                            refreshMonitorDayEnable()
                            refreshRemarkEnable()
                        }
                    }
                )
            }
        }
        mInitialStatusTv.text = mModel?.localShowName?.joinToString("\n") { item -> item.second }
        // Clearing empties the selection, which disables both days and remark through the refresh
        // calls.
        mInitialStatusTv.setClearListener {
            closeKeyboard()
            mModel?.localShowName?.clear()
            // 刷新監督天數
            refreshMonitorDayEnable()
            refreshRemarkEnable()
        }

        // 监督天数
        refreshMonitorDayEnable()
        // The text is set before any watcher of this init pass exists, so this initial fill does
        // not write back into mModel.
        mDaysEt.setText(mModel?.fpnCycle)
        // The tag stores the watcher, so a second initView on the same EditText does not add a
        // duplicate listener.
        if(mDaysEt.tag == null) {
            mDaysEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mModel?.fpnCycle = s.toString()
                }
            }.apply { mDaysEt.tag = this })
        }

        // 备注
        refreshRemarkEnable()
        mRemarkEt.setText(mModel?.fpnRemark)
        // Unlike the days field, this watcher has no tag guard.
        mRemarkEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mModel?.fpnRemark = mRemarkEt.text.toString()
            }

        })
    }

    fun refreshMonitorDayEnable(){
        // Days need editing allowed, at least one handler picked, and a non-assign node. For
        // example, an assign node with users picked leaves days disabled but the remark enabled.
        mDaysEt.isEnabled = !mIsNoEnable && !mModel?.localShowName.isNullOrEmpty() && !(mModel?.isAssignNode() == true)
        mDaysEt.alpha = if(mDaysEt.isEnabled) 1f else 0.4f
    }
    fun refreshRemarkEnable(){
        mRemarkEt.isEnabled = !mIsNoEnable && !mModel?.localShowName.isNullOrEmpty()
        mRemarkEt.alpha = if(mRemarkEt.isEnabled) 1f else 0.4f
    }

    private fun doEnsure(){
        mPutModel?.apply {
            // The branch follows mPutModel's node type, which the Gson copy carries over.
            if(isAssignNode()){
                // A null mModel writes empty id and name lists instead of null.
                assignUserIds = mModel?.localShowName?.map { it.first }
                    ?.let { ArrayList<String>(it) }
                    ?: arrayListOf()
                assignUserNames = mModel?.localShowName?.map { it.second }
                    ?.let { ArrayList<String>(it) }
                    ?: arrayListOf()
            } else {
                // An empty selection sets fpniId and fpniName to null.
                fpniId = mModel?.localShowName?.firstOrNull()?.first
                fpniName = mModel?.localShowName?.firstOrNull()?.second
            }
            // 更新天数&备注
            fpnCycle = mModel?.fpnCycle
            fpnRemark = mModel?.fpnRemark

            // The callback runs before dismissal, after all fields are written.
            mOnSuccess?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private val mPutModel by lazy {
        // Read lazily, so the first access must come after arguments are set.
        arguments?.getParcelable<ProductionOrderDetailStatusItemModel>("model")
    }
    internal var mModel: ProductionOrderDetailStatusItemModel? = null

    /**
     * Starts true; only the list-building branch in initView changes it.
     */
    private var mIsNoEnable = true

    /**
     * These views resolve through requireView, so they can only be touched once the view exists,
     * from initView on.
     */
    private val mInitialStatusLl by lazy { requireView().findViewById<LinearLayout>(R.id.initial_status_ll) }
    internal val mInitialStatusTv by lazy { requireView().findViewById<CleanTextView>(R.id.initial_status_tv) }
    private val mDaysEt by lazy { requireView().findViewById<CleanEditText>(R.id.days_et) }
    private val mRemarkEt by lazy { requireView().findViewById<EditText>(R.id.remark_et) }

    private val mLeftButtonTv by lazy { requireView().findViewById<TextView>(R.id.left_button_tv) }
    private val mRightButtonTv by lazy { requireView().findViewById<TextView>(R.id.right_button_tv) }
    override fun createView() = R.layout.appm_df_production_order_detail_edit_process
}
