package com.welsara.midappmodule.netservice.login

import android.os.Looper
import com.tencent.mmkv.MMKV
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.net.interceptor.HeaderInterceptor
import com.welsara.basemodule.utils.net.request.OkHttpRequest
import com.welsara.midappmodule.model.response.LoginModel
import com.welsara.midappmodule.nethandle.ParseDataImpl
import com.welsara.standin.StandInServer
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J2/J3: logging in through LoginApi against the backend stand-in stores the session the server
 * hands back; a refusal reaches the screen with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LoginApiTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start().useAsGateway()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** What a callback request ended with. */
    private class Outcome<T> {
        var done = false
        var data: T? = null
        var error: String? = null
    }

    /** A callback as the screens write it: an anonymous subclass naming its type. */
    private inline fun <reified T> callback(outcome: Outcome<T>) = object : OkHttpCallback<T>() {
        override fun onResponse(id: Int, response: T, errorCode: Int) {
            outcome.data = response
            outcome.done = true
        }

        override fun onError(id: Int, message: String?, errorCode: Int, request: OkHttpRequest?) {
            outcome.error = message
            outcome.done = true
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // the client App.initOkhttp sets up
        OkHttpUtils.initClient(
            OkHttpClient.Builder().cookieJar(CookieJarImpl.getInstance())
                .addInterceptor(HeaderInterceptor(app, "3.3.7", 337)).build()
        ).setIParseData(ParseDataImpl())
    }

    /** Runs the main looper until the callback has answered. */
    private fun <T> await(outcome: Outcome<T>): Outcome<T> {
        val end = System.currentTimeMillis() + 10_000
        while (!outcome.done) {
            if (System.currentTimeMillis() > end) fail("no answer within 10 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return outcome
    }

    @Test
    fun accountLoginStoresTheSession() {
        val outcome = Outcome<LoginModel>()
        LoginApi.loginWithAccountPwd("13800000001", "Qh#2024boss", callback(outcome))
        await(outcome)

        assertNull(outcome.error)
        assertEquals("13800000001", outcome.data?.mobile)
        assertTrue(UserInfoManager.getToken().isNotEmpty())
        assertEquals("5001", UserInfoManager.getUId())
        assertEquals("周海", UserInfoManager.getUName())
        assertEquals("10086", UserInfoManager.getUCoId())
        assertEquals("青禾制衣厂", UserInfoManager.getUCoName())
        assertTrue(UserInfoManager.getIsManager())
        assertEquals("13800000001", UserInfoManager.getMobile())
        assertTrue(CookieJarImpl.getInstance().getCookieStore().getAllCookie()
            .any { it.name() == "u_sso_token" && it.value() == UserInfoManager.getToken() })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val outcome = Outcome<LoginModel>()
        LoginApi.loginWithAccountPwd("13800000001", "Qh#2024", callback(outcome))
        await(outcome)

        assertEquals("账号或密码错误", outcome.error)
        assertEquals("", UserInfoManager.getToken())
    }

    @Test
    fun messageCodeLoginTakesOnlyTheCodeTheServerSent() {
        await(Outcome<String>().also { LoginApi.sendMsgCode4LoginCode("13800000002", callback(it)) })
        val code = server.sentCode("13800000002")

        val wrong = Outcome<Any>()
        LoginApi.loginWithMsgCode("13800000002", if (code == "000000") "111111" else "000000", callback(wrong))
        assertEquals("验证码错误", await(wrong).error)

        val right = Outcome<Any>()
        LoginApi.loginWithMsgCode("13800000002", code, callback(right))
        assertNull(await(right).error)
        assertEquals("5002", UserInfoManager.getUId())
        assertTrue(UserInfoManager.getToken().isNotEmpty())
    }
}
