package com.welsara

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.dialog.date.DateSelectFragment
import com.welsara.basemodule.widget.DialogJst
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.constant.CacheCleanManager
import com.welsara.basemodule.utils.net.callback.OkHttpCallback
import com.welsara.basemodule.utils.net.request.OkHttpRequest
import com.welsara.midappmodule.model.response.LoginModel
import com.welsara.midappmodule.netservice.file.FileApi
import com.welsara.midappmodule.netservice.login.LoginApi
import com.welsara.standin.StandInServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate

/**
 * Base of the tests that drive the app's screens against the backend stand-in: the App of the manifest on a tall
 * screen (lists show their rows), a server started from the seed for each test (the gateway setting points at it), no
 * session before each test, screens built by Robolectric and driven through their views, the main looper run until
 * what is awaited holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
abstract class AppTestBase {

    lateinit var server: StandInServer

    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUpApp() {
        server = StandInServer.start().useAsGateway()
        // the app keeps the photo upload target (a server's address) for an hour
        FileApi::class.java.getDeclaredField("mUploadOssModel").apply { isAccessible = true }.set(null, null)
        // the photo picker ignores an open within 600 ms of the last one by the clock, which starts again with each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        CacheCleanManager.clearLogoutInfo()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES
        )
    }

    @After
    fun tearDownApp() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** Logs in through the login API as the login screen does (the last account's settings dropped first); the session is then stored. */
    fun login(account: String, password: String): LoginModel {
        CacheCleanManager.resetLoginInfo()
        var answer: Result<LoginModel>? = null
        LoginApi.loginWithAccountPwd(account, password, object : OkHttpCallback<LoginModel>() {
            override fun onResponse(id: Int, response: LoginModel, errorCode: Int) {
                answer = Result.success(response)
            }

            override fun onError(id: Int, message: String?, errorCode: Int, request: OkHttpRequest?) {
                answer = Result.failure(AssertionError(message))
            }
        })
        return waitFor("login") { answer }.getOrThrow()
    }

    /** Builds, starts and shows a screen, and waits for what it loads first; it is destroyed after the test. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        controllers.add(controller)
        return controller.setup().get().also { waitUntil("its first load") { !loading() } }
    }

    /** Whether the loading dialog (DialogJst) is up: a request is under way and its answer not shown yet. */
    fun loading(): Boolean =
        (DialogJst::class.java.getDeclaredField("mLoadingDialog").apply { isAccessible = true }.get(null) as Dialog?)?.isShowing == true

    /** The screen [from] started last (waited for); the record of started screens is then cleared. */
    fun started(from: Activity): Intent =
        waitFor("a screen started") { shadowOf(from).nextStartedActivity }.also { shadowOf(from).clearNextStartedActivities() }

    /** Launches the screen that [from] started last, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = started(from)
        if (intent.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
        return launch(type, intent)
    }

    /** Hands the result [from] finished with back to [to], which started it, as Android does. */
    fun deliver(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    /** Opens the workbench (MainActivity, after a login) and taps the menu shown as [name]; returns the workbench. */
    fun tapMenu(name: String): MainActivity = launch(MainActivity::class.java).also { click(it, name) }

    /** Logs in as [account] and opens the screen the workbench menu [menu] starts, as [type]. */
    fun <T : Activity> fromMenu(account: String, password: String, menu: String, type: Class<T>): T {
        login(account, password)
        return follow(tapMenu(menu), type)
    }

    /** A code read by the wedge scanner: typed into the screen's scan field, then its enter. */
    fun scan(screen: Activity, code: String) {
        val input = screen.findViewById<EditText>(com.welsara.basemodule.R.id.ed_input)
        input.setText(code)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    /** Scans [code] on the scanner screen [from] started; the screen the scan opens. */
    fun <T : Activity> scanned(from: Activity, code: String, type: Class<T>): T {
        val scanner = follow(from, ScanDoActivity::class.java)
        scan(scanner, code)
        return follow(scanner, type)
    }

    /** The photo picker [screen] started last hands back one picture, as the album does. */
    fun pickPhoto(screen: Activity) {
        val pick = started(screen)
        val file = File(screen.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        val media = LocalMedia().apply { realPath = file.path; fileName = file.name }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
    }

    /** Picks the range in the DFDateSelect that [host] shows (as its wheels would) and confirms it. */
    fun pickRange(host: FragmentManager, begin: LocalDate, end: LocalDate) {
        val dialog = waitFor("the date dialog") {
            host.fragments.filterIsInstance<DFDateSelect>().firstOrNull()
                ?.takeIf { it.childFragmentManager.fragments.filterIsInstance<DateSelectFragment>().size == 2 }
        }
        dialog.childFragmentManager.fragments.filterIsInstance<DateSelectFragment>().forEach {
            it.updateTime("${begin.year}", "${begin.monthValue}", "${begin.dayOfMonth}", "${end.year}", "${end.monthValue}", "${end.dayOfMonth}")
        }
        dialog.requireView().findViewById<View>(com.welsara.basemodule.R.id.right_tv).performClick()
        idle()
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

    /** What [get] gives once it gives something (waited for). */
    fun <T : Any> waitFor(what: String, get: () -> T?): T {
        var found: T? = null
        waitUntil(what) { found = get(); found != null }
        return found!!
    }

    /** Runs what the main looper holds now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts shown in [view] and below it. */
    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts [activity] shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts shown under [view], with every row of its lists (also those off the screen). */
    fun allTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is RecyclerView && view.adapter != null -> boundRows(view).flatMap { allTexts(it) }
        view is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every row of the list, each bound into a fresh view (rows off the screen too). */
    fun boundRows(rv: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(rv, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /** The shown view under [root] whose text is [text] (waited for), clicked. */
    fun click(root: Activity, text: String) {
        clickable(waitFor("\"$text\" shown") { find(root.window.decorView, text) }).performClick()
        idle()
    }

    /** Clicks the view showing [text] inside [root] (a row, a dialog, a pop-up's content). */
    fun clickIn(root: View, text: String) {
        val view = find(root, text) ?: throw AssertionError("\"$text\" not shown in ${texts(root)}")
        clickable(view).performClick()
        idle()
    }

    /** Clicks [text] again until [done] holds: the app's buttons take one click a second. */
    fun clickUntil(root: Activity, text: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("clicking \"$text\" had no effect")
            click(root, text)
            val wait = System.currentTimeMillis() + 400
            while (!done() && System.currentTimeMillis() < wait) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
    }

    /** The shown text view under [view] whose text is [text]. */
    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The view itself or the nearest parent that takes the click. */
    fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return if (v.hasOnClickListeners()) v else view
    }

    /** The windows of the dialogs and pop-ups shown (not those of the screens), the latest first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }.reversed()
    }

    /** The window of the dialog or pop-up shown last that shows [text] (waited for). */
    fun dialog(text: String): View = waitFor("\"$text\" in a dialog") { windows().firstOrNull { find(it, text) != null } }

    /** Clicks the view showing [text] (or its clickable parent) in the dialog or pop-up shown last that has it. */
    fun clickDialog(text: String) = clickIn(dialog(text), text)

    /** The texts of the dialogs and pop-ups shown. */
    fun dialogTexts(): List<String> = windows().flatMap { texts(it) }

    /** The content of the pop-up window shown last (waited for). */
    fun popup(): View = waitFor("a popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }

    /** The row of a list on [root] whose texts include [text] (waited for). */
    fun row(root: Activity, text: String): View = row(root.window.decorView, text)

    /** The row of a list under [root] (or of the list [root]) whose texts include [text] (waited for). */
    fun row(root: View, text: String): View = waitFor("row \"$text\"") { rowIn(root, text) }

    /** The row with [text] of a list in a dialog or pop-up shown (waited for). */
    fun dialogRow(text: String): View = waitFor("dialog row \"$text\"") { windows().firstNotNullOfOrNull { rowIn(it, text) } }

    /** The row of a list under [view] whose texts include [text] (rows below the screen scrolled to). */
    fun rowIn(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is RecyclerView) return (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { texts(it).contains(text) } ?: scrolledTo(view, text)
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { rowIn(view.getChildAt(it), text) } else null
    }

    /** The row of [list] that shows [text], the list scrolled to each row in turn. */
    private fun scrolledTo(list: RecyclerView, text: String): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { texts(it).contains(text) }
        }

    /** Whether [message] was shown to the user: as a toast (also one with a view of its own) or in a dialog. */
    fun shown(message: String): Boolean =
        ShadowToast.showedToast(message) || shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { texts(it.view).contains(message) } ||
            ShadowDialog.getShownDialogs().any { texts(it.window?.decorView).contains(message) }

    /** The rows of a server table, as the server holds them now. */
    fun serverRows(table: String): List<JsonObject> = synchronized(server) { server.store().rows(table) }

    /** The first row of a server table whose fields have these values. */
    fun serverRow(table: String, vararg fieldValues: Pair<String, String>): JsonObject? = synchronized(server) {
        serverRows(table).firstOrNull { row ->
            fieldValues.all { (field, value) -> row.get(field)?.takeUnless { it.isJsonNull }?.asString == value }
        }
    }
}
