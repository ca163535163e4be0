/*
 * Shows a form for creating an employee account or, when started with a "uId" extra, editing an
 * existing one. In edit mode, getUserInfo combines the full department list with the user's
 * details, fills the check list and the chosen department ids, and bindData puts the values into
 * the form. Otherwise getGroup loads departments and preselects the one passed as
 * "selectDepartId", or else the first one. mSelectDepartIdArray is the chosen-department state
 * shared by the loaders, the MulCheckPop commit listener and doCommit. doCommit checks the fields,
 * sends UserApi.addUser for both modes and finishes with RESULT_OK.
 */
package com.welsara.jhtfactory.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.MulCheckModel
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.MulCheckPop
import com.welsara.basemodule.widget.myedittext.clean.PhoneNumberEditText
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.AddUserRequestModel
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.user.UserApi
import io.reactivex.rxjava3.core.Maybe

class AddUser3Activity : BaseActivity() {

    private val mNameEdit by lazy {  findViewById<EditText>(R.id.ed_name) }
    private val mLoginIdEdit by lazy { findViewById<EditText> (R.id.ed_login_id) }
    private val mMobileEdit by lazy { findViewById<PhoneNumberEditText>(R.id.ed_mobile) }
    private val mPwdEdit by lazy { findViewById<EditText>(R.id.ed_pwd) }
    private val mGroupText by lazy { findViewById<TextView>(R.id.tv_group) }
    private val mRoleText by lazy { findViewById<TextView>(R.id.tv_role) }
    private val mCommitBtn by lazy { findViewById<TextView>(R.id.btn_commit) }
    /**
     * Items given to the popup, rebuilt by whichever loader ran last; each item's data holds the
     * department id as a String.
     */
    private val mGroupList = ArrayList<MulCheckModel>()

    private var mulCheckPop: MulCheckPop? = null

    /**
     * Chosen department ids. While empty, showGroupDialog and doCommit call getGroup instead of
     * going on. The loaders replace the list object, while the popup listener clears and refills
     * it.
     */
    private var mSelectDepartIdArray = ArrayList<String>()
    /**
     * Only bindData sets this, from the loaded user, so a new user is always sent with false.
     */
    private var mIsLeader = false
    /**
     * Non-null only after getUserInfo succeeds; doCommit uses it to tell an edit from a new
     * account.
     */
    private var mUserModel: UserModel? = null


    private val uId : String? by lazy { intent.getStringExtra("uId")}
    private val mSelectDepartId: String? by lazy { intent.getStringExtra("selectDepartId") }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user3)

        initView()
        // A non-empty "uId" extra selects edit mode; any other value starts a new account.
        if (!uId.isNullOrEmpty()) {
            getUserInfo(uId!!)
        } else {
            getGroup()
        }
    }

    /**
     * 开始Activity
     * selectDepartId  是哪个部门的ID，初始选中哪个部门
     */
    companion object {
        /**
         * Extras are put only when non-empty, so the receiving isNullOrEmpty checks see them as
         * absent. The caller receives the result under request code 10.
         */
        fun startActivity(activity: BaseActivity, selectDepartId: String? = "", uId: String = "") {
            val intent = Intent(activity, AddUser3Activity::class.java)
            if (!selectDepartId.isNullOrEmpty()) {
                intent.putExtra("selectDepartId", selectDepartId)
            }
            if (uId.isNotEmpty()) {
                intent.putExtra("uId", uId)
            }
            activity.startActivityForResult(intent, 10)
        }
    }

    private fun initView() {
        initTitleLayout(if (!uId.isNullOrEmpty()) "修改" else  "新增员工"  )
        mCommitBtn.setOnClickListener { doCommit() }
        mGroupText.setOnClickListener { showGroupDialog() }
    }

    private fun showGroupDialog() {
        // With nothing chosen yet, the department list is reloaded instead of showing an empty
        // popup.
        if  (mSelectDepartIdArray.isEmpty()) {
            getGroup()
            return
        }

        // The popup is created once and reused. The commit listener is set again on every show,
        // using the current mGroupList.
        if (mulCheckPop == null) {
            mulCheckPop = MulCheckPop(this)
            mulCheckPop?.setNeedResetAll(false)
        }

        mulCheckPop?.setModels(mGroupList)
        mulCheckPop?.show(Gravity.BOTTOM)
        mulCheckPop?.setOnCommitListener { checkedList, _ ->

            checkedList as ArrayList<MulCheckModel>
            if (checkedList.isEmpty()) {
                showToast("请至少选择一个部门")
                // Returning false rejects an empty selection, so the previous choice and label
                // stay.
                return@setOnCommitListener false
            }

            val textList = ArrayList<String>()
            val idList = ArrayList<String>()

            checkedList.forEach {
                textList.add(it.text)
                // data is the deptId string placed there when the MulCheckModel was built.
                idList.add(it.data as String)
            }
            mSelectDepartIdArray.clear()
            mSelectDepartIdArray.addAll(idList)
            // The label is built with StringUtil.listToString, using 、 as the separator between
            // department names.
            mGroupText.text = StringUtil.listToString(textList, "、")
            true
        }

    }
    /**
     *获取部门列表
     */
    private fun getGroup() {
        showProgress()
        ConfigApi.getDeptList3()
            .autoDispose2MainE(this)
            .map {
                // Cleared first so that repeated calls do not add duplicate items.
                mGroupList.clear()
                val checkModelList = ArrayList<MulCheckModel>()

                //部门有子部门的，就不管根部门了，没有树根就自己是根
                it.filter { model ->
                    (model.deptId != "0" || it.size == 1)
                }.forEach { model ->
                    if (model.deptId != null) {
                        // A department matching the launch extra becomes the only chosen id, and
                        // its name fills the label.
                        if (model.deptId == mSelectDepartId) {
                            mSelectDepartIdArray = arrayListOf(model.deptId!!)
                            mGroupText.text = model.name
                        }
                    }
                    // Arguments are text, id, checked state, and enabled; enabled is true only
                    // when disabled is explicitly false, so a null disabled gives a disabled item.
                    checkModelList.add(
                        MulCheckModel(
                            model.name ?: "",
                            model.deptId ?: "",
                            mSelectDepartIdArray.contains(model.deptId),
                            model.disabled == false

                        )
                    )
                }
                mGroupList.addAll(checkModelList)
            }
            .subscribe({

                dismissProgress()

                // If nothing matched the extra, the first item becomes the selection. For example,
                // for departments [0, 5, 7] with no extra, the root 0 is filtered out and 5 is
                // chosen.
                if (mGroupList.isNotEmpty() && mSelectDepartIdArray.isEmpty()) {
                    mSelectDepartIdArray = arrayListOf( mGroupList[0].data as String)
                    mGroupText.text = mGroupList[0].text
                    mGroupList[0].isChecked =true
                }


            },{
                dismissProgress()
                JhtDialog.showError(this@AddUser3Activity, it.message)

            })
    }

    /**
     *  获取用户信息（修改用户信息前）
     */
    private fun getUserInfo(uId: String) {
        showProgress()
        // Maybe.zip emits only when both requests emit, so the form is filled only with both
        // results.
        Maybe.zip(
            ConfigApi.getAllDepartments(),
            UserApi.getUserDetailInfo(uId),

        ) { departList,userInfo ->

            val departString = ArrayList<String>()
            //在这里把用户的原有的所在部门列表都加进去一开始是checked状态
            mGroupList.clear()
            val checkModelList = ArrayList<MulCheckModel>()

            //部门有子部门的，就不管根部门了，没有树根就自己是根
            departList.filter { model ->
                if   (userInfo.departIds != null &&  userInfo.departIds!!.contains(model.deptId)) {
                    // Names are collected for every department the user belongs to, including a
                    // root "0" that the same filter then drops from the list.
                    model.name?.let { departString.add(it) }
                }
                (model.deptId != "0" || departList.size == 1)
            }.forEach { model ->
                checkModelList.add(
                    MulCheckModel(
                        model.name ?: "",
                        model.deptId ?: "",
                        userInfo.departIds?.contains(model.deptId) == true,
                        model.disabled == false

                    )
                )
            }
            // Enabled items sort before disabled ones; the sort is stable, so order within each
            // group is kept.
            checkModelList
                .sortedBy { if  (it.enable) -1 else 1 }
                .let {
                    // If the user has no departIds, the selection is empty, and choosing a group
                    // or committing reloads it through getGroup.
                    mSelectDepartIdArray = userInfo.departIds ?: ArrayList()
                    // Stored on the model so that bindData can show it as the group label.
                    userInfo.departString = StringUtil.listToString(departString, "、")
                    mGroupList.addAll(it)
                }
            userInfo
        }
            .autoDispose2MainE(this)
            .subscribe({ userInfo ->
              dismissProgress()
                mUserModel = userInfo
                bindData()

            },{
                dismissProgress()
                JhtDialog.showError(this@AddUser3Activity, it.message)

            })
    }

    private fun bindData() {
        mNameEdit.setText(mUserModel?.name)
        mLoginIdEdit.setText(mUserModel?.loginId)
        mMobileEdit.setText(mUserModel?.mobile)
        // Only the hint is set; the field stays empty, so committing an edit without typing sends
        // no password.
        mPwdEdit.hint = "********"
        mIsLeader = mUserModel?.isLeader ?: false
        mGroupText.text  = mUserModel?.departString
        mRoleText.text = if (mIsLeader) {
            "组长"
        } else {
            "普通员工"
        }
    }

    /**
     * 提交
     */
    private fun doCommit() {

        //检查信息是否完整
        if (mSelectDepartIdArray.isEmpty()) {
            // Committing with no department only starts loading; the user has to press commit
            // again.
            getGroup()
            return
        }

        val requestModel = AddUserRequestModel()
        requestModel.name = mNameEdit.text.toString()
        if (requestModel.name.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        // The mobile number is optional and is checked with isPhoneNum only when it is not empty.
        requestModel.mobile = mMobileEdit.string
        requestModel.loginId = mLoginIdEdit.text.toString()
        if (requestModel.loginId.isEmpty()) {
            showToast("请输入登录账号")
            return
        }
        if (requestModel.mobile.isNotEmpty()) {
            if (!StringUtil.isPhoneNum(requestModel.mobile)) {
                showToast("请输入可用的手机号码")
                return
            }
        }

        val password =  mPwdEdit.text.toString()
        // In edit mode the id is sent, and a password only if one was typed. A new account
        // requires a password.
        if (mUserModel != null) {
            requestModel.id = mUserModel?.uId
            if (password.isNotEmpty()) {
                requestModel.password = mPwdEdit.text.toString()
            }
        }
        else {
            requestModel.password = mPwdEdit.text.toString()
            if (requestModel.password.isEmpty()) {
                showToast("请输入登录密码")
                return
            }
        }
        requestModel.isLeader = mIsLeader
        // This is the same list object, not a copy.
        requestModel.deptIds = mSelectDepartIdArray

        showProgress()
        UserApi.addUser(requestModel)
            .autoDispose2MainE(this)
            .subscribe({


                dismissProgress()

                showToast(if  (!uId.isNullOrEmpty()) "修改成功" else "新增成功")
                // RESULT_OK lets the caller's request code 10 handler see that the user was saved.
                setResult(RESULT_OK)
                finish()

            },{
                dismissProgress()
                JhtDialog.showError(this@AddUser3Activity, it.message)

            })

    }
}
