/*
 * Runs the stock jobs of the DRP tab end to end. Each test opens the tab, walks the nested
 * navigation screens to build a document, submits it, and then checks the request log and the
 * server's goods and stock records. The top-level helpers follow one pattern. screen() finds the
 * current destination inside the DRP nav host, and dialog() finds a dialog's view by tag. scan()
 * puts one barcode into an empty cart, and fillIn() chains a picker, a scan and submit() into one
 * document. Each test starts its own Till.
 */
package com.zalsano.retail.view.fragment.drp

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zalsano.general.enums.BusinessType
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.logIn
import com.zalsano.retail.repository.DrpGoodsRepository
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.MainActivity
import com.zalsano.retail.view.fragment.shop.sell
import com.zalsano.retail.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The DRP jobs from the DRP tab of the main screen, against the backend stand-in's stock. */
@RunWith(RobolectricTestRunner::class)
class DrpJobsTest {

    @Test
    fun purchaseIntoStockShowsInStockQuery(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.purchaseInStorageBtn.performClick()
        // Each screen() call waits for the nav host's latest fragment to be of the type asked for,
        // so these steps follow the navigation in order.
        till.main.screen<PurchasingStorageFragment>().mViewBinding.addStorageOrderBtn.performClick()
        // Picks supplier row 1, scans 6900000000011 and submits 10 in the purchase dialog.
        till.main.screen<PurchaseOrderGoodsFragment>().run { fillIn(mViewBinding.supplierTv, "供应商", R.id.goodsSupplierRv, 1, "6900000000011", "采购", "10") }
        val list = till.main.screen<PurchasingStorageFragment>()
        // After the submit, navigation returns to the list, which must show the new document.
        waitFor { list.mViewBinding.purchaseRv.adapter!!.itemCount == 1 }
        list.mViewBinding.backBtn.performClick()
        till.main.screen<DrpMenuFragment>().mViewBinding.stockQueryBtn.performClick()
        val query = till.main.screen<StockQueryFragment>()
        query.mViewBinding.searchView.setText("可乐")
        query.mViewBinding.searchBtn.performClick()
        // 130.0 is the 10 just bought on top of the item's stock. The return and transfer tests
        // below expect 118 and 117 after taking away 2 and 3, which gives the same starting figure
        // of 120.
        assertEquals("130.0", query.mViewBinding.goodsRv.row(0).findViewById<TextView>(R.id.stockNumTv).text.toString())
    }

    @Test
    fun menuReopensAnUnfinishedPurchase(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.purchaseInStorageBtn.performClick()
        till.main.screen<PurchasingStorageFragment>().mViewBinding.addStorageOrderBtn.performClick()
        till.main.screen<PurchaseOrderGoodsFragment>().run {
            mViewBinding.supplierTv.performClick()
            // leftBtn confirms the supplier picker, as in fillIn.
            dialog("供应商").run { list(R.id.goodsSupplierRv).clickRow(1); tap(R.id.leftBtn) }
            scan("6900000000011")
        }
        till.main.mViewBinding.ordersRb.performClick()
        // Lets 2.1 s of looper time pass between leaving the tab and coming back; the cart and
        // supplier must then be restored.
        idleFor2s()
        till.main.mViewBinding.crmRb.performClick()
        val goods = till.main.screen<PurchaseOrderGoodsFragment>()
        waitFor { goods.mViewBinding.cartRv.adapter!!.itemCount == 1 }
        assertEquals("城东食品批发", goods.mViewBinding.supplierTv.text.toString())
        // the only line taken out before leaving: no draft is left for the menu to reopen, and a new purchase opens empty
        goods.mViewBinding.cartRv.row(0).tap(R.id.reduceBtn)
        waitFor { goods.mViewBinding.cartRv.adapter!!.itemCount == 0 }
        till.main.mViewBinding.ordersRb.performClick()
        idleFor2s()
        // With the cart empty, leaving stores no PURCHASE_IN draft, so the repository returns null
        // for that business type.
        assertNull(runBlocking { DrpGoodsRepository(Dispatchers.IO).getData(BusinessType.PURCHASE_IN) })
        till.main.mViewBinding.crmRb.performClick()
        till.main.screen<DrpMenuFragment>().mViewBinding.purchaseInStorageBtn.performClick()
        till.main.screen<PurchasingStorageFragment>().mViewBinding.addStorageOrderBtn.performClick()
        val again = till.main.screen<PurchaseOrderGoodsFragment>()
        // A new purchase still has the supplier preselected, while its cart stays empty.
        waitFor { again.mViewBinding.supplierTv.text.toString() == "城东食品批发" }
        assertEquals(0, again.mViewBinding.cartRv.adapter!!.itemCount)
    }

    @Test
    fun returnToSupplierLowersStockAndAnEmptyReturnIsRefused(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.purchaseRefundBtn.performClick()
        till.main.screen<PurchaseRefundOrderFragment>().mViewBinding.addStorageOrderBtn.performClick()
        till.main.screen<PurchaseRefundOrderGoodsFragment>().run {
            // Submitting with an empty cart is refused with a message.
            mViewBinding.btnGroup.tap(R.id.rightBtn)
            assertTrue(shownTexts().contains("请选择采购的商品"))
            mViewBinding.supplierTv.performClick()
            dialog("供应商").run { list(R.id.goodsSupplierRv).clickRow(1); tap(R.id.leftBtn) }
            scan("6900000000011")
            // Lets the button group's 2 s guard pass, so the second right-button tap is not
            // swallowed.
            idleFor2s()
            mViewBinding.btnGroup.tap(R.id.rightBtn)
            // Returns 2 units through the document dialog's first line.
            submit("采购退货", "2")
        }
        waitFor { till.main.screen<PurchaseRefundOrderFragment>().mViewBinding.purchaseRv.adapter!!.itemCount == 1 }
        // 118.0 is 120 less the 2 returned, on goods id 1 in the server state.
        assertEquals(118.0, till.goods(1).get("inventoryNum").asDouble, 0.0)
    }

    @Test
    fun transferOutIsApprovedByTheReceivingStore(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.allotOutStorageBtn.performClick()
        till.main.screen<AllotOutFragment>().mViewBinding.allotBtn.performClick()
        till.main.screen<AllotGoodsFragment>().run { fillIn(mViewBinding.storeTv, "门店列表", R.id.storeRv, 0, "6900000000011", "调拨", "3") }
        // The log entry must start with the method and path and end with the 200 status, so the
        // transfer both reached the server and succeeded.
        waitFor { till.requests.any { it.startsWith("POST /api/android/inventory/allocation/out/order") && it.endsWith("-> 200") } }
        // the branch's manager logs in on the till and approves what came in
        val login = logIn(account = "1003")
        // The second MainActivity is built from the intent the login activity started, and it runs
        // beside the first till's activity.
        val branch = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(login.get()).nextStartedActivity }).setup().get()
        branch.openDrp().mViewBinding.allotInStorageBtn.performClick()
        branch.screen<AllotInFragment>().run {
            // Auditing the first incoming transfer opens the confirm dialog, whose goods row 0 is
            // laid out before confirming.
            mViewBinding.orderRv.row(0).tap(R.id.auditBtn)
            dialog("调拨入库").run { list(R.id.goodsRv).row(0); tap(R.id.leftBtn) }
        }
        waitFor { till.requests.any { it.startsWith("POST /api/android/inventory/allocation/enter/order") && it.endsWith("-> 200") } }
        // The sending store's item drops from 120 to 117, and the warehouse with id 3002 holds the
        // 3 moved in.
        assertEquals(117.0, till.goods(1).get("inventoryNum").asDouble, 0.0)
        assertEquals(3.0, till.server.state.merchants[0].list("stocks").map { it.asJsonObject }
            .single { it.get("warehouseId").asString == "3002" }.get("inventoryNum").asDouble, 0.0)
    }

    @Test
    fun stocktakeSetsTheCountedStock(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.takeStockBtn.performClick()
        till.main.screen<CheckInveFragment>().mViewBinding.checkInveBtn.performClick()
        // Counts 190 for barcode 6900000000028 under batch row 0.
        till.main.screen<CheckInveGoodsFragment>().run { fillIn(mViewBinding.batchNumberTv, "盘点批号", R.id.batchNumberRv, 0, "6900000000028", "盘点", "190") }
        // The trailing space after the path stops the match from accepting a longer path that
        // shares this prefix.
        waitFor { till.requests.any { it.startsWith("POST /api/android/inventory/blitem/order ") && it.endsWith("-> 200") } }
        // A stocktake sets the count rather than adding to it: goods id 2 must read exactly 190.
        assertEquals(190.0, till.goods(2).get("inventoryNum").asDouble, 0.0)
    }

    @Test
    fun readjustedPriceReachesTheTillWithTheNextGoodsDownload(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.readjustPriceBtn.performClick()
        till.main.screen<ReadjustPriceFragment>().run {
            // An empty cart is refused with a message before any goods are scanned.
            mViewBinding.btnGroup.tap(R.id.rightBtn)
            assertTrue(shownTexts().contains("请选择需要调价的商品"))
            scan("6900000000011")
            idleFor2s()
            mViewBinding.btnGroup.tap(R.id.rightBtn)
            dialog("调价").run {
                // The new price is typed straight into the row's field before confirming.
                list(R.id.goodsRv).row(0).findViewById<TextView>(R.id.nowPriceTv).text = "4.2"
                tap(R.id.leftBtn)
            }
        }
        waitFor { till.requests.any { it.startsWith("POST /api/android/inventory/adjust/price") && it.endsWith("-> 200") } }
        // The price reaches the local Room database only through the goods download, so the
        // download is started after the server accepted the change.
        till.main.mViewBinding.goodsDownloadBtn.performClick()
        // Reads the goods row by barcode on the IO dispatcher until its retailPrice is 4.2.
        waitFor { runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getGoodsByKey("6900000000011") }?.retailPrice == 4.2 }
        till.main.mViewBinding.ordersRb.performClick()
        // The cashier screen shows the price with two decimals, so 4.2 becomes 4.20.
        assertEquals("4.20", till.sell("6900000000011").mViewBinding.amountTv.text.toString())
    }
}

/** Opens the DRP tab; its menu once it shows. */
fun MainActivity.openDrp(): DrpMenuFragment {
    // Switches to the DRP tab and lets pending work run before the menu is looked up.
    mViewBinding.crmRb.performClick()
    idle()
    return screen()
}

/** The DRP screen on show, once it is an F. */
inline fun <reified F : Fragment> MainActivity.screen(): F = waitFor {
    // The chain goes from main_frame's fragment to its nav_host_drp and then to that host's child
    // fragments, taking the last of them. as? yields null until that fragment is an F.
    supportFragmentManager.findFragmentById(R.id.main_frame)!!.childFragmentManager.findFragmentById(R.id.nav_host_drp)!!
        .childFragmentManager.fragments.lastOrNull() as? F
}

/** The view of the dialog this screen shows under tag. */
fun Fragment.dialog(tag: String): View = waitFor { childFragmentManager.findFragmentByTag(tag)?.view }

/** Types a barcode into the screen's search and waits for it in the cart. */
fun Fragment.scan(code: String) {
    // The search text is set directly, then the search button is tapped.
    requireView().findViewById<TextView>(R.id.searchView).text = code
    requireView().tap(R.id.searchBtn)
    // Expects exactly one cart line, so this only suits a cart that was empty before the scan.
    waitFor { requireView().list(R.id.cartRv).adapter!!.itemCount == 1 }
}

/** Types the quantity of the first line into the document dialog under tag and submits it. */
fun Fragment.submit(tag: String, num: String) = dialog(tag).run {
    // The quantity is written as text into the first goods line's field before confirming.
    list(R.id.goodsRv).row(0).findViewById<TextView>(R.id.goodsNumTv).text = num
    tap(R.id.leftBtn)
}

/** Picks row [row] of list [listId] in the dialog that [field] opens under [tag], scans [code], and submits [num] of it under [doc]. */
fun Fragment.fillIn(field: View, tag: String, listId: Int, row: Int, code: String, doc: String, num: String) {
    // field opens the picker dialog that is then found under tag.
    field.performClick()
    dialog(tag).run { list(listId).clickRow(row); tap(R.id.leftBtn) }
    scan(code)
    // The screen's right button opens the document dialog that submit fills in.
    requireView().findViewById<View>(R.id.btnGroup).tap(R.id.rightBtn)
    submit(doc, num)
}

/** Lets the 2 s guard of a button group pass. */
fun idleFor2s() = com.zalsano.retail.idleFor(2100)

/**
 * single() requires exactly one goods entry with this id in the first merchant.
 */
fun Till.goods(id: Int): JsonObject = server.state.merchants[0].list("goods").map { it.asJsonObject }.single { it.get("id").asInt == id }

fun View.list(id: Int): RecyclerView = findViewById(id)

/**
 * A holder exists only for a laid-out position, so this waits for layout; rows off screen are not
 * scrolled to.
 */
fun RecyclerView.row(position: Int): View = waitFor { findViewHolderForAdapterPosition(position) }.itemView

fun RecyclerView.clickRow(position: Int) = row(position).performClick()

fun View.tap(id: Int) = findViewById<View>(id).performClick()
