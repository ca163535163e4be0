/*
 * Shows a table of process records loaded from ProcessManagerApi, with a name or pinyin search, an
 * "enabled only" filter, multi-select for binding accounts, and links to the detail and sort
 * screens. netData refills mAllList and turns each record into one cell per column of mTitleList.
 * doFilter then picks the visible subset into mShowList, which backs the row adapter. Every filter
 * pass clears all selections, so a selection never outlives a change of search text or filter. The
 * edit permission is read once and decides whether the add, bind and select controls act or only
 * show a no-permission dialog. Any child screen that returns RESULT_OK triggers a full reload.
 */
package com.welsara.jhtfactory.activity.processmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.processmanager.ProcessManagerListModel
import com.welsara.midappmodule.netservice.process.ProcessManagerApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 工序管理列表页面
 */
class ProcessManagerListActivity : BaseActivity() {
    companion object {
        /**
         * Opens the list with no extras; it always starts from a fresh network load.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ProcessManagerListActivity::class.java))
        }
    }

    private val mHintLl by lazy { findViewById<LinearLayout>(com.welsara.midappmodule.R.id.hint_ll) }
    private val mHintCloseIv by lazy { findViewById<ImageView>(com.welsara.midappmodule.R.id.hint_close_iv) }
    private val mHintTv by lazy { findViewById<TextView>(com.welsara.midappmodule.R.id.hint_tv) }
    private val mHintClickTv by lazy { findViewById<TextView>(com.welsara.midappmodule.R.id.hint_click_tv) }

    private val mSearchEt by lazy { findViewById<EditText>(R.id.search_et) }
    private val mAddProcessLl by lazy { findViewById<LinearLayout>(R.id.add_process_ll) }
    private val mBindAccountTv by lazy { findViewById<TextView>(R.id.bind_account_tv) }
    private val mOnlyShowEnabledLl by lazy { findViewById<LinearLayout>(R.id.only_show_enabled_ll) }

    private val mTitleSelectRl by lazy { findViewById<RelativeLayout>(R.id.title_select_rl) }
    private val mTitleNameTv by lazy { findViewById<TextView>(R.id.title_name_tv) }
    private val mShv by lazy { findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView) }
    private val mTitleItemRv by lazy { findViewById<RecyclerView>(R.id.title_item_rv) }
    private val mSrl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { findViewById<HorizontalRecyclerView>(R.id.rv) }

    /**
     * Column definitions as (header text, width in dp, hint text); the same list is passed to
     * parseLocalItemShow, so each row's cells line up one-to-one with these headers, and an empty
     * hint makes the header inert with its icon hidden.
     */
    private val mTitleList = listOf(
        Triple("参考价", 70, "设置参考价后，「款工序工价」中未设置「默认价格」时默认读取此参考价"),
        Triple("绑定账号", 106, "绑定员工仅针对本厂工序App扫菲和填数报工生效；表格中展示的是该工序已绑定的组别与员工数量"),
        Triple("报工审核", 86, "启用工序报工审核，当前工序报工后支持审核确认流程，请在用户及权限-App聚货通协同树开启「报工审核员权限」"),

        Triple("是否启用", 74, ""),
        Triple("报工数据回传", 112, "开启后,此工序报工将自动按报工数生成生产单回传数据"),

        Triple("报废算薪资", 112, "开关未开启，员工报工薪资按所报（良品数*工价）计算；开启后，薪资将按所报（良品数+报废数）*工价计算"),
    )

    /**
     * mAllList holds every non-null fetched record, while mShowList is the filtered subset and the
     * list instance the row adapter was built with, so it is only ever changed in place with
     * clear/addAll.
     */
    private val mAllList = ArrayList<ProcessManagerListModel>()
    private val mShowList = ArrayList<ProcessManagerListModel>()

    /**
     * Read once at construction; a null permissionModel counts as no edit power, and a later
     * change of permission is not picked up until the activity is recreated.
     */
    private var isCanEdit = MainActivity.permissionModel?.hasProcessEditPower == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_process_manager)
        initTitleLayout("工序管理")

        // Reuses the shared hint banner as a fixed instruction: the close icon is swapped for a
        // warning icon and the action text is hidden.
        mHintLl.setNewVisibility(View.VISIBLE)
        mHintTv.text = "请点击表格中对应工序的行进入编辑页面"
        mHintCloseIv.setImageResource(com.welsara.midappmodule.R.drawable.ic_warning_line)
        mHintClickTv.setNewVisibility(View.GONE)

        // The enabled-only filter starts on, so the first load goes through doFilter rather than
        // taking the raw list.
        mOnlyShowEnabledLl.isSelected = true

        initEvent()
        initRv()
        // Without permission these controls are only dimmed and stay clickable; their handlers
        // show the no-permission dialog instead.
        if (!isCanEdit) {
            mAddProcessLl.alpha = 0.6f
            mBindAccountTv.alpha = 0.6f
        }
        netData()
    }

    private fun initEvent() {
        mOnlyShowEnabledLl.setOnClickListener {
            // Flips the filter, then rebuilds the visible rows; doFilter also drops every current
            // selection.
            mOnlyShowEnabledLl.isSelected = !mOnlyShowEnabledLl.isSelected
            mShowList.clear()
            mShowList.addAll(doFilter())
            mRv.adapter?.notifyDataSetChanged()
        }

        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-filters on every edit of the search text.
            override fun afterTextChanged(s: Editable?) {
                // 执行过滤和更新 UI
                mShowList.clear()
                mShowList.addAll(doFilter())
                mRv.adapter?.notifyDataSetChanged()
            }
        })

        mAddProcessLl.preventMultipoint(this).subscribe {
            if (!isCanEdit) {
                DFIosStyleHint.showIKnow(
                    supportFragmentManager,
                    "您暂无编辑权限，如需修改请联系管理员。"
                )
                return@subscribe
            }
            ProcessManagerDetailActivity.startActivityForResult(this, isCanEdit)
        }
        mBindAccountTv.preventMultipoint(this).subscribe {
            if (!isCanEdit) {
                DFIosStyleHint.showIKnow(
                    supportFragmentManager,
                    "您暂无编辑权限，如需修改请联系管理员。"
                )
                return@subscribe
            }

            // Collects from mAllList, but since doFilter resets isSelect on all records, only
            // currently shown rows can be selected here; a null cId becomes an empty string entry.
            val selectList = mAllList.filter { it.isSelect }
                .map { it.cId ?: "" }
                .toCollection(ArrayList())
            if (selectList.isEmpty()) {
                showToast("请选择工序")
                return@subscribe
            }

            // After the bind dialog reports back, everything is reloaded so the bound group and
            // employee counts refresh.
            DFProcessManagerBindAccount.showNow(supportFragmentManager, selectList) { _, _ ->
                netData()
            }
        }
    }

    /**
     * Matches case-insensitively on a substring of cName or py, where an empty key matches all,
     * then, if enabled-only is on, keeps just status "启用". For example, key "ab" keeps a record
     * named "XAB" but drops it when its status is "停用" and the filter is on. As a side effect it
     * unchecks select-all and sets isSelect false on every record.
     */
    private fun doFilter(): ArrayList<ProcessManagerListModel> {
        mTitleSelectRl.isSelected = false

        val searchKey = mSearchEt.text.toString()
        val findList = ArrayList<ProcessManagerListModel>()
        mAllList.forEach { item ->
            item.isSelect = false

            if (searchKey.isEmpty()
                || item.cName?.contains(searchKey, true) == true
                || item.py?.contains(searchKey, true) == true
            ) {
                val isOk = if (mOnlyShowEnabledLl.isSelected) {
                    item.status == "启用"
                } else {
                    true
                }

                if (isOk) {
                    findList.add(item)
                }
            }
        }
        return findList
    }

    private fun initRv() {
        // Pull-to-refresh runs the same full reload, and netData closes the header on both success
        // and failure.
        mSrl.setOnRefreshListener {
            netData()
        }

        // Without edit power the select-all cell is hidden, matching the per-row select cells
        // hidden in the row adapter.
        if (!isCanEdit) {
            mTitleSelectRl.setNewVisibility(View.GONE)
        }
        // Select-all applies only to the rows currently shown, not to filtered-out records.
        mTitleSelectRl.setOnClickListener {
            mTitleSelectRl.isSelected = !mTitleSelectRl.isSelected

            mShowList.forEach { data ->
                data.isSelect = mTitleSelectRl.isSelected
            }
            mRv.adapter?.notifyDataSetChanged()
        }

        // Passes the current visible list to the sort screen; its OK result reloads through
        // onActivityResult.
        mTitleNameTv.preventMultipoint(this).subscribe {
            ProcessManagerListSortSetActivity.startActivityForResult(this, mShowList)
        }

        mTitleItemRv.adapter = object :
            BaseRecyclerViewAdapter<Triple<String, Int, String>>(
                R.layout.appm_a_process_manager_title_item,
                mTitleList
            ) {
            override fun convert(
                holder: BaseViewHolder,
                t: Triple<String, Int, String>,
                position: Int
            ) {
                // An empty hint makes the header tap a no-op and hides the hint icon.
                val isNoHint = t.third.isNullOrEmpty()

                val titleItemLl = holder.getView<LinearLayout>(R.id.title_item_ll)
                // Widths come from the same dp values used for each row's cells, which keeps
                // header and body columns aligned.
                titleItemLl.layoutParams.width = t.second.dp2px()
                titleItemLl.preventMultipoint(this@ProcessManagerListActivity).subscribe {
                    if (isNoHint) {
                        return@subscribe
                    }
                    DFIosStyleHint.showIKnow(
                        supportFragmentManager,
                        t.third
                    )
                }

                val titleItemNameTv = holder.getView<TextView>(R.id.title_item_name_tv)
                titleItemNameTv.text = t.first
                holder.getView<View>(R.id.title_item_name_iv)
                    .setNewVisibility(if (isNoHint) View.GONE else View.VISIBLE)
            }
        }

        mRv.adapter = object : BaseRecyclerViewAdapter<ProcessManagerListModel>(
            R.layout.appm_a_process_manager_item,
            mShowList
        ) {
            override fun convert(holder: BaseViewHolder, t: ProcessManagerListModel, position: Int) {
                val itemSelectRl = holder.getView<RelativeLayout>(R.id.item_select_rl)
                // Hides the select cell without permission, but its selected state is still bound
                // from the model.
                if (!isCanEdit) {
                    itemSelectRl.setNewVisibility(View.GONE)
                }
                itemSelectRl.isSelected = t.isSelect
                itemSelectRl.setOnClickListener {
                    t.isSelect = !t.isSelect
                    itemSelectRl.isSelected = t.isSelect

                    // Keeps the header select-all in step: it is checked only when no shown row is
                    // unselected, e.g. 3 shown with 2 selected gives false and 3 of 3 gives true.
                    if (mShowList.isEmpty()) {
                        mTitleSelectRl.isSelected = true
                    } else {
                        mTitleSelectRl.isSelected = !mShowList.any { !it.isSelect }
                    }
                }

                val itemNameTv = holder.getView<TextView>(R.id.item_name_tv)
                itemNameTv.text = t.cName
                itemNameTv.preventMultipoint(this@ProcessManagerListActivity).subscribe {
                    // Tapping the name opens the detail screen for this record, passing the
                    // permission flag so it can decide whether to allow edits.
                    ProcessManagerDetailActivity.startActivityForResult(this@ProcessManagerListActivity, isCanEdit, t)
                }

                // Each row gets its own nested adapter over the record's localItemShow cells,
                // built from mTitleList in netData.
                val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
                itemRv.adapter = object :
                    BaseRecyclerViewAdapter<Triple<String, Int, String>>(
                        R.layout.appm_a_process_manager_title_item_child,
                        t.localItemShow
                    ) {
                    override fun convert(
                        holder2: BaseViewHolder,
                        t2: Triple<String, Int, String>,
                        position2: Int
                    ) {
                        val itemRl = holder2.getView<RelativeLayout>(R.id.item_child_rl)
                        itemRl.layoutParams.width = t2.second.dp2px()
                        // Tapping any cell opens the same detail screen as tapping the row name.
                        itemRl.preventMultipoint(this@ProcessManagerListActivity).subscribe {
                            ProcessManagerDetailActivity.startActivityForResult(this@ProcessManagerListActivity, isCanEdit, t)
                        }

                        val text = t2.third
                        val itemTv = holder2.getView<TextView>(R.id.item_child_tv)
                        // Only the exact texts "已开启" and "未开启" get badge backgrounds; any other
                        // value, such as a price or count, is plain text with no background.
                        if (text == "已开启") {
                            itemTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_green)
                            itemTv.setTextColor(
                                itemTv.resources.getColor(
                                    com.welsara.basemodule.R.color.accent_primary
                                )
                            )
                        } else if (text == "未开启") {
                            itemTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                            itemTv.setTextColor(itemTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        } else {
                            itemTv.background = null
                            itemTv.setTextColor(itemTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        }
                        itemTv.text = text
                    }

                }
            }
        }

        // Ties the row list's horizontal scrolling to the header scroll view, so body columns
        // track the fixed header.
        mRv.bindHeadScrollView(mShv)
    }

    /**
     * Full reload: shows progress, refetches, and rebuilds mAllList from non-null records, each
     * parsed against mTitleList before it is stored.
     */
    private fun netData() {
        showProgress()
        ProcessManagerApi.getComponents()
            .autoDispose2MainE(this)
            .map { list ->
                mAllList.clear()
                list.filterNotNull().forEach { data ->
                    data.parseLocalItemShow(mTitleList)
                    mAllList.add(data)
                }
                // With no search text and the enabled-only filter off, the fetched list is shown
                // as is; otherwise doFilter applies and, as always, clears all selections.
                if (mSearchEt.text.toString().isEmpty() && !mOnlyShowEnabledLl.isSelected) {
                    list
                } else {
                    doFilter()
                }
            }
            .subscribe({
                // Replaces the visible rows in place, because the adapter holds this same list
                // instance.
                mShowList.clear()
                mShowList.addAll(it)
                mRv.adapter?.notifyDataSetChanged()
                dismissProgress()
                mSrl.closeHeaderOrFooter()
            }, {
                // On failure the visible rows are left unchanged, and progress and refresh are
                // still closed before the error message is shown.
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                showToast(it.message)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so an OK result from either the detail or the sort
        // screen triggers a reload.
        if (resultCode != RESULT_OK) {
            return
        }
        netData()
    }


}
