/*
 * Lets a user enter cut counts for the rows of one production card, identified by the "pcId"
 * extra, and sends them to the server. On create it loads the card detail, seeds counts from saved
 * cut details and shows the rows in LrccsAdapter. Plus and minus taps change a count in one of two
 * places: on the row itself when no suite is selected, or in dataMap under the selected suite and
 * the row's skuId. Suites appear as KitView tabs and are added from the factory suite list through
 * a multi-check popup. A deleted suite's counts go into removeCacheMap, so adding it again
 * restores them. Commit builds one request from whichever mode is active and, on success, returns
 * RESULT_OK and finishes.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.MulCheckModel
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.MulCheckPop
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.LrccsAdapter
import com.welsara.jhtfactory.widget.KitView
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.SuiteTypeModel
import com.welsara.midappmodule.model.response.bf.ChangeProductionCardRequestModel
import com.welsara.midappmodule.model.response.bf.ChangeProductionItem
import com.welsara.midappmodule.model.response.bf.CutBedDetailModel
import com.welsara.midappmodule.model.response.good.SuiteModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.report.ReportApi
import io.reactivex.rxjava3.functions.Consumer

class LrccsActivity : BaseActivity() {

    /**
     * Read once, on first access; when the extra is missing, getData makes no request.
     */
    private val pcId: String? by lazy {
        intent.getStringExtra("pcId")
    }


    private val mAdapter: LrccsAdapter by lazy {
        LrccsAdapter()
    }

    /**
     * These views are looked up on first use, so none of them may be touched before setContentView
     * runs in onCreate.
     */
    private val mRecyclerView: RecyclerView by lazy {
        findViewById(R.id.recyclerView)

    }

    private val mCommitBtn: View by lazy {
        findViewById(R.id.btn_commit)
    }

    private val mDelSuiteBtn: View by lazy {
        findViewById(R.id.btn_suite_del)
    }

    private val mAddGroupBtn: TextView by lazy {
        findViewById(com.welsara.basemodule.R.id.btn_two)
    }

    private val mKitView: KitView by lazy {
        findViewById(R.id.kitview)
    }
    /**
     * Suites shown as tabs, in the order they came from the server or were added; the delete check
     * reads hasOutOrder from this list by suiteTypeId.
     */
    private var mSuiteList = arrayListOf<SuiteModel>()

    //当前选中
    private var selectedSuiteTypeModel: SuiteModel? = null

    //部件弹窗
    private var mSuitTypeList: ArrayList<SuiteTypeModel>? = null

    /**
     * Suite counts: suiteTypeId maps to a map of row skuId to a count kept as a decimal string;
     * insertion order decides the order of suites in the commit request.
     */
    private val dataMap = LinkedHashMap<String, HashMap<String, String>>()

    /**
     * Count maps of deleted suites, keyed by suiteTypeId; an entry moves back into dataMap, and is
     * removed from here, when the same suite is added again.
     */
    private val removeCacheMap = LinkedHashMap<String, HashMap<String, String>>()

    /**
     * Choices for the add-suite popup, rebuilt each time the popup opens.
     */
    private val mGroupList = ArrayList<MulCheckModel>()

    private var mulCheckPop: MulCheckPop? = null

    /**
     * Raw flag from the detail response. A null or "true" value (any case) shows the add-suite
     * button, but commit demands at least one suite only for a non-empty "true".
     */
    private var isCombine: String? = null

    companion object {
        /**
         * Starts the screen for a result with request code 10; a null caller does nothing.
         */
        fun startActivity(context: Activity?, pcId: String) {
            context ?: return
            val intent = Intent(context, LrccsActivity::class.java)
            intent.putExtra("pcId", pcId)
            context.startActivityForResult(intent, 10)
        }
    }

    /**
     * setContentView must run before initView and initListener, since both resolve the lazy views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lrccs)
        initView()
        initListener()
        getData()
    }

    private fun initView() {
        initTitleLayout("录入裁床数")
        mRecyclerView.adapter = mAdapter
    }

    private fun initListener() {
        // The minus and plus buttons of a row both go to doAddOrDel, with -1 for btn_del and +1
        // for the other.
        mAdapter.addChildClickViewIds(R.id.btn_del, R.id.btn_add)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            doAddOrDel(if (view.id == R.id.btn_del) -1 else 1, position)
        }
        // When no rows are loaded, the button reloads the detail instead of submitting.
        mCommitBtn.setOnClickListener {
            if (mAdapter.data.isEmpty()) {
                getData()
                return@setOnClickListener
            }
            doCommit()
        }

        // The factory suite list is fetched only while none is cached; after that, the popup opens
        // from the cached list.
        mAddGroupBtn.setOnClickListener {
            if (!mSuitTypeList.isNullOrEmpty()) {
                showSuiteDialog()
            } else {
                getFactorySuiteList()
            }
        }

        mDelSuiteBtn.setOnClickListener {
            selectedSuiteTypeModel ?: return@setOnClickListener

            // deleting is refused unless the selected suite is found and not sent out
            var isOut = true

            // If several entries share the id, the last one decides.
            mSuiteList.forEach {
                if (it.suiteTypeId == selectedSuiteTypeModel!!.suiteTypeId) {
                    isOut = it.hasOutOrder
                }
            }

            if (isOut) {
                JhtDialog.showTip(this, "部件「${selectedSuiteTypeModel!!.suiteType}」已外发，不允许删除")
                return@setOnClickListener
            }


            JhtDialog.showConfirm(this, "请确认是否删除") {
                doDelSelectedSuiteType()
            }
        }

    }

    /**
     * Applies a step of count to one row and re-dims its minus button. With no suite selected, the
     * row's own cutbedQty changes; with one selected, the count stored under the suite id and the
     * row's skuId changes. A result below zero is not stored, so a row at 0 stays at 0. Example:
     * from 2, a minus tap gives 1 at full opacity, and another gives 0 with alpha 0.4.
     */
    private fun doAddOrDel(count: Int, pos: Int) {
        val item = mAdapter.getItem(pos)
        var newQty = 0
        if (selectedSuiteTypeModel == null) {
            newQty = (item.cutbedQty ?: 0) + count
            if (newQty >= 0) {
                item.cutbedQty = newQty
            }

        } else {
            val suiteTypeId = selectedSuiteTypeModel?.suiteTypeId

            val pcsId = item.skuId

            // If either id is empty, nothing changes and newQty stays 0, so the button is dimmed.
            if (!suiteTypeId.isNullOrEmpty() && !pcsId.isNullOrEmpty()) {
                // A suite without saved details gets its entry on the first tap.
                val subDataMap = dataMap.getOrPut(suiteTypeId) { HashMap() }
                val qty = StringUtil.toInt(subDataMap[pcsId])
                newQty = qty + count
                if (newQty >= 0) {
                    subDataMap[pcsId] = newQty.toString()
                }
            }
        }
        mAdapter.notifyItemChanged(pos)
        // The view is null when the row is not bound on screen; only the item refresh above then
        // applies.
        val delBtn = mAdapter.getViewByPosition(pos, R.id.btn_del) ?: return
        delBtn.alpha = if (newQty == 0) 0.4f else 1f
    }

    /**
     * Loads the card detail and hands it to bindData; a failure shows its message in an error
     * dialog.
     */
    private fun getData() {
        showProgress()

        val resourceId = pcId ?: return

        BfApi.getProductDetailResponse(resourceId).autoDispose2MainE(this)
            .subscribe(Consumer {
                dismissProgress()
                bindData(it)
            }, Consumer {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })

    }

    /**
     * Order matters here. The selected suite is set before bindSuite so that the matching tab is
     * checked, and dataMap is filled before the rows are set so the adapter sees the saved counts.
     */
    private fun bindData(response: CutBedDetailModel) {
        isCombine = response.isCombine

        // A null flag counts as combinable here.
        if (response.isCombine == null || response.isCombine.equals("true", true)) {
            mAddGroupBtn.visibility = View.VISIBLE
            mAddGroupBtn.text = "添加部件"

        }
        val suiteList = response.suites
        if (!suiteList.isNullOrEmpty()) {
            this.mSuiteList = suiteList
            // The first suite from the server becomes the active tab, which puts the screen in
            // per-suite mode.
            this.selectedSuiteTypeModel = this.mSuiteList[0]
            bindSuite(suiteList)
            mAdapter.selectedSuiteTypeModel = this.selectedSuiteTypeModel
        }

        initDataMap(response)
        mAdapter.dataMap = dataMap
        mAdapter.setList(response.items)
    }

    /**
     * Merges saved cut details into dataMap without clearing it, so a reload adds to or overwrites
     * earlier entries. Every detail sets its row's cutbedQty from its bundleNum, so the last
     * detail of a row wins. A detail without suiteTypeId is skipped after that, one without
     * productSkuId adds no count, and a null bundleNum is stored as "0". Example: details (A,
     * sku1, "5") and (B, sku1, "2") give cutbedQty 2 and dataMap {A:{sku1:"5"}, B:{sku1:"2"}}.
     */
    private fun initDataMap(cutBedDetailModel: CutBedDetailModel) {
        cutBedDetailModel.items?.forEach { item ->
            item.cutbedDetails?.forEach {
                item.cutbedQty = StringUtil.toInt(it.bundleNum)
                // return@forEach skips only the current detail of the inner loop.
                val suiteTypeId = it.suiteTypeId ?: return@forEach
                val subDataMap =
                    if (dataMap.containsKey(suiteTypeId)) dataMap[suiteTypeId] else HashMap<String, String>()
                subDataMap?.let { map ->
                    if (it.productSkuId != null) {
                        map.put(it.productSkuId!!, it.bundleNum ?: "0")
                    }
                    dataMap[suiteTypeId] = map
                }
            }
        }


    }

    /**
     * 提交
     */
    private fun doCommit() {
        // Only a non-empty "true" flag demands a suite before submitting; a null flag does not.
        if (!isCombine.isNullOrEmpty() && isCombine.equals("true", true) && mSuiteList.isEmpty()) {
            showToast("请先添加部件")
            return
        }

        val requestModel = ChangeProductionCardRequestModel()
        requestModel.pcId = pcId

        //不拼合
        if (selectedSuiteTypeModel == null) {
            // Per-row mode: every row is sent with its cutbedQty, zero included, keyed by pciId
            // and with no suite.
            mAdapter.data.forEach {
                val qty = (it.cutbedQty ?: 0).toString()
                val pcsId = it.pciId
                requestModel.items.add(
                    ChangeProductionItem(
                        pcsId,
                        qty,
                        null,
                        null
                    )
                )
            }
        } else {
            //拼合
            val suiteTypeIds = dataMap.keys
            // Per-suite mode: for each suite in dataMap order and each row that has a skuId, an
            // item is sent only when the stored count is above zero. Example: dataMap
            // {A:{sku1:"3", sku2:"0"}} with rows sku1 and sku2 yields one item (sku1's pciId, "3",
            // A, A's name).
            suiteTypeIds.forEach { suiteTypeId ->
                //获取部件
                val itemMap: HashMap<String, String>? = dataMap[suiteTypeId]
                mAdapter.data.forEach {
                    val skuId = it.skuId ?: return@forEach
                    val qty: String? = itemMap?.get(skuId)
                    if (StringUtil.toInt(qty) > 0) {
                        val bcsId = it.pciId
                        requestModel.items.add(
                            ChangeProductionItem(
                                bcsId,
                                qty,
                                suiteTypeId,
                                getSuiteTypeById(suiteTypeId)
                            )
                        )
                    }
                }
            }

        }

        showProgress()
        BfApi.changeProductionCardItems(requestModel).autoDispose2MainE(this).subscribe(
            Consumer {
                dismissProgress()
                showToast("录入成功")
                // RESULT_OK tells the caller, which started this screen for a result, that the
                // counts were saved.
                setResult(Activity.RESULT_OK)
                finish()
            }, Consumer {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }


    /**
     * Returns the name of the first suite in mSuiteList with that id, or null when the id is not
     * in the list, as for suites that exist only in dataMap.
     */
    private fun getSuiteTypeById(suiteTypeId: String): String? {
        mSuiteList.forEach {
            if (it.suiteTypeId == suiteTypeId) {
                return it.suiteType
            }
        }
        return null
    }

    /**
     * 获取部件
     */
    private fun getFactorySuiteList() {
        showProgress()
        // An error only closes the progress indicator; no message is shown.
        ReportApi.getFactorySuiteList().autoDispose2MainE(this).subscribe(Consumer {
            dismissProgress()
            mSuitTypeList = it

            if (!mSuitTypeList.isNullOrEmpty()) {
                showSuiteDialog()
            } else {
                JhtDialog.showTip(this, "暂无部件，请前往 pc 端「生产设置」-「部件设置」页增加")
            }
        }, Consumer {
            dismissProgress()
        })
    }

    /**
     * Builds a fresh popup each time from the enabled, named suite types; when no types are
     * cached, it fetches them instead.
     */
    private fun showSuiteDialog() {
        if (!mSuitTypeList.isNullOrEmpty()) {
            mulCheckPop = MulCheckPop(this).apply {
                setTitle("添加部件")
            }

            mGroupList.clear()
            mSuitTypeList?.forEach {
                if (it.enable == true) {
                    it.name?.let { name ->
                        mGroupList.add(
                            MulCheckModel(
                                name,
                                it,
                                false,
                                true
                            )
                        )
                    }
                }
            }

            mulCheckPop?.setModels(mGroupList)
            mulCheckPop?.show(Gravity.BOTTOM)
            // The listener's boolean reports whether the selection was accepted; every rejection
            // path shows a toast and returns false.
            mulCheckPop?.setOnCommitListener { list, _ ->
                list as ArrayList<MulCheckModel>
                if (list.isEmpty()) {
                    showToast("请至少选择一个部件")
                    return@setOnCommitListener false
                }


                // A suite already in dataMap rejects the whole selection before anything is added.
                list.forEach {
                    val model = it.data as SuiteTypeModel
                    if (dataMap.containsKey(model.fsId)) {
                        showToast("部件${model.name}已存在，请勿重复添加")
                        return@setOnCommitListener false
                    }
                }

                val selectedIds = ArrayList<SuiteModel>()
                list.forEach {
                    val model = it.data as SuiteTypeModel
                    // A type without fsId is skipped entirely: it gets no tab and no dataMap
                    // entry.
                    if (StringUtil.isNotEmpty(model.fsId)) {
                        selectedIds.add(SuiteModel(model.fsId, model.name, false))

                        // A suite deleted earlier gets its old counts back; otherwise it starts
                        // with an empty map.
                        val cacheMap =
                            if (removeCacheMap.containsKey(model.fsId)) removeCacheMap.get(
                                model.fsId
                            ) else null
                        cacheMap?.let { cache ->
                            removeCacheMap.remove(model.fsId)
                            dataMap[model.fsId] = cache
                        } ?: run {
                            dataMap[model.fsId] = hashMapOf()
                        }
                    }
                }

                this.mSuiteList.addAll(selectedIds)

                // Equal sizes mean the list was empty before this commit, so the first added suite
                // becomes active and the screen switches to per-suite mode.
                if (mSuiteList.size == selectedIds.size) {
                    selectedSuiteTypeModel = mSuiteList[0]
                    mAdapter.selectedSuiteTypeModel = selectedSuiteTypeModel
                }

                bindSuite(mSuiteList)
                mAdapter.notifyDataSetChanged()
                return@setOnCommitListener true
            }


        } else {
            getFactorySuiteList()
        }
    }

    /**
     * Rebuilds the tabs from suiteList and rewires selection. Tabs are keyed by suiteTypeId; an
     * entry with a blank id or name is skipped, and for a repeated id the first name is kept. The
     * delete button shows only when the list is non-empty, while the KitView is always shown.
     */
    private fun bindSuite(suiteList: ArrayList<SuiteModel>?) {
        mDelSuiteBtn.visibility = if (!suiteList.isNullOrEmpty()) View.VISIBLE else View.GONE
        mKitView.visibility = View.VISIBLE
        if (suiteList != null) {
            val map = LinkedHashMap<String, String>()
            suiteList.forEach {
                val suiteTypeId = it.suiteTypeId
                if (suiteTypeId.isNullOrEmpty()) return@forEach
                val suiteType = it.suiteType
                if (suiteType.isNullOrEmpty()) return@forEach
                if (!map.containsKey(suiteTypeId)) {
                    map[suiteTypeId] = suiteType
                }
            }

            mKitView.bindKitList(map, selectedSuiteTypeModel?.suiteTypeId)
        }
        mKitView.setOnCheckChangeListener(object : KitView.OnCheckChangeListener {
            override fun onCheckChanged(id: String, text: String) {
                // The new SuiteModel holds only the id and name; the delete check looks up
                // hasOutOrder in mSuiteList by id, so this object's flag is not read.
                selectedSuiteTypeModel = SuiteModel(id, text)
                mAdapter.selectedSuiteTypeModel = selectedSuiteTypeModel
                // Guarantees a count map for the chosen suite, so later taps and the commit find
                // one.
                if (!dataMap.containsKey(id)) {
                    if (StringUtil.isNotEmpty(id)) dataMap[id!!] = HashMap()
                }
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Moves the selected suite's counts into removeCacheMap, drops the suite from the tab list and
     * makes the first remaining suite active. With no suites left, the selection becomes null and
     * the rows go back to per-row counts.
     */
    private fun doDelSelectedSuiteType() {
        if (dataMap == null) {
            return
        }

        val id = selectedSuiteTypeModel?.suiteTypeId

        val tempDataMap = id?.let { dataMap[it] }
        id?.let {
            dataMap.remove(id)
        }

        if (!id.isNullOrEmpty() && tempDataMap != null) {
            removeCacheMap[id] = tempDataMap
        }

        var delSuiteTypeModel: SuiteModel? = null
        // Only the last matching entry is removed; earlier ones with the same id stay.
        mSuiteList.forEach {
            if (it.suiteTypeId == id) {
                delSuiteTypeModel = it
            }
        }

        delSuiteTypeModel?.let {
            this.mSuiteList.remove(it)
        }


        this.selectedSuiteTypeModel = if (this.mSuiteList.size > 0) this.mSuiteList[0] else null
        mAdapter.selectedSuiteTypeModel = selectedSuiteTypeModel

        bindSuite(mSuiteList)


    }
}
