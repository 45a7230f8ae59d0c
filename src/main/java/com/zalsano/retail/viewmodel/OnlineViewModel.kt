/*
 * Drives the online-store order screens: it pages the order list, loads one order's detail,
 * changes that order's status or refunds it, and calls the Dada and UU delivery services for it.
 * The detail held in onlineOrderDetailData is the shared state, since every action after the list
 * reads its order from there. So onlineOrderDetail must succeed first, or status changes, refunds,
 * delivery calls and printing have no order to act on. List, detail, status, refund, delivery-type
 * and Dada-fee calls go through OnLineOrderRepository and report to a ResultCallback. The other
 * delivery calls go through RequestManager on the IO dispatcher and report through errorCallback,
 * reqBeforeCallback and reqAfterCallback. print turns the held detail, the goods list and the
 * saved receipt settings into PrinterBean rows and hands them to Printer.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.DadaOrderReq
import com.zalsano.general.model.request.DeliveryCancelBean
import com.zalsano.general.model.request.DeliveryFeeReq
import com.zalsano.general.model.request.DeliveryOrderQueryReq
import com.zalsano.general.model.request.OrderCancelReq
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.UUOrderReq
import com.zalsano.general.model.request.UpdateOnlineOrderReq
import com.zalsano.general.model.response.DaDaFeeBean
import com.zalsano.general.model.response.DeliveryBean
import com.zalsano.general.model.response.OnlineOrderBeanImpl
import com.zalsano.general.model.response.ReasonBean
import com.zalsano.general.room.OnlineOrderBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.net.RequestManager
import com.zalsano.retail.repository.OnLineOrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * From OrderViewModel it uses orderGoodsInfo, orderGoodsListData, memberData, mKv, the error
 * LiveData and the request callbacks, and it overrides print with the online-order ticket layout.
 */
class OnlineViewModel : OrderViewModel() {
    /**
     * Only updateOrderStatus writes it, and only with true after a successful update; nothing here
     * sets it back to false.
     */
    val needReq = MutableLiveData<Boolean>()                                    // 是否需要刷新列表
    /**
     * A page-1 reply replaces this list, while later pages are appended to the same ArrayList
     * instance, so it keeps growing across pages until the next page-1 reply.
     */
    val onlineOrderListData = MutableLiveData<ArrayList<OnlineOrderBean>>()     // 订单列表数据
    /**
     * updateOrderStatus and the address reply change the held bean in place and then set or post
     * that same instance again.
     */
    val onlineOrderDetailData = MutableLiveData<OnlineOrderBeanImpl>()          // 订单详情
    val deliveryData = MutableLiveData<List<DeliveryBean>>()                    // 配送方式
    val reasonListData = MutableLiveData<List<ReasonBean>>()                    // 取消理由

    private val onlineRepository: OnLineOrderRepository by lazy {
        OnLineOrderRepository(Dispatchers.IO)
    }

    /**
     * 商城列表查询分页接口
     */
    fun getOnlineOrderList(params: OrderReq, callback: ResultCallback) {
        // viewModelScope runs this on the main dispatcher, so the callbacks run on the main
        // thread; after is called only on success, and on error the list stays as it was.
        viewModelScope.launch {
            callback.before()
            val result = onlineRepository.getOrder(params)
            if (result is Result.Success) {
                callback.after()
                // current is the page number in the reply, e.g. page 1 then page 2 with 20 records
                // each leaves 40 items; if a later page arrives while the LiveData holds no list,
                // orderList is null and null is posted.
                if (result.data.current == 1) {
                    onlineOrderListData.postValue(result.data.records as ArrayList<OnlineOrderBean>)
                } else {
                    // The new records are added to the list object observers already hold, and
                    // that same object is reposted rather than a copy.
                    val orderList = onlineOrderListData.value
                    orderList?.addAll(result.data.records)
                    onlineOrderListData.postValue(orderList)
                }
            } else if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * 商城订单详情
     */
    fun onlineOrderDetail(orderBean: OnlineOrderBean, callback: ResultCallback) {
        // Only the list item's orderNo is sent; the reply becomes the held detail that all later
        // actions use.
        viewModelScope.launch {
            callback.before()
            val params = OrderReq(orderBean.orderNo)
            val result = onlineRepository.getOrderDetail(params)
            if (result is Result.Success) {
                callback.after()
                // Set with value rather than postValue, so the detail is in place before
                // orderGoodsInfo and getReceiverAddress start and before any later action reads
                // it.
                onlineOrderDetailData.value = result.data
                // The goods lines are requested by the inherited orderGoodsInfo, which receives
                // the same callback.
                orderGoodsInfo(
                    result.data.orderNo,
                    result.data.orderType,
                    callback
                )
                // print treats a null receiverId as self-pickup, and no address is requested for
                // such an order.
                result.data.receiverId?.let { getReceiverAddress(it) }
            } else if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * 订单状态修改
     */
    fun updateOrderStatus(
        type: Int,
        refuseRemarks: String? = null,
        resultCallback: ResultCallback,
        returnShopping: Boolean = true,
    ) {
        viewModelScope.launch {
            val orderData = onlineOrderDetailData.value
            // With no detail loaded, the message goes to the shared error LiveData and
            // resultCallback.before is never called, so the caller gets no loading or error resultCallback.
            if (orderData == null) {
                error.postValue("订单不存在")
                return@launch
            }
            resultCallback.before()
            // The order is identified by its id, not its orderNo; refuseRemarks stays null unless
            // the caller passes one, and returnShopping defaults to true.
            val params = UpdateOnlineOrderReq(
                orderData.id,
                type,
                refuseRemarks,
                returnShopping
            )
            val result = onlineRepository.updateOrderStatus(params)
            if (result is Result.Success) {
                resultCallback.after()
                // On success the list is flagged for reload, the new status is stored on the held
                // bean as reOrdersStatus, e.g. type 3 makes it 3, and the bean is set again so
                // detail observers are notified.
                needReq.value = true
                orderData.reOrdersStatus = type
                onlineOrderDetailData.value = orderData
            } else if (result is Result.Error) {
                resultCallback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * 退款
     */
    fun refund(type: Int, returnShopping: Boolean = true, callback: ResultCallback) {
        // Unlike updateOrderStatus, a successful refund neither sets needReq nor changes the held
        // bean; the caller only gets after and the fixed success message.
        viewModelScope.launch {
            val orderData = onlineOrderDetailData.value
            if (orderData == null) {
                error.postValue("订单不存在")
                return@launch
            }
            callback.before()
            // refuseRemarks is left out, so returnShopping is passed by name.
            val params = UpdateOnlineOrderReq(orderData.id, type, returnShopping = returnShopping)
            val result = onlineRepository.refund(params)
            if (result is Result.Success) {
                callback.after()
                callback.message("退款成功")
            } else if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * 获取配送方式
     */
    fun getDeliveryType(callback: ResultCallback) {
        // No before or after is called here; success shows only through deliveryData, and failure
        // only through callback.error.
        viewModelScope.launch {
            val result = onlineRepository.getDeliveryType()
            if (result is Result.Success) {
                deliveryData.value = result.data
            } else if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * 获取达达配送费用
     */
    private var dadaFee: DaDaFeeBean? = null
    /**
     * dadaFee is compared against this by identity, so a quote is usable only while the very bean
     * it was fetched for is still the held detail.
     */
    private var dadaFeeOrder: OnlineOrderBeanImpl? = null
    /**
     * Without a held detail it returns before any request and reports nothing to the callback;
     * receiverId is sent as it stands, even when null.
     */
    fun getDadaDeliveryFee(callback: ResultCallback) {
        viewModelScope.launch {
            val orderData = onlineOrderDetailData.value ?: return@launch
            val params = DeliveryFeeReq(
                orderData.id,
                orderData.orderNo,
                orderData.amountReceived,
                orderData.receiverId
            )
            val result = onlineRepository.getDadaDeliveryFee(params)
            if (result is Result.Success) {
                // The quote is kept only in this view model. dadaOrder reads it later, and only
                // for the order it was fetched for.
                dadaFee = result.data
                dadaFeeOrder = orderData
            } else if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * 创建达达配送订单
     */
    fun dadaOrder(remark: String) {
        // Nothing happens without a held detail, or without a quote taken for that exact bean.
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            // takeIf drops a quote that was taken for another bean, e.g. a quote fetched for order
            // A and then order B loaded: dadaOrder for B returns without sending a request.
            val feeData = dadaFee?.takeIf { dadaFeeOrder === orderData } ?: return@launch
            // The distance, fee and deliveryNo are taken from the stored quote, so the order is
            // placed on the quoted terms.
            val params = DadaOrderReq(
                orderData.id,
                orderData.orderNo,
                feeData.distance,
                feeData.deliverFee,
                feeData.deliveryNo,
                Constants.deviceUniqueId,
                remark
            )
            // The reply body is ignored by the empty success lambda; the result shows only through
            // errorCallback and the before and after callbacks.
            RequestManager.instance.request(
                "达达下单",
                RequestManager.instance.apiStore.dadaOrder(params),
                false,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     * 达达订单详情
     */
    fun dadaOrderQuery() {
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            // The delivery is looked up by orderNo, and the reply is discarded.
            val params = DeliveryOrderQueryReq(orderData.orderNo)
            RequestManager.instance.request(
                "达达订单状态",
                RequestManager.instance.apiStore.dadaOrderQuery(params),
                false,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     * 达达取消原因
     */
    fun getCancelReason() {
        viewModelScope.launch(Dispatchers.IO) {
            // This is the only RequestManager call here whose reply is kept, and it uses postValue
            // because this coroutine runs on the IO dispatcher.
            RequestManager.instance.request(
                "取消原因",
                RequestManager.instance.apiStore.getDadaCancelReason(),
                true,
                { reasonListData.postValue(it) },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     * 取消达达订单
     */
    fun cancelDada(reasonId: Int, reason: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            // The held order's orderNo is sent with the reason that the caller passes in; cancelUU
            // builds the same request but sends it to uuOrderCancel.
            val params = OrderCancelReq(
                reasonId,
                reason,
                orderData.orderNo
            )
            RequestManager.instance.request(
                "取消配送",
                RequestManager.instance.apiStore.dadaCancel(params),
                true,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     *  根据id获取配送地址
     */
    private fun getReceiverAddress(addressId: Int) {
        // Private, and in this class called only from onlineOrderDetail with a non-null
        // receiverId.
        viewModelScope.launch(Dispatchers.IO) {
            RequestManager.instance.request(
                "配送地址",
                RequestManager.instance.apiStore.getReceiverAddress(addressId),
                false,
                {
                    // The address is written into the detail bean current at reply time, if it
                    // still has this receiver, and reposted. The print step reads it from there, so
                    // a ticket printed before the reply has no address.
                    val bean = onlineOrderDetailData.value
                    // The id check drops a reply that arrives after an order with another receiver
                    // has been loaded; a null reply body clears the address through it?.address.
                    if (bean != null && bean.receiverId == addressId) {
                        bean.address = it?.address
                        // postValue can be called from any thread, whereas setting value must
                        // happen on the main thread.
                        onlineOrderDetailData.postValue(bean)
                    }
                },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    // 处理骑手取消订单
    fun deliveryCancel() {
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            // The first field is always 0 and the orderNo comes from the held order; the caller
            // passes no choice.
            val params = DeliveryCancelBean(
                0,
                orderData.orderNo
            )
            RequestManager.instance.request(
                "是否同意骑手取消订单",
                RequestManager.instance.apiStore.deliveryCancel(params),
                false,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     *  UU配送信息
     */
    fun getUUDeliveryFee() {
        // Unlike the Dada quote, this request also sends Constants.deviceUniqueId and keeps
        // nothing from the reply, so uuOrder does not depend on it.
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            val params = DeliveryFeeReq(
                orderData.id,
                orderData.orderNo,
                orderData.amountReceived,
                orderData.receiverId,
                Constants.deviceUniqueId
            )
            RequestManager.instance.request(
                "UU配送费",
                RequestManager.instance.apiStore.uuDeliveryFee(params),
                false,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     *  UU下单
     */
    fun uuOrder(remark: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            // A UU order is built from orderNo, remark and receiverId alone, with no fee or
            // distance.
            val params = UUOrderReq(
                orderData.orderNo,
                remark,
                orderData.receiverId
            )
            RequestManager.instance.request(
                "UU下单",
                RequestManager.instance.apiStore.uuOrder(params),
                false,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     *  UU订单查询
     */
    fun uuOrderDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            // The UU delivery is queried by orderNo, and the reply is discarded.
            val params = DeliveryOrderQueryReq(orderData.orderNo)
            RequestManager.instance.request(
                "UU订单查询",
                RequestManager.instance.apiStore.uuOrderDetail(params),
                false,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    /**
     * 取消UU配送
     */
    fun cancelUU(reasonId: Int, reason: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val orderData = onlineOrderDetailData.value ?: return@launch
            val params = OrderCancelReq(
                reasonId,
                reason,
                orderData.orderNo
            )
            // Same request type, label and third argument as cancelDada; only the endpoint
            // differs.
            RequestManager.instance.request(
                "取消配送",
                RequestManager.instance.apiStore.uuOrderCancel(params),
                true,
                { },
                errorCallback,
                reqBeforeCallback,
                reqAfterCallback
            )
        }
    }

    override fun print() {
        // This is checked before anything is launched: an open_ticket flag stored as false prints
        // nothing, and a missing key counts as true.
        if (!mKv.decodeBool("open_ticket", true)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The detail and goods list are read once at launch, and any of them may be null;
            // string templates then render missing fields as the text null, and the amounts fall
            // back to 0.0.
            val orderData = onlineOrderDetailData.value
            val goodData = orderGoodsListData.value
            val member = memberData.value
            // If no receipt settings are saved, the barcode block is skipped and 3 feed lines are
            // used at the end.
            val ticketSetData = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
            val printData = arrayListOf<PrinterBean>()
            // header
            printData.add(
                PrinterBean(
                    "print_header",
                    mKv.decodeString("store_name", ""),
                    textSize = 30f
                )
            )
            // blank line
            printData.add(PrinterBean("print_blank_line"))
            // 类型
            printData.add(PrinterBean("print_content", "类  型:商城订单"))
            // 单号
            printData.add(
                PrinterBean(
                    "print_content",
                    "单  号:${orderData?.orderNo}"
                )
            )
            // 时间
            printData.add(
                PrinterBean(
                    "print_content",
                    "时  间:${TimeUtils.getNowString()}"
                )
            )
            // 分割线
            printData.add(PrinterBean("print_split_line"))
            // 商品详情
            printData.add(
                PrinterBean(
                    "print_table",
                    stringHeads = arrayOf("品名", "单价", "数量", "小计"),
                    weights = intArrayOf(2, 1, 1, 1),
                    align = intArrayOf(0, 2, 2, 2)
                )
            )
            // Each goods item takes two rows: its name on its own line, then a table row with an
            // empty first cell. The unit price is retailPrice times discount, e.g. 10 at discount
            // 0.8 gives 8. The subtotal is the stored payPrice and is not recomputed from the
            // quantity.
            goodData?.forEach { goods ->
                printData.add(PrinterBean("print_content", goods.goodsName))
                printData.add(
                    PrinterBean(
                        "print_table",
                        stringHeads = arrayOf(
                            "",
                            Constants.format(
                                BigDecimalUtil.mul(goods.retailPrice, goods.discount)
                            ),
                            goods.goodsNum.toString(),
                            Constants.format(goods.payPrice)
                        ),
                        weights = intArrayOf(2, 1, 1, 1),
                        align = intArrayOf(0, 2, 2, 2)
                    )
                )
            }
            // 分割线
            printData.add(PrinterBean("print_split_line"))
            // blank line
            printData.add(PrinterBean("print_blank_line"))
            // 订单号 config
            if (ticketSetData?.isPrintOrderCode == true) {
                // Printed only when the saved receipt setting asks for it: a label, a blank line,
                // the orderNo as a barcode and a split line.
                printData.add(PrinterBean("print_content", "订单号: "))
                // blank line
                printData.add(PrinterBean("print_blank_line"))
                // barcode
                printData.add(PrinterBean("print_bar_code", orderData?.orderNo))
                // 分割线
                printData.add(PrinterBean("print_split_line"))
            }
            // 汇总
            printData.add(
                PrinterBean(
                    "print_table",
                    stringHeads = arrayOf(
                        "合计",
                        Constants.format(orderData?.allPrice ?: 0.0)
                    ),
                    weights = intArrayOf(2, 1),
                    align = intArrayOf(0, 2)
                )
            )
            // The discount row is allPrice minus amountReceived, e.g. 100 - 85 = 15; with no
            // detail both values are 0.0, so it prints 0.
            printData.add(
                PrinterBean(
                    "print_table",
                    stringHeads = arrayOf(
                        "优惠",
                        Constants.format(
                            BigDecimalUtil.sub(
                                orderData?.allPrice ?: 0.0,
                                orderData?.amountReceived ?: 0.0
                            )
                        )
                    ),
                    weights = intArrayOf(2, 1),
                    align = intArrayOf(0, 2)
                )
            )
            // The received amount is shown as stored and is not derived from the two rows above
            // it.
            printData.add(
                PrinterBean(
                    "print_table",
                    stringHeads = arrayOf(
                        "实收",
                        Constants.format(orderData?.amountReceived ?: 0.0)
                    ),
                    weights = intArrayOf(2, 1),
                    align = intArrayOf(0, 2)
                )
            )
            // 付款方式
            printData.add(
                PrinterBean(
                    "print_table",
                    stringHeads = arrayOf(
                        "支付方式",
                        orderData?.payTypeDesc ?: ""
                    ),
                    weights = intArrayOf(
                        2, 1
                    ),
                    align = intArrayOf(0, 2)
                )
            )
            // 分割线
            printData.add(PrinterBean("print_split_line"))
            // 配送或者自提
            if (orderData?.receiverId == null) {
                // A null receiverId, or no detail at all, prints as self-pickup; otherwise the
                // shipping fee, contact, phone and address rows follow.
                printData.add(PrinterBean("print_content", "配送方式: 自提"))
            } else {
                printData.add(PrinterBean("print_content", "配送方式: 配送"))
                printData.add(
                    PrinterBean(
                        "print_content",
                        "配送费: ${orderData?.shippingFee}"
                    )
                )
                printData.add(
                    PrinterBean(
                        "print_content",
                        "联系人: ${orderData?.contact}"
                    )
                )
                printData.add(
                    PrinterBean(
                        "print_content",
                        "联系电话: ${orderData?.contactPhone}"
                    )
                )
                printData.add(
                    PrinterBean(
                        "print_content",
                        "配送地址: ${orderData?.address}"
                    )
                )
            }
            // 备注
            printData.add(
                PrinterBean(
                    "print_content",
                    "备注: ${orderData?.remarks ?: "无"}"
                )
            )
            // 走纸
            printData.add(
                PrinterBean(
                    "print_blank_line",
                    lines = ticketSetData?.lines ?: 3
                )
            )
            // print
            Printer.print(printData)
        }
    }
}
