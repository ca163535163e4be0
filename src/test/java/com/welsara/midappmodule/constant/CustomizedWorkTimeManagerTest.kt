package com.welsara.midappmodule.constant

import com.tencent.mmkv.MMKV
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.net.interceptor.HeaderInterceptor
import com.welsara.midappmodule.nethandle.ParseDataImpl
import com.welsara.standin.Refusal
import com.welsara.standin.StandInServer
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The 「自定义做工时间」 switch decides whether a report needs a work time. The app keeps the factory
 * setting: read from the server, changed only when the server accepts the change, forgotten at the
 * next login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CustomizedWorkTimeManagerTest {

    companion object {
        private lateinit var server: StandInServer

        /** The factory setting the server holds. */
        @Volatile
        private var serverOpen = false

        /** When set, the server refuses the change with this message. */
        @Volatile
        private var refusal: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start().useAsGateway()
            // the factory-setting routes, until the stand-in serves them itself
            server.route("webapi/jht/api/factorysetting/getcustomizeworktime") { serverOpen }
            server.route("webapi/jht/api/factorysetting/setcustomizeworktime") { call ->
                refusal?.let { throw Refusal(it) }
                serverOpen = call.data().get("isOpen").asBoolean
                serverOpen
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        OkHttpUtils.initClient(
            OkHttpClient.Builder().cookieJar(CookieJarImpl.getInstance())
                .addInterceptor(HeaderInterceptor(app, "3.3.7", 337)).build()
        ).setIParseData(ParseDataImpl())
        serverOpen = false
        refusal = null
        CacheCleanManager.resetLoginInfo()
    }

    @Test
    fun switchChangesOnlyWhenTheServerAccepts() {
        assertNull(CustomizedWorkTimeManager.isOpen())
        assertEquals(false, CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true).blockingGet())
        assertEquals(false, CustomizedWorkTimeManager.isOpen())

        CustomizedWorkTimeManager.updateCustomizedWorkTimeConfig(true).blockingGet()
        assertTrue(serverOpen)
        assertEquals(true, CustomizedWorkTimeManager.isOpen())

        refusal = "没有设置权限"
        CustomizedWorkTimeManager.updateCustomizedWorkTimeConfig(false).test()
            .awaitDone(10, TimeUnit.SECONDS)
            .assertError { it.message == "没有设置权限" }
        assertTrue(serverOpen)
        assertEquals(true, CustomizedWorkTimeManager.isOpen())
    }

    @Test
    fun nextLoginForgetsTheSwitch() {
        serverOpen = true
        assertEquals(true, CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true).blockingGet())
        CacheCleanManager.resetLoginInfo()
        assertNull(CustomizedWorkTimeManager.isOpen())
    }
}
