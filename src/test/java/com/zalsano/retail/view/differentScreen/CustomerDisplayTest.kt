package com.zalsano.retail.view.differentScreen

import android.view.Display
import com.zalsano.retail.Till
import com.zalsano.retail.idleFor
import com.zalsano.retail.shownTexts
import com.zalsano.retail.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import android.hardware.display.DisplayManager
import org.robolectric.RuntimeEnvironment
import android.content.Context

@RunWith(RobolectricTestRunner::class)
class CustomerDisplayTest {
    private fun addCustomerScreen() {
        val id = ShadowDisplayManager.addDisplay("w800dp-h480dp", 2)
        val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        shadowOf(dm.getDisplay(id)).setFlags(Display.FLAG_PRESENTATION)
        println("DISPLAYS " + dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).toList())
    }

    @Test
    fun mirror() {
        addCustomerScreen()
        Till().use { till ->
            till.main.goodsViewModel.getGoodsByScan("6900000000011")
            idleFor(2000)
            println("TEXTS " + shownTexts())
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class K2Test {
    @Test
    fun k2() {
        val id = ShadowDisplayManager.addDisplay("w800dp-h480dp", 2)
        val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        shadowOf(dm.getDisplay(id)).setFlags(Display.FLAG_PRESENTATION)
        org.robolectric.shadows.ShadowBuild.setModel("K2_MINI")
        Till().use { till ->
            println("DIALOG0 " + org.robolectric.shadows.ShadowDialog.getLatestDialog())
            till.main.goodsViewModel.getGoodsByScan("6900000000011")
            idleFor(2000)
            val k2 = org.robolectric.shadows.ShadowDialog.getLatestDialog() as K2miniDisplay
            println("DIALOG1 $k2 ${k2.isShowing}")
            k2.mViewBinding.searchView.setText("6900000000028")
            k2.mViewBinding.searchView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
            idleFor(2000)
            println("ADAPTER " + k2.mAdapter.data.map { it.goodsName })
            k2.mViewBinding.settleBtn.performClick()
            idleFor(1000)
            println("SETTLE " + k2.mViewBinding.settleLayout.visibility + " " + k2.mViewBinding.incluedSettle.moneyTv.text)
            k2.mViewBinding.incluedSettle.codePayBtn.performClick()
            idleFor(1000)
            k2.mViewBinding.incluedSettle.codePayEt.setText("134567890123456789")
            k2.mViewBinding.incluedSettle.codePayEt.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
            idleFor(4000)
            println("TEXTS " + shownTexts())
            println("REQ " + till.requests.joinToString("\nREQ "))
        }
    }
}
