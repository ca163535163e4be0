/*
 * Exercises the start, login and account flows against a test server: terms consent at launch,
 * password and message-code login, company registration, password reset and change, logout and
 * expired sessions, agreement pages and the hidden server switch. Small helpers fill fields by
 * view id, ask for message codes and type them in, take the code the server sent from
 * server.sentCode, derive a wrong code and drive the password page. Each test chains these
 * helpers, then checks the activity that was started, the message shown and the session held in
 * UserInfoManager.
 */
package com.welsara.jhtfactory.activity.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.welsara.AppTestBase
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.activity.setting.PersonSettingActivity
import com.welsara.jhtfactory.utils.SdkInit
import com.welsara.midappmodule.activity.JstWebViewActivity
import com.welsara.midappmodule.constant.LocalTagManager
import com.welsara.midappmodule.utils.LoginUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start, login and account jobs: terms at first launch, password login, message-code login, company
 * registration, forgotten and changed password, logout and the expired session, agreement pages, the
 * hidden server switch.
 */
class LoginJobsTest : AppTestBase() {

    /**
     * setText replaces the whole field, so typing an empty string clears it.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** The login screen in password mode with the terms accepted and this account typed in. */
    private fun passwordLogin(account: String, password: String): LoginActivity = launch(LoginActivity::class.java).also {
        // The login screen can open in message-code mode. The commit button's text tells the modes
        // apart, so the switch is clicked only when the screen is not already in password mode.
        if (it.findViewById<TextView>(R.id.btn_commit).text != "登录") click(it, "密码登录")
        type(it, R.id.ed_mobile, account)
        type(it, R.id.ed_pwd, password)
        // The terms are ticked directly. When the checkbox is left unticked, login opens a consent
        // dialog first, as loginChecksInputTermsAndPassword shows.
        it.findViewById<CheckBox>(R.id.checkbox).isChecked = true
    }

    /** On the login screen: [mobile] typed, the terms accepted, and a message code asked for. */
    private fun askCode(login: Activity, mobile: String) {
        type(login, R.id.ed_mobile, mobile)
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // This does not wait. Callers either follow to the code page or wait for a refusal
        // message.
        click(login, "获取验证码")
    }

    /** Types [code] into the code page's boxes, a digit each. */
    private fun enterCode(page: Activity, code: String) {
        val boxes = page.findViewById<ViewGroup>(R.id.layout_edit)
        // Each box gets one character, by position. A code longer than the number of boxes makes
        // getChildAt return null, and the cast then throws.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    /** A code of six digits other than [code]. */
    private fun wrong(code: String) = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')

    /** On the password page: the code asked for [mobile] (or what [code] makes of it) and the new [password] typed, and 确定. */
    private fun resetPassword(page: Activity, mobile: String, password: String, code: (String) -> String = { it }) {
        // Sends the code request from the page itself. In change mode the number is already filled
        // in from the session.
        click(page, "获取验证码")
        // The code arrives asynchronously on the server side. Polling until sentCode is non-null
        // makes sure the read on the next line gets a value.
        waitUntil("the code sent") { server.sentCode(mobile) != null }
        // code maps the real code and is the identity by default. wrong adds one modulo a million
        // and pads the result to six digits, so 123456 becomes 123457 and 999999 becomes 000000.
        type(page, R.id.code_et, code(server.sentCode(mobile)))
        type(page, R.id.password_et, password)
        click(page, "确定")
    }

    @Test
    fun termsAcceptedAtFirstLaunchThenLoginOrWorkbench() {
        // The agreement flag is global and may still be true from an earlier test. Clearing it
        // forces the first-launch terms screen.
        SdkInit.getInstance().isStartAgreeSdk = false
        val launch = launch(LaunchActivity::class.java)
        assertTrue(texts(launch).contains("服务协议和隐私政策"))
        click(launch, "同意")
        assertTrue(SdkInit.getInstance().isStartAgreeSdk)
        // With no session yet, agreeing leads to the login screen.
        assertEquals(LoginActivity::class.java.name, started(launch).component?.className)

        login("13800000002", "sew-6688")
        val again = launch(LaunchActivity::class.java)
        // After a login, the same launcher goes to the workbench instead, so its destination
        // follows the stored session.
        assertEquals(MainActivity::class.java.name, started(again).component?.className)
    }

    @Test
    fun refusingTheTermsTwiceLeavesTheApp() {
        SdkInit.getInstance().isStartAgreeSdk = false
        val launch = launch(LaunchActivity::class.java)
        // Refusing once only shows a second prompt. Only refusing there finishes the activity, and
        // the flag stays false.
        click(launch, "不同意")
        assertTrue(texts(launch).contains("隐私政策提示"))
        click(launch, "不同意并退出")
        assertTrue(launch.isFinishing)
        assertFalse(SdkInit.getInstance().isStartAgreeSdk)
    }

    @Test
    fun passwordLoginOpensTheWorkbench() {
        val login = passwordLogin("13800000002", "sew-6688")
        click(login, "登录")
        assertEquals(MainActivity::class.java.name, started(login).component?.className)
        assertEquals("林秀英", UserInfoManager.getUName())

        // the guest entry logs in with the guest account: the workbench of its factory
        val guest = launch(LoginActivity::class.java)
        // The guest entry needs no typed account. The factory name afterwards shows which session
        // was opened.
        click(guest, "游客体验")
        val main = follow(guest, MainActivity::class.java)
        waitUntil("the guest's menus") { texts(main).contains("我的报工记录") }
        assertEquals("体验工厂", UserInfoManager.getUCoName())
    }

    @Test
    fun loginChecksInputTermsAndPassword() {
        val login = passwordLogin("13800000002", "")
        val commit = login.findViewById<TextView>(R.id.btn_commit)
        // The check is on clickability, so the button is expected to enable and disable as the
        // fields change, with no click involved.
        assertFalse("no password, no login", commit.isClickable)
        type(login, R.id.ed_pwd, "sew-668")
        // "sew-668" is 7 characters and leaves the button off. The next value is 8 characters:
        // long enough to enable it, though the password is wrong.
        assertFalse("a password under 8 characters", commit.isClickable)
        type(login, R.id.ed_pwd, "sew-6689")
        assertTrue(commit.isClickable)
        click(login, "登录")
        waitUntil("the refusal") { shown("账号或密码错误") }
        // Idles one more second so that any delayed toast would already be recorded when the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("the error's sound, no toast", 0, ShadowToast.shownToastCount())
        assertTrue(UserInfoManager.getToken().isEmpty())

        // without the terms accepted, the login asks for them first and goes on once they are
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = false
        // The right password with the terms unticked checks that login stops for consent first.
        type(login, R.id.ed_pwd, "sew-6688")
        click(login, "登录")
        clickDialog("同意并继续")
        // Agreeing in the dialog ticks the checkbox and carries on with the login, with no second
        // click.
        assertTrue(login.findViewById<CheckBox>(R.id.checkbox).isChecked)
        assertEquals(MainActivity::class.java.name, started(login).component?.className)
    }

    @Test
    fun theLastPasswordAccountIsRememberedAfterLogout() {
        val login = passwordLogin("13800000003", "cut-3321")
        click(login, "登录")
        started(login)
        // After logout the screen reopens in password mode with the last account filled in and the
        // password empty.
        LoginUtil.loginOut(login)
        val next = launch(LoginActivity::class.java)
        assertEquals("登录", next.findViewById<TextView>(R.id.btn_commit).text.toString())
        assertEquals("13800000003", next.findViewById<EditText>(R.id.ed_mobile).text.toString())
        assertEquals("", next.findViewById<EditText>(R.id.ed_pwd).text.toString())
    }

    @Test
    fun messageCodeLogin() {
        val login = launch(LoginActivity::class.java)
        // Without the password-mode helper, the screen is checked to open in message-code mode.
        assertEquals("验证码登录", login.findViewById<TextView>(R.id.tv_type_title).text.toString())
        askCode(login, "13800000001")
        val codePage = follow(login, LoginCodeActivity::class.java)
        // Nothing is clicked after the last digit. Filling the boxes is expected to submit the
        // code on its own.
        enterCode(codePage, server.sentCode("13800000001"))
        assertEquals(MainActivity::class.java.name, started(codePage).component?.className)
        assertEquals("周海", UserInfoManager.getUName())
        // the session holds the number: 修改密码 opens in change mode with it
        val settings = launch(PersonSettingActivity::class.java)
        click(settings, "修改密码")
        val change = follow(settings, ForgetPasswordActivity::class.java)
        assertTrue(texts(change).contains("修改密码"))
        // The number from the session is shown in groups of three, four and four digits.
        assertEquals("138 0000 0001", change.findViewById<EditText>(R.id.phone_number_et).text.toString())
    }

    @Test
    fun messageCodeRefusedForUnknownNumberAndWrongCode() {
        val login = launch(LoginActivity::class.java)
        // An unregistered number is refused at the code request, before any code page opens.
        askCode(login, "13812345678")
        waitUntil("the refusal") { shown("该手机号未注册") }

        askCode(login, "13800000002")
        val codePage = follow(login, LoginCodeActivity::class.java)
        enterCode(codePage, wrong(server.sentCode("13800000002")))
        waitUntil("the refusal") { shown("验证码错误") }
        assertTrue(UserInfoManager.getToken().isEmpty())
    }

    @Test
    fun registerACompanyAndLogIn() {
        val login = launch(LoginActivity::class.java)
        click(login, "快速注册")
        // 快速注册 switches this same activity into register mode; the title changes on login itself.
        assertEquals("注册", login.findViewById<TextView>(R.id.tv_type_title).text.toString())
        askCode(login, "13700000009")
        val codePage = follow(login, LoginCodeActivity::class.java)
        enterCode(codePage, server.sentCode("13700000009"))
        val form = follow(codePage, RegisterMsgActivity::class.java)
        type(form, R.id.ed_input, "湖畔针织厂")
        type(form, R.id.ed_name, "沈洁")
        type(form, R.id.ed_pwd, "Hz@5mQ8t")
        click(form, "注册并登录")
        waitUntil("registered") { form.isFinishing }
        // Only after both deliver calls, in this order, is the login screen expected to start the
        // workbench.
        deliver(form, codePage)
        deliver(codePage, login)
        assertEquals(MainActivity::class.java.name, started(login).component?.className)
        assertEquals("湖畔针织厂", UserInfoManager.getUCoName())
        assertEquals("沈洁", UserInfoManager.getUName())
    }

    @Test
    fun registrationRefusesAWeakPasswordAndARegisteredNumber() {
        // Opens the form directly with the mobile and code extras, skipping the code steps.
        val form = launch(RegisterMsgActivity::class.java, android.content.Intent().putExtra("mobile", "13700000008").putExtra("code", "000000"))
        type(form, R.id.ed_input, "湖畔针织厂")
        type(form, R.id.ed_name, "沈洁")
        // "abcd1234" has no upper-case letter and no special character. It is refused at once
        // without waiting, and the form stays open.
        type(form, R.id.ed_pwd, "abcd1234")
        click(form, "注册并登录")
        assertTrue(shown("密码必须同时包含大小写字母、数字、特殊字符"))
        assertFalse(form.isFinishing)

        val login = launch(LoginActivity::class.java)
        click(login, "快速注册")
        // In register mode a registered number is refused at the code request.
        askCode(login, "13800000002")
        waitUntil("the refusal") { shown("该手机号已注册，请直接登录") }
    }

    @Test
    fun forgottenPasswordIsResetAndChanged() {
        // The password is left empty because only the account matters before 忘记密码 is followed.
        val login = passwordLogin("13900000002", "")
        click(login, "忘记密码")
        val forget = follow(login, ForgetPasswordActivity::class.java)
        assertTrue(texts(forget).contains("找回密码"))
        type(forget, R.id.phone_number_et, "13900000002")
        resetPassword(forget, "13900000002", "Pw#7kR9x")
        waitUntil("the reset") { forget.isFinishing }
        // A login with the new password proves the reset reached the server.
        login("13900000002", "Pw#7kR9x")

        // and changed from the account settings, with a code sent to the user's own number
        val settings = launch(PersonSettingActivity::class.java)
        click(settings, "修改密码")
        val change = follow(settings, ForgetPasswordActivity::class.java)
        assertTrue(texts(change).contains("修改密码"))
        resetPassword(change, "13900000002", "Mz!4tQ7w")
        waitUntil("the change") { change.isFinishing }
        login("13900000002", "Mz!4tQ7w")
    }

    @Test
    fun aWrongCodeLeavesThePassword() {
        val forget = launch(ForgetPasswordActivity::class.java)
        type(forget, R.id.phone_number_et, "13800000003")
        // A wrong code leaves the page open, and the old password still logs in afterwards.
        resetPassword(forget, "13800000003", "Pw#7kR9x") { wrong(it) }
        waitUntil("the refusal") { shown("验证码错误") }
        assertFalse(forget.isFinishing)
        login("13800000003", "cut-3321")
    }

    @Test
    fun logoutAndTheExpiredSession() {
        login("13800000001", "Qh#2024boss")
        val settings = launch(PersonSettingActivity::class.java)
        click(settings, "退出登录")
        clickDialog("确定")
        assertEquals(LoginActivity::class.java.name, started(settings).component?.className)
        assertTrue(UserInfoManager.getToken().isEmpty())

        // a session the server no longer knows: the workbench asks to log in again
        login("13800000001", "Qh#2024boss")
        // Replaces the token with a value the server does not know. The workbench's next request
        // is then refused and asks for a new login.
        UserInfoManager.updateToken("expired")
        val main = launch(MainActivity::class.java)
        clickDialog("重新登录")
        assertEquals(LoginActivity::class.java.name, started(main).component?.className)
        assertTrue(UserInfoManager.getToken().isEmpty())
    }

    @Test
    fun agreementPagesComeFromTheServer() {
        val login = launch(LoginActivity::class.java)
        click(login, "服务协议")
        val page = follow(login, JstWebViewActivity::class.java)
        val url = shadowOf(page.findViewById<WebView>(com.welsara.midappmodule.R.id.webView)).lastLoadedUrl
        assertEquals(server.baseUrl() + "agreement/service.html", url)
        // Robolectric's WebView records the URL but renders nothing, so the page is fetched
        // directly with OkHttp to check that the server serves it.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.string()
        assertTrue(html.contains("<h1>服务协议</h1>"))
    }

    @Test
    fun hiddenServerSwitchAndTestAccount() {
        val login = launch(LoginActivity::class.java)
        val ip = login.findViewById<EditText>(R.id.ed_ip)
        // With the stored API URL cleared, the IP field is expected to start hidden.
        ApiUrlConstant.updateApiUrl("")
        assertEquals(View.GONE, ip.visibility)
        try {
            val logo = login.window.decorView.findViewWithTag<View>("显示ip输入框")
            // Six taps on the tagged logo reveal the field.
            repeat(6) { logo.performClick() }
            assertEquals(View.VISIBLE, ip.visibility)
            ip.performClick()
            // Choosing an entry from the list fills the field with its URL.
            clickDialog("正式环境 " + server.baseUrl())
            assertEquals(server.baseUrl(), ip.text.toString())
            click(login, "测试账号")
            clickDialog("测试甲10000000001 <password-1>")
            assertEquals("10000000001", login.findViewById<EditText>(R.id.ed_mobile).text.toString())
        } finally {
            // Resets the test-mode flag whether or not the assertions pass, so it does not carry
            // into later tests.
            LocalTagManager.updateIsTest(false)
        }
    }
}
