/*
 * Collects a staff member's name, login ID, optional mobile number, password, departments and
 * role, then sends them through UserApi.addUser. With no uId extra, it loads the department list
 * via getGroup and creates a new user. With a uId, it loads the departments and the user's details
 * together, fills the form, and submits an update that carries that user's id. Department choices
 * live in mGroupList for the multi-select popup, while the chosen IDs live in
 * mSelectDepartIdArray, which both loaders, the popup and doCommit read and replace.
 */
package com.welsara.jhtfactory.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.MulCheckModel
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.MulCheckPop
import com.welsara.basemodule.widget.myedittext.clean.PhoneNumberEditText
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.AddUserRequestModel
import com.welsara.midappmodule.model.response.config.DeptModel
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.user.UserApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.BiFunction

/**
 * 新增员工
 */
@Deprecated(message = "3.0版本废弃")
class AddUserActivity : BaseActivity() {
    private val mNameEdit: EditText by lazy { findViewById(R.id.ed_name) }
    private val mLoginIdEdit: EditText by lazy { findViewById(R.id.ed_login_id) }
    private val mMobileEdit: PhoneNumberEditText by lazy { findViewById(R.id.ed_mobile) }
    private val mPwdEdit: EditText by lazy { findViewById(R.id.ed_pwd) }
    private val mGroupText: TextView by lazy { findViewById(R.id.tv_group) }
    private val mRoleText: TextView by lazy { findViewById(R.id.tv_role) }
    private val mCommitBtn: TextView by lazy { findViewById(R.id.btn_commit) }

    /**
     * Stays null in create mode and is set only after getUserInfo succeeds; doCommit uses it to
     * choose between the update rules and the create rules.
     */
    private var mUserModel: UserModel? = null
    /**
     * Popup entries built by getGroup or getUserInfo; each entry's data holds the department ID
     * string.
     */
    private val mGroupList = ArrayList<MulCheckModel>()           //部门数组
    private var mSelectDepartIdArray = ArrayList<String>()      //部门数组
    /**
     * Set by the role picker or from the loaded user, and sent as isLeader.
     */
    private var mIsLeader = false
    private val uId by lazy { intent.getStringExtra("uId") }               //uid
    private val mSelectDepartId by lazy { intent.getStringExtra("selectDepartId") }           //部门ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user)
        initView()
        // An empty or missing uId means create mode, so only the department list is needed;
        // otherwise the user details and departments are fetched together.
        if (uId.isNullOrEmpty()) {
            getGroup()
        } else {
            getUserInfo(uId!!)
        }
    }


    private var mulCheckPop: MulCheckPop? = null

    private fun initView() {
        initTitleLayout(if (uId.isNullOrEmpty()) "新增员工" else "修改")
        mCommitBtn.setOnClickListener {
            doCommit()
        }
        mGroupText.setOnClickListener {
            showGroupDialog()
        }
        mRoleText.setOnClickListener { showRoleDialog() }
    }

    /**
     * 显示分组弹框
     */
    private fun showGroupDialog() {
        // With no department chosen yet, the list is reloaded instead of shown, and a later tap
        // opens the popup.
        if (mSelectDepartIdArray.isNullOrEmpty()) {
            getGroup()
            return
        }
        if (mulCheckPop == null) {
            mulCheckPop = MulCheckPop(this).apply {
                setNeedResetAll(false)
            }
        }
        mulCheckPop?.models = mGroupList
        mulCheckPop?.show(Gravity.BOTTOM)
        // Returning false keeps the popup open, so the user cannot confirm an empty choice;
        // returning true accepts the selection and replaces the stored IDs in the order the popup
        // returns them.
        mulCheckPop?.setOnCommitListener { list: Any?, _ ->
            val mulList = list as ArrayList<MulCheckModel>
            if (mulList.isEmpty()) {
                showToast("请至少选择一个部门")
                return@setOnCommitListener false
            }
            val departNames = ArrayList<String>()
            val departIds = ArrayList<String>()
            for (model in mulList) {
                departNames.add(model.text)
                departIds.add(model.data as String)
            }
            this.mSelectDepartIdArray.clear()
            this.mSelectDepartIdArray.addAll(departIds)
            // Names are joined with "、", so Sales and Ops show as "Sales、Ops".
            mGroupText.text = StringUtil.listToString(departNames, "、")
            return@setOnCommitListener true
        }
    }

    /**
     * 显示角色
     */
    private fun showRoleDialog() {
        val fragmentManager = supportFragmentManager
        DFModelBottom.show(
            fragmentManager, "选择角色", arrayListOf(
                DFModelBeanImpl("普通员工", "普通员工"),
                DFModelBeanImpl("组长", "组长")
            )
        ) { theBean ->
            mRoleText.text = theBean.name
            // The role is decided by the displayed name, and only "组长" makes the user a leader.
            mIsLeader = theBean.name == "组长"
        }
    }

    /**
     * 获取部门列表
     */
    private fun getGroup() {
        showProgress()
        val maybe =
            ConfigApi.getDeptList().autoDispose2MainE(this).map { list: ArrayList<DeptModel> ->
                mGroupList.clear()
                val needList = ArrayList<MulCheckModel>()
                val filterList = list.filter {
                    // Drops the department with ID "0" unless it is the only entry: of three
                    // departments including "0", two remain, while a list holding just "0" keeps
                    // it.
                    !(it.deptId == "0" && list.size != 1)
                }
                for (departModel in filterList) {
                    // The department passed in by the caller is preselected, so the popup marks it
                    // checked and the label shows its name.
                    if (departModel.deptId != null && departModel.deptId == mSelectDepartId) {
                        mSelectDepartIdArray = arrayListOf(departModel.deptId!!)
                        mGroupText.text = departModel.name
                    }
                    needList.add(
                        MulCheckModel(
                            departModel.name ?: "",
                            departModel.deptId ?: "",
                            mSelectDepartIdArray.contains(departModel.deptId),
                            departModel.disabled == false
                        )
                    )
                }
                // The Boolean from addAll is the emitted value; the subscriber ignores it and
                // reads mGroupList directly.
                return@map mGroupList.addAll(needList)
            }
        maybe.subscribe({
            dismissProgress()
            // When no caller department matched, the first entry becomes the default selection and
            // is marked checked.
            if (mGroupList.isNotEmpty() && mSelectDepartIdArray.isNullOrEmpty()) {
                mSelectDepartIdArray = arrayListOf(mGroupList[0].data as String)
                mGroupText.text = mGroupList[0].text
                mGroupList[0].isChecked = true
            }
        }, {
            dismissProgress()
            JhtDialog.showError(this@AddUserActivity, it.message)
        })
    }


    /**
     * 员工信息
     */
    private fun getUserInfo(id: String) {
        showProgress()
        // Maybe.zip waits for both requests, and if either one fails or completes empty, the
        // combiner does not run.
        val single = Maybe.zip(
            ConfigApi.getAllDepartments(), UserApi.getUserDetailInfo(id),
            BiFunction { departList, userInfo ->
                val departNames = ArrayList<String>()
                mGroupList.clear()
                val filterList = ArrayList<MulCheckModel>()

                departList.filter {
                    // The filter also collects the names of every department the user belongs to
                    // before the "0" rule is applied, so a membership in department "0" still
                    // appears in the label.
                    if ((userInfo.departIds != null) && userInfo.departIds.contains(it.deptId)) {
                        it.name?.let { it1 -> departNames.add(it1) }
                    }
                    it.deptId != "0" || departList.size == 1
                }.forEach {
                    filterList.add(
                        MulCheckModel(
                            it.name ?: "",
                            it.deptId ?: "",
                            userInfo.departIds?.contains(it.deptId) == true,
                            it.disabled == false
                        )
                    )
                }
                // 可选的部门排在前面
                val sortList = filterList.sortedBy { if (it.enable) -1 else 1 }
                // The user's own department IDs become the current selection, or an empty list
                // when they are absent.
                mSelectDepartIdArray = userInfo.departIds ?: ArrayList()
                userInfo.departString = StringUtil.listToString(departNames, "、")
                mGroupList.addAll(sortList)
                return@BiFunction userInfo
            })
        single.autoDispose2MainE(this).subscribe({
            dismissProgress()
            mUserModel = it
            bindData()
        }, {
            dismissProgress()
            JhtDialog.showError(this@AddUserActivity, it.message)
        })

    }

    /**
     * 绑定数据
     */
    private fun bindData() {
        mNameEdit.setText(mUserModel?.name)
        mLoginIdEdit.setText(mUserModel?.loginId)
        mMobileEdit.setText(mUserModel?.mobile)
        // The stored password is never shown; the mask hint signals that leaving the field blank
        // keeps it.
        mPwdEdit.hint = "********"
        mIsLeader = mUserModel?.isLeader ?: false
        mGroupText.text = mUserModel?.departString
        mRoleText.text = if (mIsLeader) "组长" else "普通员工"
    }

    /**
     * 确认
     */
    private fun doCommit() {
        //如果缓存没有重新取一次
        if (mSelectDepartIdArray.isNullOrEmpty()) {
            // Without a selection, the department list is fetched and the commit stops, so the
            // user must tap again.
            getGroup()
            return
        }
        val requestModel = AddUserRequestModel()
        requestModel.name = mNameEdit.text.toString()
        if (requestModel.name.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        // Mobile is optional, and only a non-empty value is checked with isPhoneNum.
        requestModel.mobile = mMobileEdit.string
        requestModel.loginId = mLoginIdEdit.text.toString()
        if (requestModel.loginId.isEmpty()) {
            showToast("请输入登录账号")
            return
        }
        if (requestModel.mobile.isNotEmpty() && !StringUtil.isPhoneNum(requestModel.mobile)) {
            showToast("请输入可用的手机号码")
            return
        }
        if (mUserModel != null) {
            requestModel.id = mUserModel!!.uId
            // When editing, a blank password field leaves the password unset in the request; when
            // creating, a password is required.
            if (mPwdEdit.text.toString().isNotEmpty()) {
                requestModel.password = mPwdEdit.text.toString()
            }
        } else {
            requestModel.password = mPwdEdit.text.toString()
            if (requestModel.password.isEmpty()) {
                showToast("请输入登录密码")
                return
            }
        }
        requestModel.isLeader = mIsLeader
        requestModel.deptIds = mSelectDepartIdArray

        showProgress()
        // The same addUser call serves both creating and editing; an edit differs only by carrying
        // the user's id set above.
        val maybe = UserApi.addUser(requestModel)
        maybe.autoDispose2MainE(this).subscribe({
            dismissProgress()
            showToast(if (uId.isNullOrEmpty()) "新增成功" else "修改成功")
            // RESULT_OK lets the launching screen react through its result for request code 10.
            setResult(Activity.RESULT_OK)
            finish()
        }, {
            dismissProgress()
            JhtDialog.showError(this@AddUserActivity, it.message)
        })
    }


    companion object {

        /**
         * 启动页面
         */
        fun startActivity(
            activity: BaseActivity, selectDepartId: String? = "", uId: String = ""
        ) {
            val intent = Intent(activity, AddUserActivity::class.java)
            // Extras are put only when non-empty, which matches the isNullOrEmpty checks that read
            // them back.
            if (!selectDepartId.isNullOrEmpty()) {
                intent.putExtra("selectDepartId", selectDepartId) //部门Id
            }
            if (uId.isNotEmpty()) {
                intent.putExtra("uId", uId) //UId
            }
            activity.startActivityForResult(intent, 10)
        }
    }
}
