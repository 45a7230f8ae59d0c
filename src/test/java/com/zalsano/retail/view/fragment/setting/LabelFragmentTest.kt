/*
 * Exercises the label settings with a USB label printer shadowed in: goods labels printed from a
 * purchase document, a goods template edited and printed again, and the order label set up.
 * openLabels plugs the printer in before opening the label screen, and choosePrinter picks the
 * first listed printer. The tests then read the printer's received text and the Room label
 * templates to confirm what was printed and saved.
 */
package com.zalsano.retail.view.fragment.setting

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mmkv.MMKV
import com.zalsano.general.model.LabelModel
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.R
import com.zalsano.retail.model.OrderLabelBean
import com.zalsano.retail.view.fragment.SettingMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.zalsano.retail.Till
import com.zalsano.retail.view.fragment.shop.click
import com.zalsano.retail.idle
import com.zalsano.retail.openSettings
import com.zalsano.retail.settingScreen
import standin.UsbLabelPrinter
import com.zalsano.retail.view.dialog.NumberChoseDialog
import com.zalsano.retail.view.dialog.PrinterDialog
import com.zalsano.retail.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The USB label printer shadow is in place for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbLabelPrinter::class])
class LabelFragmentTest {

    /**
     * Scrolls first because only laid-out positions have a view holder, then clicks the row and
     * lets the click's work run.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) }!!.itemView.performClick()
        idle()
    }

    /**
     * The position comes from the adapter's data items, matched by LabelModel name, so rows off
     * screen can be found too.
     */
    private fun RecyclerView.tapText(text: String) =
        tap((adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as LabelModel).name == text })

    private fun Till.openLabels(which: String): Fragment {
        // The printer is plugged in before the label screen opens, so the screen can list it.
        UsbLabelPrinter.plugIn(main)
        openSettings().mViewBinding.labelBtn.performClick()
        click(which)
        // The click replaces SettingMainFragment; the wait returns the new screen once it is
        // something else.
        return waitFor { settingScreen().takeIf { it !is SettingMainFragment } }!!
    }

    private fun LabelFragment.choosePrinter() {
        mViewBinding.chosePrinterBtn.performClick()
        idle()
        // The printer dialog is a child of the label fragment under its tag.
        val printers = childFragmentManager.findFragmentByTag("打印机列表") as PrinterDialog
        printers.mViewBinding.printerRv.tap(0)
        click("确定")
    }

    /**
     * Blocks on the IO dispatcher for the Room templates of one type; the goods tests read type 1
     * and the order-label test type 2.
     */
    private fun templates(type: Int) = runBlocking(Dispatchers.IO) { DBHelper.getDB().labelDao().queryToList(type) }

    /** The goods of a purchase document, two copies each, on the USB label printer. */
    @Test
    fun printsTheGoodsLabelsOfAPurchaseDocument() = Till().use { till ->
        val label = till.openLabels("商品标签") as LabelFragment
        label.choosePrinter()

        // Index 4 of the type spinner opens the document-number dialog.
        label.mViewBinding.chooseTypeSp.setSelection(4)
        val numbers = waitFor { label.childFragmentManager.findFragmentByTag("单号选择") as NumberChoseDialog }
        // Two document numbers must load before the second one is chosen.
        waitFor { numbers.mViewBinding.numberSp.count == 2 }
        numbers.mViewBinding.numberSp.setSelection(1)
        numbers.mViewBinding.searchBtn.performClick()
        // The chosen document holds two goods, and both are ticked below.
        waitFor { numbers.mViewBinding.goodsRv.adapter!!.itemCount == 2 }
        numbers.mViewBinding.goodsRv.tap(0)
        numbers.mViewBinding.goodsRv.tap(1)
        click("确定")
        // The label screen must count the two ticked goods.
        waitFor { label.mViewBinding.checkedGoodsNumTv.text.contains("2") }

        label.mViewBinding.templateRv.tap(0)
        // One press of plus raises the copy count before printing.
        label.mViewBinding.plusCopiesBtn.performClick()
        click("打印")
        // Waits until the printed text holds the chocolate name, so the second goods' label has
        // arrived.
        val printed = waitFor { UsbLabelPrinter.text().takeIf { "巧克力" in it } }!!
        assertTrue(printed, "TEXT" in printed && "可乐330ml" in printed && "牛奶巧克力" in printed)
        // Barcode and prices must appear quoted in the printer commands; 3.50 and 12.80 belong to
        // the two goods.
        assertTrue(printed, "\"6900000000011\"" in printed && "\"3.50\"" in printed && "\"12.80\"" in printed)
        assertTrue(printed, "PRINT 2,1" in printed)
    }

    /** A goods template gets a field and a new width, is saved, kept when the label list opens again, and test printed. */
    @Test
    fun editsAGoodsTemplateAndPrintsIt() = Till().use { till ->
        val label = till.openLabels("商品标签") as LabelFragment
        label.choosePrinter()
        // the rows go by id, newest first: row 3 is template 2 (name, price, member price, barcode)
        fun LabelFragment.editTemplate2(): LabelEditFragment {
            // Row 3 is selected first, then its edit button is found in the same holder.
            mViewBinding.templateRv.tap(3)
            waitFor { mViewBinding.templateRv.findViewHolderForAdapterPosition(3) }!!.itemView
                .findViewById<View>(R.id.editBtn).performClick()
            return waitFor { till.settingScreen() as LabelEditFragment }
        }
        label.editTemplate2().mViewBinding.run {
            // Template 2 starts with four fields on the canvas; adding 产地 makes five.
            waitFor { labelView.childCount == 4 }
            fieldRv.tapText("产地")
            waitFor { labelView.childCount == 5 }
            labelWidthEt.setText("55")
            saveBtn.performClick()
            // The saved Room row for template 2 must carry width 55 and the added field's value in
            // its template text.
            waitFor { templates(1).single { it.id == 2 }.let { it.width == 55 && "200808000004" in it.template } }
            backBtn.performClick()
        }
        // as? keeps the wait going while the editor is still the shown screen after back.
        val list = waitFor { till.settingScreen() as? LabelFragment }
        list.editTemplate2().mViewBinding.run {
            // Reopening must rebuild five fields and the width of 55 from the saved template.
            waitFor { labelView.childCount == 5 && labelWidthEt.text.toString() == "55" }
            assertEquals(55, templates(1).single { it.id == 2 }.width)
            // Saving and printing sends a test label whose text must carry the sample values
            // checked below.
            savePrintBtn.performClick()
        }
        val printed = waitFor { UsbLabelPrinter.text().takeIf { "陕西" in it } }!!
        assertTrue(printed, "测试商品1" in printed && "\"12345\"" in printed && "12.00" in printed)
    }

    /** An order label is laid out, saved with its printer and copies, and test printed. */
    @Test
    fun setsUpAndPrintsTheOrderLabel() = Till().use { till ->
        val edit = till.openLabels("订单标签") as OrderLabelEditFragment
        edit.mViewBinding.run {
            // The editor is ready once the single USB printer is listed and all 12 fields are
            // offered.
            waitFor { printDeviceSp.count == 1 && fieldRv.adapter!!.itemCount == 12 }
            fieldRv.tapText("店名")
            fieldRv.tapText("商品名")
            fieldRv.tapText("单价")
            labelWidthEt.setText("40")
            labelHeightEt.setText("30")
            plusCopiesBtn.performClick()
            saveBtn.performClick()
            // Exactly one order-label template may exist after saving.
            waitFor { templates(2).singleOrNull()?.template?.contains("200808000006") }
            savePrintBtn.performClick()
        }
        val printed = waitFor { UsbLabelPrinter.text().takeIf { "10.00" in it } }!!
        assertTrue(printed, "测试商品" in printed && "示例便利店总店" in printed)
        // The printer choice and copy count are kept in MMKV under orderLabel as a parcelable.
        val saved = MMKV.defaultMMKV()!!.decodeParcelable("orderLabel", OrderLabelBean::class.java)!!
        // The saved bean must carry the USB printer's product id together with the other values
        // the screen set.
        assertEquals(OrderLabelBean(0, UsbLabelPrinter.PRODUCT_ID, 2, 0), saved)
    }
}
