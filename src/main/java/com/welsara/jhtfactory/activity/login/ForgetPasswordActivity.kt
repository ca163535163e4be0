/*
 * Lets the user either reset a forgotten password or change the current one on one screen; the
 * launching intent picks the mode, and in the change mode the phone number is filled in and
 * locked. Text and focus streams from the phone, code and password fields set whether the code
 * button is enabled, the password hint's text, colour and spacing, and whether the confirm button
 * is enabled. Tapping the code button requests an SMS code for the mode and, on success, starts a
 * 60-second countdown that blocks new requests until it ends. Confirming submits the mode's
 * request and, on success, hands the phone number and new password back to the caller as the
 * activity result.
 */
package com.welsara.jhtfactory.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.kotlin.verifyMsgCode
import com.welsara.basemodule.utils.kotlin.verifyPassword
import com.welsara.basemodule.utils.kotlin.verifyPhoneNumber
import com.welsara.basemodule.utils.rxjava.RxJavaCompose
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.myedittext.clean.PhoneNumberEditText
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.netservice.login.LoginApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import java.util.concurrent.TimeUnit

class ForgetPasswordActivity : BaseActivity() {
    companion object {
        /**
         * Stored under the "type" extra; mType falls back to the forget value when the extra is
         * missing, so a bare intent opens the reset mode.
         */
        private const val TYPE_FORGET_PASSWORD = 1
        private const val TYPE_MODIFY_PASSWORD = 2

        /**
         * Keys of the result intent built in getEnsureNet, which a caller launching this screen
         * for a result can read back.
         */
        const val RESULT_KEY_PHONE_NUMBER = "result_key_phone_number"
        const val RESULT_KEY_PWD = "result_key_pwd"

        /**
         * Length of the code countdown in seconds, also used as the number of ticks taken in
         * startCountDown.
         */
        const val COUNT_DOWN_TIME = 60
        @JvmStatic
        fun getForgetPasswordIntent(context: Context): Intent {
            var intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra("type", TYPE_FORGET_PASSWORD)
            return intent
        }

        /**
         * The change-password entry point; the given number is shown in the phone field, which is
         * then disabled.
         */
        @JvmStatic
        fun getForgetPasswordIntent(context: Context, phoneNumber: String): Intent {
            var intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra("type", TYPE_MODIFY_PASSWORD)
            intent.putExtra("phoneNumber", phoneNumber)
            return intent
        }
    }

    private val mType: Int by lazy { intent.getIntExtra("type", TYPE_FORGET_PASSWORD) }

    /**
     * An empty string when the extra is absent, as with the one-argument factory.
     */
    private val mPhoneNumber: String by lazy { intent.getStringExtra("phoneNumber") ?: "" }

    private val mBackIv: ImageView by lazy { findViewById(R.id.back_iv) }
    private val mTitleNameTv: TextView by lazy { findViewById(R.id.title_name_tv) }

    private val mPhoneNumberEt: PhoneNumberEditText by lazy { findViewById(R.id.phone_number_et) }
    private val mCodeEt: CleanEditText by lazy { findViewById(R.id.code_et) }
    private val mCodeTv: TextView by lazy { findViewById(R.id.code_tv) }
    private val mPasswordEt: CleanEditText by lazy { findViewById(R.id.password_et) }
    private val mPasswordIv: ImageView by lazy { findViewById(R.id.password_iv) }
    private val mPasswordHintTv: TextView by lazy { findViewById(R.id.password_hint_tv) }
    private val mEnsureTv: TextView by lazy { findViewById(R.id.ensure_tv) }

    /**
     * Starts true, so the first tap on the eye icon switches to the masked style.
     */
    private var isShowPassword = true // 密码显示样式切换标识

    // 标识倒计时是否结束
    private var isMsgCodeCountDownSuccess = true

    /**
     * Read by the stream handlers and the network calls; it is set in onCreate before initEt
     * subscribes, so the first emissions already see the right mode.
     */
    private var typeIsForgetPassword = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_password_change)
        // Views are looked up lazily, so none of them may be touched before setContentView above.
        typeIsForgetPassword = TYPE_FORGET_PASSWORD == mType
        mTitleNameTv.text = if (typeIsForgetPassword) "找回密码" else "修改密码"
        // The number is set before initEt subscribes, so the first emitted phone text already
        // holds it.
        if (!typeIsForgetPassword) {
            mPhoneNumberEt.isInputOther(true)
            mPhoneNumberEt.isEnabled = false
            mPhoneNumberEt.setText(mPhoneNumber)
        }
        // Must run after setContentView and after the mode is known, since the handlers read
        // typeIsForgetPassword.
        initEvent()
        initEt()
    }

    private fun initEt() {
        // 获取手机号可输入事件流并转化为String
        val phoneNumberObservable = mPhoneNumberEt.textChanges()
            .map { mPhoneNumberEt.string }
        // 获取验证码可输入事件流并转化为String
        val codeNumberObservable = mCodeEt.textChanges()
            .map { it.toString() }
        // 获取登录密码可输入事件流并转化为String
        val passwordObservable = mPasswordEt.textChanges()
            .map { it.toString() }
        // 获取密码焦点改变事件流
        val passwordFocusObservable = mPasswordEt.focusChanges()

        // 根据手机号码输入情况改变获取验证码功能的可点击性
        phoneNumberObservable.autoDispose2MainE(this)
            .subscribe { mCodeTv.isEnabled = if (typeIsForgetPassword) it.verifyPhoneNumber() else true }
        // 根据密码文本框焦点改变密码提示视图的可见性
        passwordFocusObservable.autoDispose2MainE(this)
            .subscribe {
                // Only the empty field changes the hint on focus: losing focus hides it, gaining
                // focus shows the rules in red; with text present the text handler below owns the
                // hint.
                val isEmpty = mPasswordEt.text.toString().isEmpty()
                if (!it && isEmpty) {
                    setPasswordHintGone()
                } else if (it && isEmpty) { // 密码文本框获得焦点且内容为空时显示密码要求提示
                    setPasswordHintVisibleFailure()
                }
            }
        // 根据密码输入改变提示文本和相关控件的可见性
        passwordObservable.autoDispose2MainE(this)
            .subscribe {
                when {
                    it.isEmpty() -> { // 如果输入框内容为空，则让密码提示信息消失
                        // Together with the focus handler, deleting all text while focused keeps
                        // the red rules visible instead of collapsing them.
                        if (mPasswordEt.isFocused) return@subscribe // 如果输入框有焦点则保持密码提示信息不变
                        setPasswordHintGone()
                    }
                    it.verifyPassword() -> setPasswordHintVisibleSuccess()
                    else -> setPasswordHintVisibleFailure()
                }
            }
        // 根据手机号码、验证码、密码的输入情况改变确定键的可点击性
        Observable.combineLatest(phoneNumberObservable, codeNumberObservable, passwordObservable,
            Function3 { t1: String, t2: String, t3: String ->
                (if (typeIsForgetPassword) t1.verifyPhoneNumber() else true)
                        && t2.verifyMsgCode() && t3.verifyPassword()
            }).autoDispose2MainE(this)
            .subscribe { mEnsureTv.isEnabled = it }
    }

    // 设置密码提示为输入密码失败状态
    private fun setPasswordHintVisibleFailure() {
        // 根据密码提示信息是否已经显示，执行不同的控件位置变化操作
        if (!mPasswordHintTv.isEqualsVisibility(View.VISIBLE)) {
            // The top margin of the confirm button is only changed when the hint goes from hidden
            // to shown; if it is already visible, switching between the failure and success states
            // keeps whatever margin was set when it appeared.
            mPasswordHintTv.setNewVisibility(View.VISIBLE)
            (mEnsureTv.layoutParams as ViewGroup.MarginLayoutParams).run {
                setMargins(leftMargin, 20.dp2px(), rightMargin, bottomMargin)
                mEnsureTv.layoutParams = this
            }
        }
        mPasswordHintTv.text = "密码至少8位，需同时包含大小写字母、数字、特殊字符；连续或重复的字母、数字、字符不能超过2位，且不能包含手机号。"
        mPasswordHintTv.setTextColor(Color.parseColor("#F95757"))
    }

    // 设置密码提示为输入密码成功状态
    private fun setPasswordHintVisibleSuccess() {
        // 根据密码提示信息是否已经显示，执行不同的控件位置变化操作
        if (!mPasswordHintTv.isEqualsVisibility(View.VISIBLE)) {
            mPasswordHintTv.setNewVisibility(View.VISIBLE)
            (mEnsureTv.layoutParams as ViewGroup.MarginLayoutParams).run {
                // Each of the three hint states sets its own top gap for the confirm button: 20dp
                // for failure, 36dp for success and 40dp when the hint is gone.
                setMargins(leftMargin, 36.dp2px(), rightMargin, bottomMargin)
                mEnsureTv.layoutParams = this
            }
        }
        mPasswordHintTv.text = "密码格式正确"
        mPasswordHintTv.setTextColor(Color.parseColor("#20CD69"))
    }

    // 设置密码提示为GONE状态
    private fun setPasswordHintGone() {
        mPasswordHintTv.setNewVisibility(View.GONE)
        (mEnsureTv.layoutParams as ViewGroup.MarginLayoutParams).run {
            // The layout params are reassigned so the view applies the new margin.
            setMargins(leftMargin, 40.dp2px(), rightMargin, bottomMargin)
            mEnsureTv.layoutParams = this
        }
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        mBackIv.setOnClickListener { finish() }
        // 获取验证码按钮点击事件流, 防止重复点击后调接口发送验证码
        mCodeTv.clicks().compose(RxJavaCompose.preventMultipoint())
            .autoDispose2MainE(this).subscribe {
                // Clicks during a running countdown are ignored; startCountDown clears this flag
                // and its completion or error handler sets it again.
                if (!isMsgCodeCountDownSuccess) return@subscribe
                getMsgCodeNet()
            }
        // 密码显示更改图标点击事件
        mPasswordIv.setOnClickListener { changePasswordStyle() }
        // 获取确定按钮的点击事件流, 防止重复点击
        mEnsureTv.clicks().compose(RxJavaCompose.preventMultipoint())
            .autoDispose2MainE(this).subscribe {
                getEnsureNet()
            }
    }

    private fun getEnsureNet() {
        showProgress()
        var observable: Observable<String>
        // The reset request carries the phone number, code and new password; the change request
        // sends only the code and password.
        if (typeIsForgetPassword) {
            observable = LoginApi.getForgetPasswordNet(mPhoneNumberEt.string, mCodeEt.text.toString(), mPasswordEt.text.toString())
        } else {
            observable = LoginApi.getChangePasswordNet(mCodeEt.text.toString(), mPasswordEt.text.toString())
        }
        observable.autoDispose2MainE(this)
            .subscribe(
                {
                    ToastUtil.getInstance().showToast("修改成功！")
                    val intent = Intent()
                    // The number and password the user just set are returned to the caller along
                    // with RESULT_OK.
                    intent.putExtra(RESULT_KEY_PHONE_NUMBER, mPhoneNumberEt.string)
                    intent.putExtra(RESULT_KEY_PWD, mPasswordEt.text.toString())
                    setResult(Activity.RESULT_OK, intent)
                    dismissProgress()
                    finish()
                    // Applied right after finish so the closing uses these slide animations.
                    overridePendingTransition(com.welsara.basemodule.R.anim.anim_to_left, com.welsara.basemodule.R.anim.anim_from_right)
                },
                {
                    dismissProgress()
                    // A failed request shows the throwable's message, or an empty toast when it
                    // has none, and leaves the form as it was so the user can retry.
                    ToastUtil.getInstance().showToast(it.message ?: "")
                })

    }

    /**
     * 获取验证码
     */
    private fun getMsgCodeNet() {
        showProgress()
        var observable: Observable<String>
        if (typeIsForgetPassword) {
            observable = LoginApi.getMsgCode4ForgetPasswordNet(mPhoneNumberEt.string)
        } else {
            // In change mode no number is sent with the code request.
            observable = LoginApi.getMsgCode4ChangePasswordNet()
        }
        observable.autoDispose2MainE(this)
            .subscribe(
                {
                    dismissProgress()
                    // The countdown starts only after the code was sent; on failure the button
                    // stays usable at once.
                    startCountDown()
                    ToastUtil.getInstance().showToast("发送成功！")
                },
                {
                    dismissProgress()
                    ToastUtil.getInstance().showToast(it.message ?: "")
                })

    }

    /**
     * 每隔1秒
     * 次数从0开始
     * 总共执行60次
     */
    private fun startCountDown() {
        isMsgCodeCountDownSuccess = false
        // interval starts at 0 with no delay and take keeps 60 ticks, values 0 to 59, so the label
        // reads 59s down to 0s over about a minute; completion then restores the retry text.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(COUNT_DOWN_TIME.toLong())
            .compose(RxJavaCompose.other2Main())
            .autoDispose2MainE(this)
            .subscribe(
                { mCodeTv.text = "${(COUNT_DOWN_TIME - 1 - it)}s" },
                {
                    // An error ends the countdown the same way as completion, so the code button
                    // is never left blocked.
                    isMsgCodeCountDownSuccess = true
                    mCodeTv.text = "重新获取"
                },
                {
                    isMsgCodeCountDownSuccess = true
                    mCodeTv.text = "重新获取"
                })
    }

    /**
     * 修改密码样式
     */
    private fun changePasswordStyle() {
        // The new style is computed first and the flag flipped to match; true shows plain text
        // with the open-eye icon, false masks it.
        val showPassword = !isShowPassword
        isShowPassword = !isShowPassword
        if (showPassword) {
            mPasswordIv.setImageResource(R.drawable.ic_password_show)
            mPasswordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            mPasswordIv.setImageResource(R.drawable.ic_password_hint)
            mPasswordEt.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        val text = mPasswordEt.text
        val length = text.toString().length
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        mPasswordEt.setSelection(length)
    }
}
