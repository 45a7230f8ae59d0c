/*
 * Drives the receipt settings screen of a running till as a cashier would, then checks the printed
 * test receipt and the stored settings. Printer.port is pointed at a local NetPrinter, so the test
 * print reaches it at the loopback address typed below. The received bytes are decoded as GBK, and
 * the saved ReceiptBean is read back from MMKV under the key "receipt".
 */
package com.zalsano.retail.view.fragment.setting

import android.view.View
import com.tencent.mmkv.MMKV
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.openSettings
import com.zalsano.retail.settingScreen
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.NetPrinter
import java.nio.charset.Charset

@RunWith(RobolectricTestRunner::class)
class ReceiptFragmentTest {

    /** A network receipt printer with its address, content switches and copies, saved and test printed. */
    @Test
    fun savesANetworkPrinterAndPrintsTheTestReceipt() = Till().use { till ->
        NetPrinter(0).use { printer ->
            Printer.port = printer.port()
            till.openSettings().mViewBinding.receiptBtn.performClick()
            val receipt = waitFor { till.settingScreen() as ReceiptFragment }
            receipt.mViewBinding.run {
                // Position 2 of the device-type spinner is the one that shows the network group,
                // and 2 is also the saved type checked at the end.
                printDeviceTypeSp.setSelection(2)
                idle()
                assertEquals(View.VISIBLE, netPrinterGroup.visibility)
                printerIpEt.setText("127.0.0.1")
                oriPriceSwitch.isChecked = true
                barCodeSwitch.isChecked = true
                // A single press here is what the saved copies of 2 is checked against.
                plusCopiesBtn.performClick()
                saveAndTestBtn.performClick()
            }
            val text = String(printer.received(1, 10_000), Charset.forName("GBK"))
            // The original-price line and the long code are checked because the two switches above
            // were turned on.
            assertTrue(text, "测试商品" in text && "原价 60.00" in text && "50.00" in text && "1111222233334444" in text)
            val saved = MMKV.defaultMMKV()!!.decodeParcelable("receipt", ReceiptBean::class.java)!!
            assertEquals(listOf(2, "127.0.0.1", 2, true), listOf(saved.type, saved.ip, saved.copies, saved.isPrintOriPrice))
        }
    }
}
