/*
 * Drives a USB label printer by building printer commands in a LabelBean and sending them to a
 * bulk OUT endpoint. Call init first to get the UsbManager, then setup to create the LabelBean
 * with page size and direction. Each print method then calls open, which finds the printer by
 * product id, claims its interface and sends any setup command that was held back. After that, the
 * method fills the LabelBean one page at a time and sends each page through print, ending with an
 * end command; every step shares the single instance's connection, endpoint and LabelBean.
 */
package com.zalsano.retail.utils.printer

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.model.LabelModel
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.retail.enums.BarcodeType
import com.zalsano.retail.enums.Readable
import com.zalsano.retail.model.OrderLabelInfo
import java.text.SimpleDateFormat

/**
 * The constructor is private, so every caller shares the one object from getInstance and with it
 * one connection, one endpoint and one label buffer.
 */
class LabelPrinter private constructor() {
    /**
     * Set only by init; while it is null, open finds no device and returns false, so nothing is
     * printed.
     */
    private var mUsbManager: UsbManager? = null
    /**
     * The bulk OUT endpoint that open picked; print passes it to every bulkTransfer on
     * mDeviceConn.
     */
    private var mEndpoint: UsbEndpoint? = null
    /**
     * Replaced by each open that matches a device, after the old one is closed; setup also checks
     * it to decide whether to send its command now or hold it.
     */
    private var mDeviceConn: UsbDeviceConnection? = null
    /**
     * Created by setup; until then every labelBean?. call does nothing, so the print methods send
     * no label data even when open succeeds.
     */
    private var labelBean: com.zalsano.retail.utils.printer.LabelBean? = null
    /**
     * Setup bytes made while no connection existed; the next open that finds an OUT endpoint sends
     * them and then clears them, so they go out once.
     */
    private var pendingSetup: ByteArray? = null

    companion object {
        /**
         * Held in the companion, so it lives for the whole process once created.
         */
        private var instance: LabelPrinter? = null
        /**
         * The lock means two threads calling for the first time both get the same object, not two
         * separate printers.
         */
        @Synchronized
        fun getInstance(): LabelPrinter {
            // Creates the object only on the first call; later calls return the stored one
            // unchanged.
            return (instance ?: LabelPrinter()).apply {
                instance = this
            }
        }
    }

    /**
     * Must run before any print call, because open reads the UsbManager stored here.
     */
    fun init(context: Context) {
        mUsbManager = (context.getSystemService(Context.USB_SERVICE) as UsbManager)
        // Logs the manager so a null result from the system service shows up in the log.
        Logger.d("$mUsbManager")
    }


    //打开usb device
    private fun open(deviceId: Int): Boolean {

        // Logs the manager each time, which shows when init was skipped and open is about to fail.
        Logger.d("$mUsbManager")

        // Only devices whose first interface has the printer class and whose productId equals
        // deviceId are used; if several match, the first one in the device map that has a bulk OUT
        // endpoint wins.
        mUsbManager?.let { usbManager ->

            usbManager.deviceList.forEach {
                val usbDevice = it.value
                // Devices of other classes are skipped here, so a deviceId that belongs to a
                // non-printer device never matches.
                if (usbDevice.getInterface(0).interfaceClass == UsbConstants.USB_CLASS_PRINTER) {

                    // The match is on product id alone, so deviceId must be the product id the
                    // caller stored for this printer.
                    if (deviceId == usbDevice.productId) {
                        // Closes any earlier connection first, because every print call reopens
                        // the device even if it is already open.
                        mDeviceConn?.close()
                        // openDevice needs USB permission for this device; without it Android
                        // returns null and the later ?. calls skip their work.
                        mDeviceConn = usbManager.openDevice(usbDevice)
                        val usbInterface = usbDevice.getInterface(0)
                        // Scans the endpoints in order and stops at the first one that is both
                        // bulk and OUT.
                        for (j in 0 until usbInterface.endpointCount) {
                            val point = usbInterface.getEndpoint(j)
                            if (point!!.type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                if (point.direction == UsbConstants.USB_DIR_OUT) {
                                    // Stored before the setup bytes are sent, because print writes
                                    // to this endpoint.
                                    mEndpoint = point

                                    // Passing true asks Android to detach any kernel driver
                                    // holding the interface; the interface is claimed before the
                                    // held setup bytes are sent.
                                    mDeviceConn?.claimInterface(usbInterface, true)
                                    // Sends the held setup bytes before returning, so they reach
                                    // the printer ahead of the caller's label pages.
                                    pendingSetup?.let { c -> print(c) }
                                    pendingSetup = null
                                    // Returns on the first OUT endpoint found; later endpoints and
                                    // devices are not checked.
                                    return true
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the manager is missing, no printer matches, or no matching device has a
        // bulk OUT endpoint; the print methods then send nothing.
        return false
    }


    //设置参数
    @Suppress("SameParameterValue")
    fun setup(width: Int, height: Int, sensor: Int, gap: Int, direction: Int) {
        // Each call makes a new LabelBean, which drops anything queued in the old one.
        labelBean = com.zalsano.retail.utils.printer.LabelBean()


        // 添加数据到标签打印数据区
        labelBean?.setup(
            width, height, 2, 12, sensor, gap, 0
        )
        // 设置打印方向
        labelBean?.direction(direction)
        // Goes through print() when an earlier open() left a connection; otherwise it is held and
        // sent by the next successful open().
        labelBean?.getCommand()?.let { if (mDeviceConn != null) print(it) else pendingSetup = it }
    }

    // 设置打印方向
    fun setPrinterDirection(direction: Int) {
        // Only changes the buffer in labelBean and sends nothing itself; before setup, labelBean
        // is null and the call does nothing.
        labelBean?.direction(direction)
    }


    // 打印商品标签
    fun printGoodsLabel(
        labelFields: List<LabelModel>,
        goodsList: List<GoodsBean>,
        deviceId: Int,
        isJin: Boolean = true,
        quantity: Int = 1,
        labelWidth: Int = 1,
        column: Int = 1,
        spaceH: Int = 1,
        dpi: Int = 8
    ) {

        // If open fails, the whole job is dropped without any error, and not even the end command
        // is sent.
        if (open(deviceId)) {
            // 打印商品标签 column为每行标签数量
            goodsList.chunked(column) {
                // Clearing before and after each row means every sent buffer holds only that row's
                // page. For example, 5 goods with column 2 give rows of 2, 2 and 1.
                labelBean?.clear()

                // Draws each item of the row next to the others, offset along x by its index.
                addCommandByGoods(it, labelFields, isJin, labelWidth, spaceH, dpi)

                // 设置打印份数
                labelBean?.setQuantity(quantity, 1)

                // One page per row, printed quantity times. An empty goods list sends no page and
                // only the end command below.
                labelBean?.getCommand()?.let { c -> print(c) }
                labelBean?.clear()
            }

            // end is queued once after all rows, then sent as its own buffer.
            labelBean?.end()
            labelBean?.getCommand()?.let { c -> print(c) }
        }
    }

    //添加 标签数据区域 商品打印
    private fun addCommandByGoods(
        //行数据
        columnGoods: List<GoodsBean>,
        columnLabel: List<LabelModel>,
        //按斤打印
        isJin: Boolean = true,
        labelWidth: Int = 1,
        labelSpaceH: Int = 1,
        densityOfPrinter: Int = 8
    ) {

        // 根据索引确定 x轴 偏移量
        columnGoods.forEachIndexed { index, good ->
            // 设置标签参考点
            labelBean?.setReference((index * (labelWidth + labelSpaceH) * densityOfPrinter), 0)

            // Each item's reference x is index * (labelWidth + labelSpaceH) * densityOfPrinter, so
            // with 40, 2 and 8 the second item starts at 336 and the third at 672. Fields use left
            // and top times the density. Tags not listed print label.name as fixed text. The
            // barcode tag draws CODE128 with height times density and no human-readable line.
            columnLabel.forEach { label ->
                when (label.tag) {
                    "200808000001" -> {
                        //商品名称
                        labelBean?.sendTextGb2312(good.goodsName, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000002" -> {
                        // 规格
                        if (!good.specs.isNullOrEmpty()) {
                            // Specs are skipped when null or empty; most other nullable text
                            // fields print an empty string instead.
                            labelBean?.sendTextGb2312(
                                good.specs ?: "",
                                label.left * densityOfPrinter,
                                label.top * densityOfPrinter,
                                "TSS24.BF2",
                                0,
                                label.mulWidth,
                                label.mulHeight
                            )
                        }
                    }
                    "200808000003" -> {
                        //货号
                        labelBean?.sendTextGb2312(
                            good.artNo ?: "",
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter, "3", 0, label.mulWidth, label.mulHeight
                        )
                    }
                    "200808000004" -> {
                        //产地
                        // 厂家或产地
                        labelBean?.sendTextGb2312(
                            good.placeOrigin ?: "",
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter, "3", 0, label.mulWidth, label.mulHeight
                        )
                    }
                    "200808000005" -> {
                        //条形码
                        labelBean?.sendBarcode(
                            good.barCode,
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter,
                            BarcodeType.CODE128,
                            label.height * densityOfPrinter,
                            Readable.DISABLE,
                            0
                        )
                    }
                    "200808000006" -> {
                        //零售价
                        val price = when {
                            // When pricingMethod is 30 and isJin is true, the retail price is
                            // divided by 2, so 12.0 prints as 6.0 after Constants.format. The unit
                            // tag prints 500g under the same condition.
                            good.pricingMethod == 30 -> {
                                if (isJin) Constants.format(BigDecimalUtil.div(good.retailPrice, 2.0)) else Constants.format(good.retailPrice)
                            }
                            else -> {
                                // Any other pricingMethod prints retailPrice as it is, whatever
                                // isJin says.
                                Constants.format(good.retailPrice)
                            }
                        }
                        // The price is drawn with font "3", like the other number fields, not with
                        // TSS24.BF2.
                        labelBean?.sendTextGb2312(price, label.left * densityOfPrinter, label.top * densityOfPrinter, "3", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000007" -> {
                        //会员价
                        if (good.vipPrice != null && good.vipPrice!! > 0) {
                            // The member price is drawn only when it is set and above zero, so 0.0
                            // or null leaves that field off the label.
                            val vPrice = when {
                                good.pricingMethod == 30 -> {
                                    // The same halving as the retail price, so a vipPrice of 10.0
                                    // prints as 5.0 when isJin is true.
                                    if (isJin) Constants.format(BigDecimalUtil.div(good.vipPrice ?: 0.0, 2.0)) else (good.vipPrice?.let { Constants.format(it) })
                                }
                                else -> {
                                    good.vipPrice?.let { Constants.format(it) }
                                }
                            }

                            // vPrice can only be null if vipPrice became null after the check
                            // above, so the empty string is a fallback.
                            labelBean?.sendTextGb2312(
                                vPrice ?: "",
                                label.left * densityOfPrinter,
                                label.top * densityOfPrinter, "3", 0, label.mulWidth, label.mulHeight
                            )
                        }

                    }
                    "200808000008" -> {
                        //生产日期
                        labelBean?.sendTextGb2312(
                            good.goodsProduceTime ?: "", label.left * densityOfPrinter, label.top * densityOfPrinter, "3",
                            0, label.mulWidth, label.mulHeight
                        )
                    }
                    "200808000009" -> {
                        //保质期
                        labelBean?.sendTextGb2312(
                            good.qualityGuaranteePeriod ?: "", label.left * densityOfPrinter, label.top * densityOfPrinter, "3",
                            0, label.mulWidth, label.mulHeight
                        )
                    }
                    "200808000010" -> {
                        //指导价
                        labelBean?.sendTextGb2312(
                            good.guidePrice ?: "", label.left * densityOfPrinter, label.top * densityOfPrinter, "3", 0,
                            label.mulWidth, label.mulHeight
                        )
                    }
                    "200808000011" -> {
                        //品牌
                        labelBean?.sendTextGb2312(
                            good.goodsBrandName ?: "", label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0,
                            label.mulWidth, label.mulHeight
                        )
                    }
                    "200808000012" -> {
                        //商品简称
                        labelBean?.sendTextGb2312(
                            good.goodsAbbreviate ?: "",
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter,
                            "TSS24.BF2",
                            0,
                            label.mulWidth,
                            label.mulHeight
                        )
                    }
                    "200808000013" -> {
                        //商品等级
                        labelBean?.sendTextGb2312(
                            good.goodsLevel ?: "",
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter,
                            "TSS24.BF2",
                            0,
                            label.mulWidth,
                            label.mulHeight
                        )
                    }
                    "200808000014" -> {
                        //计价单位
                        labelBean?.sendTextGb2312(
                            if (good.pricingMethod == 30 && isJin) "500g" else good.unitName ?: "",
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter,
                            "TSS24.BF2",
                            0,
                            label.mulWidth,
                            label.mulHeight
                        )
                    }
                    "200808000015" -> {
                        //商品码
                        labelBean?.sendTextGb2312(
                            good.barCode,
                            label.left * densityOfPrinter, label.top * densityOfPrinter, "3", 0, label.mulWidth, label.mulHeight
                        )
                    }
                    else -> {
                        //自定义文字
                        labelBean?.sendTextGb2312(
                            label.name,
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter,
                            "TSS24.BF2", 0, label.mulWidth, label.mulHeight
                        )
                    }
                }

            }
        }
    }

    //现场单打印商品标签
    fun printOrderLabel(
        labelFields: List<LabelModel>,
        info: List<OrderLabelInfo>,
        deviceId: Int,
        quantity: Int = 1,
        labelWidth: Int = 1,
        dpi: Int = 8
    ) {

        // Unlike goods labels, every OrderLabelInfo here gets its own page, with no columns. When
        // open fails, nothing is sent.
        if (open(deviceId)) {

            // quantity becomes the copy count of each page, not of the whole job.
            addCommandByOrder(info, labelFields, quantity, labelWidth, dpi)

            // end goes out after all pages as a separate buffer.
            labelBean?.end()
            labelBean?.getCommand()?.let { c -> print(c) }
        }
    }

    /**
     * Builds and sends one page per order item, so it sends as it goes rather than returning
     * commands.
     */
    private fun addCommandByOrder(
        columnInfo: List<OrderLabelInfo>,
        columnLabel: List<LabelModel>,
        count: Int,
        labelWidth: Int = 1,
        densityOfPrinter: Int = 8
    ) {

        // pageCount is index + 1, used for the page counter text: with 3 items, the second page
        // shows (2/3).
        columnInfo.forEachIndexed { index, orderLabelInfo ->

            val pageCount = index + 1

            // Clearing at the start and after sending keeps each page's buffer to its own fields.
            labelBean?.clear()
            // 设置标签参考点
            labelBean?.setReference((labelWidth * 8), 0)

            // Tags without a case print label.name as fixed text; the order-number tag is matched
            // by its literal text, not a numeric tag.
            columnLabel.forEach { label ->
                when (label.tag) {
                    "订单号" -> {
                        // Order fields are passed as they are, with no null or empty check, unlike
                        // the goods fields.
                        labelBean?.sendTextGb2312(orderLabelInfo.orderNo, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000001" -> {
                        //商品名称
                        labelBean?.sendTextGb2312(orderLabelInfo.goodsName, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000002" -> {
                        //规格
                        labelBean?.sendTextGb2312(orderLabelInfo.specs, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    //零售价
                    "200808000006" -> {
                        // The retail price here is already text in OrderLabelInfo, so no halving
                        // or formatting is done.
                        labelBean?.sendTextGb2312(orderLabelInfo.retailPrice, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000008" -> {
                        //生产日期
                        labelBean?.sendTextGb2312("生产日期: ${orderLabelInfo.manufactureDate}", label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000009" -> {
                        //保质期
                        labelBean?.sendTextGb2312("保质期: ${orderLabelInfo.shelfLife}", label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000016" -> {
                        //门店名称
                        labelBean?.sendTextGb2312(orderLabelInfo.storeName, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000017" -> {
                        //订单流水号
                        labelBean?.sendTextGb2312("#${orderLabelInfo.orderSerialNo}", label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000018" -> {
                        //订单备注
                        labelBean?.sendTextGb2312("备注: ${orderLabelInfo.remark}", label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    "200808000019" -> {
                        //订单支付方式
                        labelBean?.sendTextGb2312(orderLabelInfo.method, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }

                    "200808000020" -> {
                        //打印时间
                        val time = "打印时间: ${TimeUtils.getNowString(SimpleDateFormat("MM-dd HH:mm"))}"
                        // The time is read when each page is built, in month-day hour:minute form,
                        // so pages in one job can show different minutes.
                        labelBean?.sendTextGb2312(
                            time,
                            label.left * densityOfPrinter,
                            label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight
                        )
                    }
                    "200808000021" -> {
                        //标签张数
                        labelBean?.sendTextGb2312("($pageCount/${columnInfo.size})", label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                    else -> {
                        //自定义文字
                        labelBean?.sendTextGb2312(label.name, label.left * densityOfPrinter, label.top * densityOfPrinter, "TSS24.BF2", 0, label.mulWidth, label.mulHeight)
                    }
                }

            }
            // 设置打印份数
            labelBean?.setQuantity(count, 1)

            // Sends this page, including its copy count, before the next item starts.
            labelBean?.getCommand()?.let { c -> print(c) }
            // Leaves the buffer empty, so the end command sent after the loop is alone.
            labelBean?.clear()
        }
    }

    //发送命令
    private fun print(content: ByteArray) {
        // Does nothing when no connection exists; calls made before a successful open are lost,
        // except setup, which holds its bytes.
        mDeviceConn?.let { con ->
            content.toList().chunked(64) {
                // Splits data into 64-byte pieces, each sent with a 2000 ms timeout, so 150 bytes
                // go out as 64, 64 and 22.
                con.bulkTransfer(mEndpoint, it.toByteArray(), it.size, 2000)
            }
        }
    }


}
