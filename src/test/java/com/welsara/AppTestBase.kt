package com.welsara

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.constant.CacheCleanManager
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.request.OkHttpRequest
import com.welsara.midappmodule.model.response.LoginModel
import com.welsara.midappmodule.netservice.login.LoginApi
import com.welsara.standin.StandInServer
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the tests that drive the app's screens against the backend stand-in: the App of the manifest, one server a
 * class (the gateway setting points at it), no session before each test, screens built by Robolectric and driven
 * through their views, the main looper run until what is awaited holds.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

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
        CacheCleanManager.clearLogoutInfo()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES
        )
    }

    @After
    fun tearDownScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Logs in through the login API as the login screen does; the session is then stored. */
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

    /** Launches the screen that [from] started last, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = started(from)
        if (intent.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
        return launch(type, intent)
    }

    /** Opens the workbench (MainActivity, after a login) and taps the menu shown as [name]; returns the workbench. */
    fun tapMenu(name: String): MainActivity = launch(MainActivity::class.java).also { click(it, name) }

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
    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts [activity] shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The shown view under [root] whose text is [text] (waited for), clicked. */
    fun click(root: Activity, text: String) {
        var found: View? = null
        waitUntil("\"$text\" shown") { found = find(root.window.decorView, text); found != null }
        found!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> clickable(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The view itself or the nearest parent that takes the click. */
    private fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return if (v.hasOnClickListeners()) v else view
    }

    /** Whether [message] was shown to the user, as a toast or in a dialog. */
    fun shown(message: String): Boolean =
        ShadowToast.showedToast(message) || ShadowDialog.getShownDialogs().any { texts(it.window?.decorView).contains(message) }

    /** The first row of a server table whose fields have these values. */
    fun serverRow(table: String, vararg fieldValues: Pair<String, String>): JsonObject? =
        server.store().table(table).map { it.asJsonObject }.firstOrNull { row ->
            fieldValues.all { (field, value) -> row.get(field)?.takeUnless { it.isJsonNull }?.asString == value }
        }
}
