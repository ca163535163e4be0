/*
 * Lets the user look up a production card by a typed or suggested id, show its processes filtered
 * by suite, add temporary processes and save prices back. Typing fills a suggestion list, and a
 * search or a picked suggestion calls getPcProcessPrice. That stores the response in mData, keeps
 * a deep copy in cacheData, and bindData redraws the list, header texts and suite selector. Saves
 * go through saveItemProcessPrice, which reloads the card afterwards with getLastPrice set so
 * prices held in mData carry over onto the fresh data.
 */
package com.welsara.jhtfactory.activity.product

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.ProductionCardProcessAdapter
import com.welsara.jhtfactory.adapter.SpinnerAdapter
import com.welsara.jhtfactory.dialog.AddProductionDialog
import com.welsara.jhtfactory.dialog.YNDialog
import com.welsara.jhtfactory.widget.KitView
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.ItemProcessModel
import com.welsara.midappmodule.model.response.ProcessModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.production.ProductionCardApi

@Deprecated("3.0版本废弃")
class ProductionCardProcessManagerActivity : BaseActivity() {
    /**
     * Copy of mData made right after each load; used as the save payload when a new process is
     * added, so that request carries the loaded values plus the new process.
     */
    private var cacheData: ItemProcessModel? = null
    /**
     * Currently loaded card; null until the first successful lookup, and adding, committing and
     * filtering do nothing useful while it is null.
     */
    private var mData: ItemProcessModel? = null
    private val mCloseBtn: View by lazy { findViewById(R.id.iv_close) }
    private val mKitView: KitView by lazy { findViewById(R.id.kitview) }
    private val mRightBtn: View by lazy { findViewById(com.welsara.basemodule.R.id.btn_one) }
    private val mPcIdText: TextView by lazy { findViewById(R.id.tv_pc_id) }
    private val mIIdText: TextView by lazy { findViewById(R.id.tv_i_id) }
    private val mSearchBtn: View by lazy { findViewById(R.id.btn_search) }
    private val mBgView: View by lazy { findViewById(R.id.view_bg) }
    private val mContentLayout: View by lazy { findViewById(R.id.layout_content) }
    private val mSearchLayout: View by lazy { findViewById(R.id.layout_search) }
    private val mSearchEdit: EditText by lazy { findViewById(R.id.ed_search) }
    private val mAddBtn: View by lazy { findViewById(R.id.btn_add) }
    private val mCommitBtn: View by lazy { findViewById(R.id.btn_commit) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val mSpinnerRv: RecyclerView by lazy { findViewById(R.id.rv_spinner) }
    private val mAdapter: ProductionCardProcessAdapter by lazy { ProductionCardProcessAdapter() }
    private val mSpinnerAdapter: SpinnerAdapter by lazy { SpinnerAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_card_process_manager)
        initView()
    }

    private fun initView() {
        initTitleLayout("生产卡工序管理")
        mRecyclerView.adapter = mAdapter
        mSpinnerRv.adapter = mSpinnerAdapter
        mSearchEdit.postDelayed({ CommonUtils.showKeyboard(this@ProductionCardProcessManagerActivity, mSearchEdit) }, 200)
        initListener()
    }

    private fun initListener() {
        mAddBtn.setOnClickListener { showAddProcessDialog() }
        mSearchBtn.setOnClickListener { getPcProcessPrice(mSearchEdit.text.toString(), false) }
        // Always returns true, consuming every editor action; only actions that isKeyEnter accepts
        // start a lookup.
        mSearchEdit.setOnEditorActionListener { _, i, event -> if (isKeyEnter(i, event)) getPcProcessPrice(mSearchEdit.text.toString(), false); true }
        mSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every text change, including the clear done in bindData, re-runs the suggestion
                // search.
                doSearch()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        mRightBtn.setOnClickListener {
            mRightBtn.visibility = View.GONE
            mSearchLayout.visibility = View.VISIBLE
            mBgView.visibility = View.VISIBLE
        }
        // Picking a suggestion loads that card directly, using the suggestion text as the lookup
        // id.
        mSpinnerAdapter.setOnItemClickListener { _, _, position -> getPcProcessPrice(mSpinnerAdapter.getItem(position), false) }
        mCloseBtn.setOnClickListener {
            mContentLayout.visibility = View.VISIBLE
            mBgView.visibility = View.GONE
            mSearchLayout.visibility = View.GONE
            mRightBtn.visibility = View.VISIBLE
        }
        mCommitBtn.setOnClickListener { showIsSynchronizeDialog() }
        mKitView.setOnCheckChangeListener(object : KitView.OnCheckChangeListener {
            override fun onCheckChanged(id: String, text: String) {
                // Shows only items whose non-empty suiteType equals the chosen suite id, e.g. id
                // "2" keeps items with suiteType "2"; items with null or empty suiteType never
                // appear after a suite change.
                val list = ArrayList<ProcessModel>()
                mData?.items?.let { it ->
                    for (model in it) {
                        if (model.suiteType?.isNotEmpty() == true && model.suiteType == id) {
                            list.add(model)
                        }
                    }
                }
                mAdapter.setList(list)
                refreshBottomAddProcessBtStyle()
            }
        })
    }

    private fun doSearch() {
        val toString = mSearchEdit.text.toString()
        // Empty text clears the suggestions; a failed request is ignored and leaves the previous
        // suggestions shown.
        if (toString.isNotEmpty()) {
            BfApi.searchPcIds(toString)
                .autoDispose2MainE(this)
                .subscribe({ t ->
                    mSpinnerAdapter.setList(t)
                }, {})
        } else {
            mSpinnerAdapter.setList(null)
        }
    }

    /**是否是整套*/
    private val isFullProcess: Boolean
        get() {
            // A missing suite type counts as "", so only the "-1" entry is treated as the whole
            // set.
            val curSuiteType = mKitView.getCurSuiteType() ?: ""
                    return curSuiteType == "-1"
        }

    private fun showAddProcessDialog() {
        if (isFullProcess) {
            showToast("整套不支持新增临时工序")
            return
        }
        val dialog = AddProductionDialog()
        dialog.setCallBack { p1, _ ->
            val model = p1 as ProcessModel
            val curSuiteType = mKitView.getCurSuiteType()
            // Names only clash within the currently selected suite; the same name under another
            // suite is allowed, and a null mData counts as no clash.
            val isExisted = mData?.items?.any { it.processName == model.processName && it.suiteType == curSuiteType }
                    ?: false
            if (isExisted) {
                showToast("已有相同名工序，请更换工序名")
                // Returns false to the dialog callback and saves nothing.
                return@setCallBack false
            }
            // Suite id and name come from the checked box's tag and text, with null turned into
            // "".
            model.suiteType = (mKitView.mCheckBox?.tag ?: "").toString()
            model.suiteName = (mKitView.mCheckBox?.text ?: "").toString()
            saveItemProcessPrice(model)
            true
        }
        dialog.showNow(supportFragmentManager, "")
    }

    private fun showIsSynchronizeDialog() {
        val dialog = YNDialog()
        dialog.setCallBack { p1, _ ->
            mData?.isCover = p1 as Boolean
            saveItemProcessPrice(null)
            true
        }
        dialog.showNow(supportFragmentManager, "")
    }

    /**获取工序价格*/
    private fun getPcProcessPrice(data: String, getLastPrice: Boolean) {
        showProgress()
        ProductionCardApi.getPcProcessPrice(data)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // Only after a save, and only if the same card comes back: prices from mData are
                // copied onto reloaded items with the same pcppId. Example: old item pcppId "7" at
                // price "12.5" sets the reloaded pcppId "7" item to "12.5"; items with other ids
                // keep the server price.
                if (getLastPrice && mData?.pcId == it.pcId) {
                    val nowDatas = HashMap<String, String>()
                    mData?.items?.forEach { itt ->
                        nowDatas[itt.pcppId.toString()] = itt.price.toString()
                    }

                    it.items?.forEach { itt ->
                        if (nowDatas.containsKey(itt.pcppId)) {
                            itt.price = nowDatas[itt.pcppId]
                        }
                    }
                }
                mData = it
                // Gson round-trip builds an independent object, so later edits to mData's items do
                // not reach cacheData.
                cacheData = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(mData), ItemProcessModel::class.java)
                bindData()
            }, {
                JhtDialog.showError(this, it?.message)
                dismissProgress()
            })
    }

    /**绑定数据*/
    private fun bindData() {
        mAdapter.setList(mData?.items)
        mSearchEdit.setText("")
        mIIdText.text = mData?.iId
        mPcIdText.text = mData?.pcId
        mContentLayout.visibility = View.VISIBLE
        mCloseBtn.visibility = View.VISIBLE
        mBgView.visibility = View.GONE
        mSearchLayout.visibility = View.GONE
        mRightBtn.visibility = View.VISIBLE
        // LinkedHashMap keeps the order in which suites arrive; the first entry for each
        // suiteTypeId wins and later duplicates are skipped.
        val kits = LinkedHashMap<String, String>()
        var defaultKit = ""
        val curSuiteType = mKitView.getCurSuiteType()
        mData?.suites?.let { it ->
            for (model in it) {
                if (model.suiteType?.isNotEmpty() == true && model.suiteTypeId?.isNotEmpty() == true && !kits.containsKey(model.suiteTypeId)) {
                    kits[model.suiteTypeId!!] = model.suiteType!!
                    // Keeps the previously selected suite selected if the new card still has it;
                    // otherwise defaultKit stays "".
                    if (model.suiteTypeId == curSuiteType) {
                        defaultKit = model.suiteTypeId!!
                    }
                }
            }
        }
        mKitView.bindKitList(kits, defaultKit)
        refreshBottomAddProcessBtStyle()
    }

    /**底部添加工序按钮变动*/
    private fun refreshBottomAddProcessBtStyle() {
        // Hidden on the whole-set entry, matching the check in showAddProcessDialog.
        mAddBtn.setNewVisibility(if (isFullProcess) View.GONE else View.VISIBLE)
    }

    private fun saveItemProcessPrice(newModel: ProcessModel?) {
        mData?.let {
            val model = it
            // The new process goes into both lists before the request so the payload contains it;
            // the error branch removes it again from both.
            if (newModel != null) {
                cacheData?.items?.add(newModel)
                it.items?.add(newModel)
            }
            showProgress()
            // Adding sends cacheData, while a plain commit sends mData with its current prices and
            // isCover.
            ProductionCardApi.savePcProcessPrice(if (newModel != null) cacheData!!else model)
                .autoDispose2MainE(this)
                .subscribe({
                    dismissProgress()
                    model.pcId?.let {
                        // Reloads with getLastPrice true so the local prices are merged into the
                        // fresh response.
                        getPcProcessPrice(it, true)
                    }
                    if (newModel != null) {
                        showToast("新增成功")
                    } else {
                        showToast("保存成功")
                    }
                    // Runs after the reload has only been started, so it does not wait for that
                    // request.
                    mAdapter.clearFocus()
                }, {
                    JhtDialog.showError(this, it?.message)
                    dismissProgress()
                    if (newModel != null) {
                        // Rolls the unsaved process back out of both lists so a retry does not add
                        // it twice.
                        model.items?.remove(newModel)
                        cacheData?.items?.remove(newModel)
                    }
                })
        }
    }

    companion object {
        /**
         * Opens this screen from another BaseActivity with no extras; the card is chosen only
         * through the search inside.
         */
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, ProductionCardProcessManagerActivity::class.java))
        }
    }
}
