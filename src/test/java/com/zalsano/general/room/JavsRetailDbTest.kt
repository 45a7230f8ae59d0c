/*
 * Checks that goods and cashier rows saved through DBHelper's database can be read back by their
 * queries. The goods queries must filter by store and merchant, and deletion must leave the table
 * empty. Cashier lookup is checked by login name and merchant number. Everything runs in a single
 * coroutine on the IO dispatcher, so Room is not called from the main thread.
 */
package com.zalsano.general.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Goods and cashier rows stored through the database the app opens at start-up (InitalTools). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JavsRetailDbTest {
    @Test
    fun storesAndReadsBackGoodsAndCashier() = runBlocking(Dispatchers.IO) {
        // The database must be initialised before getDB is called.
        DBHelper.init(RuntimeEnvironment.getApplication(), "javs_retail_db")
        val db = DBHelper.getDB()

        db.goodsDao().saveGoods(GoodsBean(id = 7, goodsName = "苹果", barCode = "6901234567892",
            pricingMethod = 20, customPluCode = "00123", storeId = "s1", merchantId = "m1"))
        // the key search reads the name and the barcode, the scale code query the plu code
        assertEquals(7, db.goodsDao().getGoodsByKey("4567", storeId = "s1", merchantId = "m1").single().id)
        assertEquals("苹果", db.goodsDao().queryGoodsByGoodsNo("00123", "s1", "m1")?.goodsName)
        // The same plu code in another store gives null, so the query filters by store.
        assertNull(db.goodsDao().queryGoodsByGoodsNo("00123", "s2", "m1"))
        db.goodsDao().deleteGoodsById(7)
        // count takes no store or merchant, so the table must be empty after the one row is
        // deleted.
        assertEquals(0, db.goodsDao().count())

        db.cashierDao().saveCashier(Cashier(id = "c1", loginName = "anna", merchantNo = "M01", password = "md5"))
        assertEquals("md5", db.cashierDao().getCashierByName("anna", "M01")?.password)
        // The same login name under another merchant number finds nothing.
        assertNull(db.cashierDao().getCashierByName("anna", "M02"))
        // Closed at the end so the next test can initialise it again.
        db.close()
    }
}
