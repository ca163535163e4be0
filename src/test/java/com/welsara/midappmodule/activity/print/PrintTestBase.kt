package com.welsara.midappmodule.activity.print

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import com.welsara.basemodule.utils.net.interceptor.HeaderInterceptor
import com.welsara.basemodule.utils.net.request.OkHttpRequest
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.midappmodule.model.model.PrintSettingNewModel
import com.welsara.midappmodule.model.response.LoginModel
import com.welsara.midappmodule.model.response.print.PrintSettingResponseModel
import com.welsara.midappmodule.nethandle.ParseDataImpl
import com.welsara.midappmodule.netservice.login.LoginApi
import com.welsara.midappmodule.netservice.print.PrintApi
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.print.BluePrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import com.welsara.standin.StandInServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Printing tests (J48–J51) against the backend stand-in: one server a class, the print state emptied and a user logged
 * in before each test, the screens built by Robolectric and driven through their views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
abstract class PrintTestBase {

    companion object {
        lateinit var server: StandInServer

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

    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUpApp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ToastUtils.init(app) // as App.initToast
        // the client App.initOkhttp sets up
        OkHttpUtils.initClient(
            OkHttpClient.Builder().cookieJar(CookieJarImpl.getInstance())
                .addInterceptor(HeaderInterceptor(app, "3.3.7", 337)).build()
        ).setIParseData(ParseDataImpl())
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        for (table in listOf("userPrinters", "printSettings", "printSelections", "printTasks")) {
            server.store().table(table).asList().clear()
        }
        PrintTypeEnum.values().forEach { JustSP.getInstance().addJustSetting(it.tag, "") }
    }

    @After
    fun tearDownApp() {
        BluePrintManager.instance?.clear()
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Logs in through the login API as the login screen does. */
    fun login(account: String, password: String) {
        var done = false
        var error: String? = null
        LoginApi.loginWithAccountPwd(account, password, object : OkHttpCallback<LoginModel>() {
            override fun onResponse(id: Int, response: LoginModel, errorCode: Int) {
                done = true
            }

            override fun onError(id: Int, message: String?, errorCode: Int, request: OkHttpRequest?) {
                error = message
                done = true
            }
        })
        waitUntil("login") { done }
        assertNull(error)
    }

    /** Builds, starts and shows a screen; it is destroyed after the test. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        controllers.add(controller)
        return controller.setup().get()
    }

    /** The screen [from] started last (waited for); the record of started screens is then cleared. */
    fun started(from: Activity): Intent {
        waitUntil("a screen started") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { shadowOf(from).clearNextStartedActivities() }
    }

    /** Runs the main looper (and its clock) until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The texts shown in [view] and below it. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether [message] was shown to the user, as a toast or in a dialog. */
    fun shown(message: String): Boolean =
        ShadowToast.showedToast(message) || ShadowDialog.getShownDialogs().any { texts(it.window?.decorView).contains(message) }

    /** Sets a template for the printer (printerType "cloud" or "蓝牙打印机") through the print API. */
    fun saveTemplate(type: PrintTypeEnum, printerType: String, printerId: String, ptId: String, paperSize: String, copies: String = "1") {
        PrintApi.saveFastPrintConfig(PrintSettingResponseModel().apply {
            this.printerType = printerType
            this.printerId = printerId
            selected = PrintSettingNewModel().apply {
                this.type = type.tag
                this.ptId = ptId
                this.paperSize = paperSize
                this.copies = copies
            }
        }).blockingGet()
    }

    /** Chooses the printer for the type through the print API, as the printer pages save it. */
    fun choosePrinter(type: PrintTypeEnum, printerType: String, printerId: String, ptId: String, androidPrinterId: String? = null) {
        PrintApi.selectPrinterAndSettings(linkedMapOf(
            "printerId" to printerId, "ptId" to ptId, "printerType" to printerType, "type" to type.tag,
            "androidPrinterId" to androidPrinterId
        )).blockingGet()
    }

    /** Binds a cloud printer through the print API and returns its id. */
    fun bindCloudPrinter(sn: String, name: String): String {
        PrintApi.bindCloudPrinter(sn, name, false).blockingGet()
        return PrintApi.loadUserPrinterAndConfig(PrintTypeEnum.BF_TICKET.tag).blockingGet().first { it.sn == sn }.printerId
    }

    /** The first row of a server table whose fields have these values. */
    fun serverRow(table: String, vararg fieldValues: Pair<String, String>): JsonObject? =
        server.store().table(table).map { it.asJsonObject }.firstOrNull { row ->
            fieldValues.all { (field, value) -> row.get(field)?.takeUnless { it.isJsonNull }?.asString == value }
        }
}
