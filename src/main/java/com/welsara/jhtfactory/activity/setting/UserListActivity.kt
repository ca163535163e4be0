/*
 * Lists the employees of one department in a pull-to-refresh list, filters them locally as the
 * search text changes, and either opens a tapped employee for editing or, when started with the
 * chooseUser flag, returns that employee to the caller. Loading runs as a chain: getGroup fetches
 * the departments and settles on a selection, then calls getGroupUserList, which stores the full
 * list and reapplies the search text through doSearch. mSelectGroupModel is the shared state.
 * While it is null, a refresh or a tap on the department button goes back through getGroup first.
 * A successful result from a child screen reloads the current department.
 */
package com.welsara.jhtfactory.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.UsersAdapter
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Deprecated("3.0版本废弃")
class UserListActivity : BaseActivity() {
    companion object {
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, UserListActivity::class.java))
        }

        /**
         * Starts the screen for a result with request code 10. The caller gets the tapped
         * UserModel in the "userModel" extra with RESULT_OK.
         */
        fun startActivity(activity: BaseActivity, chooseUser: Boolean) {
            val intent = Intent(activity, UserListActivity::class.java)
            intent.putExtra("chooseUser", chooseUser)
            activity.startActivityForResult(intent, 10)
        }
    }

    // 新人Button
    private val mAddBtn by lazy { findViewById<View>(com.welsara.basemodule.R.id.btn_two) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val mAdapter by lazy { UsersAdapter() }

    //选择部门
    private val mGroupList = arrayListOf<DFModelBeanImpl>()
    private var mSelectGroupModel: DFModelBeanImpl? = null
    private val mChooseGroupBtn by lazy { findViewById<View>(R.id.btn_choose_group) }
    private val mGroupText by lazy { findViewById<TextView>(R.id.tv_group) }

    private val mRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshlayout) }

    // 搜索框
    private val mSearchEdit by lazy { findViewById<EditText>(R.id.ed_search) }
    /**
     * Holds the unfiltered list from the last successful load and stays null until then. doSearch
     * derives what the adapter shows from it.
     */
    private var mUserList: ArrayList<UserModel>? = null
    private val chooseUser by lazy { intent.getBooleanExtra("chooseUser", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_list)

        initView()
        initListener()
        getGroup()
    }

    private fun initView() {
        initTitleLayout("员工管理")
        // Adding an employee is hidden while picking one.
        mAddBtn.visibility = if (chooseUser) View.GONE else View.VISIBLE
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
    }

    private fun initListener() {
        //添加新人
        mAddBtn.setOnClickListener {
            AddUserActivity.startActivity(activity = this, selectDepartId = mSelectGroupModel?.id)
        }
        // If no department has been selected yet, the department list is loaded first, and that
        // load then fetches the users.
        mRefreshLayout.setOnRefreshListener {
            //先获取部门
            if (mSelectGroupModel == null) {
                getGroup()
            } else
                getGroupUserList()
        }
        //选择部门
        mChooseGroupBtn.setOnClickListener {
            showGroupDialog()
        }
        //搜索框
        mSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(chars: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(chars: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Filters after every edit, so clearing the box restores the full list.
            override fun afterTextChanged(e: Editable?) {
                doSearch(e.toString())
            }
        })
        //列表点击
        mAdapter.setOnItemClickListener { _, _, i ->
            if (chooseUser) {
                val item = mAdapter.getItem(i)
                val intent = Intent()
                intent.putExtra("userModel", item)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val uId = mAdapter.getItem(i).uId
                // A null uId is passed on as an empty string.
                AddUserActivity.startActivity(activity = this@UserListActivity, uId = uId ?: "")
            }
        }
    }

    private fun showGroupDialog() {
        // With no selection yet, for example after a failed first load, the button retries the
        // department load instead of opening the dialog.
        if (mSelectGroupModel == null) {
            getGroup()
            return
        }

        DFModelBottom.show(
            supportFragmentManager,
            "选择部门",
            mGroupList,
            mSelectGroupModel
        ) {
            mSelectGroupModel = it
            mGroupText.text = it.name
            getGroupUserList()
        }
    }

    /**
     * Matches the key as a case-sensitive substring of the name, so "an" matches "Dan" but not
     * "ANNA". Null or empty names never match, and an empty key shows the whole list.
     */
    private fun doSearch(key: String) {
        if (key.isEmpty()) {
            mAdapter.setList(mUserList)
        } else {
            val list = arrayListOf<UserModel>()
            mUserList?.forEach { item ->
                if (!item.name.isNullOrEmpty() && item.name.contains(key)) {
                    list.add(item)
                }
            }
            mAdapter.setList(list)
        }
    }

    /**
     * 获取部门列表，然后获取该部门的员工列表
     */
    private fun getGroup() {
        // On success the progress is not dismissed here. getGroupUserList shows it again and
        // dismisses it when the users arrive.
        showProgress()

        ConfigApi.getDeptList().autoDispose2MainE(this).map {
            mGroupList.clear()
            // Departments whose id is "0" are left out of the choices.
            it.filter {
                it.deptId != "0"
            }.map {
                val impl =
                    DFModelBeanImpl(name = it.name ?: "", id = it.deptId ?: "")
                //之前选过的继续选中上次的
                if (mSelectGroupModel != null && mSelectGroupModel!!.id == it.deptId) {
                    mSelectGroupModel = impl
                }
                impl
            }.toList().let {
                mGroupList.addAll(it)
            }
        }.subscribe({
            // Without a previous selection the first department becomes the default. If the list
            // is empty the selection stays null and users are requested with an empty department
            // id.
            if (mSelectGroupModel == null && mGroupList.isNotEmpty()) {
                mSelectGroupModel = mGroupList[0]
            }

            mGroupText.text = mSelectGroupModel?.name
            //顺利获取到部门了，接着获取部门内成员
            getGroupUserList()
        }, {
            dismissProgress()
            JhtDialog.showError(this@UserListActivity, it.message)
            mRefreshLayout.finishRefresh()
        })
    }

    //通过部门获取人员列表
    private fun getGroupUserList() {
        showProgress()
        // Sends an empty departId when no department is selected.
        UserApi.getUserInfoList(departId = mSelectGroupModel?.id ?: "").autoDispose2MainE(this).subscribe({
            dismissProgress()
            mUserList = it
            // Reapplies the current search text so that a reload keeps the list filtered.
            doSearch(mSearchEdit.text.toString())
            mRefreshLayout.finishRefresh()
        }, {
            dismissProgress()
            JhtDialog.showError(this@UserListActivity, it.message)
            mRefreshLayout.finishRefresh()
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any request code counts: every RESULT_OK from a child screen reloads the current
        // department.
        if (resultCode == RESULT_OK) {
            getGroupUserList()
        }
    }

}
