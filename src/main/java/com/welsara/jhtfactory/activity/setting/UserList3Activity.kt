/*
 * Shows employees of one chosen department and either opens a user for editing or, when launched
 * in pick mode, returns the tapped user to the caller. On create it loads the departments, picks a
 * default one and then fetches that department's users into mUserList. The search box filters
 * mUserList into the adapter, so the adapter never holds data that is not also in mUserList.
 * Refresh and the department button reload departments while none is selected, and otherwise
 * reload users. The companion builds a separate two-level department and user picker from another
 * API call.
 */
package com.welsara.jhtfactory.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.UsersAdapter3
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSingleSelectBottom
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.config.DeptModel
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UserList3Activity : BaseActivity() {

    companion object {
        /**
         * Starts this screen for a result with request code 10; the chooseUser extra is read back
         * by the lazy chooseUser field and decides what a row tap does.
         */
        @Deprecated("员工第2次废弃")
        fun startActivity(activity: BaseActivity, chooseUser: Boolean) {
            val intent = Intent(activity, UserList3Activity::class.java)
            intent.putExtra("chooseUser", chooseUser)
            activity.startActivityForResult(intent, 10)
        }

        /**
         * Fetches departments with their users, builds a tree with departments as parents and
         * users as children, and shows a single-select picker. The progress indicator is dismissed
         * on both success and error, and a failure shows its message in a hint dialog.
         */
        fun showUserSingleDialog(owner: LifecycleOwner, activity: BaseActivity, fm: FragmentManager, selectModel: DFLeftRightTwoLevelSelectBottomModel?, onEnsure: ((DFLeftRightTwoLevelSelectBottomModel) -> Unit)? = null) {
            activity.showProgress()
            UserApi.getDeptListWithUsers(true)
                .map { deptList ->
                    // keyed by "pid__id"
                    val userHashMap = HashMap<String, DFLeftRightTwoLevelSelectBottomModel>()
                    val pid2ChildListMap = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                    // Holds the rebuilt model that matches the caller's selection, so the picker
                    // receives an object from the new list rather than the caller's old instance.
                    var selectModel2: DFLeftRightTwoLevelSelectBottomModel? = null
                    deptList.forEach { deptModel ->
                        val deptChildList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                        deptModel.users?.forEach {
                            val m = DFLeftRightTwoLevelSelectBottomModel(it.uId ?: "", it.name ?: "", pid = deptModel.deptId ?: "", pname = deptModel.name ?: "")
                            // The match compares user id only, not pid, so a user listed under two
                            // departments ends up preselected under the later one.
                            if (selectModel?.id == m.id) {
                                selectModel2 = m
                            }
                            m.calcPy()
                            deptChildList.add(m)
                            userHashMap["${m.pid}__${m.id}"] = m
                        }
                        // Departments whose users are null or empty are left out of the picker
                        // entirely.
                        if (deptChildList.isNotEmpty()) {
                            deptChildList.let {
                                val m = DFLeftRightTwoLevelSelectBottomModel(deptModel.deptId ?: "", deptModel.name ?: "", children = it)
                                m.calcPy()
                                pid2ChildListMap.add(m)
                            }
                        }
                    }
                    // The second value is null when no user matched selectModel, and the picker
                    // then opens with nothing preselected.
                    Pair(pid2ChildListMap, selectModel2)
                }
                .autoDispose2MainE(owner)
                .subscribe({
                    activity.dismissProgress()
                    // The chosen child model goes to onEnsure; when onEnsure is null the choice is
                    // simply dropped.
                    DFLeftRightTwoLevelSingleSelectBottom.showNow(fm, "选择员工", it.first, it.second, { e ->
                        onEnsure?.invoke(e)
                    }, "搜索分组或员工名称")
                }, {
                    activity.dismissProgress()
                    DFIosStyleHint.showIKnow(fm, it.message)
                })
        }
    }

    private val mAddBtn: View by lazy { findViewById(com.welsara.basemodule.R.id.btn_two) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) as RecyclerView }
    private val mAdapter: UsersAdapter3 by lazy { UsersAdapter3() }
    /**
     * Null means departments have not been loaded yet, which makes refresh and the department
     * button load departments instead of users.
     */
    private var mSelectGroupModel: DFModelBeanImpl? = null
    private val mGroupList = ArrayList<DFModelBeanImpl>()
    /**
     * Holds the last server result for the selected department; doSearch always filters this list,
     * so clearing the search restores every user.
     */
    private var mUserList: ArrayList<UserModel>? = null
    private val mChooseGroupBtn: View by lazy { findViewById(R.id.btn_choose_group) }
    private val mGroupText: TextView by lazy { findViewById(R.id.tv_group) as TextView }
    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.refreshlayout) as SmartRefreshLayout }
    private val mSearchEdit: EditText by lazy { findViewById(R.id.ed_search) as EditText }
    /**
     * Defaults to false when the launch intent has no such extra.
     */
    private val chooseUser: Boolean by lazy { intent.getBooleanExtra("chooseUser", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_list3)
        initView()
        initListener()
        getGroup()
    }

    private fun initView() {
        initTitleLayout("员工管理")

        mAddBtn.visibility = if (chooseUser) View.GONE else View.VISIBLE

        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
    }

    private fun initListener() {
        mAddBtn.setOnClickListener {
            // A new user is pre-assigned to the current department's id, or to null when no
            // department is selected.
            AddUser3Activity.startActivity(this@UserList3Activity, mSelectGroupModel?.id)
        }

        mRefreshLayout.setOnRefreshListener {
            if (mSelectGroupModel == null) {
                getGroup()
            } else {
                getGroupUserList()
            }
        }

        mChooseGroupBtn.setOnClickListener {
            showGroupDialog()
        }

        mSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                doSearch(key)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // In pick mode the tapped UserModel is returned with RESULT_OK and the screen closes.
        // Otherwise the editor opens with a null department and the user's uId.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (chooseUser) {
                val userModel = mAdapter.getItem(position)

                val intent = Intent()
                intent.putExtra("userModel", userModel)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val uId = mAdapter.getItem(position).uId
                AddUser3Activity.startActivity(this@UserList3Activity, null, uId)
            }
        }
    }

    /**
     * Before departments have loaded, the button starts a load instead of opening an empty dialog.
     */
    private fun showGroupDialog() {
        if (mSelectGroupModel == null) {
            getGroup()
            return
        }

        DFSearchModelBottom.show(supportFragmentManager, "选择部门", "请输入部门", mGroupList, mSelectGroupModel, object: DFSearchModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                // Picking a department replaces the selection and reloads its users; the current
                // search text is applied again once they arrive.
                mSelectGroupModel = t
                mGroupText.text = t.name

                getGroupUserList()
            }
        })
    }

    /**
     * An empty key shows the whole list. Any other key keeps users whose name contains it as a
     * case-sensitive substring, and users with a null or empty name are skipped. For example, the
     * key "an" keeps "Jan" but not "JAN".
     */
    private fun doSearch(key: String) {
        if (key.isEmpty()) {
            mAdapter.setList(mUserList)
            return
        }

        val list = ArrayList<UserModel>()
        mUserList?.forEach {
            val name = it.name
            if (name.isNullOrEmpty()) {
                return@forEach
            }

            if (name.contains(key)) {
                list.add(it)
            }
        }
        mAdapter.setList(list)
    }

    private fun getGroup() {
        showProgress()
        ConfigApi.getDeptList3()
            .autoDispose2MainE(this)
            .map { list ->
                mGroupList.clear()
                // The server list is copied so that entries whose deptId equals "0" can be removed
                // without modifying the list the API returned.
                val listCopy = ArrayList<DeptModel>()
                listCopy.addAll(list)
                listCopy.removeIf {
                    it.deptId == "0"
                }

                mGroupList.addAll(listCopy.map {
                    val model = DFModelBeanImpl(it.name ?: "", it.deptId ?: "")
                    // A department that was already selected is swapped for the new instance with
                    // the same id, so the dialog's current item is an object in mGroupList. If
                    // that department is gone, the old model is kept.
                    if (mSelectGroupModel != null && mSelectGroupModel!!.id == it.deptId) {
                        mSelectGroupModel = model
                    }
                    model
                }.toList())
            }
            .subscribe({
                // On the first load the first department becomes the default.
                if (mSelectGroupModel == null && mGroupList.isNotEmpty()) {
                    mSelectGroupModel = mGroupList[0]
                }
                mGroupText.text = mSelectGroupModel?.name

                // With no departments, no user request follows, so the progress indicator and the
                // refresh animation must be ended here.
                if (mGroupList.isEmpty()) {
                    showToast("请先配置部门")
                    dismissProgress()
                    mRefreshLayout.finishRefresh()
                    return@subscribe
                }

                // Progress stays visible here; getGroupUserList's own handlers dismiss it and
                // finish the refresh.
                getGroupUserList()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
                mRefreshLayout.finishRefresh()
            })
    }

    private fun getGroupUserList() {
        showProgress()
        UserApi.getUserInfoList3(mSelectGroupModel?.id ?: "")
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mUserList = it
                // Applies the current search text again so the filter survives a reload or a
                // department change.
                doSearch(mSearchEdit.text.toString())
                mRefreshLayout.finishRefresh()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
                mRefreshLayout.finishRefresh()
            })
    }
}
