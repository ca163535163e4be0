/*
 * Builds a filter popup for work-report records: it reads a WorkRequest3Model into its inputs,
 * lets the user change them, and writes them back into that same model when the user confirms or
 * resets. Pickers for process, suite, process input node, user and temp worker lists fetch their
 * data on demand and keep the selected entries in the `tag` of the matching CleanTextView.
 * `fillData` later turns those tags into id lists. `tabPosition` (0, 1 or 2) decides which filter
 * rows are visible. Reset and commit both pass the mutated model to the registered OnCallBack and
 * then dismiss the popup.
 */
package com.welsara.jhtfactory.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.BasePopu
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.workreporting.MyWorkReportingRecordsActivity
import com.welsara.jhtfactory.utils.InputPop3Helper
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottomModel
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.request.WorkRequest3Model
import com.welsara.midappmodule.model.response.SuiteTypeModel
import com.welsara.midappmodule.model.response.production.ProcessModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.welsara.midappmodule.netservice.user.TempWorkerApi
import com.welsara.midappmodule.netservice.user.UserApi
import io.reactivex.rxjava3.schedulers.Schedulers

class MyWorkReportRecordFilterPop(activity: MyWorkReportingRecordsActivity, tabPosition: Int) : BasePopu(activity),
    View.OnClickListener {

    var mUserTv: CleanTextView? = null
    var mWuUserTv: CleanTextView? = null
    private var mIIdEdit: EditText? = null
    private var mNoSetPriceCb: CheckBox? = null
    private var mSetPriceCb: CheckBox? = null
    private var mUserLayout: View? = null
    private var mWuUserLayout: View? = null
    private var mProcessOrderNoEdit: EditText? = null
    private var mSuiteBtn: View? = null
    private var mProcessBtn: View? = null
    private var mBedNoEdit: EditText? = null
    private var mFpniNameBtn: View? = null
    private var mSuiteTv: CleanTextView? = null
    private var mProcessTv: CleanTextView? = null
    /**
     * Cached tree of process input nodes; it is loaded on the first click of the node button and
     * reused while it is non-empty.
     */
    var mProcessInputNodeModels: ArrayList<DFThreeLevelSingleSelectBottomModel>? = null
    private var mTicketNoEdit: EditText? = null
    private var mResetBtn: View? = null
    private var mCommitBtn: View? = null

    private var mNormaleStatusRBtn: RadioButton? = null
    private var mCancelStatusRBtn: RadioButton? = null

    private var mFpniNameTv: CleanTextView? = null

    private var mFpniAliasNameEdit: EditText? = null

    private var mPcidEt: EditText? = null
    private var mPoIdsEt: EditText? = null

    /**
     * Shared request model. `doReset` and `fillData` change it in place, and the same instance is
     * handed to the commit callback.
     */
    private var mRequestModel: WorkRequest3Model? = null

    private var onCommitListener: OnCallBack? = null

    /**
     * The setter applies visibility at once when the layout already exists. `initView` applies the
     * stored value again, so setting this before or after the views are built gives the same
     * result.
     */
    var showUserSearch = false
        set(value) {
            field = value
            mUserLayout?.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Process list cache. `setRequestModel` only replaces it with a non-empty list, and the
     * process button fetches it again while it is null or empty.
     */
    private var processModelList: ArrayList<ProcessModel>? = null
    /**
     * Suite list cache. It is prefetched quietly from `initView`; null means it has not been
     * loaded yet, and `showSuiteTypeDialog` uses that as its cue to fetch.
     */
    private var mSuitTypeList: ArrayList<SuiteTypeModel>? = null

    private var mInputPopHelper: InputPop3Helper? = null

    var tabPosition: Int = tabPosition

    init {
        // Each registration in initListener uses a safe call, so any view that is still null at
        // this point gets no listener here.
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_filter_my_work_report_record
    }

    override fun initView() {
        // Prefetches suites without a progress dialog, so the first tap on the suite button can
        // open the picker at once.
        if (mSuitTypeList == null) {
            getFactorySuiteList(false)
        }
        mNoSetPriceCb = findViewById(R.id.no_set_price_cb) as CheckBox
        mSetPriceCb = findViewById(R.id.set_price_cb) as CheckBox
        mIIdEdit = findViewById(R.id.ed_i_id) as EditText
        mUserLayout = findViewById(R.id.layout_user)
        mUserLayout?.visibility = if (showUserSearch) View.VISIBLE else View.GONE
        mWuUserLayout = findViewById(R.id.layout_wu_user)
        mSuiteBtn = findViewById(R.id.btn_suite)
        mProcessBtn = findViewById(R.id.btn_process)
        mFpniNameBtn = findViewById(R.id.btn_fpni_name)
        mSuiteTv = findViewById(R.id.tv_suite) as CleanTextView
        mProcessTv = findViewById(R.id.tv_process) as CleanTextView
        mTicketNoEdit = findViewById(R.id.ed_ticket_no) as EditText
        mBedNoEdit = findViewById(R.id.ed_bed_no) as EditText
        mProcessOrderNoEdit = findViewById(R.id.ed_process_order_no) as EditText
        mFpniAliasNameEdit = findViewById(R.id.ed_fpni_alias_name) as EditText
        mUserTv = findViewById(R.id.tv_user) as CleanTextView
        mWuUserTv = findViewById(R.id.tv_wu_user) as CleanTextView
        mFpniNameTv = findViewById(R.id.tv_fpni_name) as CleanTextView
        mPcidEt = findViewById(R.id.ed_pcid) as EditText
        mPoIdsEt = findViewById(R.id.ed_po_ids) as EditText
        mResetBtn = findViewById(R.id.reset_tv)
        mCommitBtn = findViewById(R.id.ensure_tv)
        mNormaleStatusRBtn = findViewById(R.id.rbtn_normal) as RadioButton
        mCancelStatusRBtn = findViewById(R.id.rbtn_cancel) as RadioButton

        mIIdEdit?.tag = "GOODS"
        // The `!!` requires the `ed_i_id` view to exist in this layout, because the helper needs a
        // non-null EditText.
        mInputPopHelper = InputPop3Helper(activity as BaseActivity, false, mIIdEdit!!).apply {
            horGravity = 4
        }
        // A model passed to `setRequestModel` before the views existed had its view writes skipped
        // by the safe calls, so it is applied again now that the views are found.
        mRequestModel?.let {
            setRequestModel(it, processModelList)
        }
        refreshShowUi()
    }

    fun refreshShowUi(tabPosition: Int? = null) {
        // Does nothing until `initView` has found the views. `initView` ends by calling this
        // method, so the first visible state is still applied.
        if (mBedNoEdit == null || activity == null) {
            return
        }
        val isUserReportingRecords =
            (activity as? MyWorkReportingRecordsActivity)?.isUserReportingRecords() ?: false

        // A null argument keeps the stored tab. For example, `refreshShowUi()` re-applies the
        // current tab, and `refreshShowUi(1)` switches to tab 1 first.
        this@MyWorkReportRecordFilterPop.tabPosition = tabPosition ?: this@MyWorkReportRecordFilterPop.tabPosition
        // Tab 0 shows every row; the temp-worker row shows only when the activity reports user
        // reporting records. Tab 1 hides everything except the process order number. Tab 2 is like
        // tab 0 but hides the process order number. Any other value leaves visibility as it was.
        if (this@MyWorkReportRecordFilterPop.tabPosition == 0) {
            (mBedNoEdit?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            (mProcessOrderNoEdit?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            mFpniNameBtn.setNewVisibility(View.VISIBLE)
            (mFpniAliasNameEdit?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            (mNormaleStatusRBtn?.parent?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            mWuUserLayout.setNewVisibility(if (isUserReportingRecords) View.VISIBLE else View.GONE)
            (mPcidEt?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            (mPoIdsEt?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
        } else if (this@MyWorkReportRecordFilterPop.tabPosition == 1) {
            (mBedNoEdit?.parent as ViewGroup).setNewVisibility(View.GONE)
            (mProcessOrderNoEdit?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            mFpniNameBtn.setNewVisibility(View.GONE)
            (mFpniAliasNameEdit?.parent as ViewGroup).setNewVisibility(View.GONE)
            (mNormaleStatusRBtn?.parent?.parent as ViewGroup).setNewVisibility(View.GONE)
            mWuUserLayout.setNewVisibility(View.GONE)
            (mPcidEt?.parent as ViewGroup).setNewVisibility(View.GONE)
            (mPoIdsEt?.parent as ViewGroup).setNewVisibility(View.GONE)
        } else if (this@MyWorkReportRecordFilterPop.tabPosition == 2) {
            (mBedNoEdit?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            (mProcessOrderNoEdit?.parent as ViewGroup).setNewVisibility(View.GONE)
            mFpniNameBtn.setNewVisibility(View.VISIBLE)
            (mFpniAliasNameEdit?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            (mNormaleStatusRBtn?.parent?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            mWuUserLayout.setNewVisibility(if (isUserReportingRecords) View.VISIBLE else View.GONE)
            (mPcidEt?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            (mPoIdsEt?.parent as ViewGroup).setNewVisibility(View.VISIBLE)
        }
    }

    fun setRequestModel(requestModel: WorkRequest3Model, processModelList: ArrayList<ProcessModel>?) {
        this.mRequestModel = requestModel
        // A null or empty list keeps the previously cached process list, so callers can pass null
        // without losing loaded data.
        if (processModelList != null && processModelList.isNotEmpty()) {
            this@MyWorkReportRecordFilterPop.processModelList = processModelList
        }
        val cachedList = mRequestModel?.localInitOnceProcessIdList
        if (cachedList != null && cachedList.isNotEmpty()) {
            // A copy is made before the model field is cleared, so the names and tag below do not
            // depend on the model's list.
            val cachedList = ArrayList(cachedList)

            //只在首次设置时使用一次，随后置空，避免重复触发
            mRequestModel?.localInitOnceProcessIdList = null

            // The process TextView shows the names joined with commas, and its tag holds the
            // entries, which `showProcessList` uses for preselection and `fillData` uses for ids.
            mProcessTv?.text = cachedList.joinToString(separator = ",") { it.name }
            mProcessTv?.tag = cachedList
        }
        mTicketNoEdit?.setText(mRequestModel?.pcbId ?: "")
        mProcessOrderNoEdit?.setText(mRequestModel?.processOrderId ?: "")

        mPcidEt?.setText(mRequestModel?.pcIds?.joinToString(separator = ",") ?: "")
        mPoIdsEt?.setText(mRequestModel?.poIds?.joinToString(separator = ",") ?: "")

        // Maps the three-state `hasSetPrice` onto two checkboxes: null checks both, true checks
        // only "set price", and false checks only "no set price". `fillData` performs the reverse
        // mapping.
        when (mRequestModel?.hasSetPrice) {
            null -> {
                mNoSetPriceCb?.isChecked = true
                mSetPriceCb?.isChecked = true
            }

            true -> {
                mNoSetPriceCb?.isChecked = false
                mSetPriceCb?.isChecked = true
            }

            false -> {
                mNoSetPriceCb?.isChecked = true
                mSetPriceCb?.isChecked = false
            }
        }
    }

    private fun initListener() {
        mUserLayout?.setOnClickListener(this)
        mWuUserLayout?.setOnClickListener(this)
        mFpniNameBtn?.setOnClickListener(this)
        mResetBtn?.setOnClickListener(this)
        mCommitBtn?.setOnClickListener(this)
        mSuiteBtn?.setOnClickListener(this)
        mProcessBtn?.setOnClickListener(this)
        // Clearing a CleanTextView also drops its tag, so `fillData` no longer sends the removed
        // selection.
        mUserTv?.setClearListener {
            mUserTv?.tag = null
        }
        mWuUserTv?.setClearListener {
            mWuUserTv?.tag = null
        }
        mSuiteTv?.setClearListener {
            mSuiteTv?.tag = null
        }
        mProcessTv?.setClearListener {
            mProcessTv?.tag = null
        }
        mFpniNameTv?.setClearListener {
            mFpniNameTv?.text = ""
            mFpniNameTv?.tag = null
        }
    }

    fun setOnCommitListener(onCommitListener: OnCallBack?) {
        this.onCommitListener = onCommitListener
    }

    /**
     * Reset and commit both notify the listener with the same model instance and close the popup.
     * The other branches open pickers, and those with a cache (process, input node) fetch only
     * when the cache is empty.
     */
    override fun onClick(v: View?) {
        when {
            v == mResetBtn -> {
                doReset()
                onCommitListener?.onCallBack(mRequestModel, "")
                dismiss()
            }

            v == mCommitBtn -> {
                fillData()
                onCommitListener?.onCallBack(mRequestModel, "")
                dismiss()
            }

            // The node tree is cached after the first successful load, so later clicks open the
            // dialog without a network call.
            v == mFpniNameBtn -> {
                if (!mProcessInputNodeModels.isNullOrEmpty()) {
                    showProcessInputNodeDialog()
                } else {
                    getAllProcessInputNodes()
                }
            }

            v == mProcessBtn -> {
                if (!processModelList.isNullOrEmpty()) {
                    showProcessList()
                } else {
                    getProcessList()
                }
            }

            v == mSuiteBtn -> {
                showSuiteTypeDialog()
            }

            v === mUserLayout -> {
                showUserDialog()
            }

            v === mWuUserLayout -> {
                showWuUserDialog()
            }
        }
    }

    /**
     * A fresh temp-worker list is fetched on every click. The progress shown here is not dismissed
     * in this method; the subscribed consumers receive the activity and this popup.
     */
    private fun showWuUserDialog() {
        val baseActivity = activity as BaseActivity
        baseActivity.showProgress()
        TempWorkerApi.getTempWorkers()
            .map(ShowWuUserMapper)
            .autoDispose2MainE(baseActivity)
            .subscribe(ShowWuUserSelectConsumer(baseActivity, this), ShowWuUserErrorConsumer(baseActivity))
    }

    /**
     * Same pattern as the temp-worker picker, using the department list with users. Nothing is
     * cached, so each click requests the list again.
     */
    private fun showUserDialog() {
        val baseActivity = activity as BaseActivity
        baseActivity.showProgress()
        UserApi.getDeptListWithUsers(true)
            .map(ShowUserDeptMapper)
            .autoDispose2MainE(baseActivity)
            .subscribe(ShowUserSelectConsumer(baseActivity, this), ShowUserErrorConsumer(baseActivity))
    }

    private fun getProcessList() {
        (activity as BaseActivity).showProgress()
        ProductManageApi.getComponents().autoDispose2MainE(activity as BaseActivity)
            .subscribe(
                {
                    (activity as BaseActivity).dismissProgress()
                    // Null elements are dropped before caching. An empty result leaves an empty
                    // cache, so the next click fetches again.
                    processModelList = ArrayList(it.orEmpty().filterNotNull())
                    if (it.orEmpty().isNotEmpty()) {
                        showProcessList()
                    } else {
                        (activity as BaseActivity).showToast("无可展示数据")
                    }
                },
                {
                    (activity as BaseActivity).dismissProgress()
                    JhtDialog.showError(activity, it.message)
                }
            )
    }

    private fun getAllProcessInputNodes() {
        (activity as BaseActivity).showProgress()
        // The mapper runs on the computation scheduler, so converting the grouped nodes into the
        // three-level models happens off the thread that `observeOn` replaced.
        ProductManageApi.getInputTypeNodeItemsReturnGroup(true)
            .observeOn(Schedulers.computation())
            .map { GetAllProcessInputNodesMapper.apply(ArrayList(it.orEmpty().filterNotNull())) }
            .autoDispose2MainE(activity as BaseActivity)
            .subscribe(
                {
                    (activity as BaseActivity).dismissProgress()
                    // The result is cached even when empty; since `onClick` checks
                    // `isNullOrEmpty`, an empty cache makes the next click fetch again.
                    mProcessInputNodeModels = it
                    if (it.isNotEmpty()) {
                        showProcessInputNodeDialog()
                    } else {
                        (activity as BaseActivity).showToast("无可展示数据")
                    }
                },
                {
                    (activity as BaseActivity).dismissProgress()
                    JhtDialog.showError(activity, it.message)
                }
            )
    }

    private fun showProcessInputNodeDialog() {
        // The tag holds the path chosen last time. It is passed back so the dialog can reopen with
        // that selection.
        val sel = mFpniNameTv?.tag as? ArrayList<DFThreeLevelSingleSelectBottomModel>
        DFThreeLevelSingleSelectBottom.show(
            (activity as BaseActivity).supportFragmentManager,
            "工序环节名",
            mProcessInputNodeModels,
            sel,
            object : DFThreeLevelSingleSelectBottom.Callback {
                override fun onEnsure(selectData: ArrayList<DFThreeLevelSingleSelectBottomModel>) {
                    // The whole selected path is stored, but only its last entry is shown.
                    // `fillData` also uses only the last entry's id as the single fpni id.
                    mFpniNameTv?.tag = selectData
                    mFpniNameTv?.text = selectData.lastOrNull()?.name
                }
            })
    }

    private fun showProcessList() {
        // New DFModelBeanImpl objects are built on every open, so preselection matches by id
        // rather than by object. For example, if the tag holds an entry with id "7" and the list
        // has cIds "7" and "9", only the bean for "7" goes into `sel`.
        val selectedList: ArrayList<DFModelBeanImpl> = (mProcessTv?.tag as? ArrayList<DFModelBeanImpl>) ?: arrayListOf()
        val selectedIds = selectedList.map { it.id }.toSet()
        val sel = ArrayList<DFModelBeanImpl>()

        val datas = ArrayList<DFModelBeanImpl>()
        processModelList?.forEach {
            // Processes without a name are left out of the picker. A missing cId becomes an empty
            // id.
            it.cName?.let { name ->
                DFModelBeanImpl(name, it.cId ?: "").apply {
                    if (selectedIds.contains(id)) {
                        sel.add(this)
                    }
                    datas.add(this)
                }
            }
        }
        DFSearchMulModelBottom.show(
            (activity as BaseActivity).supportFragmentManager,
            "选择工序", datas, sel
        ) {
            // Confirming replaces both the shown text and the tag with the new multi-selection. An
            // empty selection shows empty text and stores an empty list.
            mProcessTv?.text = it.joinToString(separator = ",") { it.name }
            mProcessTv?.tag = it
        }
    }

    /**
     * Clears every input and the matching model fields, then restores the defaults: status
     * "Normal" with the normal radio checked, and `hasSetPrice` null with both price boxes
     * checked, the same state that `setRequestModel` shows for null.
     */
    fun doReset() {
        mIIdEdit?.setText("")
        mSuiteTv?.text = ""
        mSuiteTv?.tag = null
        mProcessTv?.text = ""
        mProcessTv?.tag = null
        mTicketNoEdit?.setText("")
        mBedNoEdit?.setText("")
        mUserTv?.text = ""
        mUserTv?.tag = null
        mWuUserTv?.text = ""
        mWuUserTv?.tag = null
        mProcessOrderNoEdit?.setText("")
        mFpniNameTv?.text = ""
        mFpniNameTv?.tag = null
        mFpniAliasNameEdit?.setText("")

        mPcidEt?.setText("")
        mPoIdsEt?.setText("")

        mRequestModel?.iId = ""
        mRequestModel?.blurBedWave = ""
        mRequestModel?.suiteTypeIds = arrayListOf()
        mRequestModel?.processIds = arrayListOf()
        mRequestModel?.pcbId = ""
        mRequestModel?.processOrderId = ""
        // `fpniIds` is cleared in place rather than replaced. If the model's list is null, it
        // stays null.
        mRequestModel?.fpniIds?.clear()
        mRequestModel?.fpniAliasName = ""
        // Worker ids are only cleared when the user row is in use, which matches `fillData`, since
        // it writes them only under the same flag.
        if (showUserSearch) {
            mRequestModel?.workerIds = null
        }
        mRequestModel?.wuIds = null
        mRequestModel?.status = "Normal"

        mRequestModel?.pcIds = null
        mRequestModel?.poIds = null

        mNormaleStatusRBtn?.isChecked = true

        mRequestModel?.hasSetPrice = null
        mSetPriceCb?.isChecked = true
        mNoSetPriceCb?.isChecked = true
    }

    /**
     * Copies the current inputs into the model without validation. Free text is stored as typed,
     * and selections come from the view tags set by the pickers.
     */
    private fun fillData() {
        mRequestModel?.iId = mIIdEdit?.text.toString()
        mRequestModel?.pcbId = mTicketNoEdit?.text.toString()
        mRequestModel?.blurBedWave = mBedNoEdit?.text.toString()
        mRequestModel?.processOrderId = mProcessOrderNoEdit?.text.toString()
        mRequestModel?.fpniAliasName = mFpniAliasNameEdit?.text.toString()

        // An empty field gives null. Otherwise the text is split on both the ASCII comma and the
        // full-width comma, and blank pieces are dropped. For example, "A1，B2,,C3" becomes [A1,
        // B2, C3], while ",," gives an empty list rather than null.
        mRequestModel?.pcIds = if (mPcidEt?.text.isNullOrEmpty()) null else mPcidEt?.text.toString()
            .split(",", "，")
            .filter { it.isBlank() == false }
            .toMutableList().let { it as ArrayList<String>? }

        mRequestModel?.poIds = if (mPoIdsEt?.text.isNullOrEmpty()) null else mPoIdsEt?.text.toString()
            .split(",", "，")
            .filter { it.isBlank() == false }
            .toMutableList().let { it as ArrayList<String>? }

        // With no tag (never picked, or cleared), the id list becomes null. After a reset and then
        // a commit it is null, even though `doReset` itself stored an empty list.
        mRequestModel?.suiteTypeIds = (mSuiteTv?.tag as? ArrayList<DFModelBeanImpl>)?.map { it.id }?.toMutableList()
            ?.let { it as ArrayList<String>? }

        mRequestModel?.processIds = (mProcessTv?.tag as? ArrayList<DFModelBeanImpl>)?.map { it.id }?.toMutableList()
            ?.let { it as ArrayList<String>? }

        val inputTypeId = (mFpniNameTv?.tag as? ArrayList<DFThreeLevelSingleSelectBottomModel>)?.lastOrNull()?.id
        mRequestModel?.fpniIds?.clear()
        if (!inputTypeId.isNullOrEmpty()) {
            mRequestModel?.fpniIds?.add(inputTypeId)
        }
        // When the user row is hidden, `workerIds` keeps whatever value the caller put in the
        // model. Duplicate ids from the two-level picker are removed first.
        if (showUserSearch) {
            mRequestModel?.workerIds = (mUserTv?.tag as? ArrayList<DFLeftRightTwoLevelSelectBottomModel>)
                ?.distinctBy { it.id }?.mapTo(arrayListOf()) { it.id }
        }
        mRequestModel?.wuIds = (mWuUserTv?.tag as? ArrayList<DFModelBeanImpl>)?.mapTo(arrayListOf()) { it.id }

        // Any state other than the normal radio being checked is sent as "Deleted".
        if (mNormaleStatusRBtn?.isChecked == true) {
            mRequestModel?.status = "Normal"
        } else {
            mRequestModel?.status = "Deleted"
        }

        // Both boxes checked, or neither checked, mean no price filter (null). Exactly one checked
        // box gives true for "set price" or false for "no set price".
        if (mSetPriceCb?.isChecked == true && mNoSetPriceCb?.isChecked == true) {
            mRequestModel?.hasSetPrice = null
        } else if (mSetPriceCb?.isChecked == false && mNoSetPriceCb?.isChecked == false) {
            mRequestModel?.hasSetPrice = null
        } else {
            if (mSetPriceCb?.isChecked == true) {
                mRequestModel?.hasSetPrice = true
            } else if (mNoSetPriceCb?.isChecked == true) {
                mRequestModel?.hasSetPrice = false
            } else {
                mRequestModel?.hasSetPrice = null
            }
        }
    }

    /**
     * When `showProgress` is false this is a silent prefetch: success only fills the cache, and
     * errors are ignored. When it is true, a progress dialog is shown, and the suite picker opens
     * after a non-null result.
     */
    private fun getFactorySuiteList(showProgress: Boolean) {
        if (showProgress) {
            (activity as BaseActivity).showProgress()
        }
        ReportApi.getFactorySuiteList3()
            .autoDispose2MainE(activity as BaseActivity)
            .subscribe(
                { t ->
                    this@MyWorkReportRecordFilterPop.mSuitTypeList = t
                    if (showProgress) {
                        (activity as BaseActivity).dismissProgress()
                        if (this@MyWorkReportRecordFilterPop.mSuitTypeList != null) {
                            showSuiteTypeDialog()
                        }
                    }
                },
                { e ->
                    if (showProgress) {
                        (activity as BaseActivity).dismissProgress()
                        JhtDialog.showError(activity, e.message)
                    }
                },
            )
    }

    private fun showSuiteTypeDialog() {
        // The first tap before the prefetch has finished (or after it failed) fetches with
        // progress. The picker then opens from the success callback.
        if (mSuitTypeList == null) {
            //尚未获取套件列表时先请求
            getFactorySuiteList(true)
        } else {
            val selectedList: ArrayList<DFModelBeanImpl> = (mSuiteTv?.tag as? ArrayList<DFModelBeanImpl>) ?: arrayListOf()
            val selectedIds = selectedList.map { it.id }.toSet()

            val sel = ArrayList<DFModelBeanImpl>()

            val datas = ArrayList<DFModelBeanImpl>()
            mSuitTypeList?.forEach { preModel ->
                preModel.name?.let { name ->
                    DFModelBeanImpl(name, preModel.fsId).apply {
                        if (selectedIds.contains(id)) {
                            sel.add(this)
                        }
                        datas.add(this)
                    }
                }
            }

            DFSearchMulModelBottom.show(
                (activity as BaseActivity).supportFragmentManager,
                "选择套件", datas, sel
            ) {
                // The chosen suites go into the tag, and `fillData` later reads their ids into
                // `suiteTypeIds`.
                mSuiteTv?.text = it.joinToString(separator = ",") { it.name }
                mSuiteTv?.tag = it
            }
        }
    }
}
