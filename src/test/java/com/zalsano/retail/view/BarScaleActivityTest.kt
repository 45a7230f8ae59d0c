package com.zalsano.retail.view

import com.zalsano.retail.view.fragment.shop.click
import AclasLSToolSdk.AclasLSTool
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mt.rt.aoapi.AOScale
import com.pelviza.internal.sm110.ASCIIReader
import com.pelviza.port.TwsScaleStandIn
import com.tencent.mmkv.MMKV
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.left
import com.zalsano.retail.openSettings
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.dialog.ScaleAddDialog
import com.zalsano.retail.view.dialog.ScaleSettingDialog
import com.zalsano.retail.view.fragment.barscale.ScaleGoodsFragment
import com.zalsano.retail.viewOnScreen
import com.zalsano.retail.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.NetPrinter
import java.nio.charset.Charset

@RunWith(RobolectricTestRunner::class)
class BarScaleActivityTest {

    private fun Till.openBarScale(): BarScaleActivity {
        // the weighed goods are listed by category, and the categories come after the goods
        waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().queryGoodsCate() }.isNotEmpty() }
        openSettings().mViewBinding.barScaleBtn.performClick()
        return Robolectric.buildActivity(BarScaleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun RecyclerView.row(position: Int) = waitFor { findViewHolderForAdapterPosition(position) }!!.itemView

    private fun BarScaleActivity.scaleSetting(): ScaleSettingDialog {
        mViewBinding.scaleSettingBtn.performClick()
        idle()
        return supportFragmentManager.findFragmentByTag("称重设备设置") as ScaleSettingDialog
    }

    /** Adds a scale of the series at this position of the list and selects it as the target. */
    private fun BarScaleActivity.useScale(series: Int, ip: String, port: Int) {
        val setting = scaleSetting()
        val count = waitFor { setting.mViewBinding.scaleRv.adapter }!!.itemCount
        setting.mViewBinding.scaleBtnGroup.left()
        (setting.childFragmentManager.findFragmentByTag("新增秤重设备") as ScaleAddDialog).mViewBinding.run {
            seriesSp.setSelection(series)
            scaleIPEt.setText(ip)
            scalePortEt.setText(port.toString())
            addScaleBtnGroup.left()
        }
        waitFor { setting.mViewBinding.scaleRv.adapter!!.itemCount == count + 1 }
        setting.mViewBinding.scaleRv.row(count).findViewById<android.view.View>(R.id.checkedRb).performClick()
        idle()
        click("确定")
    }

    /** Every weighed goods to the transfer list, then to the selected scale. */
    private fun BarScaleActivity.sendWeighedGoods() {
        val goods = supportFragmentManager.fragments.filterIsInstance<ScaleGoodsFragment>().single()
        waitFor { goods.mViewBinding.goodsRv.adapter!!.itemCount == 2 }
        goods.mViewBinding.allCheckedBtn.performClick()
        idle()
        findViewById<android.view.View>(R.id.transBtn).performClick()
        idle()
    }

    /** Job 58: two scales registered, one chosen as the target, the other deleted. */
    @Test
    fun registersSelectsAndDeletesBarcodeScales() = Till().use { till ->
        val activity = till.openBarScale()
        activity.useScale(0, "127.0.0.5", 4001)
        activity.useScale(1, "127.0.0.6", 5002)
        val kv = MMKV.defaultMMKV()!!
        assertEquals(listOf(2, "127.0.0.6", 5002), listOf(kv.decodeInt("scale_type", 0), kv.decodeString("scaleIP"), kv.decodeInt("scalePort", 0)))

        val setting = activity.scaleSetting()
        assertTrue(waitFor { setting.mViewBinding.scaleRv.row(1) }.isSelected)
        setting.mViewBinding.scaleRv.row(0).findViewById<android.view.View>(R.id.delBtn).performClick()
        val left = waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().scaleDao().query() }.takeIf { it.size == 1 } }!!
        assertEquals("127.0.0.6", left.single().ip)
    }

    /** A Dahua scale that nobody answers at its address: the transfer shows the error. */
    @Test
    fun anUnreachableScaleShowsTheError() = Till().use { till ->
        val activity = till.openBarScale()
        val port = java.net.ServerSocket(0).use { it.localPort }
        activity.useScale(0, "127.0.0.1", port)
        activity.sendWeighedGoods()
        assertTrue(waitFor { "请检查秤是否开启,IP是否正确" in shownTexts() })
    }
}
