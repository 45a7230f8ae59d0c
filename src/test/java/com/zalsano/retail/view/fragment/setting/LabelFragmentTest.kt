package com.zalsano.retail.view.fragment.setting

import androidx.recyclerview.widget.RecyclerView
import com.zalsano.retail.Till
import com.zalsano.retail.clickText
import com.zalsano.retail.idle
import com.zalsano.retail.left
import com.zalsano.retail.openSettings
import com.zalsano.retail.settingScreen
import com.zalsano.retail.utils.printer.UsbLabelPrinter
import com.zalsano.retail.view.dialog.NumberChoseDialog
import com.zalsano.retail.view.dialog.PrinterDialog
import com.zalsano.retail.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbLabelPrinter::class])
class LabelFragmentTest {

    private fun RecyclerView.tap(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) }!!.itemView.performClick()
        idle()
    }

    /** Job 53: the goods of a purchase document, two copies each, on the USB label printer. */
    @Test
    fun printsTheGoodsLabelsOfAPurchaseDocument() = Till().use { till ->
        UsbLabelPrinter.plugIn(till.main)
        till.openSettings().mViewBinding.labelBtn.performClick()
        clickText("商品标签")
        val label = waitFor { till.settingScreen() as LabelFragment }
        label.mViewBinding.chosePrinterBtn.performClick()
        idle()
        val printers = label.childFragmentManager.findFragmentByTag("打印机列表") as PrinterDialog
        printers.mViewBinding.printerRv.tap(0)
        printers.mViewBinding.buttonGroup.left()

        label.mViewBinding.chooseTypeSp.setSelection(4)
        val numbers = waitFor { label.childFragmentManager.findFragmentByTag("单号选择") as NumberChoseDialog }
        waitFor { numbers.mViewBinding.numberSp.count == 2 }
        numbers.mViewBinding.numberSp.setSelection(1)
        numbers.mViewBinding.searchBtn.performClick()
        waitFor { numbers.mViewBinding.goodsRv.adapter!!.itemCount == 2 }
        numbers.mViewBinding.goodsRv.tap(0)
        numbers.mViewBinding.goodsRv.tap(1)
        numbers.mViewBinding.buttonGroup.left()
        waitFor { label.mViewBinding.checkedGoodsNumTv.text.contains("2") }

        label.mViewBinding.templateRv.tap(0)
        label.mViewBinding.plusCopiesBtn.performClick()
        label.mViewBinding.printerBtn.left()
        val printed = waitFor { UsbLabelPrinter.text().takeIf { "巧克力" in it } }!!
        assertTrue(printed, "TEXT" in printed && "可乐330ml" in printed && "牛奶巧克力" in printed)
        assertTrue(printed, "\"6900000000011\"" in printed && "\"3.50\"" in printed && "\"12.80\"" in printed)
        assertTrue(printed, "PRINT 2,1" in printed)
    }
}
