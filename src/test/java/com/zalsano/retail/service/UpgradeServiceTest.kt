/*
 * Drives UpgradeService by hand and checks which releases end in a download and in the install
 * screen. The first test takes the service intent that the main screen started and runs two checks
 * against versions set on the server's release object, then counts the download requests. The
 * second test enqueues a download through DownloadUtil and moves its status in
 * ShadowDownloadManager. It then checks that the installer opens once the download has completed.
 */
package com.zalsano.retail.service

import android.app.DownloadManager
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.zalsano.general.utils.DownloadUtil
import com.zalsano.retail.Till
import com.zalsano.retail.view.fragment.SystemDownloads
import com.zalsano.retail.view.fragment.installScreen
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.time.Duration

/** The main screen starts the background upgrade check; only a newer 2.0 patch is downloaded. */
@RunWith(RobolectricTestRunner::class)
class UpgradeServiceTest {

    @Test
    @Config(shadows = [SystemDownloads::class])
    fun mainStartsTheCheckAndANewerPatchIsDownloaded(): Unit = Till().use { till ->
        val start = generateSequence { shadowOf(till.main.application).nextStartedService }
            .first { it.component?.className == UpgradeService::class.java.name }
        // The first check sees 2.0.46. The test waits for its /system/version request before
        // changing the release, so that this check cannot see 2.0.47.
        till.server.state.release.addProperty("version", "2.0.46")
        Robolectric.buildService(UpgradeService::class.java, start).create().startCommand(0, 1)
        waitFor { till.requests.any { "/system/version" in it } }
        till.server.state.release.addProperty("version", "2.0.47")
        // The start ids 1 and 2 keep the two checks apart, and only this second check leads to the
        // install screen.
        Robolectric.buildService(UpgradeService::class.java, start).create().startCommand(0, 2)
        assertTrue(installScreen().data!!.path!!.endsWith("dianboy_table.2.0.47.apk"))
        // the check that found this build's own version downloaded nothing
        assertEquals(1, shadowOf(till.main.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun aDownloadStillRunningWhenCheckedIsInstalledOnceItCompletes() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // utilcode, which opens the installer, keeps the application of this JVM's first test
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        DownloadUtil(app, "http://127.0.0.1/dianboy_table.2.0.48.apk", "dianboy_table.2.0.48.apk")
        val download = Shadow.extract<ShadowDownloadManager.ShadowRequest>(downloads.getRequest(0))
        download.status = DownloadManager.STATUS_RUNNING
        shadowOf(Looper.getMainLooper()).idle() // the receiver finds it running
        // The file is written at the request's destination before the status turns successful, so
        // the downloaded file is complete on disk when the looper next runs.
        File(download.destination.path!!).writeText("apk")
        download.status = DownloadManager.STATUS_SUCCESSFUL
        // idleFor advances the looper's clock by one second, so tasks posted with delays of up to
        // a second run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(installScreen().data!!.path!!.endsWith("dianboy_table.2.0.48.apk"))
    }
}
