/*
 * Boots the whole till inside Robolectric against a local BackendServer and writes PNG screenshots
 * of what it draws. The test sets the retail.server property before any activity exists, builds
 * LoginActivity, drains the main looper and renders its window. When launch.login is set, it also
 * fills the login form, follows the activity the login starts and renders that one too. The
 * private idle keeps wall-clock time moving while it drains the looper, and waitFor comes from the
 * package's shared helpers.
 */
package com.zalsano.retail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import com.zalsano.backend.BackendServer
import com.zalsano.retail.view.LoginActivity
import com.zalsano.retail.view.fragment.LoginFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.UsbLabelPrinter
import java.io.File

/**
 * Starts the program: the backend stand-in on a free port and the USB label printer (stubs/devices) plugged in, then MyApp
 * and the launcher LoginActivity with retail.server pointing at it, and saves the screen to target/screenshots/LoginActivity.png.
 * With -Dlaunch.login=merchantNo/account/password (e.g. 100001/1001/123456) it logs in and saves MainActivity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = [UsbLabelPrinter::class])
class StartAppTest {
    @Test
    fun startAndSaveTheScreen() {
        // Port 0 lets the system choose a free port, and the server's url carries the port it
        // chose.
        val server = BackendServer(0).start()
        System.setProperty("retail.server", server.url)
        grantPermissions()
        val app = RuntimeEnvironment.getApplication()
        UsbLabelPrinter.plugIn(app)
        println("USB devices: " + app.getSystemService(UsbManager::class.java).deviceList.values.map { it.productName })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle(1000)
        save(login)
        // A missing or blank property skips the login. The value is split on "/", so fewer than
        // three parts make the destructuring throw, and any parts after the third are ignored.
        System.getProperty("launch.login")?.takeIf { it.isNotBlank() }?.split("/")?.let { (merchantNo, account, password) ->
            val fragment = login.supportFragmentManager.findFragmentById(R.id.loginNavHost)!!
                .childFragmentManager.primaryNavigationFragment as LoginFragment
            fragment.mViewBinding.run {
                merchantNoEt.setText(merchantNo)
                loginUserEt.setText(account)
                loginPwdEt.setText(password)
                passwordKeyBoard.findViewById<View>(R.id.keyConfirmBtn).performClick()
            }
            val intent = waitFor { shadowOf(login).nextStartedActivity } // the login's answer opens the main screen
            // The class is taken from the intent's component name, so whichever screen the login
            // opened is built with that same intent.
            val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
            idle(5000)
            save(main)
        }
        server.stop()
    }

    /** Runs the main looper for the given time, so that answers of the stand-in arrive. */
    private fun idle(millis: Long) {
        // The loop runs on wall-clock time rather than the looper's clock, because answers come
        // from the server's own thread. It drains due tasks every 20 ms until the time is up.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        // The configured qualifiers give 1280 by 800 dp at mdpi, which is one pixel per dp, so the
        // laid-out decor view and this bitmap are 1280 by 800 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val out = File(dir, "${activity.javaClass.simpleName}.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
        assertTrue(out.length() > 1000)
    }
}
