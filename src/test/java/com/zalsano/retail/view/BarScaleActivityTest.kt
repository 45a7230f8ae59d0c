/*
 * Checks the label-scale screen: registering, selecting and deleting scales through
 * ScaleSettingDialog, and sending the two weighed goods to scales of four series. Each test opens
 * BarScaleActivity from the settings tab once goods categories are in Room, adds a scale with
 * useScale and fills the transfer list with sendWeighedGoods. What was sent is read back from
 * local socket listeners and from the SENT and WRITTEN lists of the scale libraries. MMKV and the
 * scale table in Room are checked as well.
 */
package com.zalsano.retail.view

import com.zalsano.retail.view.fragment.shop.click
import AclasLSToolSdk.AclasLSTool
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mt.rt.aoapi.AOScale
import com.pelviza.internal.sm110.ASCIIReader
import com.tencent.mmkv.MMKV
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idle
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
import standin.TwsScaleStandIn
import java.nio.charset.Charset

@RunWith(RobolectricTestRunner::class)
class BarScaleActivityTest {

    private fun Till.openBarScale(): BarScaleActivity {
        // the weighed goods are listed by category, and the categories come after the goods
        waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().queryGoodsCate() }.isNotEmpty() }
        // Robolectric records a started activity but does not launch it, so BarScaleActivity is
        // built from that recorded intent.
        openSettings().mViewBinding.barScaleBtn.performClick()
        return Robolectric.buildActivity(BarScaleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row has been laid out, so the scroll
     * and the lookup repeat inside waitFor.
     */
    private fun RecyclerView.row(position: Int) = waitFor { scrollToPosition(position); findViewHolderForAdapterPosition(position) }!!.itemView

    private fun BarScaleActivity.scaleSetting(): ScaleSettingDialog {
        mViewBinding.scaleSettingBtn.performClick()
        // A single idle has to be enough to add the dialog, because nothing waits here and a
        // missing dialog makes the cast throw.
        idle()
        return supportFragmentManager.findFragmentByTag("称重设备设置") as ScaleSettingDialog
    }

    /** Adds a scale of the series at this position of the list and selects it as the target. */
    private fun BarScaleActivity.useScale(series: Int, ip: String, port: Int) {
        val setting = scaleSetting()
        // The row count taken before adding tells where the new scale will be: with count rows
        // already listed, the new row is expected at index count.
        val count = waitFor { setting.mViewBinding.scaleRv.adapter }!!.itemCount
        click("添加电子秤")
        (setting.childFragmentManager.findFragmentByTag("新增秤重设备") as ScaleAddDialog).mViewBinding.run {
            // The spinner position chooses the series, and the first test shows position 1 stored
            // as scale_type 2.
            seriesSp.setSelection(series)
            scaleIPEt.setText(ip)
            scalePortEt.setText(port.toString())
            click("保存")
        }
        waitFor { setting.mViewBinding.scaleRv.adapter!!.itemCount == count + 1 }
        // Checking the new row makes it the target scale before 确定 closes the dialog.
        setting.mViewBinding.scaleRv.row(count).findViewById<android.view.View>(R.id.checkedRb).performClick()
        idle()
        click("确定")
    }

    /** Every weighed goods to the transfer list, then to the selected scale. */
    private fun BarScaleActivity.sendWeighedGoods() {
        val goods = supportFragmentManager.fragments.filterIsInstance<ScaleGoodsFragment>().single()
        // Exactly two weighed goods must be listed before all are checked and moved to the
        // transfer list.
        waitFor { goods.mViewBinding.goodsRv.adapter!!.itemCount == 2 }
        goods.mViewBinding.allCheckedBtn.performClick()
        idle()
        findViewById<android.view.View>(R.id.transBtn).performClick()
        idle()
    }

    /** Two scales registered, one chosen as the target, the other deleted. */
    @Test
    fun registersSelectsAndDeletesBarcodeScales() = Till().use { till ->
        val activity = till.openBarScale()
        activity.useScale(0, "127.0.0.5", 4001)
        activity.useScale(1, "127.0.0.6", 5002)
        val kv = MMKV.defaultMMKV()!!
        // The scale checked last is the one kept, so MMKV holds the second scale's address and
        // port, with series position 1 stored as scale_type 2.
        assertEquals(listOf(2, "127.0.0.6", 5002), listOf(kv.decodeInt("scale_type", 0), kv.decodeString("scaleIP"), kv.decodeInt("scalePort", 0)))

        val setting = activity.scaleSetting()
        assertTrue(waitFor { setting.mViewBinding.scaleRv.row(1) }.isSelected)
        setting.mViewBinding.scaleRv.row(0).findViewById<android.view.View>(R.id.delBtn).performClick()
        // The scale table is polled until exactly one scale is left after the first row is
        // deleted.
        val left = waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().scaleDao().query() }.takeIf { it.size == 1 } }!!
        assertEquals("127.0.0.6", left.single().ip)
    }

    /** The two weighed goods to a Dahua, an Aclas, a Mettler Toledo and a SiGang scale, one with a custom PLU code. */
    @Test
    fun sendsWeighedGoodsToAScaleOfEachBrand() = Till().use { till ->
        val activity = till.openBarScale()
        // NetPrinter(0) listens on a free local port, and use closes it once this series is done.
        NetPrinter(0).use { dahua ->
            activity.useScale(0, "127.0.0.1", dahua.port())
            activity.sendWeighedGoods()
            // Only lines starting with !0V are kept, one per weighed goods in list order.
            val lines = String(waitFor { dahua.received(1, 0).takeIf { it.isNotEmpty() } }, Charsets.US_ASCII).lines().filter { it.startsWith("!0V") }
            // PLU no., goods code, price in cents, then the name in GB2312 area codes
            assertTrue(lines.toString(), lines[0].startsWith("!0V0001A0010001001280") && nameOf(lines[0]) == "红富士苹果")
            assertTrue(lines.toString(), lines[1].startsWith("!0V0002A0010002000650") && nameOf(lines[1]) == "香蕉")
        }

        activity.useScale(1, "127.0.0.7", 5002)
        activity.sendWeighedGoods()
        activity.mViewBinding.setPluCodeBtn.performClick()
        idle()
        viewOnScreen<RecyclerView>(R.id.goodsPluRv).row(0).findViewById<android.view.View>(R.id.goodsPluTv).performClick()
        idle()
        // 88 becomes the first goods' custom PLU code. It is saved with 修改, and the test waits
        // until Room has it before the transfer.
        viewOnScreen<EditText>(R.id.et_input).setText("88")
        click("确定")
        click("修改")
        val kv = MMKV.defaultMMKV()!!
        waitFor {
            runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getAllGoods(kv.decodeString("storeId")!!, kv.decodeString("merchantId")!!) }
                .any { it.customPluCode == "88" }
        }
        // SENT grows over the whole run, so its size before the transfer marks where this
        // transfer's two items begin.
        val sent = AclasLSTool.SENT.size
        activity.findViewById<android.view.View>(R.id.transBtn).performClick()
        waitFor { AclasLSTool.SENT.size == sent + 2 }
        val aclas = AclasLSTool.SENT.takeLast(2)
        // The first goods carries its custom PLU code 88, and the second keeps 10002.
        assertEquals(listOf("红富士苹果" to 88, "香蕉" to 10002), aclas.map { it.strName to it.iPluCode })
        assertEquals(listOf(12.8f, 6.5f), aclas.map { it.dPrice })

        activity.useScale(2, "127.0.0.8", 3001)
        activity.sendWeighedGoods()
        // The last entry of AOScale.WRITTEN is checked as text for both names, one price and the
        // second PLU code.
        val mettler = waitFor { AOScale.WRITTEN.lastOrNull() }!!.toString()
        assertTrue(mettler, "红富士苹果" in mettler && "12.8" in mettler && "香蕉" in mettler && "10002" in mettler)

        TwsScaleStandIn("127.0.0.1").use { siGang ->
            activity.useScale(3, "127.0.0.1", 2001)
            activity.sendWeighedGoods()
            // records(0) is polled until two records arrive. The first 12 characters of each
            // record are skipped before ASCIIReader parses the cells.
            val records = waitFor { siGang.records(0).takeIf { it.size == 2 } }!!
            val texts = records.map { (ASCIIReader().datToCell(it.substring(12), 0, 0) as Array<*>).map { c -> (c as Map<*, *>)["text"] } }
            assertTrue(texts.toString(), texts[0].containsAll(listOf("1280.00")) && texts[1].containsAll(listOf("650.00")))
        }
    }

    /** A Dahua scale that nobody answers at its address: the transfer shows the error. */
    @Test
    fun anUnreachableScaleShowsTheError() = Till().use { till ->
        val activity = till.openBarScale()
        // The socket is closed as soon as its port is read, so nothing is listening on that port
        // when the scale is tried.
        val port = java.net.ServerSocket(0).use { it.localPort }
        activity.useScale(0, "127.0.0.1", port)
        activity.sendWeighedGoods()
        assertTrue(waitFor { "请检查秤是否开启,IP是否正确" in shownTexts() })
    }

    private fun nameOf(line: String): String {
        // The name lies between the first B and CDE, with four digits per character: two for the
        // area and two for the position.
        val codes = line.substringAfter("B").substringBefore("CDE").chunked(4)
        // Each two-digit number plus 0xA0 gives one GB2312 byte. For example, the chunk 1601 gives
        // 16+0xA0=0xB0 and 01+0xA0=0xA1.
        return String(codes.flatMap { listOf((it.take(2).toInt() + 0xA0).toByte(), (it.drop(2).toInt() + 0xA0).toByte()) }.toByteArray(), Charset.forName("GB2312"))
    }
}
