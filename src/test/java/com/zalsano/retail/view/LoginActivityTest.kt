/*
 * Runs LoginActivity against a BackendServer of its own and reads each outcome from three places.
 * These are the activities the login starts, the texts of every window on screen, and the server's
 * request log collected in requests. Form input goes through the private logIn, which fills the
 * LoginFragment found as the primary navigation fragment of loginNavHost and presses the keypad's
 * confirm key.
 */
package com.zalsano.retail.view

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.zalsano.backend.BackendServer
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.R
import com.zalsano.retail.grantPermissions
import com.zalsano.retail.view.fragment.LoginFragment
import com.zalsano.retail.view.fragment.RegisterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** MyApp and LoginActivity against the backend stand-in: log in, refused logins, register then log in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = BackendServer(0, log = { requests += it }).start()
    private lateinit var login: ActivityController<LoginActivity>

    @Before
    fun start() {
        // The server address has to be in place before LoginActivity is built.
        System.setProperty("retail.server", server.url)
        grantPermissions()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        idle()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun seededCashierOpensMainWithGoodsDownloaded() {
        logIn("100001", "1001", "123456")
        // peek leaves the intent where it is, and nextStartedActivity below then takes it.
        waitFor { shadowOf(login.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(login.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().count() } > 0 }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        logIn("100001", "1001", "000000")
        waitFor { "密码错误" in shownTexts() }
        // peek returns null only when no activity was started, so the refused login stayed on the
        // login screen.
        assertNull(shadowOf(login.get()).peekNextStartedActivity())
    }

    @Test
    fun emptyAccountIsRefusedBeforeAnyRequest() {
        logIn("100001", "", "123456")
        // This is checked right after logIn's single idle, without waiting, so the message must
        // already be showing. The request log then must hold no /api/login line.
        assertTrue(getString(R.string.incomplete_login_info) in shownTexts())
        assertTrue(requests.none { "/api/login" in it })
    }

    @Test
    fun registeredPhoneLogsIn() {
        val phone = "13900000009"
        loginFragment().mViewBinding.registerBtn.performClick()
        idle()
        val register = current<RegisterFragment>().mViewBinding
        register.phoneEt.setText(phone)
        // Typing the phone number sends /check/phone, and the verify button is pressed only after
        // that request.
        waitFor { requests.any { "/check/phone" in it } }
        register.verifyCodeBtn.performClick()
        // smsCode gives the code the server issued for this phone once there is one, and waitFor
        // polls until it is not null.
        register.verifyCodeEt.setText(waitFor { server.smsCode(phone) })
        waitFor { requests.any { "/check/verCode" in it } }
        register.merchantNameEt.setText("新店")
        register.pwdEt.setText("888888")
        register.agreementCb.isChecked = true
        register.registerBtn.performClick()
        waitFor { "注册成功" in shownTexts() }

        loginFragment().mViewBinding.quickLoginRb.performClick()
        // null leaves the merchant number as it was, and the quick login uses the phone number as
        // the account.
        logIn(null, phone, "888888")
        waitFor { shadowOf(login.get()).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    /** Fills the login form (merchant no. left alone when null) and presses the keypad's confirm key. */
    private fun logIn(merchantNo: String?, account: String, password: String) {
        loginFragment().mViewBinding.run {
            merchantNo?.let { merchantNoEt.setText(it) }
            loginUserEt.setText(account)
            loginPwdEt.setText(password)
            passwordKeyBoard.findViewById<View>(R.id.keyConfirmBtn).performClick()
        }
        idle()
    }

    private fun loginFragment(): LoginFragment = waitFor { current<LoginFragment>() }

    /**
     * F is erased, so this cast is unchecked. A wrong fragment type only fails where the result is
     * used as F.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F> current(): F = login.get().supportFragmentManager.findFragmentById(R.id.loginNavHost)!!
        .childFragmentManager.primaryNavigationFragment as F

    private fun getString(id: Int) = login.get().getString(id)

    /** The texts of every window on screen (the toasts are windows of their own). */
    private fun shownTexts(): List<String> = WindowManagerGlobal.getInstance().windowViews.flatMap { texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the block gives a value that is neither null nor false (20 s at most). */
    private fun <T> waitFor(block: () -> T): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            // An exception from the block counts as not ready yet and is retried until 20 s have
            // passed.
            val value = runCatching(block).getOrNull()
            if (value != null && value != false) return value
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
