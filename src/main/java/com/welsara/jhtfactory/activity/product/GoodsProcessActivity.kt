/*
 * Looks up a product by id, shows its per-process prices grouped by suite type, and saves or
 * copies those prices over the network. Typing in the search field fills a suggestion list.
 * Picking a suggestion, pressing enter or tapping search loads the product into mData, and
 * bindData then rebuilds the price list, the suite tabs in mKitView and mGroupModelList from it.
 * Selecting a tab filters mData's items into the adapter, and price edits re-sum the total. Save,
 * copy and add-suite all need mData loaded, and copy and add reload the product afterwards.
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
import com.welsara.basemodule.R as BaseR
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.ProductionCardProcessAdapter
import com.welsara.jhtfactory.adapter.SpinnerAdapter
import com.welsara.jhtfactory.dialog.AddGroupDialog
import com.welsara.jhtfactory.dialog.CopyProcessDialog
import com.welsara.jhtfactory.dialog.DFProcessPricingPerItemSaveHint
import com.welsara.jhtfactory.widget.KitView
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.GroupModel
import com.welsara.midappmodule.model.response.ItemProcessModel
import com.welsara.midappmodule.model.response.ProcessModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.login.ItemApi
import com.welsara.midappmodule.netservice.production.ProductionCardApi

@Deprecated("3.0版本废弃")
class GoodsProcessActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen without extras, so it opens empty and waits for a search.
         */
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, GoodsProcessActivity::class.java))
        }
    }

    /**
     * Last loaded product, null until the first successful getItemProcessPrice. While it is null,
     * save, copy and add-suite do nothing. Its items hold every process, while the adapter may
     * show only one tab's subset.
     */
    private var mData: ItemProcessModel? = null
    private val mCloseBtn: View by lazy { findViewById(R.id.iv_close) }
    private val mKitView: KitView by lazy { findViewById(R.id.kitview) }
    private val mRightBtn: View by lazy { findViewById(BaseR.id.btn_one) }
    private val mCopyBtn: View by lazy { findViewById(R.id.btn_copy) }
    private val mCommitBtn: View by lazy { findViewById(BaseR.id.btn_commit) }
    private val mSearchBtn: View by lazy { findViewById(R.id.btn_search) }
    private val mBgView: View by lazy { findViewById(R.id.view_bg) }
    private val mContentLayout: View by lazy { findViewById(R.id.layout_content) }
    private val mSearchLayout: View by lazy { findViewById(R.id.layout_search) }
    private val mSearchEdit: EditText by lazy { findViewById(R.id.ed_search) }
    private val mIIdText: TextView by lazy { findViewById(R.id.tv_i_id) }
    private val mNameText: TextView by lazy { findViewById(R.id.tv_name) }
    private val mTotalPriceText: TextView by lazy { findViewById(R.id.tv_price_total) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val mSpinnerRv: RecyclerView by lazy { findViewById(R.id.rv_spinner) }
    internal val mAdapter by lazy { ProductionCardProcessAdapter() }
    private val mSpinnerAdapter by lazy { SpinnerAdapter() }
    /**
     * Distinct suite types that have both a non-empty type and a non-empty name, in first-seen
     * order, rebuilt on every bindData. It is the source for copy targets and for the copy
     * button's visibility.
     */
    private val mGroupModelList = ArrayList<GroupModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_goods_process)
        initView()
        initListener()
    }

    private fun initView() {
        initTitleLayout("款工序工价")
        mRecyclerView.adapter = mAdapter
        mSpinnerRv.adapter = mSpinnerAdapter
        // Opens the keyboard 200 ms after creation so the user can type an id at once.
        mSearchEdit.postDelayed({ CommonUtils.showKeyboard(this, mSearchEdit) }, 200)
    }

    private fun initListener() {
        // Swaps the right button for the search panel and its background; mCloseBtn reverses these
        // visibility changes.
        mRightBtn.setOnClickListener {
            mRightBtn.visibility = View.GONE
            mSearchLayout.visibility = View.VISIBLE
            mBgView.visibility = View.VISIBLE
        }

        mSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the setText("") in bindData. Empty text clears the
                // suggestions instead of calling the API.
                doSearch()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 按钮查询
        mSearchBtn.setOnClickListener { getItemProcessPrice(mSearchEdit.text.toString()) }

        // 搜索框监听软件盘enter键事件
        mSearchEdit.setOnEditorActionListener { _, actionId, event ->
            if (isKeyEnter(actionId, event)) {
                getItemProcessPrice(mSearchEdit.text.toString())
            }
            // Returns true for every editor action, so non-enter actions are consumed too.
            true
        }

        // The chosen suggestion string is used as the id to load.
        mSpinnerAdapter.setOnItemClickListener { _, _, position ->
            getItemProcessPrice(mSpinnerAdapter.getItem(position))
        }

        mCommitBtn.setOnClickListener {
            saveItemProcessPrice()
        }

        mCopyBtn.setOnClickListener {
            showCopyProcessDialog()
        }

        mCloseBtn.setOnClickListener {
            mContentLayout.visibility = View.VISIBLE
            mBgView.visibility = View.GONE
            mSearchLayout.visibility = View.GONE
            mRightBtn.visibility = View.VISIBLE
        }

        //选择套件列表
        mKitView.setOnCheckChangeListener(object : KitView.OnCheckChangeListener {
            // Keeps only items whose suiteType equals the checked tab id exactly. Items with a
            // null or empty suiteType never appear under any tab. The total and the copy button
            // are then recomputed for this subset.
            override fun onCheckChanged(itemId: String, itemName: String) {
                val processList = mutableListOf<ProcessModel>()
                mData?.items?.forEach {
                    it.suiteType?.takeIf { type -> type.isNotEmpty() }?.apply {
                        if (this == itemId) {
                            processList.add(it)
                        }
                    }
                }
                mAdapter.setList(processList)
                calculateTotalPrice()
                refreshBottomAddProcessBtStyle()
            }
        })

        // 套件添加按钮
        mKitView.setOnAddClickListener {
            // Fetches the suite types that can be added before showing the add dialog.
            getGroupList()
        }

        mAdapter.setOnPriceEditChangeListener(object : ProductionCardProcessAdapter.OnPriceEditChangeListener{
            override fun onPriceEditCheckChanged() {
                calculateTotalPrice()
            }
        })
    }

    private fun calculateTotalPrice() {
        var total = "0"
        // Sums only the items currently in the adapter, which is the visible tab and not all of
        // mData. For example, prices "1.5" and "2.25" accumulate to "3.75".
        mAdapter.data.forEach {
            total = CurrencyUtil.addBigDecimal(total, it.price)
        }
        // Dividing by "1" leaves the value unchanged and only applies the precision argument 4.
        mTotalPriceText.text = CurrencyUtil.div(total, "1", 4)
    }

    /**
     * 执行搜索操作
     */
    private fun doSearch() {
        val key = mSearchEdit.text.toString()
        if (key.isEmpty()) {
            mSpinnerAdapter.setList(null)
            return
        }
        // Failures are ignored, so the suggestion list keeps its previous contents.
        ItemApi.getItemIIds(key)
            .autoDispose2MainE(this)
            .subscribe({
                mSpinnerAdapter.setList(it)
            }, {

            })
    }

    /**
     * 获取单品工序工价
     */
    internal fun getItemProcessPrice(data: String?) {
        showProgress()
        // A null id is sent as an empty string.
        ProductionCardApi.getItemProcessPrice(data ?: "")
            .autoDispose2MainE(this)
            .subscribe({ response ->
                dismissProgress()
                // Replaces the whole model; bindData then resets the list, tabs, header and
                // panels.
                this.mData = response
                bindData()
            }, {
                JhtDialog.showError(this, it.message)
                dismissProgress()
            })
    }

    /**
     * 保存单品工序工价
     */
    private fun saveItemProcessPrice() {
        // With no product loaded the commit button does nothing. The hint dialog supplies whether
        // to update historical prices and a date range, which are written onto mData before it is
        // sent.
        this.mData?.let { data ->

            DFProcessPricingPerItemSaveHint.showNow(supportFragmentManager){ isAll, from, to->
                showProgress()
                data.updateHistoryPrice = isAll
                data.updateStartDate = from
                data.updateEndDate = to
                ProductionCardApi.saveItemProcessPrice(data)
                    .autoDispose2MainE(this)
                    .subscribe({
                        dismissProgress()
                        showToast("保存成功")
                        mAdapter.clearFocus()
                    }, {
                        JhtDialog.showError(this, it.message)
                        dismissProgress()
                    })
            }

        }
    }

    /**
     * 保存单品工序工价 -> 拷贝所有单价到其他工序工价
     * @param isCover      是否覆盖现有工序？
     * @param suiteTypeList 要拷贝到的套款
     */
    private fun copyItemProcessPrice(
        isCover: Boolean,
        suiteTypeList: ArrayList<String>
    ) {
        // Copies from the currently selected suite type to the suite types chosen in the dialog.
        // isCover decides whether existing processes are overwritten.
        this.mData?.apply {
            showProgress()
            val cacheIId = iId ?: ""
            ProductionCardApi.copyItemProcessPrice(
                cacheIId,
                isCover,
                mKitView.getCurSuiteType() ?: "",
                suiteTypeList
            )
                .autoDispose2MainE(this@GoodsProcessActivity)
                .subscribe({
                    dismissProgress()
                    showToast("操作成功")
                    mAdapter.clearFocus()
                    // Reloads by the same id so the copied prices appear.
                    getItemProcessPrice(cacheIId)
                }, {
                    JhtDialog.showError(this@GoodsProcessActivity, it.message)
                    dismissProgress()
                })
        }
    }

    /**
     * 显示复制框
     */
    private fun showCopyProcessDialog() {
        val dialog = CopyProcessDialog()
        dialog.arguments = Bundle().apply {
            // Only suites that are neither the current one nor the "-1" full set are offered as
            // targets.
            putSerializable("groupList", getOtherSuiteTypes())
            putSerializable("name", mKitView.getCurSuiteTypeName())
        }
        dialog.setCallBack { groupList, isCover ->
            val isCover = isCover.equals("true", ignoreCase = true)
            copyItemProcessPrice(isCover, groupList as ArrayList<String>)
            dialog.dismiss()
            true
        }
        dialog.showNow(supportFragmentManager, "")
    }

    /**
     * 获取其他套款
     */
    private fun getOtherSuiteTypes(): ArrayList<GroupModel> {
        val suiteTypes = ArrayList<GroupModel>()
        val curSuiteType = mKitView.getCurSuiteType()
        for (item in mGroupModelList) {
            // For example, with current tab "2" and group types "-1", "2" and "3", only "3" is
            // returned.
            if (curSuiteType != item.suiteType && !getIsFullProcess(item.suiteType)) {
                suiteTypes.add(item)
            }
        }
        return suiteTypes
    }

    /**
     * 将获取的数据绑定到界面
     */
    private fun bindData() {
        mAdapter.setList(this.mData?.items)
        // Clearing the field fires doSearch, which empties the suggestion list.
        mSearchEdit.setText("")
        mIIdText.text = this.mData?.iId
        mNameText.text = this.mData?.name
        mContentLayout.visibility = View.VISIBLE
        mCloseBtn.visibility = View.VISIBLE
        mBgView.visibility = View.GONE
        mSearchLayout.visibility = View.GONE
        mRightBtn.visibility = View.VISIBLE

        //套款tab
        val cacheMap = LinkedHashMap<String, String>()
        // Cleared before rebuilding so repeated loads do not duplicate groups.
        mGroupModelList.clear()
        this.mData?.items?.forEach {
            it.suiteType?.takeIf { type -> type.isNotEmpty() }?.apply {
                it.suiteName?.takeIf { name -> name.isNotEmpty() }?.apply {
                    // The first name seen for each suite type wins; later items with the same type
                    // are skipped.
                    if (!cacheMap.containsKey(it.suiteType)) {
                        cacheMap[it.suiteType!!] = it.suiteName!!
                        mGroupModelList.add(
                            GroupModel(
                                it.suiteType,
                                it.suiteName
                            )
                        )
                    }
                }
            }
        }
        // Tabs are bound in first-seen order from the LinkedHashMap, while the adapter starts with
        // all items.
        mKitView.bindKitList(cacheMap, null)
        refreshBottomAddProcessBtStyle()
        calculateTotalPrice()
    }

    /**
     * 套款类型为 "-1" 时视为满套；未传入时取当前选中的套款
     */
    private fun getIsFullProcess(suiteType: String? = null): Boolean {
        // With no argument, the current tab decides. A null current tab yields "" and counts as
        // not full.
        val type = suiteType ?: mKitView?.getCurSuiteType() ?: ""
        if (type == "-1") {
            return true
        }
        return false
    }

    /**
     * 拷贝按钮显示逻辑：当前不是满套，且存在非满套的套款时才显示拷贝按钮
     */
    private fun refreshBottomAddProcessBtStyle() {
        // For example, if the current tab is "-1", the button is hidden. If the current tab is "2"
        // and the group types are "2" and "-1", it is shown, because "2" itself is non-full.
        mCopyBtn.setNewVisibility(
            if (!getIsFullProcess() && mGroupModelList.any { !getIsFullProcess(it.suiteType) }) View.VISIBLE else View.GONE
        )
    }

    /**
     * 获取接口数据 -> 显示添加套款框
     */
    private fun getGroupList() {
        // Without a loaded id, the add button does nothing.
        this.mData?.iId?.apply {
            showProgress()
            BfApi.getWorkPriceSuiteType(this)
                .autoDispose2MainE(this@GoodsProcessActivity)
                .subscribe({
                    showAddGroupDialog(it)
                    dismissProgress()
                }, {
                    dismissProgress()
                    JhtDialog.showError(this@GoodsProcessActivity, it.message)
                })
        }
    }

    /**
     * 显示添加套款框
     */
    private fun showAddGroupDialog(groupList: ArrayList<GroupModel>) {
        val dialog = AddGroupDialog()
        dialog.arguments = Bundle().apply {
            putSerializable("groupList", groupList)
        }
        // Inside the callback, groupList is the dialog's selection and shadows the method
        // parameter. The second parameter is unused here.
        dialog.setCallBack { groupList, isCover ->
            this@GoodsProcessActivity.mData?.iId?.apply {
                val iId = this
                showProgress()
                BfApi.saveWorkPriceBySuiteType(iId, groupList as ArrayList<String>)
                    .autoDispose2MainE(this@GoodsProcessActivity)
                    .subscribe({
                        dismissProgress()
                        showToast("添加成功")
                        mAdapter.clearFocus()
                        // Reloads the product so the added suites appear as tabs.
                        getItemProcessPrice(iId)
                    }, {
                        JhtDialog.showError(this@GoodsProcessActivity, it.message)
                        dismissProgress()
                    })
            }
            // The dialog closes right away, whether or not the request later succeeds. If no id is
            // loaded, nothing is saved.
            dialog.dismiss()
            true
        }
        dialog.showNow(supportFragmentManager, "")
    }
}
