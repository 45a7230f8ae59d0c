package com.zalsano.retail.viewmodel

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tencent.mmkv.MMKV
import com.zalsano.general.model.LabelModel
import com.zalsano.general.room.LabelTemplateBean
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R
import com.zalsano.retail.logIn
import com.zalsano.general.enums.LabelType
import com.zalsano.retail.model.OrderLabelBean
import com.zalsano.retail.repository.LabelRepository
import standin.UsbLabelPrinter
import com.zalsano.retail.view.dialog.GoodsDoWayDialog
import com.zalsano.retail.view.dialog.NoCodeDialog
import com.zalsano.retail.view.dialog.SettleDialog
import com.zalsano.retail.view.fragment.shop.CartFragment1
import com.zalsano.retail.view.fragment.shop.CashPayFragment
import com.zalsano.retail.view.fragment.shop.GoodsFragment
import com.zalsano.retail.view.fragment.shop.click
import com.zalsano.retail.view.fragment.shop.scan
import com.zalsano.retail.view.fragment.shop.shown
import com.zalsano.retail.view.fragment.shop.till
import com.zalsano.retail.tap
import com.zalsano.retail.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Settling at the till: the order labels of a finished sale and the payment onboarding QR. */
@RunWith(RobolectricTestRunner::class)
class SettleJobsTest {

    /** With order labelling on, a sale of recipe goods prints one label a cup, with its recipe, on the label printer. */
    @Test
    @Config(shadows = [UsbLabelPrinter::class])
    fun aSaleOfRecipeGoodsPrintsItsOrderLabels(): Unit = till { till ->
        UsbLabelPrinter.plugIn(till.main)
        // as the system settings (SettingViewModel) and the order label screen (OrderLabelViewModel) save them
        MMKV.defaultMMKV().encode(Constants.ORDER_LABELLING, true)
        MMKV.defaultMMKV().encode("orderLabel", OrderLabelBean(0, UsbLabelPrinter.PRODUCT_ID, 1))
        runBlocking {
            LabelRepository().insertLabel(LabelTemplateBean(name = "订单标签", width = 40, height = 30, type = LabelType.ORDER_LABEL.type),
                listOf(LabelModel("200808000001", "商品名"), LabelModel("200808000006", "单价"), LabelModel("200808000019", "做法")))
        }
        val cart = till.shown<CartFragment1>()
        repeat(2) {
            cart.mViewBinding.searchView.scan("6900000000110")
            click("冰")
            till.shown<GoodsDoWayDialog>().mViewBinding.buttonGroup.findViewById<View>(R.id.rightBtn).performClick()
        }
        waitFor { cart.cartViewModel.calEndCartData.value?.sumOf { it.goodsNum } == 2.0 }
        cart.mViewBinding.settleBtn.performClick()
        till.shown<SettleDialog>().mViewBinding.cashPayBtn.performClick()
        till.shown<CashPayFragment>().mViewBinding.run {
            amountTv.setText("40")
            keyBoardView.findViewById<View>(R.id.keyConfirm).performClick()
        }
        val labels = waitFor { UsbLabelPrinter.text().split("PRINT 1,1").takeIf { it.size == 3 } }.dropLast(1)
        labels.forEach { assertTrue(it, "\"现磨咖啡\"" in it && "\"16.00\"" in it && "\"冰\"" in it) }
    }

    /** A merchant whose payment account is not set up sees, on settling, the QR code of its onboarding (进件). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMerchantNotOnboardedSeesItsOnboardingQr(): Unit = till { till ->
        // the backend now has the merchant unconfigured: the cashier logs in again
        synchronized(till.server.state) { till.server.state.merchants[0].payConfig = false }
        val login = logIn()
        waitFor { shadowOf(login.get()).nextStartedActivity }
        // with no store, only goods without a barcode sell
        till.shown<GoodsFragment>().mViewBinding.noCodeGoodsBtn.performClick()
        till.shown<NoCodeDialog>().mViewBinding.run {
            noCodePriceEt.setText("6")
            tap("确定")
        }
        val cart = till.shown<CartFragment1>()
        waitFor { cart.cartViewModel.calEndCartData.value?.size == 1 }
        cart.mViewBinding.settleBtn.performClick()
        val qr = waitFor { (till.shown<SettleDialog>().mViewBinding.noGoodsAdIv.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.width == 200 } }
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertTrue(link, "merchantNo=100001&relateCode=MC100001&relateType=10" in link)
    }
}
