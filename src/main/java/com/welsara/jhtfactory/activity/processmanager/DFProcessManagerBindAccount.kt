/*
 * Shows a bottom dialog for picking groups from a tree and users from a flat list, then hands the
 * picks back to the caller. Both lists load together once the view is ready, and entries whose ids
 * were passed in as arguments start selected. Each tab has a full list and a shown list that the
 * shared search box filters. Filtered group nodes are copies, so their ticks are written back to
 * the full tree before the shown list is rebuilt or read. Save either returns the selection
 * through the onChange callback, or first posts it to the batch API when batch ids were given.
 */
package com.welsara.jhtfactory.activity.processmanager

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.PinYinCodeUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.DFMultiLevelSelectBottomModel
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.process.ProcessManagerApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.core.Maybe

class DFProcessManagerBindAccount : DFBase() {
    companion object {
        /**
         * 绑定账号到组件配置
         * @param batchIds : 批量绑定标识
         * @param groups : 已选组
         * @param userIds : 已选人员
         * @param onChange : 当前绑定的组件和账号上返回
         */
        fun showNow(
            fm: FragmentManager,
            batchIds: ArrayList<String>? = null,
            groups: ArrayList<String> = ArrayList(),
            userIds: ArrayList<String> = ArrayList(),
            onChange: (
                (
                ArrayList<DFMultiLevelSelectBottomModel>,
                ArrayList<UserModel>
            ) -> Unit
            )? = null
        ) {
            // The ids travel in the arguments Bundle so the lazy fields can read them; the
            // callback is not in the Bundle, so it is set on the instance after show().
            val d = DFProcessManagerBindAccount()
            val b = Bundle()
            b.putStringArrayList("batchIds", batchIds)
            b.putStringArrayList("groups", groups)
            b.putStringArrayList("userIds", userIds)
            d.arguments = b
            d.show(fm, "DFProcessManagerBindAccount")
            d.setChange(onChange)
        }
    }

    /**
     * Active tab: 0 means groups and any other value means users; it decides which list the search
     * box filters and which RecyclerView is visible.
     */
    private var mSelectIndex = 0
    // 批量绑定组件的标识
    private val mPutBatchIds: ArrayList<String> by lazy { arguments?.getStringArrayList("batchIds") ?: ArrayList() }
    // 已选组
    private val mPutGroups: ArrayList<String> by lazy { arguments?.getStringArrayList("groups") ?: ArrayList() }
    // 已选人
    private val mPutUserIds: ArrayList<String> by lazy { arguments?.getStringArrayList("userIds") ?: ArrayList() }
    /**
     * These lazy views call requireView(), so they can only be touched once the dialog's view
     * exists, from initView onward.
     */
    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }
    private val mGroupsLl: LinearLayout by lazy { requireView().findViewById(R.id.groups_ll) }
    private val mGroupsV: View by lazy { requireView().findViewById(R.id.groups_v) }
    private val mUserLl: LinearLayout by lazy { requireView().findViewById(R.id.user_ll) }
    private val mUserV: View by lazy { requireView().findViewById(R.id.user_v) }
    internal val mGroupsRv: RecyclerView by lazy { requireView().findViewById(R.id.groups_rv) }
    internal val mUsersRv: RecyclerView by lazy { requireView().findViewById(R.id.users_rv) }
    private val mSelectTv: TextView by lazy { requireView().findViewById(R.id.select_tv) }
    private val mCancelTv: TextView by lazy { requireView().findViewById(R.id.cancel_tv) }
    private val mSaveTv: TextView by lazy { requireView().findViewById(R.id.save_tv) }
    private val mInputEt: CleanEditText by lazy { requireView().findViewById(R.id.input_et) }
    /**
     * Receives the selected groups (tree order, parents before children) and the selected users.
     */
    private var onChange: ((ArrayList<DFMultiLevelSelectBottomModel>, ArrayList<UserModel>) -> Unit)? = null

    // 组别数据
    internal val mAllGroupsList = ArrayList<DFMultiLevelSelectBottomModel>()
    /**
     * Holds either the same objects as mAllGroupsList (empty search) or filtered copies of them,
     * which is why syncGroupSelect exists.
     */
    internal val mGroupsShowList = ArrayList<DFMultiLevelSelectBottomModel>()

    // 组别搜索
    private var mSearchGroupsStr: String = ""

    // 员工数据
    internal val mAllUsersList = ArrayList<UserModel>()
    /**
     * Always holds the same UserModel objects as mAllUsersList, so toggling a user here also
     * changes it in the full list.
     */
    internal val mUsersShowList = ArrayList<UserModel>()

    // 员工搜索
    private var mSearchUsersStr: String = ""

    fun setChange(onChange: ((ArrayList<DFMultiLevelSelectBottomModel>, ArrayList<UserModel>) -> Unit)?) {
        this.onChange = onChange
    }

    override fun createView(): Int = R.layout.appm_df_process_manager_bind_account

    override fun setDialogParams(window: Window) = this.setBottomParams(window, 0.8f)

    override fun initView(view: View) {
        // Posting delays loading until initView has finished, so initRv has already attached the
        // adapters that the results notify.
        mCloseIv.post { netData() }
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mGroupsLl.setOnClickListener {
            mSelectIndex = 0
            refreshTitleIndexUI()
            updateSearchHint()
        }
        mUserLl.setOnClickListener {
            mSelectIndex = 1
            refreshTitleIndexUI()
            updateSearchHint()
        }
        mCancelTv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The subscription is tied to viewLifecycleOwner, so it ends with the view.
        mSaveTv
            .preventMultipoint(viewLifecycleOwner)
            .subscribe {
                // 绑定账号到组件配置
                if (mPutBatchIds.isNotEmpty()) {
                    // 批量绑定要调接口
                    netBatchBindAccount()
                    return@subscribe
                }
                // Direct path: no network call, the callback gets the selection and the dialog
                // closes.
                val outGroup = ArrayList<DFMultiLevelSelectBottomModel>()
                // Selection is collected from the full lists, so groups and users hidden by the
                // current search are returned too.
                syncGroupSelect(mGroupsShowList, mAllGroupsList)
                getSelectGroups(mAllGroupsList, outGroup)
                onChange?.invoke(
                    outGroup,
                    mAllUsersList.filterTo(ArrayList()) { u -> u.isSelected }
                )
                dismissAllowingStateLoss()
            }
        refreshTitleIndexUI()
        initRv()
        initSearchListener()
        updateSearchHint()
    }

    /**
     * One box serves both tabs; each tab keeps its own search string, and the active tab decides
     * which one is updated.
     */
    private fun initSearchListener() {
        mInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Reads the box directly and trims it, so a query of only spaces behaves like an
                // empty search and restores the full list.
                val searchText = mInputEt.text.toString().trim()
                if (mSelectIndex == 0) {
                    mSearchGroupsStr = searchText
                    filterGroups()
                } else {
                    mSearchUsersStr = searchText
                    filterUsers()
                }
            }
        })
    }

    /**
     * Clearing the text fires afterTextChanged with an empty string, which resets the newly active
     * tab's filter to its full list.
     */
    private fun updateSearchHint() {
        mInputEt.hint = if (mSelectIndex == 0) "搜索组别" else "搜索员工"
        mInputEt.setText("")
    }

    private fun filterGroups() {
        // Must run before clear(), because the current copies are the only place that holds ticks
        // made since the last rebuild.
        syncGroupSelect(mGroupsShowList, mAllGroupsList)
        mGroupsShowList.clear()
        if (mSearchGroupsStr.isEmpty()) {
            mGroupsShowList.addAll(mAllGroupsList)
        } else {
            for (group in mAllGroupsList) {
                val filtered = filterGroupRecursive(group, mSearchGroupsStr)
                if (filtered != null) {
                    mGroupsShowList.add(filtered)
                }
            }
        }
        mGroupsRv.adapter?.notifyDataSetChanged()
    }

    /** 递归过滤组别树，返回包含匹配项的副本树，null表示该分支无匹配 */
    private fun filterGroupRecursive(
        group: DFMultiLevelSelectBottomModel,
        searchText: String
    ): DFMultiLevelSelectBottomModel? {
        // A node matches on its name or its model value, ignoring case.
        val nameMatches = group.name.contains(searchText, ignoreCase = true) ||
                (group.model as String).contains(searchText, ignoreCase = true)

        // 递归过滤子节点
        val filteredChildren = ArrayList<DFMultiLevelSelectBottomModel>()
        group.children?.forEach { child ->
            val filteredChild = filterGroupRecursive(child, searchText)
            if (filteredChild != null) {
                filteredChildren.add(filteredChild)
            }
        }

        // Example: tree A{B, C} searching "b": C returns null, B matches, so A is kept only as a
        // parent of the match.
        if (!nameMatches && filteredChildren.isEmpty()) return null

        // 有子节点匹配时展开，无子节点匹配时收起（避免显示无匹配的子节点）
        return group.copy(
            isExpanded = filteredChildren.isNotEmpty(),
            children = if (filteredChildren.isEmpty()) group.children else filteredChildren
        )
    }

    /**
     * Users are flat, so filtering is one pass; it matches the name or the pinyin initials that
     * netData stored in localPy.
     */
    private fun filterUsers() {
        mUsersShowList.clear()
        if (mSearchUsersStr.isEmpty()) {
            mUsersShowList.addAll(mAllUsersList)
        } else {
            mAllUsersList.filterTo(mUsersShowList) { user ->
                user.name.contains(mSearchUsersStr, ignoreCase = true) ||
                        user.localPy.contains(mSearchUsersStr, ignoreCase = true)
            }
        }
        mUsersRv.adapter?.notifyDataSetChanged()
    }

    // 批量绑定到组件配置
    private fun netBatchBindAccount() {
        // Same gathering as the direct path: ticks are synced from the copies, then collected from
        // the full lists, so selections hidden by a search are sent too.
        val outGroup = ArrayList<DFMultiLevelSelectBottomModel>()
        syncGroupSelect(mGroupsShowList, mAllGroupsList)
        getSelectGroups(mAllGroupsList, outGroup)
        val groupIds = outGroup.mapTo(ArrayList()) { it.id }
        val selectUsers = mAllUsersList.filterTo(ArrayList()) { it.isSelected }
        val userIds = selectUsers
            .mapTo(ArrayList()) { it.id }
        // The loading dialog is closed in both the success and the error branch.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        ProcessManagerApi.saveComponentUsers(mPutBatchIds, userIds, groupIds)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast("绑定成功")
                // On success the caller gets the same lists that were sent; on failure the dialog
                // stays open with the error shown as a toast, so the user can try again.
                onChange?.invoke(outGroup, selectUsers)
                dismissAllowingStateLoss()
            }, {
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast(it.message)
            })
    }

    /**
     * Pre-order walk: a selected parent is added before its selected descendants, and both are
     * added when both are ticked.
     */
    private fun getSelectGroups(
        inList: ArrayList<DFMultiLevelSelectBottomModel>,
        outList: ArrayList<DFMultiLevelSelectBottomModel>
    ) {
        inList.forEach {
            if (it.isSelected) {
                outList.add(it)
            }
            val childList = it.children
            if (!childList.isNullOrEmpty()) {
                getSelectGroups(childList, outList)
            }
        }
    }

    /** 将过滤副本上的选中状态写回原始组别树 */
    private fun syncGroupSelect(
        shown: List<DFMultiLevelSelectBottomModel>,
        all: List<DFMultiLevelSelectBottomModel>
    ) {
        // Pairs nodes by id at each level. When the shown node is the original object (empty
        // search) there is nothing to copy, so it is skipped.
        shown.forEach { s ->
            val a = all.firstOrNull { it.id == s.id } ?: return@forEach
            if (a !== s) {
                a.isSelected = s.isSelected
                val sc = s.children
                val ac = a.children
                // The recursion runs only when the copy has its own filtered children list; a node
                // whose children were kept as is shares that list with the original, so those
                // children are already the originals.
                if (!sc.isNullOrEmpty() && !ac.isNullOrEmpty() && sc !== ac) {
                    syncGroupSelect(sc, ac)
                }
            }
        }
    }

    private fun initRv() {
        // Ticks in the group adapter only refresh the summary text; the selection itself lives on
        // the model objects.
        mGroupsRv.adapter = DFProcessManagerBindAccountGroupsAdapter(mGroupsShowList) {
            refreshSelectTv()
        }
        mUsersRv.adapter = object : BaseRecyclerViewAdapter<UserModel>(
            R.layout.appm_item_df_process_manager_bind_account, mUsersShowList
        ) {
            override fun convert(holder: BaseViewHolder, t: UserModel, position: Int) {
                (holder.getView(R.id.name_tv) as TextView).text = t.name
                (holder.getView(R.id.select_iv) as ImageView).isSelected = t.isSelected
                holder.itemView.setOnClickListener {
                    // Flips the flag on the shared model object and updates the icon in place,
                    // without rebinding the row.
                    t.isSelected = !t.isSelected
                    (holder.getView(R.id.select_iv) as ImageView).isSelected = t.isSelected
                    refreshSelectTv()
                }
            }
        }
    }

    /**
     * Builds the summary from the shown lists, for example 2 groups and 3 users give "组别2  员工3".
     */
    internal fun refreshSelectTv() {
        val groupSelectCount = getGroupSelectCount(mGroupsShowList)
        val userSelectCount = mUsersShowList.count { it.isSelected }
        val sb = StringBuilder()
        if (groupSelectCount > 0) {
            sb.append("组别${groupSelectCount} ")
        }
        if (userSelectCount > 0) {
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            sb.append("员工${userSelectCount}")
        }
        mSelectTv.text = sb.toString()
    }

    /**
     * Counts selected nodes at every depth, treating null children as an empty list.
     */
    private fun getGroupSelectCount(inList: ArrayList<DFMultiLevelSelectBottomModel>): Int {
        var sum = 0
        inList.forEach {
            sum += (if (it.isSelected) 1 else 0)
            sum += getGroupSelectCount(it.children ?: ArrayList())
        }
        return sum
    }

    /**
     * Exactly one tab is marked selected, with its underline view and list visible; the other
     * tab's underline view and list are gone.
     */
    private fun refreshTitleIndexUI() {
        if (mSelectIndex == 0) {
            mGroupsLl.isSelected = true
            mGroupsV.setNewVisibility(View.VISIBLE)
            mGroupsRv.setNewVisibility(View.VISIBLE)
            mUserLl.isSelected = false
            mUserV.setNewVisibility(View.GONE)
            mUsersRv.setNewVisibility(View.GONE)
        } else {
            mGroupsLl.isSelected = false
            mGroupsV.setNewVisibility(View.GONE)
            mGroupsRv.setNewVisibility(View.GONE)
            mUserLl.isSelected = true
            mUserV.setNewVisibility(View.VISIBLE)
            mUsersRv.setNewVisibility(View.VISIBLE)
        }
    }

    private fun netData() {
        var netCount = 0
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)

        // Stores the pinyin initials for searching, and preselects users whose id was passed in.
        val net1 = UserApi.getUsers().map { list ->
            list.forEach {
                it.localPy = PinYinCodeUtil.getPinYinHeadChar(it.name)
                it.isSelected = mPutUserIds.contains(it.id)
            }
            list
        }
        // The groups result is wrapped in a Pair so that the merged subscriber can tell it apart
        // from the users list, which arrives as a plain list.
        val net2 = UserApi.getGroupTreeInfo().map { l ->
            val outList = ArrayList<DFMultiLevelSelectBottomModel>()
            l.forEach {
                outList.add(it.changeToMultiLevelSelectBottomModel())
            }
            // Marks preselected groups in the fresh tree before it reaches the UI.
            changePutGroupSelect(null, outList)
            Pair<Int, ArrayList<DFMultiLevelSelectBottomModel>>(0, outList)
        }
        // mergeDelayError delivers each result as it arrives, in either order, and holds back an
        // error until the other source has finished.
        Maybe.mergeDelayError(net1, net2)
            .autoDispose2MainE(this)
            .subscribe({
                // Counts arrivals; the loading dialog closes and the summary refreshes only after
                // both lists have arrived.
                netCount++
                if (it is Pair<*, *>) {
                    mAllGroupsList.clear()
                    mAllGroupsList.addAll(it.second as ArrayList<DFMultiLevelSelectBottomModel>)
                    mGroupsShowList.clear()
                    mGroupsShowList.addAll(mAllGroupsList)
                    mGroupsRv.adapter?.notifyDataSetChanged()
                } else {
                    mAllUsersList.clear()
                    mAllUsersList.addAll(it as ArrayList<UserModel>)
                    mUsersShowList.clear()
                    mUsersShowList.addAll(mAllUsersList)
                    mUsersRv.adapter?.notifyDataSetChanged()
                }

                if (netCount == 2) {
                    DialogJst.stopLoading()
                    refreshSelectTv()
                }
            }, {
                DialogJst.stopLoading()
                // On error, the loading dialog is closed and the message is shown in a hint
                // dialog.
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }

    /**
     * Recursive walk that sets each node's tick from mPutGroups.
     */
    private fun changePutGroupSelect(
        pModel: DFMultiLevelSelectBottomModel?,
        list: ArrayList<DFMultiLevelSelectBottomModel>
    ) {
        list.forEach {
            val isContains = mPutGroups.contains(it.id)
            // Only the direct parent of a preselected node is expanded. For example, in A{B{C}},
            // if only C is preselected, B opens but A is not opened by this code.
            if (pModel != null && isContains) {
                pModel.isExpanded = true
            }
            it.isSelected = isContains
            val childList = it.children
            if (!childList.isNullOrEmpty()) {
                changePutGroupSelect(it, childList)
            }
        }
    }
}
