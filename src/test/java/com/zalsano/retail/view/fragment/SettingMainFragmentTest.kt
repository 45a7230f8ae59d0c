/*
 * Checks that the settings tab's dialogs change the till. Switches saved from the system and
 * reminder dialogs land in MMKV and steer later screens, and the about dialog upgrades the app and
 * mails a zipped log. Each test opens settings with openSettings, clicks a menu button, fetches
 * the dialog by its fragment tag through shown, and presses right() on the dialog's button group
 * to save. The about test puts SystemDownloads in place so a queued APK is really fetched, and
 * installScreen then finds the installer intent the app started. The JVM-wide SSL default and
 * locale that the test changes are put back before it ends.
 */
package com.zalsano.retail.view.fragment

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LanguageUtils
import com.icegreen.greenmail.util.DummyTrustManager
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.tencent.mmkv.MMKV
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.find
import com.zalsano.retail.idle
import com.zalsano.retail.openSettings
import com.zalsano.retail.right
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.dialog.AboutDialog
import com.zalsano.retail.view.dialog.ChoseDateDialog
import com.zalsano.retail.view.dialog.ReminderDialog
import com.zalsano.retail.view.dialog.SystemDialog
import com.zalsano.retail.view.dialog.UploadApkDialog
import com.zalsano.retail.view.fragment.shop.SalesNoGoodsFragment
import com.zalsano.retail.waitFor
import jakarta.mail.internet.MimeMultipart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.zip.ZipInputStream
import javax.net.ssl.SSLContext

/** The settings tab's system, reminder and about dialogs. */
@RunWith(RobolectricTestRunner::class)
class SettingMainFragmentTest {

    /**
     * Toggles every switch of the system dialog, picks the no-goods settle layout and saves, then
     * checks both MMKV and the reopened dialog.
     */
    @Test
    fun systemSettingsChangeTheTill(): Unit = Till().use { till ->
        val menu = till.openSettings()
        menu.mViewBinding.systemBtn.performClick()
        menu.shown<SystemDialog>("系统设置").mViewBinding.run {
            // toggle() flips each switch from its stored state, so the expected list below means
            // goods merge started on and the other five started off.
            listOf(saleMergeGoodsSw, orderNetSw, identifyPayCodeSw, moreThanRetailPriceSw, quickWidgetSw, orderLabellingPrintSw).forEach { it.toggle() }
            // Choosing noGoodsRb is what routes the cashier tab to SalesNoGoodsFragment at the
            // end.
            settleUIRg.check(R.id.noGoodsRb)
            buttonGroup.right()
        }
        // Lets the save's pending work finish before MMKV is read.
        idle()
        // stored under the keys the till reads them by
        assertStored(listOf(false, true, true, true, true, true), Constants.GOODS_MERGE, Constants.ORDER_NET, Constants.IDENTIFY_PAY_CODE,
            Constants.MORE_THAN_PRICE_SALE, Constants.QUICK_WIDGET, Constants.ORDER_LABELLING)
        // Reopening shows whether the dialog reads back what was saved, not only what was toggled
        // on screen.
        menu.mViewBinding.systemBtn.performClick()
        menu.shown<SystemDialog>("系统设置").mViewBinding.run {
            assertFalse(saleMergeGoodsSw.isChecked)
            assertTrue(quickWidgetSw.isChecked && orderLabellingPrintSw.isChecked)
            assertEquals(R.id.noGoodsRb, settleUIRg.checkedRadioButtonId)
        }
        // the cashier tab opens the layout without the goods panel
        till.main.mViewBinding.ordersRb.performClick()
        // The cashier tab must now open SalesNoGoodsFragment, located with find under the
        // activity's fragment manager.
        waitFor { find(till.main.supportFragmentManager, SalesNoGoodsFragment::class.java) }
    }

    /**
     * Two of the four reminder switches are toggled, and the two untouched ones are asserted too,
     * so saving must write every switch, not only the changed ones.
     */
    @Test
    fun reminderSettingsAreKept(): Unit = Till().use { till ->
        val menu = till.openSettings()
        menu.mViewBinding.orderReminderBtn.performClick()
        menu.shown<ReminderDialog>("提醒").mViewBinding.run {
            shopReminderSw.toggle()
            enterPwdSw.toggle()
            buttonGroup.right()
        }
        idle()
        // SHOP_REMINDER goes from true to false and ENTER_PWD_REMINDER from false to true, as the
        // toggles imply. A key never written would read false with default false and true with
        // default true, so assertStored's pair of lists would differ for it.
        assertStored(listOf(false, true, true, false), Constants.SHOP_REMINDER, Constants.ONLINE_ORDER_PRINT,
            Constants.ENTER_PWD_REMINDER, Constants.NETWORK_ERR_REMINDER)
    }

    /** The switches stored under these keys, whatever default a reader gives. */
    private fun assertStored(values: List<Boolean>, vararg keys: String) =
        assertEquals(listOf(values, values), listOf(false, true).map { default -> keys.map { MMKV.defaultMMKV()!!.decodeBool(it, default) } })
}

/**
 * About, in a JVM of its own: with Conscrypt off, a till started after one with Conscrypt on (OkHttp keeps the
 * platform it found first) crashes in its goods download.
 */
@RunWith(RobolectricTestRunner::class)
class AboutDialogTest {
    /**
     * SystemDownloads replaces the download manager shadow for this test only, so the APK request
     * is fetched from the test server.
     */
    @Test
    @Config(shadows = [SystemDownloads::class])
    @ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's SSL server socket wants the JDK's provider, Conscrypt refuses its cipher list
    fun aboutUpgradesAndMailsTheLogs(): Unit = Till().use { till ->
        val menu = till.openSettings()
        menu.mViewBinding.aboutBtn.performClick()
        val about = menu.shown<AboutDialog>("关于")
        // The dialog must show the device id from Constants and the current version string.
        assertTrue(shownTexts().containsAll(listOf(Constants.deviceUniqueId, "2.0.46")))
        // the stand-in offers 2.0.47: downloaded and handed to the installer
        about.mViewBinding.softVersion.performClick()
        val offer = about.shown<UploadApkDialog>("apk升级")
        // The offer shows the release remarks from the server state unchanged.
        assertEquals(till.server.state.release.get("remarks").asString, offer.mViewBinding.updateContentTv.text.toString())
        offer.mViewBinding.buttonGroup.right()
        // Confirming downloads the package through SystemDownloads. The app then starts an
        // installer intent whose data path must name the 2.0.47 package file.
        assertTrue(installScreen().data!!.path!!.endsWith("dianboy_table.2.0.47.apk"))
        // today's log, zipped and mailed to the SMTP server of the settings
        val mail = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS).dynamicPort()).apply { start(); setUser("till@127.0.0.1", "secret") }
        // The JVM-wide default SSL context is kept so that finally can put it back.
        val ssl = SSLContext.getDefault()
        // The replacement context uses GreenMail's dummy trust manager, so the app's mail client
        // accepts the test server's certificate. Because this default is JVM-wide, it is restored
        // afterwards.
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, arrayOf(DummyTrustManager()), null) })
        try {
            // The mail settings are written under these MMKV keys before the upload is started;
            // the port is stored as a string.
            MMKV.defaultMMKV()!!.run {
                encode("mail_host", "127.0.0.1"); encode("mail_port", mail.smtps.port.toString())
                encode("mail_user", "till@127.0.0.1"); encode("mail_pwd", "secret"); encode("mail_to", "logs@127.0.0.1")
            }
            about.mViewBinding.uploadLogBtn.performClick()
            val dates = about.shown<ChoseDateDialog>("日志")
            // The expected entry is log-, then the date as yyyy-MM-dd in the default locale, then
            // .txt.
            val today = "log-" + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) + ".txt"
            waitFor {
                // Each attempt first advances the main looper 20 ms so the date list can fill.
                // first() throws until a row shows today's name.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                dates.mViewBinding.dateRv.children.first { (it as TextView).text == today }
            }.performClick()
            // Confirming the chosen date starts the zip and the mail.
            dates.mViewBinding.buttonGroup.right()
            // Waits up to 20 000 ms for one message to arrive.
            assertTrue(mail.waitForIncomingEmail(20_000, 1))
            val message = mail.receivedMessages[0]
            assertEquals("100001-saas日志", message.subject)
            val zip = MimeMultipart(message.dataHandler.dataSource).getBodyPart(0) // the app's javax.mail handlers stand first in the mailcap
            assertEquals("logger.zip", zip.fileName)
            // The zip's first entry must be today's log, so the chosen date decides which file is
            // packed.
            assertEquals(today, ZipInputStream(zip.inputStream).nextEntry!!.name)
        } finally {
            // Restored in finally so that a failed assertion cannot leave the dummy-trust context
            // as the JVM default; the server is stopped on the same path.
            SSLContext.setDefault(ssl)
            mail.stop()
        }
        // The default locale is saved before the language switch and restored after the check, so
        // later tests in the JVM keep it.
        val locale = Locale.getDefault()
        about.mViewBinding.languageBtn.performClick()
        assertEquals(Locale.ENGLISH, LanguageUtils.getAppliedLanguage())
        Locale.setDefault(locale)
    }
}

/**
 * Casts the child fragment under tag to T. Because T is a non-null reified type, a missing
 * fragment or one of another type makes the cast throw.
 */
inline fun <reified T : Fragment> Fragment.shown(tag: String): T = waitFor { childFragmentManager.findFragmentByTag(tag) as T }

/** The system's download manager at work, which Robolectric's only records: a request's file is fetched to its destination at once. */
@Implements(DownloadManager::class)
class SystemDownloads : ShadowDownloadManager() {
    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long = super.enqueue(request).also {
        // The request's shadow holds the destination and source URI the app set.
        val r = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        // The parent directory is made first. URL.readBytes fetches the whole body synchronously
        // on the calling thread.
        File(r.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(r.uri.toString()).readBytes())
        // Marking the request successful makes the shadow report the download as complete.
        r.status = DownloadManager.STATUS_SUCCESSFUL
    }
}

/** The install screen the app opened for a downloaded package. */
fun installScreen(): Intent = waitFor {
    // generateSequence pulls started-activity intents until the shadow returns null. firstOrNull
    // stops at the first intent with the APK MIME type, and the intents before it are taken off
    // the queue.
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" }
}
