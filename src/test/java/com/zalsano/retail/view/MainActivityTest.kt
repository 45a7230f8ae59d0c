/*
 * Checks MainActivity on a logged-in Till. The tests cover tab switching, header data and the
 * heartbeat, offline login, and offline sales with their later sync. They also cover goods
 * download, printer output for the cash drawer and receipts, the back-office link, the USB
 * permission request and the log files. Results are read from fragments, intents recorded by
 * Robolectric, MMKV, Room, the server's state and request log, and bytes received by NetPrinter.
 * Tests that point retail.server at an unreachable server use a port just released by a
 * ServerSocket, so requests sent there find no listener.
 */
package com.zalsano.retail.view

import android.content.Intent
import android.hardware.usb.IUsbManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.PathUtils
import com.tencent.mmkv.MMKV
import com.zalsano.general.base.CatchHandler
import com.zalsano.general.room.DBHelper
import com.zalsano.general.server.UsbService
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.idleFor
import com.zalsano.retail.logIn
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.sellForCash
import com.zalsano.retail.shownTexts
import com.zalsano.retail.tap
import com.zalsano.retail.view.dialog.OffLineSalesDialog
import com.zalsano.retail.view.fragment.DetailsFragment
import com.zalsano.retail.view.fragment.DrpFragment
import com.zalsano.retail.view.fragment.HandoverFragment
import com.zalsano.retail.view.fragment.LoginFragment
import com.zalsano.retail.view.fragment.OnlineFragment
import com.zalsano.retail.view.fragment.SettingFragment
import com.zalsano.retail.view.fragment.shop.ShopMainFragment
import com.zalsano.retail.view.fragment.shop.click
import com.zalsano.retail.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.NetPrinter
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The main shell: tabs and header, offline sales, downloads, drawer, receipts, back office, USB, logs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsHeaderNetworkAndHeartbeat(): Unit = Till().use { till ->
        val b = till.main.mViewBinding
        mapOf(R.id.detailsRb to DetailsFragment::class, R.id.crmRb to DrpFragment::class, R.id.onlineRb to OnlineFragment::class,
            R.id.settingRb to SettingFragment::class, R.id.shiftRb to HandoverFragment::class, R.id.ordersRb to ShopMainFragment::class,
        ).forEach { (tab, fragment) ->
            b.menuRg.findViewById<View>(tab).performClick()
            idle()
            // The class must match exactly, so a subclass of the expected fragment would fail.
            assertEquals(fragment.java, till.main.supportFragmentManager.findFragmentById(R.id.main_frame)!!.javaClass)
        }
        // the ping target of the tests (retail.ping.host) is this machine: the indicator shows a fast network
        waitFor { b.netStatusIv.drawable.level == 5 }
        // The header is compared with the first merchant in the server's state: store name,
        // merchant number and valid date.
        val m = till.server.state.merchants[0]
        assertEquals(m.storeName, b.shopNameTv.text.toString())
        assertTrue(m.merchantNo in b.merchantNameTv.text && m.validDate in b.validTimeTv.text)
        // The request log must show a /monitor/status call answered with 200.
        waitFor { till.requests.any { "/monitor/status" in it && "-> 200" in it } }
    }

    @Test
    fun offlineLoginFromTheLocalTable(): Unit = Till().use { till ->
        // the server can't be reached: the login offers offline sales, and the cashier logs in from the local table
        System.setProperty("retail.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        // logIn builds a new LoginActivity, and that activity meets the closed port.
        val login = logIn()
        val form = login.get().supportFragmentManager.findFragmentById(R.id.loginNavHost)!!.childFragmentManager.primaryNavigationFragment as LoginFragment
        // The cast throws while the dialog is missing, and waitFor treats that as not ready and
        // polls again.
        waitFor { form.childFragmentManager.findFragmentByTag("断网销售") as OffLineSalesDialog }
        tap("确定")
        val offline = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(login.get()).nextStartedActivity }).setup().get()
        // A MainActivity opened this way starts with offline sales selected.
        assertTrue(offline.mViewBinding.netSalesBtn.isSelected)
    }

    @Test
    fun goodsDownloadBringsTheNewPrice(): Unit = Till().use { till ->
        till.server.state.merchants[0].list("goods")[0].asJsonObject.addProperty("retailPrice", 4.2)
        // The server's first goods entry was changed before the button was pressed, so the new
        // price can only reach Room through this download.
        till.main.mViewBinding.goodsDownloadBtn.performClick()
        // The updating text must show at once, before any answer arrives.
        assertTrue(till.main.getString(R.string.updating) in shownTexts())
        waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getGoodsByKey("6900000000011")?.retailPrice } == 4.2 }
    }

    /**
     * The printer is opened outside the Till, so it stays open until the Till has closed its
     * server.
     */
    @Test
    fun cashDrawerOpensOnTheReceiptPrinter(): Unit = NetPrinter(0).use { printer ->
        Till().use { till ->
            receiptsTo(printer)
            till.main.mViewBinding.cashBox.performClick()
            // Pressing the drawer button alone must send exactly these five bytes to the printer.
            assertArrayEquals(byteArrayOf(0x1B, 0x70, 0, 25, 250.toByte()), printer.received(1, 10_000))
        }
    }

    @Test
    fun receiptsOffSellsWithoutReceipt(): Unit = NetPrinter(0).use { printer ->
        Till().use { till ->
            receiptsTo(printer)
            val switch = till.main.mViewBinding.ticketSwitch
            assertTrue(switch.isSelected)
            switch.performClick()
            // decodeBool defaults to true, so a missing open_ticket key would also fail this
            // check.
            assertFalse(switch.isSelected || MMKV.defaultMMKV()!!.decodeBool("open_ticket", true))
            // the sale ends and syncs; only the drawer's kick reaches the printer, no receipt
            till.sellForCash("6900000000011")
            // Only the same five bytes as in the drawer test may arrive.
            assertArrayEquals(byteArrayOf(0x1B, 0x70, 0, 25, 250.toByte()), printer.received(2, 5_000))
        }
    }

    @Test
    fun offlineSaleSyncsBackOnline(): Unit = Till().use { till ->
        // the network goes: the switch turns offline sales on, and a sale stays on the till
        System.setProperty("retail.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        till.main.mViewBinding.netSalesBtn.performClick()
        waitFor { till.main.supportFragmentManager.findFragmentByTag("离线销售") as OffLineSalesDialog }
        tap("确定")
        assertTrue(till.main.mViewBinding.netSalesBtn.isSelected)
        // The returned order number is used to find the order both in Room and in the server's
        // state.
        val orderNo = till.sellForCash("6900000000011", offline = true)
        fun stored() = runBlocking(Dispatchers.IO) { DBHelper.getDB().orderDao().queryOrder(orderNo) }
        waitFor { stored() }
        assertTrue(orderNo !in till.server.state.orders)
        // back online: the switch asks, the cashier logs in again, and the start uploads the order
        System.setProperty("retail.server", till.server.url)
        till.main.mViewBinding.netSalesBtn.performClick()
        click("确定")
        // Going back online restarts at LoginActivity, and the test then logs in through a fresh
        // one built by logIn.
        assertEquals(LoginActivity::class.java.name, shadowOf(till.main).nextStartedActivity.component?.className)
        val online = logIn()
        Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(online.get()).nextStartedActivity }).setup()
        // The true default means a missing offLines_sales key would also fail this check.
        assertFalse(MMKV.defaultMMKV()!!.decodeBool("offLines_sales", true))
        // The sync must show both ways: as the server's log line and as the order leaving Room.
        waitFor { till.requests.any { it.startsWith("order synced: $orderNo") } && stored() == null }
    }

    @Test
    fun backOfficeOpensLoggedIn(): Unit = Till().use { till ->
        till.main.mViewBinding.enterBgBtn.performClick()
        val browser = shadowOf(till.main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser link carries the account and the merchant number as query parameters.
        assertTrue(browser.dataString!!.startsWith("https://www.shop-backend.example/login?username=1001&password=") &&
            browser.dataString!!.endsWith("&merchantNo=100001"))
        // a till without a browser: Ctrl+M opens the built-in web view
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // checkActivities(true) makes Robolectric's startActivity throw when no activity resolves
        // an intent. Ctrl+M is sent as a key-up with META_CTRL_ON and must start WebActivity.
        till.main.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_M, 0, KeyEvent.META_CTRL_ON))
        val web = shadowOf(till.main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        // The web view must load the url extra on the web host's address.
        assertEquals("https://www.webhost.example" + web.getStringExtra("url"), page.mViewBinding.webView.url)
    }

    @Test
    fun usbPrinterPermissionIsAsked(): Unit = Till().use { till ->
        val start = generateSequence { shadowOf(till.main.application).nextStartedService }
            .first { it.component?.className == UsbService::class.java.name }
        // The service is built from the intent the main screen started and is created before the
        // printer device is added.
        val service = Robolectric.buildService(UsbService::class.java, start).create()
        val usb = service.get().getSystemService(UsbManager::class.java)
        // a USB printer (interface class 7) not yet permitted; the system's permission prompt is noted
        val printer = UsbDevice.Builder("/dev/bus/usb/001/002", 0x0416, 0x5011, 0, 0, 0, "maker", "receipt printer", "1.0",
            arrayOf(UsbConfiguration(1, "", 0, 0).apply { setInterfaces(arrayOf(UsbInterface(0, 0, "", 7, 1, 2).apply { setEndpoints(arrayOf()) })) }),
            "", false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String) = ""
            })
        // false adds the device without permission, so the service has to ask for it.
        shadowOf(usb).addOrUpdateUsbDevice(printer, false)
        val asked = mutableListOf<UsbDevice>()
        // The UsbManager's binder is replaced by a proxy that records the devices passed to
        // requestDevicePermission and returns null for every call. The proxy must be in place
        // before startCommand.
        ReflectionHelpers.setField(usb, "mService", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUsbManager::class.java)) { _, m, args ->
            if (m.name == "requestDevicePermission") asked += args[0] as UsbDevice
            null
        })
        service.startCommand(0, 1)
        assertEquals(listOf(printer.deviceName), asked.map { it.deviceName })
    }

    @Test
    fun crashAndOperationLogsGoToDailyFiles(): Unit = Till().use { till ->
        till.main.mViewBinding.detailsRb.performClick()
        // Opening the details tab first gives the operating log the entry checked below.
        idle()
        // the app's crash handler, alone: the one installed in this JVM hands on to Bugly's, which may end the JVM
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(null)
        CatchHandler(till.main.application).uncaughtException(Thread.currentThread(), IllegalStateException("till crash"))
        // The earlier handler is put back so that later tests in this JVM keep it.
        Thread.setDefaultUncaughtExceptionHandler(installed)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The files are looked up under today's date in yyyy-MM-dd form, in the cache path
        // PathUtils picks with external storage first.
        fun log(name: String) = File(PathUtils.getCachePathExternalFirst(), "$name-$day.txt").readText()
        // The 登录 line in the plain log comes from the Till's own login.
        assertTrue("流水页面" in log("operating") && "till crash" in log("error") && "登录" in log("log"))
    }
}
