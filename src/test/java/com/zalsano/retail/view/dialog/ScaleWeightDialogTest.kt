package com.zalsano.retail.view.dialog

import com.tencent.mmkv.MMKV
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.openSettings
import com.zalsano.retail.right
import com.zalsano.retail.view.MainActivity
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ScalePlate

@RunWith(RobolectricTestRunner::class)
class ScaleWeightDialogTest {

    /** A Dahua scale on its serial port is set up, and the till started again shows its live weight. */
    @Test
    fun aDahuaScaleFeedsTheLiveWeightToTheHeader() = Till().use { till ->
        ScalePlate.put(1.25)
        val setting = till.openSettings()
        setting.mViewBinding.weightScaleBtn.performClick()
        idle()
        val dialog = setting.childFragmentManager.findFragmentByTag("通讯秤") as ScaleWeightDialog
        dialog.mViewBinding.run {
            scaleTypeSp.setSelection(0)
            // The path spinner fills asynchronously, so the test waits for its five entries before
            // selecting index 1, the path asserted below.
            waitFor { scaleTtsSp.count == 5 }
            scaleTtsSp.setSelection(1)
            scaleTestBtn.performClick()
            zeroBtn.performClick()
            tareBtn.performClick()
            buttonGroup.right()
        }
        val kv = MMKV.defaultMMKV()!!
        assertEquals(listOf(1, "/dev/ttyS1"), listOf(kv.decodeInt("electScaleType", 0), kv.decodeString("TTS_PATH")))

        // The new activity is built from the running main's intent, so it starts with the scale
        // settings just saved.
        val main = Robolectric.buildActivity(MainActivity::class.java, till.main.intent).setup().get()
        waitFor { main.mViewBinding.netWeightTv.text == "净重：1.250 KG" }
        ScalePlate.put(0.5)
        waitFor { main.mViewBinding.netWeightTv.text == "净重：0.500 KG" }
        ScalePlate.put(0.0)
    }
}
