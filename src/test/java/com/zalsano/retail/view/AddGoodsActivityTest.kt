/*
 * Exercises AddGoodsActivity end to end from the DRP menu of a logged-in Till. Each form is built
 * from the intent the menu button started, filled through type and saved with the right button,
 * and isFinishing tells whether the save went through. The results are read back from Room through
 * the goods DAO, from the sales tab and from the label scales' goods list. Spec goods go through
 * CreateSpecGoodsDialog, whose rows get their own retail prices.
 */
package com.zalsano.retail.view

import android.view.View
import android.widget.EditText
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idleFor
import com.zalsano.retail.openSettings
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.dialog.CreateSpecGoodsDialog
import com.zalsano.retail.view.fragment.barscale.ScaleGoodsFragment
import com.zalsano.retail.view.fragment.drp.dialog
import com.zalsano.retail.view.fragment.drp.list
import com.zalsano.retail.view.fragment.drp.openDrp
import com.zalsano.retail.view.fragment.drp.row
import com.zalsano.retail.view.fragment.drp.tap
import com.zalsano.retail.view.fragment.shop.sell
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

/** Create goods from the DRP menu: the form's checks against the stand-in, then goods by piece and by weight in Room. */
@RunWith(RobolectricTestRunner::class)
class AddGoodsActivityTest {

    @Test
    fun createGoodsByPieceAndByWeight(): Unit = Till().use { till ->
        val menu = till.main.openDrp()
        assertEquals(View.VISIBLE, menu.mViewBinding.createGoodsBtn.visibility)
        // Each call clicks the button and then builds the activity from the next started intent,
        // so every form is a fresh AddGoodsActivity.
        fun open(): AddGoodsActivity {
            menu.mViewBinding.createGoodsBtn.performClick()
            return Robolectric.buildActivity(AddGoodsActivity::class.java, shadowOf(till.main).nextStartedActivity).setup().get()
        }
        open().run {
            mViewBinding.buttonGroup.tap(R.id.rightBtn)
            assertTrue(shownTexts().contains("请填写商品基本信息"))
            mViewBinding.goodsNameEt.type("可乐330ml")
            mViewBinding.goodsBarcodeEt.type("6900000000011")
            // The downloaded goods already contain barcode 6900000000011, and typing it makes the
            // form clear both the name and the barcode.
            waitFor { mViewBinding.goodsNameEt.text.isEmpty() && mViewBinding.goodsBarcodeEt.text.isEmpty() }
            mViewBinding.goodsBarcodeEt.type("6901234567892")
            // This barcode gets its name filled in by the form, and waitFor keeps draining the
            // looper until the name shows.
            waitFor { mViewBinding.goodsNameEt.text.toString() == "柠檬茶500ml" }
            // Gives 2.5 s of looper time for delayed work after the lookup to finish before the
            // prices are typed.
            idleFor(2500)
            mViewBinding.goodsRetailPriceEt.type("4.50")
            mViewBinding.goodsPurchasePriceEt.type("2.5")
            mViewBinding.buttonGroup.tap(R.id.rightBtn)
            waitFor { isFinishing }
        }
        open().run {
            mViewBinding.weightGoodsRb.performClick()
            // Switching to weighed goods fills the barcode field by itself, and here the code it
            // fills is 10000.
            waitFor { mViewBinding.goodsBarcodeEt.text.toString() == "10000" }
            mViewBinding.goodsNameEt.type("散装花生")
            mViewBinding.goodsRetailPriceEt.type("16")
            mViewBinding.goodsPurchasePriceEt.type("9")
            idleFor(2500)
            mViewBinding.buttonGroup.tap(R.id.rightBtn)
            waitFor { isFinishing }
        }
        till.main.mViewBinding.ordersRb.performClick()
        assertEquals("4.50", till.sell("6901234567892").mViewBinding.amountTv.text.toString())
        val dao = DBHelper.getDB().goodsDao()
        // The delta of 0.0 asks for an exact match, which holds because 4.5 is exact in binary
        // floating point.
        assertEquals(4.5, runBlocking(Dispatchers.IO) { dao.getGoodsByKey("6901234567892") }!!.retailPrice, 0.0)
        // The weighed goods is stored with pricingMethod 20, and the piece goods got the unit 个
        // although no unit was typed.
        assertEquals(20, runBlocking(Dispatchers.IO) { dao.getGoodsByKey("10000") }!!.pricingMethod)
        assertEquals("个", runBlocking(Dispatchers.IO) { dao.getGoodsByKey("6901234567892") }!!.unitName)
        // the weighed goods is on the label scales' goods list
        till.openSettings().mViewBinding.barScaleBtn.performClick()
        val scaleGoods = Robolectric.buildActivity(BarScaleActivity::class.java, shadowOf(till.main).nextStartedActivity).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<ScaleGoodsFragment>().single()
        waitFor { scaleGoods.mViewBinding.goodsRv.adapter!!.itemCount > 0 }
        scaleGoods.mViewBinding.allCheckedBtn.performClick()
        // The scale list loads asynchronously, so the test waits for rows before pressing the
        // all-checked button.
        waitFor { "散装花生" in shownTexts() }
    }

    @Test
    fun saveRightAfterTypingTakesTheTypedName(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.createGoodsBtn.performClick()
        Robolectric.buildActivity(AddGoodsActivity::class.java, shadowOf(till.main).nextStartedActivity).setup().get().run {
            mViewBinding.goodsBarcodeEt.type("6912345678017")
            mViewBinding.goodsNameEt.type("苏打水")
            mViewBinding.goodsRetailPriceEt.type("3")
            mViewBinding.goodsPurchasePriceEt.type("1.5")
            mViewBinding.buttonGroup.tap(R.id.rightBtn)
            // Either outcome ends the wait, so a refused save fails on the assertion below instead
            // of on a timeout.
            waitFor { isFinishing || "请填写商品基本信息" in shownTexts() }
        }
        // With ?. a missing row gives null, and null fails the comparison with the typed name.
        assertEquals("苏打水", runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getGoodsByKey("6912345678017") }?.goodsName)
    }

    @Test
    fun createGoodsWithTwoSpecsAndTheirOwnPrices(): Unit = Till().use { till ->
        till.main.openDrp().mViewBinding.createGoodsBtn.performClick()
        Robolectric.buildActivity(AddGoodsActivity::class.java, shadowOf(till.main).nextStartedActivity).setup().get().run {
            mViewBinding.mulSpecRb.performClick()
            mViewBinding.goodsBarcodeEt.type("6912345678000")
            mViewBinding.goodsNameEt.type("纯棉衬衫")
            mViewBinding.goodsRetailPriceEt.type("59")
            mViewBinding.goodsPurchasePriceEt.type("30")
            mViewBinding.setSpecBtn.performClick()
            // The as? cast gives null until the dialog has been added, so waitFor keeps polling
            // instead of failing.
            val specs = waitFor { supportFragmentManager.findFragmentByTag("规格商品") as? CreateSpecGoodsDialog }
            specs.mViewBinding.specChooseBtn.performClick()
            specs.dialog("选择规格").list(R.id.specRv).row(0).tap(R.id.selectBtn)
            // Selecting the first row of the 选择规格 list is expected to give exactly two spec rows,
            // each with its own retail price field.
            waitFor { specs.mViewBinding.goodsRv.adapter!!.itemCount == 2 }
            specs.mViewBinding.goodsRv.row(0).findViewById<EditText>(R.id.retailPriceEt).type("59")
            specs.mViewBinding.goodsRv.row(1).findViewById<EditText>(R.id.retailPriceEt).type("69")
            specs.mViewBinding.buttonGroup.tap(R.id.rightBtn)
            idleFor(2500)
            mViewBinding.buttonGroup.tap(R.id.rightBtn)
            waitFor { isFinishing }
        }
        // The goods is looked up by its name here, and specGoodsList holds the specs as JSON text.
        val specs = runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getGoodsByKey("纯棉衬衫") }!!.specGoodsList!!
        // These are plain substring checks, so they depend on the field order and on prices
        // written as whole numbers, 59 rather than 59.0.
        assertTrue(specs, specs.contains("\"specsNameList\":\"红色\",\"specsIdList\":\"2\",\"retailPrice\":59"))
        assertTrue(specs, specs.contains("\"specsNameList\":\"蓝色\",\"specsIdList\":\"3\",\"retailPrice\":69"))
    }
}

/** Typed as a person does: the field takes the focus first. */
fun EditText.type(text: String) {
    // Requesting focus takes it away from the field that had it, so that field's focus-loss
    // handling runs before this text is set.
    requestFocus()
    setText(text)
}
