package com.zalsano.retail.service

import android.app.DownloadManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen starts the background upgrade check; only a newer 2.0 patch is downloaded. */
@RunWith(RobolectricTestRunner::class)
class UpgradeServiceTest {

    @Test
    @Config(shadows = [SystemDownloads::class])
    fun mainStartsTheCheckAndANewerPatchIsDownloaded(): Unit = Till().use { till ->
        val start = generateSequence { shadowOf(till.main.application).nextStartedService }
            .first { it.component?.className == UpgradeService::class.java.name }
        till.server.state.release.addProperty("version", "2.0.46")
        Robolectric.buildService(UpgradeService::class.java, start).create().startCommand(0, 1)
        waitFor { till.requests.any { "/system/version" in it } }
        till.server.state.release.addProperty("version", "2.0.47")
        Robolectric.buildService(UpgradeService::class.java, start).create().startCommand(0, 2)
        assertTrue(installScreen().data!!.path!!.endsWith("dianboy_table.2.0.47.apk"))
        // the check that found this build's own version downloaded nothing
        assertEquals(1, shadowOf(till.main.getSystemService(DownloadManager::class.java)).requestCount)
    }
}
