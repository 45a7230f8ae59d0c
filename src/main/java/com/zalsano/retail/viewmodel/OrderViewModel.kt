/*
 * Backs the order screens: it pages through order lists, shows one order's goods and payment
 * breakdown, runs refunds, lists orders saved locally as settlement requests, and builds printer
 * line lists for sale and refund receipts. Each public action launches a coroutine in
 * viewModelScope. The result either fills a LiveData field or goes to the caller's ResultCallback
 * as an error. Larger flows go to task functions that receive this view model and work on its
 * fields. orderDetail has to run before print or refundPrint, because those take no arguments and
 * read orderDetailData, orderGoodsListData, orderPayTypeData and memberData.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.RefundReq
import com.zalsano.general.model.request.SettleReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.model.response.OrderDetailBean
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.repository.MemberRepository
import com.zalsano.retail.repository.OrderRepository
import com.zalsano.retail.repository.SettleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open, so subclasses can override orderDetail and print. All state sits in public LiveData fields
 * that the UI observes and the task functions fill.
 */
open class OrderViewModel: BaseViewModel() {
    /**
     * UnPeekLiveData, so observers that subscribe later do not get the last list again.
     * queryExceptOrder fills it.
     */
    val orderListData = UnPeekLiveData<ArrayList<OrderBean>>()
    val orderDetailData = MutableLiveData<OrderBean>()
    val orderGoodsListData = MutableLiveData<List<OrderGoodsBean>>()
    val refundIsShowData = MutableLiveData<Boolean>()
    val refundResultData = UnPeekLiveData<Boolean>()
    val refundDetailData = MutableLiveData<List<OrderDetailBean>>()
    val orderTypeData = MutableLiveData<List<StaticTypeBean>>()
    val orderPayTypeData = MutableLiveData<List<OrderDetailBean>>()
    val memberData = MutableLiveData<MemberBean>()
    /**
     * Holds the page that was loaded last. loadMore reads its current page number from here.
     */
    val pageData = MutableLiveData<DataBaseBean<OrderBean>>()

    val verifyFailedOrder = UnPeekLiveData<String>()
    val syncResult = UnPeekLiveData<Boolean>()
    val payResult = MutableLiveData<List<PayBean>>()

    /**
     * Created lazily on first use. These are internal rather than private, so other code in the
     * module can reach them.
     */
    internal val orderRepository by lazy { OrderRepository() }
    private val memberRepository by lazy { MemberRepository() }
    internal val settleRepository by lazy { SettleRepository() }

    /**
     * Hands the whole sync to syncOrderTask, passing this view model so the task can write its
     * LiveData.
     */
    fun syncOrder(orderNo: String, callback: ResultCallback) {
        viewModelScope.launch {
            syncOrderTask(callback, this@OrderViewModel, orderNo)
        }
    }

    fun getOrderList(params: OrderReq, callback: ResultCallback) {
        viewModelScope.launch {
            getOrderListTask(params, this@OrderViewModel, callback)
        }
    }

    /**
     * Does nothing until a first page is in pageData. With current = 2 the request asks for page
     * 3. The change is written into the caller's params, so that OrderReq keeps the new page
     * number afterwards.
     */
    fun loadMore(params: OrderReq, callback: ResultCallback) {
        pageData.value?.let {
            params.pageNumber = it.current + 1
            getOrderList(params, callback)
        }
    }

    /**
     * memberData is cleared first, so a member loaded for an earlier order cannot show up on this
     * order's receipt.
     */
    open fun orderDetail(orderBean: OrderBean, callback: ResultCallback) {
        memberData.value = null
        orderDetailData.value = orderBean
        //未上传商品详情
        if(orderBean.isNoSync) noSyncOrderGoods(orderBean.soBillOrderGoodsMaps)
        //已上传商品详情
        else orderGoodsInfo(orderBean.orderNo, orderBean.orderType, callback)
        // The payment breakdown is fetched in both branches and runs alongside the goods fetch, so
        // callback can receive two separate errors.
        getPayAmountDetail(orderBean.orderNo, callback)
    }

    /**
     * Each stored row's orderDetail JSON is parsed as a SettleReq and turned into an OrderBean.
     * The OrderBean gets orderType EXCEPT_ORDER, an empty orgCode, and giveChange 0.0 when the
     * request has none.
     */
    fun queryExceptOrder() {
        viewModelScope.launch {
            val orders = orderRepository.getExceptOrders()
            val orderList = arrayListOf<OrderBean>()
            orders.map {
                val setReq = Gson().fromJson(it.orderDetail, SettleReq::class.java)
                // Every order is inserted at index 0, so the list is the reverse of the repository
                // order: rows A, B, C come out as C, B, A.
                orderList.add(
                    0, OrderBean(
                        orderNo = setReq.orderNo,
                        allPrice = setReq.allPrice,
                        amountReceived = setReq.amountReceived,
                        discount = setReq.discountStr.toString(),
                        giveChange = setReq.giveChange ?: 0.0,
                        payType = setReq.payType,
                        orderType = OrderType.EXCEPT_ORDER.id,
                        memberName = setReq.memberName,
                        orderTypeDesc = "核销",
                        payTypeDesc = PayType.getName(setReq.payType),
                        malingAmount = setReq.malingAmount,
                        cashierName = setReq.cashierName,
                        orgCode = "",
                        createDttm = setReq.createDttm
                    )
                )
            }
            // The list is replaced as a whole instead of being changed in place.
            orderListData.value = orderList
        }
    }

    /**
     * Fetches the goods again but not the payment breakdown. It is a no-op when no order is
     * selected.
     */
    fun refreshOrderDetail(callback: ResultCallback) {
        orderDetailData.value?.let {
            orderGoodsInfo(it.orderNo, it.orderType, callback)
        }
    }

    /**
     * 未上报小票商品
     */
    private fun noSyncOrderGoods(goodsStr: String?) {
        // A null goods string leaves orderGoodsListData unchanged. Otherwise the JSON is read as a
        // list of cart items and mapped one to one into display lines.
        goodsStr?.let {
            val orderGoodsList = arrayListOf<OrderGoodsBean>()
            val goods: List<CartGoodsBean> = Gson().fromJson(it, object : TypeToken<List<CartGoodsBean>>() {}.type)
            goods.map { item ->
                val name = item.goodsName
                // A cart item with no barcode is shown with the literal "无码".
                val barcode = item.barCode ?: "无码"
                val unitPrice = item.retailPrice
                val goodsNum = item.goodsNum
                val giveNum = item.giveNum
                val discounts = item.discountMoney
                val payAmount = item.payPrice
                val giveGoodsType = item.giveGoodsType
                // giveNum is copied into getAmount, and goodsType is set to -1 on every line
                // rebuilt here.
                orderGoodsList.add(OrderGoodsBean(goodsName = name,
                    unitPrice = unitPrice,
                    goodsNum = goodsNum,
                    goodsType = -1,
                    discounts = discounts,
                    payAmount = payAmount,
                    giveGoodsType = giveGoodsType,
                    getAmount = giveNum,
                    barCode = barcode))
            }
            orderGoodsListData.value = orderGoodsList
        }
    }
    /**
     * 商品组合
     */
    protected fun orderGoodsInfo(orderNo: String, orderType: Int, callback: ResultCallback) {
       // The fetch and the writing of orderGoodsListData happen in orderGoodsInfoTask, which
       // receives this view model.
       viewModelScope.launch {
           orderGoodsInfoTask(callback, orderNo, orderType, this@OrderViewModel)
       }
    }

    /**
     * 通知UI更新
     */
    fun refundOrderRefresh() {
        // Assigning the same list again makes observers redraw even though the list object has not
        // changed. This is needed after refund quantities are edited inside the existing items.
        orderGoodsListData.value = orderGoodsListData.value
    }

    fun isShowRefund(visibility: Boolean) {
        refundIsShowData.value = visibility
    }
    //退货
    fun refund(callback: ResultCallback) {
        viewModelScope.launch {
            // refundTask reads its inputs from, and writes its results to, this view model's
            // fields.
            refundTask(callback, this@OrderViewModel)
        }
    }

    fun getOrderType(callback: ResultCallback) {
        viewModelScope.launch {
            when (val result = orderRepository.getOrderType()) {
                is Result.Success -> {
                    // The "所有" entry with id -1 is appended and the whole list is then reversed,
                    // so it ends up first. Server types [A, B] become [所有, B, A].
                    orderTypeData.value = (result.data + StaticTypeBean(-1, "所有")).reversed()
                }
                is Result.Error -> {
                    // On failure the selector still gets the single "所有" option, so the screen
                    // always has something to choose from.
                    orderTypeData.value = arrayListOf(StaticTypeBean(-1, "所有"))
                    callback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    fun exceptOrderPayResult(orderNo: String, callback: ResultCallback) {
        viewModelScope.launch {
            // exceptOrderPayResultTask looks up the payment result for this locally kept order.
            exceptOrderPayResultTask(callback, this@OrderViewModel, orderNo)
        }
    }

    fun deleteLocalOrder(orderNo: String, resultCallback: ResultCallback) {
        viewModelScope.launch {
            // The order is deleted before queryExceptOrder runs, so the reloaded orderListData no
            // longer contains it.
            orderRepository.delOrderByOrderNo(orderNo)
            queryExceptOrder()
        }
    }

    fun getMemberInfo(memberId: Int, callback: ResultCallback) {
        viewModelScope.launch {
            val memberInfoReq = MemberBeanReq(id = memberId)
            when(val result = memberRepository.queryMemberByKey(memberInfoReq)) {
                is Result.Success -> {
                    // print adds the member block only when this has been set for the current
                    // order.
                    memberData.value = result.data
                }
                is Result.Error -> callback.error(result.exception.code, result.exception.errMsg)
            }

        }
    }

    private fun getPayAmountDetail(orderNo: String, callback: ResultCallback) {
        viewModelScope.launch {
            // orderPayTypeData gets one entry per payment method. refundPrint lists those entries
            // as refund methods.
            when(val result = orderRepository.getPayAmountDetail(orderNo)) {
                is Result.Success -> orderPayTypeData.value = result.data
                is Result.Error -> callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * Builds the refund receipt from the refund request and the refunded payments passed in, not
     * from LiveData. If "open_ticket" has never been stored, the default true lets it print.
     */
    internal fun refundPrintReceipt(refundOrder: RefundReq, refundList: List<OrderDetailBean>) {
        if (!mKv.decodeBool("open_ticket", true)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // receiptBean may be null. In that case no footer remarks are printed and 3 trailing
            // blank lines are used.
            val receiptBean = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
            val printerList = arrayListOf<PrinterBean>()
            //标题
            val title = mKv.decodeString("merchantName", "")
            printerList.add(PrinterBean("print_header", title, fontSize = 30f))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //门店名
            val shopName = PrinterBean("print_content", "门  店:${mKv.decodeString("store_name")?: "总部"}")
            printerList.add(shopName)
            //单号
            printerList.add(PrinterBean("print_content", "单  号:${refundOrder.orderNo}"))
            //时间
            printerList.add(PrinterBean("print_content", "时  间:${TimeUtils.getNowString()}"))
            //收银员
            printerList.add(PrinterBean("print_content", "收银员: ${mKv.decodeString("cashier_name", "")}"))
            //分割线
            printerList.add(PrinterBean("print_split_line"))
            //表头
            printerList.add(PrinterBean("print_table", cells = arrayOf("品名", "单价", "数量", "小计"), spans = intArrayOf(2, 1, 1, 1), aligns = intArrayOf(0, 2, 2, 2)))
            //商品
            refundOrder.soBillOrderGoodsMaps?.map {
                printerList.add(PrinterBean("print_content", it.goodsName))
                // The subtotal is retailPrice × refundNum, and a null refundNum counts as 0. For
                // example, retailPrice 12.5 and refundNum 2 give 25.
                printerList.add(PrinterBean("print_table", cells = arrayOf("", Constants.format(it.retailPrice), "${it.refundNum}", Constants.format(BigDecimalUtil.mul(it.retailPrice, it.refundNum ?: 0.0))), spans = intArrayOf(2, 1, 1, 1), aligns = intArrayOf(0, 2, 2, 2)))
            }
            printerList.add(PrinterBean("print_split_line"))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //订单号
            printerList.add(PrinterBean("print_content", "订单号: "))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //订单号条形码
            printerList.add(PrinterBean("print_bar_code", refundOrder.orderNo))
            //分割线
            printerList.add(PrinterBean("print_split_line"))
            //退款方式
            printerList.add(PrinterBean("print_content", "退款方式: "))
            refundList.map {
                // refundPrice is printed exactly as given, next to the payment method's name.
                printerList.add(PrinterBean("print_table", cells = arrayOf(PayType.getName(it.payType), it.refundPrice), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            }

            val remark1 = receiptBean?.remark1
            val remark2 = receiptBean?.remark2
            val remark3 = receiptBean?.remark3
            if (!remark1.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark1, fontSize = 20f))
            }
            if (!remark2.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark2, fontSize = 20f))
            }
            if (!remark3.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark3, fontSize = 20f))
            }
            // The feed at the end comes from the receipt settings' lines value and falls back to
            // 3.
            printerList.add(PrinterBean("print_blank_line", lineNum = receiptBean?.lines ?: 3))
            // The receipt is printed on the IO dispatcher, so the job never runs on the main
            // thread.
            Printer.print(printerList)
        }
    }

    /**
     * Prints the sale receipt for the order that orderDetail loaded, using its goods, member and
     * receipt toggles.
     */
    open fun print() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without orderDetailData nothing is printed.
            // Unlike the refund receipts, this path does not check the open_ticket switch.
            val value = orderDetailData.value ?: return@launch
            val valueGood = orderGoodsListData.value
            val memberInfoBean = memberData.value
            val receiptBean = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
            val printerList = arrayListOf<PrinterBean>()
            //标题
            val title = mKv.decodeString("merchantName", "")
            printerList.add(PrinterBean("print_header", title, fontSize = 30f))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //门店名
            printerList.add(PrinterBean("print_content", "门  店:${mKv.decodeString("store_name")?: "总部"}"))
            //单号
            printerList.add(PrinterBean("print_content", "单  号:${value?.orderNo}"))
            //时间
            printerList.add(PrinterBean("print_content", "时  间:${TimeUtils.getNowString()}"))
            //收银员
            printerList.add(PrinterBean("print_content", "收银员: ${value?.cashierName}"))
            //导购员
            if (receiptBean?.isPrintGuide == true && value?.guideName != null) {
                printerList.add(PrinterBean("print_content", "导购员: ${value.guideCode}-${value.guideName}"))
            }
            //分割线
            printerList.add(PrinterBean("print_split_line"))
            //表头
            printerList.add(PrinterBean("print_table", cells = arrayOf("品名", "单价", "数量", "小计"), spans = intArrayOf(2, 1, 1, 1), aligns = intArrayOf(0, 2, 2, 2)))
            //商品
            valueGood?.map {
                printerList.add(PrinterBean("print_content", it.goodsName))
                // The price column shows the discounted unit price, retailPrice × discount, and
                // the subtotal column shows payPrice. For example, 20 × 0.8 prints as 16.
                printerList.add(PrinterBean("print_table", cells = arrayOf("", Constants.format(BigDecimalUtil.mul(it.retailPrice, it.discount)), "${it.goodsNum}", Constants.format(it.payPrice)), spans = intArrayOf(2, 1, 1, 1), aligns = intArrayOf(0, 2, 2, 2)))
            }
            //分割线
            printerList.add(PrinterBean("print_split_line"))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //开关-订单号条形码
            if (receiptBean?.isPrintOrderCode == true) {
                //订单号
                printerList.add(PrinterBean("print_content", "订单号: "))
                //换行
                printerList.add(PrinterBean("print_blank_line"))
                //订单号条形码
                printerList.add(PrinterBean("print_bar_code", value?.orderNo))
                //分割线
                printerList.add(PrinterBean("print_split_line"))
            }
            //合计
            printerList.add(PrinterBean("print_table", cells = arrayOf("合计", Constants.format(value?.allPrice?: 0.0)), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            //优惠
            printerList.add(PrinterBean("print_table", cells = arrayOf("优惠", Constants.format(BigDecimalUtil.sub(value?.allPrice?: 0.0, value?.amountReceived?: 0.0))), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            //应收
            printerList.add(PrinterBean("print_table", cells = arrayOf("应收", Constants.format(value?.amountReceived?: 0.0)), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            //实收
            printerList.add(PrinterBean("print_table", cells = arrayOf("实收", Constants.format(BigDecimalUtil.add(value?.amountReceived?: 0.0, value?.giveChange?: 0.0))), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            //找零
            if (value?.payType == PayType.CASH_PAY.id) printerList.add(PrinterBean("print_table", cells = arrayOf("找零", Constants.format(value.giveChange)), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            //支付方式
            printerList.add(PrinterBean("print_table", cells = arrayOf("支付方式", value!!.payTypeDesc), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            // The member block needs both a loaded memberData and the isPrintMemberInfo toggle.
            // The phone number goes through Constants.formatMiddle before printing.
            if (memberInfoBean != null && receiptBean?.isPrintMemberInfo == true) {
                printerList.add(PrinterBean("print_split_line"))
                //当前会员
                printerList.add(PrinterBean("print_table", cells = arrayOf("会员", Constants.formatMiddle(memberInfoBean.phone)), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
                //当前会员姓名
                printerList.add(PrinterBean("print_table", cells = arrayOf("姓名", "${memberInfoBean.name ?: "未设置"}"), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            }

            val remark1 = receiptBean?.remark1
            val remark2 = receiptBean?.remark2
            val remark3 = receiptBean?.remark3
            if (!remark1.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark1, fontSize = 20f))
            }
            if (!remark2.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark2, fontSize = 20f))
            }
            if (!remark3.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark3, fontSize = 20f))
            }
            printerList.add(PrinterBean("print_blank_line", lineNum = receiptBean?.lines ?: 3))
            Printer.print(printerList)
        }
    }

    /**
     * Prints a refund receipt from the order currently loaded by orderDetail. Goods come from
     * orderGoodsListData and refund methods from orderPayTypeData. Unlike refundPrintReceipt, it
     * takes no refund request.
     */
    fun refundPrint() {
        if (!mKv.decodeBool("open_ticket", true)) {
            return
        }
        viewModelScope.launch (Dispatchers.IO){
            val value = orderDetailData.value
            val valueGoods = orderGoodsListData.value
            val valuePayType = orderPayTypeData.value
            val receiptBean = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
            val printerList = arrayListOf<PrinterBean>()
            //标题
            val title = mKv.decodeString("merchantName", "")
            printerList.add(PrinterBean("print_header", title, fontSize = 30f))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //门店名
            val shopName = PrinterBean("print_content", "门  店:${mKv.decodeString("store_name")?: "总部"}")
            printerList.add(shopName)
            //单号
            printerList.add(PrinterBean("print_content", "单  号:${value?.orderNo}"))
            //时间
            printerList.add(PrinterBean("print_content", "时  间:${TimeUtils.getNowString()}"))
            //分割线
            printerList.add(PrinterBean("print_split_line"))
            //表头
            printerList.add(PrinterBean("print_table", cells = arrayOf("品名", "单价", "数量", "小计"), spans = intArrayOf(2, 1, 1, 1), aligns = intArrayOf(0, 2, 2, 2)))
            //商品
            valueGoods?.map {
                printerList.add(PrinterBean("print_content", it.goodsName))
                // Each goods line shows unitPrice, refundNum and refundPrice. These are the refund
                // fields as they stand in the shared list when printing starts.
                printerList.add(PrinterBean("print_table", cells = arrayOf("", Constants.format(it.unitPrice), "${it.refundNum}", Constants.format(it.refundPrice)), spans = intArrayOf(2, 1, 1, 1), aligns = intArrayOf(0, 2, 2, 2)))
            }
            printerList.add(PrinterBean("print_split_line"))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //订单号
            printerList.add(PrinterBean("print_content", "订单号: "))
            //换行
            printerList.add(PrinterBean("print_blank_line"))
            //订单号条形码
            printerList.add(PrinterBean("print_bar_code", value?.orderNo))
            //分割线
            printerList.add(PrinterBean("print_split_line"))
            //退款方式
            printerList.add(PrinterBean("print_content", "退款方式: "))
            valuePayType?.map {
                // A minus sign is put in front of the raw payPrice text. For example, payPrice
                // 30.0 prints as "-30.0".
                printerList.add(PrinterBean("print_table", cells = arrayOf(PayType.getName(it.payType), "-${it.payPrice}"), spans = intArrayOf(2, 1), aligns = intArrayOf(0, 2)))
            }
            
            val remark1 = receiptBean?.remark1
            val remark2 = receiptBean?.remark2
            val remark3 = receiptBean?.remark3
            if (!remark1.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark1, fontSize = 20f))
            }
            if (!remark2.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark2, fontSize = 20f))
            }
            if (!remark3.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", remark3, fontSize = 20f))
            }
            printerList.add(PrinterBean("print_blank_line", lineNum = receiptBean?.lines ?: 3))
            // Logs the complete line list before it is sent to the printer.
            Logger.d(printerList.toString())
            Printer.print(printerList)
        }
    }

}
