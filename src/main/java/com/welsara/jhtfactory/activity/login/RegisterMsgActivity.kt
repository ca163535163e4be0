/*
 * Collects a company name, a person's name and a password for a mobile number that a code has
 * already verified, checks them on the device, and posts them with the mobile and code through
 * LoginApi.register. Callers open it through startActivityForResult, which passes the mobile and
 * code as extras. On success the screen returns RESULT_OK with the entered password under "pwd"
 * and finishes. A failed check shows a toast and sends nothing. A server error shows a JhtDialog
 * and leaves the screen open.
 */
package com.welsara.jhtfactory.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.kotlin.verifyPasswordStr
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.request.OkHttpRequest
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.netservice.login.LoginApi

/**
 * 注册公司：验证码通过后填写公司名称、姓名和登录密码；注册成功后把密码交回验证码页，再由登录页登录
 */
class RegisterMsgActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivityForResult(activity: Activity, mobile: String, code: String) {
            val intent = Intent(activity, RegisterMsgActivity::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("code", code)
            // The caller must match request code 111 in its onActivityResult to receive the
            // returned password.
            activity.startActivityForResult(intent, 111)
        }
    }

    /**
     * Spaces are stripped, so a formatted number such as "138 0000 0000" is sent as unbroken
     * digits. A missing extra becomes an empty string, not null.
     */
    private val mMobile: String by lazy { intent.getStringExtra("mobile")?.replace(" ", "") ?: "" }
    private val mCode: String by lazy { intent.getStringExtra("code") ?: "" }

    private val mCompanyEt: CleanEditText by lazy { findViewById(R.id.ed_input) }
    private val mNameEt: CleanEditText by lazy { findViewById(R.id.ed_name) }
    private val mPwdEt: CleanEditText by lazy { findViewById(R.id.ed_pwd) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_msg)
        initTitleLayout("注册")
        findViewById<TextView>(R.id.tv_mobile).text = mMobile
        findViewById<TextView>(R.id.btn_commit).preventMultipoint(this).subscribe { register() }
    }

    private fun register() {
        val company = mCompanyEt.text.toString().trim()
        val name = mNameEt.text.toString().trim()
        // The password is not trimmed, so leading or trailing spaces are kept and reach
        // verifyPasswordStr as typed.
        val pwd = mPwdEt.text.toString()
        // The first failing check wins: an empty company, then an empty name, then an empty
        // password, then whatever message verifyPasswordStr returns. An empty result means every
        // check passed.
        val hint = when {
            company.isEmpty() -> "请输入公司名称"
            name.isEmpty() -> "请输入您的姓名"
            pwd.isEmpty() -> "请设置登录密码"
            else -> pwd.verifyPasswordStr()
        }
        // The value of showToast is returned only to leave early, so no request is sent while a
        // hint is pending.
        if (hint.isNotEmpty()) return showToast(hint)
        showProgress()
        LoginApi.register(company, name, mMobile, mCode, pwd, object : OkHttpCallback<String>() {
            override fun onResponse(code: Int, response: String, id: Int) {
                // LoginCodeActivity hands the password on to the login screen, which logs in with it.
                setResult(Activity.RESULT_OK, Intent().putExtra("pwd", pwd))
                finish()
            }

            override fun onError(code: Int, message: String?, id: Int, request: OkHttpRequest?) {
                JhtDialog.showError(this@RegisterMsgActivity, message)
            }

            override fun onAfter(id: Int) {
                // The progress shown before the request is dismissed here, not in onResponse or
                // onError.
                dismissProgress()
            }
        })
    }
}
