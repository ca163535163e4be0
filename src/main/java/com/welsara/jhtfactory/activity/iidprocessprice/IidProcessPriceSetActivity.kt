/*
 * Shows and edits the process work prices of one style, passed in through the "model" extra.
 * netIidInfo loads the style's nodes into mAllList and selects the first as mSelectModel.
 * refreshAllUi copies that node's suites into mShowSuiteList, which backs the suite list. Adding
 * nodes, suites, processes or a template only changes mSelectModel in memory and then calls
 * refreshAllUi. Nothing reaches the server until doEnsure saves a copy of the selected node and
 * reloads through netIidInfo. The node and suite adapters receive this activity as their first
 * argument, which is why several members are internal. Whether editing is allowed depends on the
 * status panel's visibility, which refreshAllUi sets from MainActivity.permissionModel.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.dialog.GetAllProcessInputNodesMapper
import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottomModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel
import com.welsara.midappmodule.model.response.iidprocessprice.IidProcessPriceGoodsItemModel
import com.welsara.midappmodule.netservice.good.GoodApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.netservice.report.ReportApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 页面功能描述：款工序信息
 */
class IidProcessPriceSetActivity : BaseActivity() {

    /**
     * The node being edited. It is null until a load returns at least one node or the user adds
     * one. Suite, process, status, template and save actions all act on this object, not on a
     * copy.
     */
    internal var mSelectModel: IidProcessPriceSetRequestModel? = null
    /**
     * Read lazily from the "model" extra that startActivity puts in. Its fiId keys the load and
     * save requests, and netIidInfo falls back to "" when it is missing.
     */
    private val mPutModel: IidProcessPriceGoodsItemModel? by lazy {
        intent.getParcelableExtra("model")
    }
    /**
     * Uses the shared title layout's btn_two, restyled in onCreate as the "add node" button.
     */
    private val mTopRightTv: TextView by lazy { findViewById<TextView>(com.welsara.basemodule.R.id.btn_two) }
    private val mPicIv: ImageView by lazy { findViewById<ImageView>(R.id.iv) }
    private val mIidTv: TextView by lazy { findViewById<TextView>(R.id.iid_tv) }
    private val mNameTv: TextView by lazy { findViewById<TextView>(R.id.name_tv) }

    /**
     * Shown only while mAllList has entries; mEmptyLl is shown in the opposite case.
     */
    private val mGoodsInfoLl: LinearLayout by lazy { findViewById<LinearLayout>(R.id.goods_info_ll) }
    private val mEmptyLl: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.empty_ll) }
    private val mNodeRv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.node_rv) }

    private val mAddLl: LinearLayout by lazy { findViewById<LinearLayout>(R.id.add_ll) }
    private val mAddProcessLl: LinearLayout by lazy { findViewById<LinearLayout>(R.id.add_process_ll) }
    private val mAddSuiteLl: LinearLayout by lazy { findViewById<LinearLayout>(R.id.add_suite_ll) }
    private val mMoreIv: View by lazy { findViewById<View>(R.id.more_iv) }
    private val mSuiteRv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.suite_rv) }

    /**
     * Visible only when there is at least one node and permissionModel.iIdWorkPriceReview is true.
     * Its visibility decides canEdit, the default status chosen while binding, and whether
     * doEnsure forces "Confirmed".
     */
    private val mStatusLl: LinearLayout by lazy { findViewById<LinearLayout>(R.id.status_ll) }
    private val mStatusRv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.status_rv) }
    private val mEnsureTv: TextView by lazy { findViewById<TextView>(R.id.ensure_tv) }

    //判断是否可以编辑
    internal fun canEdit(): Boolean {
        // Editing starts as allowed. It is refused only when the status panel is not GONE and the
        // selected node is "Confirmed". Example: panel visible with "WaitConfirm" gives true;
        // panel hidden with "Confirmed" also gives true.
        var canEdit = true
        if (!mStatusLl.isEqualsVisibility(View.GONE)) {
            //已确认的不可编辑
            if (mSelectModel?.status == "Confirmed") {
                canEdit = false
            }
        }
        return canEdit
    }

    //选择的节点集合
    internal val mSelectNodeSet = mutableSetOf<String>()
    /**
     * Refilled from each load response. They are cleared first, so repeated loads do not stack
     * entries.
     */
    internal val mColors = arrayListOf<String>()
    internal val mSizes = arrayListOf<String>()
    internal val mPropertiesValues = arrayListOf<String>()
    /**
     * All nodes of the style and the backing list of the node adapter. Change it in place and then
     * call refreshAllUi so the adapter sees the change.
     */
    internal val mAllList = arrayListOf<IidProcessPriceSetRequestModel>()

    /**
     * Holds the same suite objects as mSelectModel.suiteTypes, so changes to a suite's children
     * through this list also change the selected node. refreshAllUi rebuilds it each time.
     */
    private val mShowSuiteList: ArrayList<IidProcessPriceSetSuiteRequestModel> = arrayListOf()
    /**
     * Each pair is a server status code and its label. The order matters: the first entry,
     * "Creating", is written into an empty status while the status rows are bound.
     */
    private val mShowStatusList = listOf(
        "Creating" to "设置中",
        "WaitConfirm" to "设置完成，待上级审核",
        "Returned" to "打回调整",
        "Confirmed" to "审核并生效",
    )

    companion object {
        // Puts the style model under the "model" key, which is the key mPutModel reads.
        fun startActivity(context: Context, model: IidProcessPriceGoodsItemModel) {
            val intent = Intent(context, IidProcessPriceSetActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }
    }

    /**
     * Handles only a successful result from IidProcessPriceSortSetActivity. Its "list" replaces
     * the children of the suite at "position" (0 if absent). A missing or empty list leaves the
     * suite unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == IidProcessPriceSortSetActivity.REQUEST_CODE) {
            val list: ArrayList<IidProcessPriceSetProcessRequestModel>? =
                data?.getParcelableArrayListExtra("list")
            val startPosition: Int = data?.getIntExtra("position", 0) ?: 0
            if (null != list && list.isNotEmpty()) {
                // The position indexes mShowSuiteList as it stands when the result arrives.
                val suiteCurrent = mShowSuiteList[startPosition]
                // Clearing and refilling keeps the same list instance, so the suite held in
                // mSelectModel.suiteTypes sees the new order too.
                suiteCurrent.children?.clear()
                suiteCurrent.children?.addAll(list)
                mSuiteRv.adapter?.notifyItemChanged(startPosition)
            }
        }
    }

    /**
     * The adapters are created in initRv before initEvent and netIidInfo run. This way the first
     * refreshAllUi after loading finds them in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_iid_process_price_set)
        initTitleLayout("款工序工价")
        ViewUtil.setLeftBtnImg(
            mTopRightTv,
            mTopRightTv.resources.getDrawable(com.welsara.midappmodule.R.drawable.ic_add_line_blue), 0, 0,
            20, 20
        )
        mTopRightTv.text = "添加节点"
        mTopRightTv.textSize = 14f
        mTopRightTv.setTextColor(mTopRightTv.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
        mTopRightTv.setNewVisibility(View.VISIBLE)
        mTopRightTv.preventMultipoint(this).subscribe {
            showDFNode()
        }
        mPicIv.glideIntoAsBitmapPath(this, mPutModel?.pic, 5)
        mIidTv.text = mPutModel?.iId
        mNameTv.text = mPutModel?.name
        initRv()
        initEvent()
        netIidInfo()
    }

    /**
     * Fetches the input-type nodes and drops null entries. It then maps the result with
     * GetAllProcessInputNodesMapper on a computation thread and handles it on the main thread. An
     * empty mapped list shows a toast instead of the picker.
     */
    private fun showDFNode() {
        showProgress()
        ProductManageApi.getInputTypeNodeItemsReturnGroup(true, true)
            .observeOn(Schedulers.computation())
            .map { GetAllProcessInputNodesMapper.apply(ArrayList(it.orEmpty().filterNotNull())) }
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                if (it.isNotEmpty()) {
                    showProcessInputNodeDialog(it)
                } else {
                    showToast("无可展示数据")
                }
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    private fun showProcessInputNodeDialog(models: ArrayList<DFThreeLevelSingleSelectBottomModel>) {
        DFThreeLevelSingleSelectBottom.show(
            supportFragmentManager, "工序环节名",
            models, null,
            object : DFThreeLevelSingleSelectBottom.Callback {
                // selectData holds the chosen path. Its first entry is used as the parent process
                // and its last as the node, so a one-level pick makes both the same item. A node
                // id already in mSelectNodeSet is rejected, which prevents duplicate nodes.
                override fun onEnsure(selectData: ArrayList<DFThreeLevelSingleSelectBottomModel>) {
                    if (selectData.isEmpty()) {
                        showToast("请选择节点")
                        return
                    }
                    val parent = selectData.first()
                    val child = selectData.last()
                    val childId = child.id.toString()
                    if (mSelectNodeSet.contains(childId)) {
                        showToast("该节点已添加")
                        return
                    }
                    mSelectNodeSet.add(childId)
                    // The new node is built only from the style and the picked path. It has no
                    // status yet, so doEnsure or the status binding fills one in later.
                    val request = IidProcessPriceSetRequestModel()
                    request.fiId = mPutModel?.fiId
                    request.iId = mPutModel?.iId

                    request.localFpId = parent.id
                    request.localFpName = parent.name
                    request.fpniId = child.id
                    request.localFpniName = child.name

                    val suite = IidProcessPriceSetSuiteRequestModel()
                    //默认就有个 null 套件名称
                    request.suiteTypes?.add(suite)

                    mAllList.add(request)
                    // The new node becomes the edited one, so the suite list switches to its
                    // single blank suite. The node list then scrolls to the new last item.
                    mSelectModel = request
                    refreshAllUi()
                    mNodeRv.scrollToPosition(mAllList.size - 1)
                }
            })
    }

    private fun initEvent() {
        // Targets the first suite of the selected node, with no inner RecyclerView and cP -1.
        // showDfProcess therefore inserts near the end and refreshes suite row 0.
        mAddProcessLl.preventMultipoint(this).subscribe {
            val suite = mSelectModel?.suiteTypes?.firstOrNull()
            showDfProcess(suite, null, -1, -1)
        }
        mAddSuiteLl.preventMultipoint(this).subscribe {
            showDfSuite()
        }
        mMoreIv.preventMultipoint(this).subscribe {
            showDFMore()
        }

        mEnsureTv.preventMultipoint(this).subscribe {
            doEnsure()
        }
    }

    private fun showDFMore() {
        DFModelBottom.show(
            supportFragmentManager, "更多",
            arrayListOf(
                DFModelBeanImpl("按模版添加工序", "0"),
                DFModelBeanImpl("本款拷贝至其他款", "1")
            ), object : DFModelBottom.Callback<DFModelBeanImpl> {
                // Id "0" opens the template picker; any other id goes to copying.
                override fun onItemClick(t: DFModelBeanImpl) {
                    if (t.id == "0") {
                        showDFProcessTemplate()
                    } else {
                        gotoCopy()
                    }
                }
            }
        )
    }

    private fun gotoCopy() {
        // Passes the style's fiId and the selected node's fpniId, using "" when either is absent.
        val currentFiId = mPutModel?.fiId ?: ""
        val fpniId = mSelectModel?.fpniId ?: ""
        IidProcessPriceCopyGoodsActivity.startActivity(this, currentFiId, fpniId)
    }

    //按模版添加工序
    private fun showDFProcessTemplate() {

        if (!canEdit()) {
            DFIosStyleHint.showIKnow(supportFragmentManager, "如需修改，需审核员打回才可调整")
            return
        }

        // The chosen template replaces every suite of the selected node and sets isCover, which
        // goes out with the next save. Nothing is sent here.
        DFIidProcessPriceSetSelectTemplate.showNow(supportFragmentManager) {
            mSelectModel?.isCover = true
            mSelectModel?.suiteTypes?.clear()
            mSelectModel?.suiteTypes?.addAll(it)
            refreshAllUi()
        }
    }

    /**
     * Saves only the selected node. Other nodes in mAllList are not sent by this call.
     */
    private fun doEnsure() {
        if (null == mSelectModel) {
            return
        }

        val power = MainActivity.permissionModel
        // When review is turned on and the user lacks review power, a node that is already
        // "Confirmed" cannot be saved.
        if (power?.iIdWorkPriceReview == true && MainActivity.permissionModel?.hasWorkPriceReviewPower != true) {
            //不是审核员 但是状态已审核了 不可操作
            if (mSelectModel?.status == "Confirmed") {
                showToast("已审核无法操作")
                return
            }
        }
        showProgress()
        Maybe.just(mSelectModel!!)
            .flatMap {
                // This changes the live model, not the copy. A node saved without the status panel
                // and with no status is saved as "Confirmed".
                if (mStatusLl.isEqualsVisibility(View.GONE) && mSelectModel?.status.isNullOrEmpty()) {
                    //状态栏隐藏且未选状态时，直接审核并生效
                    mSelectModel?.status = "Confirmed"
                }
                // The Gson round trip makes a separate object, so the pruning below does not
                // remove rows from the suites on screen.
                val copy = GsonFactory.singletonGson.toJson(mSelectModel!!)
                val request = GsonFactory.singletonGson.fromJson(copy, IidProcessPriceSetRequestModel::class.java)
                // Each suite keeps only children whose localIsCalSum is false, renumbered by sort
                // from 0. Example: [A, sumRow, B] becomes [A(sort 0), B(sort 1)].
                request.suiteTypes?.forEach { suite ->
                    suite.children?.let { process ->
                        process.filter { !it.localIsCalSum }
                            .mapIndexedTo(arrayListOf()) { index, iidProcessPriceSetProcessRequestModel ->
                                iidProcessPriceSetProcessRequestModel.sort = index
                                iidProcessPriceSetProcessRequestModel
                            }.let { sortList ->
                                suite.children = sortList
                            }
                    }
                }
                GoodApi.saveIidWorkPrice(request)
            }.subscribeOn(Schedulers.io())
            .autoDispose2MainE(this)
            .subscribe({
                // The progress indicator is not dismissed here, because netIidInfo shows it again
                // and dismisses it when the reload ends.
                showToast("保存成功")
                netIidInfo()
            }, {
                dismissProgress()
                showToast(it.message)
            })

    }

    /**
     * Blocked when canEdit is false. An empty factory list becomes an error, so "暂无套件" shows as a
     * toast through the error branch.
     */
    private fun showDfSuite() {
        if (!canEdit()) {
            DFIosStyleHint.showIKnow(supportFragmentManager, "如需修改，需审核员打回才可调整")
            return
        }

        showProgress()
        ReportApi.getFactorySuiteList3(true)
            .map {
                if (it.isEmpty()) {
                    throw Exception("暂无套件")
                }
                // Suites already on the node are hidden by comparing suiteTypeId as a string with
                // fsId. Example: the node has id 3 and the factory offers "3" and "5", so only "5"
                // is listed.
                val toSet = mSelectModel?.suiteTypes?.map { pm -> pm.suiteTypeId.toString() }?.toSet()
                val filter = it.filter { m ->
                    toSet?.contains(m.fsId) != true
                }
                return@map filter.mapTo(arrayListOf()) { it1 ->
                    DFModelBeanImpl(it1.name ?: "", it1.fsId, model = it1)
                }
            }.autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                DFMulModelBottom.show(
                    supportFragmentManager, "选择套件",
                    it, null,
                    "", "取消", "确定", {}
                ) { list ->
                    if (list.isNotEmpty()) {
                        //默认的空套件先用掉
                        val firstSuite = mSelectModel?.suiteTypes?.firstOrNull()
                        // The first picked suite fills the blank placeholder and is removed from
                        // the list, so the loop below appends only the rest.
                        if (firstSuite?.suiteTypeId == 0) {
                            val impl = list.first()
                            firstSuite.suiteTypeId = impl.id.toInt()
                            firstSuite.suiteType = impl.name
                            if (firstSuite.children == null) {
                                firstSuite.children = arrayListOf()
                            }
                            list.remove(impl)
                        }
                        list.forEach { impl ->
                            val suite = IidProcessPriceSetSuiteRequestModel()
                            suite.suiteTypeId = impl.id.toInt()
                            suite.suiteType = impl.name
                            mSelectModel?.suiteTypes?.add(suite)
                        }
                        // This flag disables the add-process button in refreshAllUi. It stays set
                        // until netIidInfo replaces the model.
                        mSelectModel?.localIsAddSuite = true
                        refreshAllUi()
                    }
                }
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    /**
     * Adds processes to one suite. rv is the suite row's inner list when called from a row,
     * suitePosition is that row's index, and cP is the index of the clicked child (-1 when none).
     * The ids already in the suite go to the picker as containIds.
     */
    internal fun showDfProcess(
        suite: IidProcessPriceSetSuiteRequestModel?,
        rv: RecyclerView? = null,
        suitePosition: Int = -1,
        cP: Int = -1
    ) {
        if (!canEdit()) {
            DFIosStyleHint.showIKnow(supportFragmentManager, "如需修改，需审核员打回才可调整")
            return
        }

        val containIds = suite?.children?.mapTo(arrayListOf()) { it.processId ?: "" }
        DFIidProcessPriceSetSelectProcess.showNow(supportFragmentManager, containIds) { list ->
            if (cP == -1 || (suite?.children?.size ?: 0) <= cP) {
                //子项无数据 或 为最后一位 顺着add
                if (suite?.children.isNullOrEmpty()) {
                    // If children is null this adds nothing, because of the safe call.
                    suite?.children?.addAll(list)
                } else {
                    val lastM = suite?.children?.size!! - 1
                    suite.children?.addAll(lastM, list)
                }
            } else {
                suite?.children?.addAll(cP + 1, list)
            }

            suite?.calSum()
            // Without an inner list (the add-process button path), suite row 0 is redrawn. With cP
            // -1 the suite row is redrawn, and otherwise the inner list is rebound in full.
            if (rv == null) {
                mSuiteRv.adapter?.notifyItemChanged(0)
            } else if (cP == -1) {
                mSuiteRv.adapter?.notifyItemChanged(suitePosition)
            } else {
                rv.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initRv() {
        // The node adapter shares mAllList and receives this activity.
        mNodeRv.adapter = IidProcessPriceSetNodeAdapter(this, R.layout.appm_item_iid_process_price_set_node, mAllList, NoDataTypeEnum.NULL)

        // The status choices flow in rows that wrap, aligned to the start.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW   // 主轴为水平方向
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        mStatusRv.layoutManager = flexboxLayoutManager
        mStatusRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(
            R.layout.appm_item_iid_process_price_set_status,
            mShowStatusList,
            NoDataTypeEnum.NULL
        ) {
            // Evaluated once when the adapter is created. Later changes to review power are not
            // picked up until the activity is rebuilt.
            val isEnable = MainActivity.permissionModel?.hasWorkPriceReviewPower == true
            override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int) {
                //状态为空时默认选中第一个状态
                if (mStatusLl.isEqualsVisibility(View.VISIBLE) && mSelectModel?.status.isNullOrEmpty()) {
                    mSelectModel?.status = mShowStatusList.first().first
                }

                val statusTv = holder.getView<TextView>(R.id.item_status_tv)
                statusTv.text = t.second
                val ll = holder.getView<LinearLayout>(R.id.item_status_ll)
                ll.isSelected = mSelectModel?.status == t.first
                ll.alpha = if (isEnable) 1f else 0.5f
                // Only reviewers can change the status. Every row is rebound so the selection mark
                // moves.
                ll.setOnClickListener {
                    if (isEnable) {
                        mSelectModel?.status = t.first
                        mStatusRv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        mSuiteRv.adapter =
            IidProcessPriceSetSuiteAdapter(this, R.layout.appm_item_iid_process_price_set_suite, mShowSuiteList, NoDataTypeEnum.NULL)
    }

    //删除节点
    internal fun netDelNode(t: IidProcessPriceSetRequestModel) {
        // Deletes the node on the server by fiId and fpniId, then reloads everything, which resets
        // the selection to the first node. On success, netIidInfo dismisses the progress
        // indicator.
        showProgress()
        GoodApi
            .delWorkPriceByFpniId(t.fiId ?: "", t.fpniId ?: "")
            .autoDispose2MainE(this)
            .subscribe({
                showToast("删除成功")
                netIidInfo()
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    internal fun refreshAllUi() {
        // Call this after any change to mAllList or mSelectModel. It shows or hides panels from
        // the current data and rebuilds the suite list.
        mNodeRv.adapter?.notifyDataSetChanged()

        if (mAllList.isNotEmpty()) {
            mEmptyLl.setNewVisibility(View.GONE)
            mGoodsInfoLl.setNewVisibility(View.VISIBLE)

            mAddLl.setNewVisibility(View.VISIBLE)
            mAddProcessLl.isEnabled = !(mSelectModel?.localIsAddSuite == true)
            //有数据 则显示套件列表之类
            mSuiteRv.setNewVisibility(View.VISIBLE)
            mEnsureTv.isEnabled = true
        } else {
            mEmptyLl.setNewVisibility(View.VISIBLE)
            mGoodsInfoLl.setNewVisibility(View.GONE)
            mEnsureTv.isEnabled = false
        }

        // The status panel needs both at least one node and the review setting, and its visibility
        // in turn drives canEdit.
        if (mAllList.isNotEmpty() && MainActivity.permissionModel?.iIdWorkPriceReview == true) {
            mStatusLl.setNewVisibility(View.VISIBLE)
            mStatusRv.adapter?.notifyDataSetChanged()
        } else {
            mStatusLl.setNewVisibility(View.GONE)
        }

        // A null suite list on the selected node, or no selected node, leaves the suite list
        // empty.
        mShowSuiteList.clear()
        mShowSuiteList.addAll(mSelectModel?.suiteTypes ?: emptyList())
        mSuiteRv.adapter?.notifyDataSetChanged()
    }

    private fun netIidInfo() {
        // Reloads the style, replacing every local change not yet saved.
        showProgress()
        GoodApi.getIidWorkPrice(mPutModel?.fiId ?: "")
            .autoDispose2MainE(this)
            .map {
                mColors.clear()
                mColors.addAll(it.colors ?: emptyList())
                mSizes.clear()
                mSizes.addAll(it.sizes ?: emptyList())
                mPropertiesValues.clear()
                mPropertiesValues.addAll(it.propertiesValues ?: emptyList())

                // The selection always resets to the first node. mSelectNodeSet is rebuilt from
                // each node's fpniId as a string, so a null id becomes "null". A style with no
                // nodes leaves mSelectModel null.
                val list = it.changRequestModel()
                mAllList.clear()
                mSelectNodeSet.clear()
                mSelectModel = null
                if (list.isNotEmpty()) {
                    mAllList.addAll(list)
                    mSelectModel = mAllList.first()
                    mAllList.forEach { m ->
                        mSelectNodeSet.add(m.fpniId.toString())
                    }
                }
                it
            }
            .subscribe({
                dismissProgress()
                // Redrawn only after the lists above have been replaced.
                refreshAllUi()
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }
}
