package com.zalsano.retail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.zalsano.backend.BackendServer
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.view.LoginActivity
import com.zalsano.retail.view.MainActivity
import com.zalsano.retail.view.fragment.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The program as a cashier starts it, for the job tests: the backend stand-in on a free port, MyApp,
 * LoginActivity, a seeded cashier's login from the login form, and the MainActivity it opens, with the
 * goods downloaded into Room. [requests] holds the stand-in's log lines ("METHOD path body -> code").
 */
class Till(
    merchantNo: String = "100001", account: String = "1001", password: String = "123456",
) : AutoCloseable {
    val requests: MutableList<String> = CopyOnWriteArrayList()
    val server = BackendServer(0, log = { requests += it })
    val login: ActivityController<LoginActivity>
    val mainController: ActivityController<MainActivity>
    val main: MainActivity get() = mainController.get()

    init {
        server.start()
        // utilcode keeps the application of the first test of this JVM until its provider runs again: each test is a new start
        Utils.init(RuntimeEnvironment.getApplication())
        System.setProperty("retail.server", server.url)
        grantPermissions()
        login = logIn(merchantNo, account, password)
        val intent = waitFor { shadowOf(login.get()).nextStartedActivity }
        mainController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().count() } > 0 }
    }

    override fun close() {
        server.stop()
    }
}

/** A new LoginActivity with a cashier's login typed into its form and confirmed. */
fun logIn(merchantNo: String = "100001", account: String = "1001", password: String = "123456"): ActivityController<LoginActivity> {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
    idle()
    val form = waitFor {
        login.get().supportFragmentManager.findFragmentById(R.id.loginNavHost)!!
            .childFragmentManager.primaryNavigationFragment as LoginFragment
    }
    form.mViewBinding.run {
        merchantNoEt.setText(merchantNo)
        loginUserEt.setText(account)
        loginPwdEt.setText(password)
        passwordKeyBoard.findViewById<View>(R.id.keyConfirmBtn).performClick()
    }
    return login
}

/** Runs the main looper until nothing is due now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the block gives a value that is neither null nor false (120 s at most: a loaded machine is slow). */
fun <T> waitFor(seconds: Int = 120, block: () -> T): T & Any {
    val end = System.currentTimeMillis() + seconds * 1000L
    var last: Throwable? = null
    while (true) {
        idle()
        val value = runCatching(block).onFailure { last = it }.getOrNull()
        if (value != null && value != false) return value
        check(System.currentTimeMillis() < end) { "timed out" + (last?.let { ": $it" } ?: "") }
        Thread.sleep(20)
    }
}

/** Runs the main looper for the given time, so that answers and timers come due. */
fun idleFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(20)
    }
}

/** The texts of every window on screen (toasts and popups are windows of their own). */
fun shownTexts(): List<String> = WindowManagerGlobal.getInstance().windowViews.flatMap { texts(it) }

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
