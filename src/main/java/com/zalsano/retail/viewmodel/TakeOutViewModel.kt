/*
 * Backs the take-out order screens. It loads paged order lists, loads one order's detail and
 * goods, cancels orders, answers refund requests, builds a receipt for printing, and turns numeric
 * delivery and status codes into Chinese labels. Network calls run through TakeOutRepository on
 * viewModelScope, and results land in LiveData fields the UI observes. Progress and errors go back
 * through the ResultCallback passed in: before(), then after() or error(). cancelOrder,
 * takeOutRefund and print all read the order that orderDetail stored in orderDetailData, so
 * orderDetail must have succeeded first.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.TakeOutCancelReq
import com.zalsano.general.model.request.TakeOutRefundReq
import com.zalsano.general.model.response.TakeOutGoodsBean
import com.zalsano.general.model.response.TakeOutOrderBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.repository.TakeOutRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakeOutViewModel : BaseViewModel() {

    /**
     * Holds the list across pages: the first page replaces it and later pages are appended to it.
     */
    val takeOutOrderList = MutableLiveData<ArrayList<TakeOutOrderBean>>()

    val orderDetailData = MutableLiveData<TakeOutOrderBean>()
    val orderGoodsData = MutableLiveData<List<TakeOutGoodsBean>>()

    /**
     * Built on first use; the repository is given Dispatchers.IO.
     */
    private val takeOutRepository by lazy { TakeOutRepository(Dispatchers.IO) }

    fun takeOutOrderList(params: OrderReq, callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            when (val result = takeOutRepository.takeOutOrderList(params)) {
                is Result.Success -> {
                    // after() is called only on success; on failure only error() is called.
                    callback.after()
                    val data = result.data
                    // A response whose current is 1 replaces the list. Any other page is appended,
                    // e.g. page 1 with 20 records then page 2 with 20 gives 40.
                    if (data.current == 1) {
                        takeOutOrderList.postValue(data.records as ArrayList<TakeOutOrderBean>)
                    } else {
                        // Records are added to the list instance the LiveData already holds, or to
                        // a new empty list when none is set yet, and that instance is posted
                        // again.
                        val list = takeOutOrderList.value ?: arrayListOf()
                        list.addAll(data.records)
                        takeOutOrderList.postValue(list)
                    }

                }
                is Result.Error -> {
                    callback.error(result.exception.code, result.exception.errMsg)
                }
            }

        }
    }

    /**
     * Makes two requests in sequence, and the goods request runs even when the detail request
     * fails. Either failure reports error(), so the callback can get two errors. after() fires
     * only when the goods load.
     */
    fun orderDetail(orderNo: String, callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            val result = takeOutRepository.getOrderDetail(OrderReq(orderNo))
            result.success {
                orderDetailData.value = it
            }.failure { code, message -> callback.error(code, message) }

            takeOutRepository.orderGoodsInfo(orderNo)
                .success {
                    callback.after()
                    orderGoodsData.value = it
                }
                .failure { code, message -> callback.error(code, message) }

        }
    }

    /**
     * before() is called before the loaded order is checked, so with no order the coroutine
     * returns with no after() or error().
     */
    fun cancelOrder(cancelReasonId: Int, reason: String, callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            val bean = orderDetailData.value ?: return@launch
            // The request is built from the loaded order's id, orderId and extOrderId, plus a
            // fixed "-1", and the reason text is passed twice.
            when (val result = takeOutRepository.cancelOrder(
                TakeOutCancelReq(
                    bean.id, bean.orderId, bean.extOrderId, "-1", cancelReasonId, reason, reason
                )
            )) {
                is Result.Success -> {
                    // On success the detail and goods are reloaded with the same callback, so its
                    // after() fires once the fresh goods arrive.
                    orderDetail(bean.orderNo, callback)
                }
                is Result.Error -> {
                    callback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    /**
     * The default status 3 is the refund code that getOrderStatus labels 同意退款. Unlike cancelOrder,
     * this checks for a loaded order before calling before(), so with none it makes no callback at
     * all.
     */
    fun takeOutRefund(orderRefundStatus: Int = 3, refuseReason: String? = null, resultCallback: ResultCallback) {
        viewModelScope.launch {
            val bean = orderDetailData.value ?: return@launch
            resultCallback.before()
            when (val result = takeOutRepository.takeOutRefund(
                TakeOutRefundReq(bean.id, bean.orderId, bean.extOrderId, orderRefundStatus, refuseReason)
            )) {
                is Result.Success -> {
                    orderDetail(bean.orderNo, resultCallback)
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    /**
     * Printing is on unless the "open_ticket" flag was stored as false. It requires
     * orderDetailData to hold an order; when none is loaded, nothing is printed.
     */
    fun print() {
        if (!mKv.decodeBool("open_ticket", true)) return
        // The receipt is built on the IO dispatcher, reading the LiveData values as they stand at
        // that moment.
        viewModelScope.launch(Dispatchers.IO) {
            val order = orderDetailData.value ?: return@launch
            // When no goods are loaded, the receipt has the table header but no item rows.
            val goodsList = orderGoodsData.value
            // When no receipt settings are stored, the barcode block is skipped and the closing
            // blank lines default to 3.
            val receipt = mKv.decodeParcelable("receipt", ReceiptBean::class.java)

            val printList = arrayListOf<PrinterBean>()

            printList.add(
                PrinterBean(
                    "print_header",
                    mKv.decodeString("store_name", ""),
                    fontSize = 30F
                )
            )
            printList.add(PrinterBean("print_blank_line"))

            printList.add(
                PrinterBean(
                    "print_content",
                    "类  型:商城订单"
                )
            )

            printList.add(
                PrinterBean(
                    "print_content",
                    "单  号:${order?.orderNo}"
                )
            )

            printList.add(PrinterBean("print_content", "时  间:" + TimeUtils.getNowString()))

            printList.add(PrinterBean("print_split_line"))

            // Column weights 2,1,1,1 give the name column two fifths of the width; the item rows
            // below reuse the same weights and gravity.
            val tableContent = arrayOf("品名", "单价", "数量", "小计")
            val tableWeight = intArrayOf(2, 1, 1, 1)
            val gravity = intArrayOf(0, 2, 2, 2)
            printList.add(
                PrinterBean(
                    "print_table",
                    tableContent = tableContent,
                    tableWeight = tableWeight,
                    gravity = gravity
                )
            )

            goodsList?.forEach {
                // Each item's name goes on its own line, and the table row under it leaves the
                // first cell empty.
                printList.add(PrinterBean("print_content", it.name))

                printList.add(
                    PrinterBean(
                        "print_table",
                        tableContent = arrayOf(
                            "", Constants.format(it.price), Constants.format(it.num, 1),
                            Constants.format(it.totalPrice)
                        ),
                        tableWeight = intArrayOf(2, 1, 1, 1),
                        gravity = intArrayOf(0, 2, 2, 2)
                    )
                )
            }

            printList.add(PrinterBean("print_split_line"))

            printList.add(PrinterBean("print_blank_line"))

            if (receipt != null) {
                // The order number is printed as a barcode only when the stored receipt settings
                // ask for it.
                if (receipt.isPrintOrderCode) {
                    //订单号
                    printList.add(PrinterBean("print_content", "订单号: "))
                    printList.add(PrinterBean("print_blank_line"))
                    printList.add(PrinterBean("print_bar_code", order?.orderNo))
                    printList.add(PrinterBean("print_split_line"))
                }
            }

            printList.add(
                PrinterBean(
                    "print_table",
                    tableContent = arrayOf("合计", Constants.format(order?.merchantPrice ?: 0.0)),
                    tableWeight = intArrayOf(2, 1),
                    gravity = intArrayOf(0, 2)
                )
            )
            // The discount shown is discountPrice minus amountReceived, e.g. 30.0 and 25.0 print
            // 5.0. A missing value counts as 0.0.
            printList.add(
                PrinterBean(
                    "print_table",
                    tableContent = arrayOf(
                        "优惠",
                        Constants.format(
                            BigDecimalUtil.sub(
                                order?.discountPrice ?: 0.0,
                                doubleArrayOf(order?.amountReceived ?: 0.0)
                            )
                        )
                    ),
                    tableWeight = intArrayOf(2, 1),
                    gravity = intArrayOf(0, 2)
                )
            )
            printList.add(
                PrinterBean(
                    "print_table",
                    tableContent = arrayOf(
                        "实收", Constants.format(
                            order?.amountReceived ?: 0.0
                        )
                    ),
                    tableWeight = intArrayOf(2, 1),
                    gravity = intArrayOf(0, 2)
                )
            )

            // order was already checked as non-null when it was read, so the !! here does not
            // throw, and order is used directly from here on.
            printList.add(
                PrinterBean(
                    "print_table",
                    tableContent = arrayOf(
                        "支付方式", order!!.run {
                            // A paytype of 1 prints offline payment; any other value prints online
                            // payment.
                            if (paytype == 1) "线下支付" else "在线支付"
                        }
                    ),
                    tableWeight = intArrayOf(2, 1),
                    gravity = intArrayOf(0, 2)
                )
            )

            printList.add(PrinterBean("print_split_line"))

            printList.add(PrinterBean("print_content", "配送方式: "+getDeliveryType(order.orderType)))

            // The delivery fee, contact name, phone and address are printed only for orderType 1,
            // which getDeliveryType labels 外卖.
            if (1 == order.orderType) {
                printList.add(PrinterBean("print_content", "配送费: "+ Constants.format(order.deliveryFee)))

                printList.add(PrinterBean("print_content", "联系人: "+ order.name))

                printList.add(PrinterBean("print_content", "联系电话: "+ order.phone))

                printList.add(PrinterBean("print_content", "配送地址: "+ order.address))
            }


            // A null remark prints 无.
            printList.add(PrinterBean("print_content", "备注: ${order.remarks ?: "无"}"))

            printList.add(
                PrinterBean(
                    "print_blank_line",
                    lines = receipt?.lines ?: 3
                )
            )

            // All lines go to the printer in one call, in the order they were added.
            Printer.print(printList)
        }
    }

    /**
     * Any code outside 1 to 6 gives an empty string.
     */
    fun getDeliveryType(orderType: Int): String {
        return when (orderType) {
            1 -> "外卖"
            2 -> "自取"
            3 -> "堂食"
            4 -> "外卖预约"
            5 -> "新零售"
            6 -> "打包外带"
            else -> ""
        }
    }

    /**
     * A listed refund status replaces the order-status label. For example, orderStatus 100 with
     * refundStatus 5 gives 退款成功, while refundStatus 0 keeps 订单完成. When both codes are unknown the
     * result is empty.
     */
    fun getOrderStatus(orderStatus: Int, refundStatus: Int): String {
        var status = when (orderStatus) {
            1 -> "待支付"
            7 -> "商家待接单"
            10 -> "商家已接单"
            12 -> "备货中"
            14 -> "配送中"
            18 -> "待取货"
            20 -> "取货超时"
            21 -> "备货完成，待配送"
            100 -> "订单完成"
            -1 -> "订单取消"
            else -> ""
        }

        status = when (refundStatus) {
            1 -> "用户申请退款"
            2 -> "用户取消退款申请"
            3 -> "同意退款"
            4 -> "拒绝退款"
            5 -> "退款成功"
            6 -> "退款失败"
            7 -> "用户申请仲裁"
            10 -> "平台自动退款"
            else -> status
        }

        return status
    }
}
