/*
 * Holds the filter popup for a record list and edits a private copy of a ProcessRequestModel. Text
 * inputs reach the model only when fillData runs on commit. Choice views write to the model as
 * soon as their picker returns, and some pickers first load their options from the network. Clear
 * listeners blank the matching model fields, and doReset restores defaults. Both reset and commit
 * hand mRequestModel to onCommitListener and dismiss the popup. Callers load state with
 * setRequestModel, can lock the process node with setNodeLocked, and write a chosen customer back
 * through bindCustomer.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.view.View

import com.alibaba.fastjson.JSON
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.BasePopu
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.ItemView
import com.welsara.basemodule.widget.wheelpicker.DatePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.customer.SelectSimpleCustomerListActivity
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSingleSelectBottom
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.request.production.ProcessRequestModel
import com.welsara.midappmodule.model.response.customer.CustomerSimpleModel
import com.welsara.midappmodule.model.response.production.InputNodeModel
import com.welsara.midappmodule.model.response.production.ProcessInputNodeModel
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.process.ProcessApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.welsara.midappmodule.utils.toast.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.ArrayList

/**
 * The popup is its own View.OnClickListener, so one onClick handles every tap by matching the
 * clicked view against each ItemView's choose text or the date title text.
 */
class RecordListFilterPop(activity: Activity) : BasePopu(activity), View.OnClickListener {

    /**
     * Last recorder picked in showUserDialog, passed back to DFSearchModelBottom as the
     * preselected item. Only that dialog's callback changes it; setRequestModel, doReset and the
     * user clear listener leave it as it was.
     */
    private var selectUserModel: DFModelBeanImpl? = null
    /**
     * Built on the first date tap and reused after that, see showDatePickerWindow.
     */
    private var datePickerWindow: DatePickerWindow? = null


    /**
     * Working filter state that picker callbacks and clear listeners write into directly. The same
     * instance is handed to onCommitListener, and setRequestModel replaces it with a fresh object.
     */
    var mRequestModel = ProcessRequestModel()

    //单号输入
    private var mOrderNoInputView: ItemView? = null

    //订单名称输入
    private var mOrderNameInputView: ItemView? = null

    //货品ID输入
    private var mIIDInputView: ItemView? = null

    //货品名称输入
    private var mGoodsNameInputView: ItemView? = null

    //用户组选择
    private var mUserGroupChooseView: ItemView? = null

    //外协用户选择
    private var mUserWaixieChooseView: ItemView? = null

    //标签选择
    private var mIncludeChooseView: ItemView? = null

    //工厂选择
    private var mNodeSupplierChooseView: ItemView? = null

    //客户选择
    private var mCustomerChooseView: ItemView? = null

    //状态选择
    private var mOrderStatusChooseView: ItemView? = null

    //工序环节
    private var mNodeChooseView: ItemView? = null

    //记录员选择
    private var mUserChooseView: ItemView? = null

    //工序单号
    private var mGongXuDanInputView: ItemView? = null

    //委托合同
    private var mContractInputView: ItemView? = null

    //日期选择
    private var mDateChooseView: ItemView? = null

    /**
     * Remark text, copied into the model by fillData.
     */
    private var mRemarkInputView: ItemView? = null

    private var mResetBtn: View? = null

    private var mCommitBtn: View? = null

    /**
     * Input for pcbIds, comma separated like the order number input; see fillData.
     */
    private var mBfInputView: ItemView? = null

    /**
     * While true, doReset keeps the process node values and the node view's clean icon is
     * disabled; set through setNodeLocked.
     */
    private var isNodeLocked = false


    /**
     * Gets mRequestModel and an empty string after both reset and commit.
     */
    var onCommitListener: OnCallBack? = null

    /**
     * Recorder list cache. getUsers fills it once, so later taps open the dialog without a new
     * request.
     */
    var mUserList: ArrayList<UserModel> = ArrayList()

    /**
     * initListener uses ?. on every view, so any view still null at this point gets no listener
     * attached.
     */
    init {
        initListener()
        mUserList = ArrayList()
    }


    override fun getLayoutId(): Int {
        return R.layout.pop_record_list
    }

    override fun initView() {
        mOrderNoInputView = findViewById(R.id.item_order_id)
        mOrderNameInputView = findViewById(R.id.item_order_name)
        mIIDInputView = findViewById(R.id.item_i_id)
        mGoodsNameInputView = findViewById(R.id.item_goods_name)
        mUserGroupChooseView = findViewById(R.id.item_user_group)
        mUserWaixieChooseView = findViewById(R.id.item_user_waixie)
        mIncludeChooseView = findViewById(R.id.item_include_labels)
        mNodeSupplierChooseView = findViewById(R.id.item_node_supplier)
        mCustomerChooseView = findViewById(R.id.item_customer)
        mOrderStatusChooseView = findViewById(R.id.item_order_status)
        mNodeChooseView = findViewById(R.id.item_node)
        mUserChooseView = findViewById(R.id.item_user)
        mGongXuDanInputView = findViewById(R.id.item_gongxudan)
        mContractInputView = findViewById(R.id.item_contract)
        mDateChooseView = findViewById(R.id.item_date)
        mRemarkInputView = findViewById(R.id.item_remark)
        mBfInputView = findViewById(R.id.item_tf)
        mDateChooseView?.let {
            it.getChooseTv()?.showEndIcon(false)
        }
        // Puts a down-arrow drawable on the date title to show it opens the date type choice. The
        // !! assumes item_date exists in pop_record_list.
        ViewUtil.setRightBtnImg(
            mDateChooseView?.getTitleText()!!,
            activity.resources.getDrawable(com.welsara.midappmodule.R.drawable.icon_arrow_down_black2),
            0,
            0,
            10,
            8
        )

        mResetBtn = findViewById(R.id.reset_tv)
        mCommitBtn = findViewById(R.id.ensure_tv)
    }

    /**
     * Choice views send taps to onClick through setOnItemClickListener. The date title gets its
     * own plain click listener because tapping it changes the date type, while tapping the value
     * changes the range.
     */
    private fun initListener() {
        mDateChooseView?.getTitleText()?.setOnClickListener(this)
        mUserWaixieChooseView?.setOnItemClickListener(this)
        mIncludeChooseView?.setOnItemClickListener(this)
        mNodeSupplierChooseView?.setOnItemClickListener(this)
        mCustomerChooseView?.setOnItemClickListener(this)
        mOrderStatusChooseView?.setOnItemClickListener(this)
        mNodeChooseView?.setOnItemClickListener(this)
        mUserChooseView?.setOnItemClickListener(this)
        mUserGroupChooseView?.setOnItemClickListener(this)
        mDateChooseView?.setOnItemClickListener(this)

        // Each clear listener blanks only the model fields behind its view, so a cleared choice
        // stops filtering without a commit.
        mNodeSupplierChooseView?.setClearListener {
            mRequestModel.supplierNames = ""
            mRequestModel.nodeSupplierIds?.clear()
        }


        mOrderStatusChooseView?.setClearListener {
            mRequestModel.status = ""
        }

        // mSelectSjlrhjDFModel is not touched here, unlike in doReset, so the node dialog can
        // still preselect the earlier node.
        mNodeChooseView?.setClearListener {
            mRequestModel.fpniId = ""
            mRequestModel.fpniIdName = ""
        }

        mUserChooseView?.setClearListener {
            mRequestModel.creator = ""
            mRequestModel.creatorName = ""
        }

        mUserGroupChooseView?.setClearListener {
            mRequestModel.cooperateGroupId = ""
            mRequestModel.cooperateGroupName = ""
        }

        mUserWaixieChooseView?.setClearListener {
            mRequestModel.cooperateUserId = ""
            mRequestModel.cooperateUserName = ""
        }

        // Clears the list in place; if labels is null, nothing changes.
        mIncludeChooseView?.setClearListener {
            mRequestModel.labels?.clear()
        }

        mCustomerChooseView?.setClearListener {
            mRequestModel.cusName = ""
            mRequestModel.cusId = ""
        }

        // Reset and commit both go through onClick and both end by dismissing the popup.
        mResetBtn?.setOnClickListener(this)
        mCommitBtn?.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v) {
            // `when` matches by equality, and for View that is identity, so each branch fires only
            // for its own view.
            mDateChooseView?.getTitleText() -> {
                showDateTypeDialog()
            }
            mNodeSupplierChooseView?.getChooseTv() -> {
                showSupplierChooseDialog()
            }
            mOrderStatusChooseView?.getChooseTv() -> {
                showOrderStatusDialog()
            }
            // Opens the dialog straight from the cached node list when it has entries. Otherwise
            // it loads the nodes with showDialog true, and that load opens the dialog.
            mNodeChooseView?.getChooseTv() -> {
                if (mProcessInputNodeModels != null && (mProcessInputNodeModels == null || !mProcessInputNodeModels!!.isEmpty())) showProcessInputNodeDialog()
                else {
                    getAllProcessInputNodes(true)
                }
            }
            // The customer is picked in another activity. bindCustomer is the entry point that
            // writes a picked customer into this filter.
            mCustomerChooseView?.getChooseTv() -> {
                SelectSimpleCustomerListActivity.startActivityForResult(activity)
            }
            // The first tap loads the users and then shows the dialog; later taps use mUserList.
            mUserChooseView?.getChooseTv() -> {
                if (mUserList.isEmpty()) {
                    getUsers()
                } else {
                    showUserDialog()
                }
            }
            mDateChooseView?.getChooseTv() -> {
                showDatePickerWindow()
            }
            mUserGroupChooseView?.getChooseTv() -> {
                showUserGroupDialog()
            }
            mUserWaixieChooseView?.getChooseTv() -> {
                showOutsourceUsers()
            }
            mIncludeChooseView?.getChooseTv() -> {
                showLabelDialog()
            }

            // Reset also commits: the defaults from doReset go to the listener at once. fillData
            // is not called, so typed text is not copied back over the cleared fields.
            mResetBtn -> {
                doReset()
                onCommitListener?.onCallBack(mRequestModel, "")
                dismiss()

            }
            // fillData must run before the callback, or typed text would not be in the model that
            // is sent.
            mCommitBtn -> {
                fillData()
                onCommitListener?.onCallBack(mRequestModel, "")
                dismiss()
            }
        }
    }

    /**
     * A fastjson serialize-and-parse gives a new independent object, so picker edits stay private
     * until the caller receives them on reset or commit.
     */
    fun setRequestModel(requestModel: ProcessRequestModel) {
        mRequestModel = JSON.parseObject(
            JSON.toJSONString(requestModel),
            ProcessRequestModel::class.java
        )
        // Id lists are shown joined with commas, and a null list shows as empty text.
        mOrderNoInputView?.setValue(mRequestModel.pcIds?.joinToString(",") ?: "")
        mOrderNameInputView?.setValue(mRequestModel.orderName)
        mIIDInputView?.setValue(mRequestModel.iIds?.joinToString(",") ?: "")
        mGoodsNameInputView?.setValue(mRequestModel.iIdName)
        mUserGroupChooseView?.setValue(mRequestModel.cooperateGroupName)
        mUserWaixieChooseView?.setValue(mRequestModel.cooperateUserName)
        mIncludeChooseView?.setValue(mRequestModel.labels?.joinToString(","))
        mNodeSupplierChooseView?.setValue(mRequestModel.supplierNames)
        mCustomerChooseView?.setValue(mRequestModel.cusName)
        // Maps status codes to display text: Confirmed shows 有效, Cancelled shows 废弃, and any other
        // value shows nothing. showOrderStatusDialog does the reverse.
        mOrderStatusChooseView?.setValue(
            if (mRequestModel.status == "Confirmed") "有效"
            else if (mRequestModel.status == "Cancelled") "废弃" else ""
        )
        mNodeChooseView?.setValue(mRequestModel.fpniIdName)
        mGongXuDanInputView?.setValue(mRequestModel.sourceProcessOrderId)
        mContractInputView?.setValue(mRequestModel.contractNo)
        mRemarkInputView?.setValue(mRequestModel.remark)

        // Shows the range as begin-end, with each '-' inside the dates turned into '.', so the '-'
        // between the two dates stays readable as the separator.
        mDateChooseView?.setValue(
            "${mRequestModel.beginDate.replace(
                "-",
                "."
            )}-${mRequestModel.endDate.replace("-", ".")}"
        )

        mBfInputView?.setValue(mRequestModel.pcbIds?.joinToString(",") ?: "")
        // originalOrderDate gives 原单日期 and edit gives 修改日期. Every other value, including created
        // from doReset, gives 记录日期.
        mDateChooseView?.setTitle(
            if (mRequestModel.searchTimeType == "originalOrderDate") "原单日期"
            else if (mRequestModel.searchTimeType == "edit") "修改日期"
            else "记录日期"
        )

        mUserChooseView?.setValue(mRequestModel.creatorName)
        // Reapplies the lock styling after the views are refilled.
        updateNodeChooseViewState()
    }

    /**
     * Works whether it is called before or after setRequestModel, since both paths reapply the
     * lock styling.
     */
    fun setNodeLocked(locked: Boolean) {
        isNodeLocked = locked
        updateNodeChooseViewState()
    }

    /**
     * 根据是否锁定状态更新工序环节选择器的可用性与样式。
     */
    private fun updateNodeChooseViewState() {
        // Locked shows the node view at 0.6 alpha with its clean icon off; unlocked restores full
        // alpha and the icon.
        if (isNodeLocked) {
            mNodeChooseView?.setCanClickCleanIcon(false)
            mNodeChooseView?.alpha = 0.6f
        } else {
            mNodeChooseView?.setCanClickCleanIcon(true)
            mNodeChooseView?.alpha = 1f
        }
    }

    /**
     * Shows progress while the users load. The result replaces mUserList and opens the dialog. On
     * error it hides progress and shows the message in JhtDialog.
     */
    private fun getUsers() {
        val activity = activity as BaseActivity
        activity.showProgress()
        UserApi.getUsers(true)
            .autoDispose2MainE(activity)
            .subscribe({
                activity.dismissProgress()
                // An empty result leaves mUserList empty, so the next tap sends the request again.
                mUserList = it
                showUserDialog()
            }, {
                activity.dismissProgress()
                JhtDialog.showError(this.activity, it.message)
            })

    }


    /**
     * Turns each user into a name/id bean. Picking one sets creator to the id and creatorName to
     * the name, updates the view and remembers the pick for the next preselection.
     */
    private fun showUserDialog() {
        val modelList = ArrayList<DFModelBeanImpl>()
        for (model in mUserList) {
            modelList.add(
                DFModelBeanImpl(
                    model.name,
                    model.id
                )
            )
        }
        DFSearchModelBottom.show(
            (activity as BaseActivity).supportFragmentManager,
            "记录员",
            "请输入记录员名称",
            modelList,
            selectUserModel,
            object : DFSearchModelBottom.Callback<DFModelBeanImpl> {
                override fun onItemClick(t: DFModelBeanImpl) {
                    selectUserModel = t
                    mUserChooseView?.setValue(t.name)
                    mRequestModel.creator = t.id
                    mRequestModel.creatorName = t.name
                }

            })
    }


    /**
     * Restores defaults instead of emptying everything: status goes back to Confirmed,
     * searchTimeType to created, and the range is rebuilt from DateUtil.getNextDay with offsets
     * -59 and 0.
     */
    private fun doReset() {
        mRequestModel.cooperateGroupName = ""
        mRequestModel.cooperateGroupId = ""
        mRequestModel.cooperateUserName = ""
        mRequestModel.cooperateUserId = ""
        mRequestModel.cusName = ""
        mRequestModel.cusId = ""
        // A locked node survives reset. An unlocked one is cleared together with its dialog
        // preselection, so the next node dialog opens with nothing selected.
        if (!isNodeLocked) {
            mRequestModel.fpniIdName = ""
            mRequestModel.fpniId = ""
            mSelectSjlrhjDFModel = null
        }
        mRequestModel.supplierNames = ""
        // nodeSupplierIds and labels are cleared in place, so a null list stays null.
        mRequestModel.nodeSupplierIds?.clear()
        mRequestModel.status = "Confirmed"
        mRequestModel.creatorName = ""
        mRequestModel.creator = ""
        // Fields backed by text inputs become null rather than empty, the same as fillData stores
        // for empty id inputs.
        mRequestModel.pcIds = null
        mRequestModel.orderName = null
        mRequestModel.iIds = null
        mRequestModel.iIdName = null
        mRequestModel.sourceProcessOrderId = null
        mRequestModel.contractNo = null
        mRequestModel.remark = null
        mRequestModel.pcbIds = null
        mRequestModel.searchTimeType = "created"
        mRequestModel.beginDate = DateUtil.getNextDay(-59)
        mRequestModel.endDate = DateUtil.getNextDay(0)
        mRequestModel.labels?.clear()

    }

    /**
     * Copies the text inputs into the model. An empty order number input, as judged by
     * StringUtil.isEmpty, becomes null. Otherwise full-width '，' becomes ',' before splitting, so
     * "A1，A2,A3" gives [A1, A2, A3]. Pieces are not trimmed, so "A1, A2" gives "A1" and " A2".
     */
    private fun fillData() {
        val orderInputString = mOrderNoInputView?.getValue()
        mRequestModel.pcIds = if (StringUtil.isEmpty(orderInputString)) null
        else orderInputString?.replace("，", ",")?.split(",")?.toCollection(ArrayList())

        // Name and free-text fields are stored exactly as getValue returns them.
        mRequestModel.orderName = mOrderNameInputView?.getValue()

        val iIdsString = mIIDInputView?.getValue()
        // Item ids are split only on ASCII commas, so "X1，X2" stays one element.
        mRequestModel.iIds = if (StringUtil.isEmpty(iIdsString)) null
        else iIdsString?.split(",")?.toCollection(ArrayList())
        mRequestModel.iIdName = mGoodsNameInputView?.getValue()

        mRequestModel.sourceProcessOrderId = mGongXuDanInputView?.getValue()
        mRequestModel.contractNo = mContractInputView?.getValue()
        mRequestModel.remark = mRemarkInputView?.getValue()

        val bfInputString = mBfInputView?.getValue()
        // pcbIds follow the same rule as order numbers: full-width commas are converted first, and
        // empty input gives null.
        mRequestModel.pcbIds = if (StringUtil.isEmpty(bfInputString)) null
        else bfInputString?.replace("，", ",")?.split(",")?.toCollection(ArrayList())


    }

    /**
     * Cached process nodes, already filtered to processes that have at least one input node; null
     * until the first load.
     */
    var mProcessInputNodeModels: ArrayList<ProcessInputNodeModel>? = null


    /**
     * 查询所有工序输入环节
     */
    private fun getAllProcessInputNodes(showDialog: Boolean = false) {
        (activity as BaseActivity).showProgress()
        // Drops null entries and any process whose inputNodes is null or empty, then caches the
        // rest. A call with showDialog true opens the dialog, or shows a toast when nothing
        // remains. Errors hide progress and show the message.
        ProductManageApi.getAllProcessInputNodes()
            .autoDispose2MainE(activity as BaseActivity)
            .subscribe({
                (activity as BaseActivity).dismissProgress()
                //提前过滤
                mProcessInputNodeModels = ArrayList(it.orEmpty().filterNotNull().filter { model ->
                    model.inputNodes != null &&
                            model.inputNodes?.isEmpty() == false
                })
                if (showDialog) {
                    if (!mProcessInputNodeModels.isNullOrEmpty()) {
                        showProcessInputNodeDialog()
                    } else {
                        ToastUtils.show("无可展示数据")
                    }
                }
            }, {
                (activity as BaseActivity).dismissProgress()
                JhtDialog.showError(this.activity, it.message)
            })
    }

    /**
     * Last node selection, passed to the two-level dialog as its preselection; doReset clears it
     * unless the node is locked.
     */
    var mSelectSjlrhjDFModel: DFLeftRightTwoLevelSelectBottomModel? = null

    /**
     * 显示工序环节选择弹框
     */
    private fun showProcessInputNodeDialog() {
        // Builds a two-level tree with one parent per process (fpId, fpName) and one child per
        // input node. A child carries fpniId as its id, its parent's fpId as pid, the
        // InputNodeModel as model, and pname "process-node". For example, fpName "Cut" with
        // fpniName "Edge" gives "Cut-Edge".
        val modelList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
        mProcessInputNodeModels?.let {
            for (model in it) {
                val subModels = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                model.inputNodes?.let { inputNodes ->
                    for (inputNode in inputNodes) {
                        subModels.add(
                            DFLeftRightTwoLevelSelectBottomModel(
                                inputNode.fpniId.orEmpty(),
                                inputNode.fpniName.orEmpty(),
                                null,
                                model.fpId.orEmpty(),
                                "${model.fpName}-${inputNode.fpniName.orEmpty()}",
                                inputNode,
                                false,
                                ""
                            )
                        )
                    }
                }

                modelList.add(
                    DFLeftRightTwoLevelSelectBottomModel(
                        model.fpId.orEmpty(),
                        model.fpName.orEmpty(),
                        subModels,
                        model.fpId.orEmpty(),
                        model.fpName.orEmpty(),
                        model,
                        false,
                        ""
                    )
                )
            }

        }

        // Single-select dialog with a search box. The callback below stores the pick and updates
        // both the view and the model.
        DFLeftRightTwoLevelSingleSelectBottom.showNow(
            (activity as BaseActivity).supportFragmentManager,
            "工序环节名",
            modelList,
            mSelectSjlrhjDFModel,
            {
                // The `as?` cast gives null for a parent item or a null pick, which leaves fpniId
                // null. The shown text and fpniIdName both use pname, so the filter keeps the
                // "process-node" label.
                val selectInputModel = it?.model as? InputNodeModel
                mSelectSjlrhjDFModel = it
                mNodeChooseView?.setValue(it?.pname)
                mRequestModel.fpniId = selectInputModel?.fpniId
                mRequestModel.fpniIdName = mSelectSjlrhjDFModel?.pname
            },
            "请输入环节名称"
        )
    }


    /**
     * Passes the current nodeSupplierIds as the existing choice. The callback replaces ids and
     * names with the new selection, built in the same order so that position i in both lists is
     * the same supplier.
     */
    private fun showSupplierChooseDialog() {
        SupplierManagerUtil.showDFSupplierMul(
            activity as BaseActivity,
            (activity as BaseActivity).supportFragmentManager,
            true,
            mRequestModel.nodeSupplierIds,
            {
                val ids = ArrayList<String>()
                val names = ArrayList<String>()
                for (model in it) {
                    ids.add(model.id)
                    names.add(model.name)
                }
                mNodeSupplierChooseView?.setValue(names.joinToString(","))
                mRequestModel.supplierNames = names.joinToString(",")
                mRequestModel.nodeSupplierIds = ids
            })
    }

    /**
     * 显示时间选择弹框
     */
    private fun showDatePickerWindow() {
        // The window takes the dates current when it is first built. initDate runs on every tap,
        // so later changes from setRequestModel or doReset still show up.
        if (datePickerWindow == null) {
            datePickerWindow = DatePickerWindow(
                activity,
                mRequestModel.beginDate,
                mRequestModel.endDate
            ) { beginDate, endDate ->
                mRequestModel.beginDate = beginDate
                // Stores the picked range and shows it the same way as setRequestModel, with '-'
                // inside each date turned into '.'.
                mRequestModel.endDate = endDate
                mDateChooseView?.setValue(
                    "${beginDate.replace(
                        "-",
                        "."
                    )}-${endDate.replace("-", ".")}"
                )
            }
        }
        datePickerWindow?.let {
            it.show()
        }
        // Called after show, on every tap, to sync the window to the model's current dates.
        datePickerWindow?.initDate(
            mRequestModel.beginDate,
            mRequestModel.endDate
        )
    }

    /**
     * 显示数据状态选择弹框
     */
    private fun showOrderStatusDialog() {
        // Id and name are both the display text. The callback maps 有效 to Confirmed and 废弃 to
        // Cancelled, the reverse of setRequestModel.
        val list = arrayListOf(
            DFModelBeanImpl("有效", "有效"),
            DFModelBeanImpl("废弃", "废弃")
        )
        DFModelBottom.show(
            (activity as BaseActivity).supportFragmentManager,
            "数据记录状态",
            list
        ) {
            mOrderStatusChooseView?.setValue(it.name)
            mRequestModel.status =
                if (it.name == "有效") "Confirmed" else if (it.name == "废弃") "Cancelled" else ""

        }
    }

    /**
     * 显示日期类型选择弹框
     */
    private fun showDateTypeDialog() {
        // The chosen name goes straight into the title text. 记录日期 maps to created, 修改日期 to edit,
        // and anything else to originalOrderDate, matching the reverse mapping in setRequestModel.
        val modelList = arrayListOf(
            DFModelBeanImpl("记录日期", "记录日期"),
            DFModelBeanImpl("修改日期", "修改日期"),
            DFModelBeanImpl("原单日期", "原单日期")
        )
        DFModelBottom.show(
            (activity as BaseActivity).supportFragmentManager,
            "日期类型",
            modelList
        ) { t ->
            mDateChooseView?.getTitleText()?.let {
                it.text = t.name
            }
            mRequestModel.searchTimeType =
                if (t.name == "记录日期") "created" else if (t.name == "修改日期") "edit" else "originalOrderDate"
        }
    }


    /**
     * Loads groups for "外协成员" and turns each into a name/uId bean, with null values as empty
     * strings. observeOn moves the result to the main thread before the search dialog is shown.
     * Errors stop the loading dialog and show a toast.
     */
    private fun showUserGroupDialog() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        // Written inside the map lambda and read in subscribe to preselect the group whose uId
        // equals cooperateGroupId. It stays null when no group matches.
        var selectUserGroupImpl: DFModelBeanImpl? = null
        UserApi.loadUserGroups("外协成员")
            .map { models ->
                ArrayList(models.map { impl ->
                    DFModelBeanImpl(
                        impl.name ?: "",
                        impl.uId ?: "",
                    ).apply {
                        // If several groups share the id, the last one mapped is preselected.
                        if (impl.uId == mRequestModel.cooperateGroupId) {
                            selectUserGroupImpl = this
                        }
                    }
                }.toList())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose2MainE(activity as BaseActivity)
            .subscribe({
                DialogJst.stopLoading()
                DFSearchModelBottom.show(
                    (activity as BaseActivity).supportFragmentManager,
                    "选择部门",
                    "请输入部门",
                    it,
                    selectUserGroupImpl,
                    object : DFSearchModelBottom.Callback<DFModelBeanImpl> {
                        override fun onItemClick(t: DFModelBeanImpl) {
                            mUserGroupChooseView?.setValue(t.name)
                            // Picking a group sets cooperateGroupId to the bean id, which is the
                            // group's uId.
                            mRequestModel.cooperateGroupId = t.id
                            mRequestModel.cooperateGroupName = t.name
                        }
                    })
            }, {
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast(it.message)
            })
    }

    /**
     * Same flow as showUserGroupDialog, but for users of "外协成员". Preselects by cooperateUserId,
     * and a pick sets cooperateUserId and cooperateUserName.
     */
    private fun showOutsourceUsers() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        var selectModel: DFModelBeanImpl? = null
        UserApi.loadUsers("外协成员")
            .map { models ->
                ArrayList(models.map { impl ->
                    DFModelBeanImpl(
                        impl.name ?: "",
                        impl.uId ?: "",
                    ).apply {
                        if (impl.uId == mRequestModel.cooperateUserId) {
                            selectModel = this
                        }
                    }
                }.toList())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose2MainE(activity as BaseActivity)
            .subscribe({
                DialogJst.stopLoading()
                DialogJst.stopLoading()
                DFSearchModelBottom.show(
                    (activity as BaseActivity).supportFragmentManager,
                    "选择授权外协用户",
                    "请输入授权外协用户",
                    it,
                    selectModel,
                    object : DFSearchModelBottom.Callback<DFModelBeanImpl> {
                        override fun onItemClick(t: DFModelBeanImpl) {
                            mUserWaixieChooseView?.setValue(t.name)
                            mRequestModel.cooperateUserId = t.id
                            mRequestModel.cooperateUserName = t.name
                        }
                    })
            }, {
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast(it.message)
            })

    }

    /**
     * Writes the customer id and name into the model and shows the name. The customer clear
     * listener undoes both fields.
     */
    fun bindCustomer(cusModel: CustomerSimpleModel) {
        mRequestModel.cusName = cusModel.cusName
        mRequestModel.cusId = cusModel.cusId
        mCustomerChooseView?.setValue(cusModel.cusName)
    }


    /**
     * Builds two parents, system labels and custom labels, with one child per label text; each
     * text is both the child's id and its name. Children whose text is already in
     * mRequestModel.labels are collected as preselected, so a text found in both groups is
     * preselected in both.
     */
    private fun showLabelDialog() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ProcessApi.getProductLabel("jht.factory.productprocesitemlabel")
            .map {
                val selectCaoZuoHouIds = mRequestModel.labels
                val models = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                val selectModels = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                val rightList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                it.systemLabels?.let { list ->
                    for (ns in list) {
                        rightList.add(
                            DFLeftRightTwoLevelSelectBottomModel(
                                ns,
                                ns,
                                pid = "系统标签名",
                                pname = "系统标签名"
                            ).apply {
                                if (selectCaoZuoHouIds?.contains(ns) == true) {
                                    selectModels.add(this)
                                }
                            }
                        )
                    }
                }

                models.add(
                    DFLeftRightTwoLevelSelectBottomModel(
                        "系统标签名",
                        "系统标签名",
                        children = rightList
                    )
                )

                val rightList2 = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                it.customLabels?.let { list ->
                    for (ns in list) {
                        rightList2.add(
                            DFLeftRightTwoLevelSelectBottomModel(
                                ns,
                                ns,
                                pid = "自定义标签名",
                                pname = "自定义标签名"
                            ).apply {
                                if (selectCaoZuoHouIds?.contains(ns) == true) {
                                    selectModels.add(this)
                                }
                            }
                        )
                    }
                }

                models.add(
                    DFLeftRightTwoLevelSelectBottomModel(
                        "自定义标签名",
                        "自定义标签名",
                        children = rightList2
                    )
                )

                // Packs both lists into one map so they travel through the stream together;
                // subscribe reads them back by key and casts them.
                hashMapOf("select" to selectModels, "list" to models)
            }.autoDispose2MainE(ActivityUtils.getCurrentActivity()!!)
            .subscribe({
                DialogJst.stopLoading()
                // Multi-select dialog. Its callback receives every chosen child, not only the new
                // ones.
                DFLeftRightTwoLevelSelectBottom.showNow(
                    (activity as BaseActivity).supportFragmentManager,
                    "请选择标签",
                    it["list"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                    it["select"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                    {
                        // The chosen ids are the label texts, and they replace the labels list
                        // rather than being added to it.
                        val selectList = ArrayList<String>()
                        for (model in it) {
                            selectList.add(model.id)
                        }
                        mRequestModel.labels = selectList
                        mIncludeChooseView?.setValue(selectList.joinToString(","))
                    }, "", "搜索标签", false
                )
            }, {
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast(it.message)
            })
    }

}
