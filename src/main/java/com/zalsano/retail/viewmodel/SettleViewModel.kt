/*
 * Holds one SettleReq in settleData as the checkout being settled, builds it from cart goods, and
 * recomputes its amounts whenever the discount, bargain price or member changes. Recalculation
 * runs updateSettle, then calculateGoodsAmount, then the points deduction, then cashWipeOff, and
 * finally reposts the object. Each payment entry point (cash, member, scan code, other, write-off,
 * status query) appends a PayBean through addPay, and every append calls pay. pay settles the
 * order only when the outstanding amount reaches exactly zero; it then saves the order, bumps the
 * daily order number, prints, and emits lastOrderData and payResult. settleData, memberData,
 * isBilling and payCoroutine are shared across these paths, so initSettle must run first; most
 * payment methods report an error or do nothing while settleData is null.
 */
package com.zalsano.retail.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.LabelType
import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PaySence
import com.zalsano.general.enums.PayType
import com.zalsano.general.enums.SettleStatus
import com.zalsano.general.model.LabelModel
import com.zalsano.general.model.LastOrderBean
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.request.DianPayNewReq
import com.zalsano.general.model.request.DianPayReq
import com.zalsano.general.model.request.MemberPayReq
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.SettleReq
import com.zalsano.general.model.response.LoginBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.room.GuideBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.model.OrderLabelBean
import com.zalsano.retail.model.OrderLabelInfo
import com.zalsano.retail.model.OrderNumBean
import com.zalsano.retail.repository.LabelRepository
import com.zalsano.retail.repository.OrderRepository
import com.zalsano.retail.repository.PayRepository
import com.zalsano.retail.repository.SettleRepository
import com.zalsano.retail.utils.printer.LabelPrinter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

class SettleViewModel : BaseViewModel() {

    /**
     * 结算数据
     */
    val settleData = MutableLiveData<SettleReq>()

    /**
     * 支付结果
     */
    val payResult = UnPeekLiveData<Triple<String, String, String>>()

    /**
     * 最后单据明细
     */
    val lastOrderData = MutableSharedFlow<LastOrderBean>()

    /**
     * 注册专用二维码
     */
    val regPayQrData = MutableSharedFlow<Bitmap>()

    /**
     * With the default replay of 0, a status emitted while nothing collects is dropped; isBilling
     * keeps the latest value for later readers.
     */
    private val _settleStatusFlow = MutableSharedFlow<SettleStatus?>()
    val settleStatusFlow = _settleStatusFlow.asSharedFlow()

    /**
     * The status is stored in isBilling inside the launched coroutine as well as emitted, so
     * getEarlySettleStatus can still return it when no collector saw the emission.
     */
    fun setSettle(settle: SettleStatus?) {
        viewModelScope.launch {
            isBilling = settle
            _settleStatusFlow.emit(settle)
        }
    }

    /**
     * Both setSettle and notifyBalancePayStatus write this field, so it holds whichever status
     * either of them set last.
     */
    private var isBilling: SettleStatus? = null

    /**
     * 最近的结算状态
     */
    fun getEarlySettleStatus() = isBilling

    /**
     * 支付状态和提示
     */
    private val _payStatusFlow = MutableSharedFlow<Pair<SettleStatus, String>>()
    val payStatusFlow = _payStatusFlow.asSharedFlow()

    /**
     * The payment paths call this with PAY_PROCESS before a scan-code request, PAY_FAIL with the
     * error text, and PAY_SUCCESS from pay; msg defaults to an empty string.
     */
    fun notifyBalancePayStatus(status: SettleStatus, msg: String = "") {
        viewModelScope.launch {
            isBilling = status
            _payStatusFlow.emit(Pair(status, msg))
        }
    }

    private val settleRepository by lazy { SettleRepository() }
    private val orderRepository by lazy { OrderRepository() }
    private val labelRepository by lazy { LabelRepository() }
    private val payRepository by lazy { PayRepository() }

    /**
     * 初始化结算数据
     */
    fun initSettle(goodsList: List<CartGoodsBean>) {
        // Clearing the value first makes updateSettle build a fresh SettleReq with a new order
        // number instead of reusing the previous one. With an empty list settleData stays null.
        settleData.value = null
        if (goodsList.isNotEmpty()) {
            updateSettle(goodsList = goodsList)
        }
    }

    /**
     * 生成注册专用二维码
     */
    fun generateQr() {
        // These are assigned inside the coroutine from the key-value store; only storeCode decides
        // whether a request is made.
        var merchantNo: String?
        var merchantCode: String?
        var storeCode: String?
        viewModelScope.launch {
            merchantNo = mKv.decodeString("merchantNo")
            merchantCode = mKv.decodeString("MERCHANT_CODE")
            storeCode = mKv.decodeString("STORE_CODE")
            // 当门店编码为空时才进行申请
            if (storeCode == null || storeCode == "") {
                // Requires merchantNo to be present in the store because of the !!; any result
                // other than Success emits nothing.
                val result = payRepository.getPayQr(merchantNo!!, merchantCode, 10)
                // 申请成功后获取二维码
                if (result is Result.Success) {
                    try {
                        // 获取base64字符串
                        val base64Str = result.data.replace("data:image/jpg;base64,", "")
                        val bytes = Base64.decode(base64Str, Base64.DEFAULT)
                        val btm = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        regPayQrData.emit(btm)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 更新支付方式
     */
    fun updatePayMethod(payType: PayType) {
        // Mutates the current object and reposts it so observers refresh; giveChange is cleared so
        // change computed under an earlier method does not carry over. If no settlement exists,
        // null is posted again.
        viewModelScope.launch {
            val settleReq = settleData.value
            settleReq?.payType = payType.id
            settleReq?.giveChange = 0.0
            settleData.value = settleReq
        }
    }

    /**
     * 更新支付场景
     */
    fun setPayScene(payScene: PaySence) {
        // Choosing a scene also forces the pay type to DIAN_PAY; this does nothing while
        // settleData is null.
        viewModelScope.launch {
            val settleReq = settleData.value
            if (settleReq != null) {
                settleReq.payType = PayType.DIAN_PAY.id
                settleReq.sence = payScene.id
                settleData.value = settleReq
            }
        }
    }

    /**
     * 抹零处理
     */
    private fun cashWipeOff(settle: SettleReq) {
        // With no CASH_DIGITS config stored, amountReceived is left as is and neither wipe-off
        // field is touched.
        val cashDigits = mKv.decodeParcelable("CASH_DIGITS", LoginBean.ExtInfo.CashDigits::class.java)
        cashDigits?.let {
            settle.retailDefaultImpl = it
            // For discountType 10, malingType selects the scale passed to
            // BigDecimalUtil.arrangement (1, 0 or -1). For discountType 20, lumpSum selects
            // between add at scale decimalNum and arrangement with decimalNum, with decimalNum
            // defaulting to 2. Any other value leaves the amount unchanged.
            when (it.discountType) {
                10 -> {
                    when (it.malingType) {
                        10 -> {
                            settle.amountReceived =
                                BigDecimalUtil.arrangement(Constants.format(settle.amountReceived), 1)
                        }
                        20 -> {
                            settle.amountReceived =
                                BigDecimalUtil.arrangement(Constants.format(settle.amountReceived), 0)
                        }
                        30 -> {
                            settle.amountReceived =
                                BigDecimalUtil.arrangement(Constants.format(settle.amountReceived), -1)
                        }
                    }
                }

                20 -> {
                    when (it.lumpSum) {
                        10 -> {
                            settle.amountReceived =
                                BigDecimalUtil.add(settle.amountReceived, 0.0, scale = it.decimalNum ?: 2)
                        }
                        20 -> {
                            settle.amountReceived =
                                BigDecimalUtil.arrangement(
                                    Constants.format(settle.amountReceived),
                                    it.decimalNum ?: 2
                                )
                        }
                    }
                }
            }
            // updateSettle sets realAmountReceived equal to amountReceived just before calling
            // this, so the difference comes only from the adjustment above; for example, an
            // adjustment that turns 12.37 into 12.30 gives 0.07.
            settle.wipeOffAmountByCash = BigDecimalUtil.sub(settle.realAmountReceived, settle.amountReceived)
            // malingAmount is the figure that isPayFinish and pay subtract from
            // realAmountReceived.
            settle.malingAmount = settle.wipeOffAmountByCash
        }
    }

    /**
     * 设置备注
     */
    fun setRemark(remark: String) {
        // Mutates without reposting, so observers are not notified; this is a no-op with no
        // settlement. printLabelling later reads remarks.
        settleData.value?.remarks = remark
    }

    /**
     * 总折扣
     *
     * @param dis         总折扣（百分比）
     */
    fun updateTotalDis(dis: Double, bargaining: Double? = null) {
        // The percentage becomes a fraction with 4 decimals, so 85 becomes 0.85 and 87.5 becomes
        // 0.875. A null bargaining value is also stored, which clears any earlier bargain price.
        updateSettle(
            totalDis = BigDecimalUtil.div(dis, 100.0, 4),
            bargaining = bargaining
        )
    }

    /**
     * 计算找零金额
     */
    fun calcuChangeAmount(result: Double): Double {
        // Returns the tendered amount minus what is still outstanding, never below zero. Tendering
        // 100 against 86.5 gives 13.5, 50 gives 0.0, and with no settlement the result is 0.0.
        val settleReq = settleData.value
        return settleReq?.let {
            BigDecimalUtil.sub(result, it.amountReceived).run {
                if (this < 0L.toDouble()) 0.0
                else this
            }
        } ?: 0.0
    }

    /**
     * 设置导购员
     */
    fun guide(guide: GuideBean) {
        // A guide id of -1 clears all four guide fields. No repost follows, but the NEED_GUIDE
        // checks in the payment methods read guideId directly.
        val settleReq = settleData.value
        settleReq?.let {
            if (guide.id == -1) {
                it.guideId = null
                it.guideName = null
                it.guideCode = null
                it.commissionId = null
            } else {
                it.guideId = guide.id
                it.guideName = guide.name
                it.guideCode = guide.code
                it.commissionId = guide.commissionId
            }
        }
    }

    /**
     * 更新会员信息
     */
    fun updateMember(member: MemberBean?) {
        // Only the points fields are touched, and only when the member has memberIntegral. When
        // integralPayment is false, the ratio is cleared but integralPrice is kept. Amounts are
        // not recalculated here; updateSettle reads memberData on its next run.
        if (member != null && settleData.value != null) {
            settleData.value?.let { settleReq ->
                member.memberIntegral?.let {
                    if (it.integralPayment) {
                        settleReq.integralRatio = it.cashOutRatio
                        settleReq.integralPrice = it.price
                    } else settleReq.integralRatio = null
                }
            }
        }
        // Stored even when member is null or no settlement exists, so passing null marks the
        // member as logged out.
        memberData = member
    }

    private var memberData: MemberBean? = null
    fun memberIsLogin() = memberData != null

    // 点码协程
    private var payCoroutine: Job? = null

    /**
     * 取消支付
     */
    fun cancelPay() {
        // Only the job from the most recent dianPay is kept, and cancellation takes effect at that
        // coroutine's next suspension point.
        payCoroutine?.cancel()
    }

    /**
     * 核销
     */
    fun writeOff(oldOrderNo: String, payResult: List<PayBean>, resultCallback: ResultCallback) {
        // The old order number is moved onto the current settlement and the stored old order is
        // deleted. Each earlier payment is then replayed through addPay, whose pay call only
        // reports after() until the replayed total clears the balance.
        settleData.value?.run { orderNo = oldOrderNo }
        viewModelScope.launch {
            orderRepository.delOrderByOrderNo(oldOrderNo)
            payResult.forEach {
                addPay(
                    amount = it.payPrice,
                    payType = it.payType,
                    outTradeNo = it.outTradeNo,
                    resultCallback = resultCallback
                )
            }
        }
    }

    /**
     * 支付
     *
     * @param amount 支付金额
     * @param payType 支付类型
     * @param outTradeNo 交易单号
     * @param memberId     会员id
     * @param otherPayId 其他支付方式id
     * @param resultCallback 返回信息
     */
    private suspend fun addPay(
        amount: Double,
        payType: Int,
        outTradeNo: String? = null,
        memberId: Int? = null,
        otherPayId: Int? = null,
        resultCallback: ResultCallback
    ) {
        // The cast relies on payOrderList being an ArrayList, which the mutableListOf() in
        // updateSettle provides. With no settlement, nothing is recorded.
        settleData.value?.let {
            (it.payOrderList as ArrayList<PayBean>).add(
                PayBean(
                    OrderType.BUY.id, payType, amount, outTradeNo,
                    memberId, otherPayId
                )
            )
        }
        // Completion is checked after every single payment, so a partial payment only refreshes
        // the outstanding amount.
        pay(resultCallback)
    }

    /**
     * 是否已付款
     */
    fun hasPayed(): Boolean = !settleData.value?.payOrderList.isNullOrEmpty()

    /**
     * 是否是整单折扣
     */
    fun isDisForWholeOrder(): Boolean {
        // When WHOLE_DIS is off, whole-order discount is never allowed. Otherwise it is allowed if
        // wholeOrderDiscount is on (the default), or if no goods line has its own discount. A
        // missing settlement counts as allowed, and the goods list must be set because of the !!.
        if (!mKv.decodeBool("WHOLE_DIS", true)) {
            return false
        }

        // 整单折扣开关是否开启且是否存在商品单独折扣
        return mKv.decodeBool("wholeOrderDiscount", true) || settleData.value?.let { settleReq ->
            !settleReq.soBillOrderGoodsMaps!!.any { list ->
                list.discount != null
            }
        } ?: true
    }

    /**
     * 点码付款
     *
     * @param amount        需要支付的金额
     * @param payCode       付款码
     * @param callback      返回信息
     * @param voiceCallback 播报默认文案
     */
    fun dianPay(
        amount: Double? = null,
        payCode: String,
        isNewPay: Boolean = false,
        callback: ResultCallback, voiceCallback: (i: Int) -> Unit
    ) {
        // The job is kept for cancelPay. The checks run in order: settlement present, positive
        // amount, guide if NEED_GUIDE, and amount not above the outstanding amount. A null amount
        // means the whole outstanding amount, and asking 50 against 30 outstanding fails with code
        // 1006.
        payCoroutine = viewModelScope.launch {
            val settleReq = settleData.value
            if (settleReq == null) {
                callback.error(-1, "订单创建失败")
                return@launch
            }
            val payAmount = if (amount == null) settleReq.amountReceived
            else amount
            if (payAmount <= 0) {
                callback.error(-1, "支付金额不能为0")
                return@launch
            }
            if (settleReq.guideId == null && mKv.decodeBool("NEED_GUIDE", false)) {
                callback.error(-1, "请选择导购员")
                return@launch
            }
            if (payAmount > settleReq.amountReceived) {
                callback.error(1006, "不能大于应付金额")
                return@launch
            }
            // A new payment attempt gets a fresh order number and creation time before anything is
            // sent.
            if (isNewPay) {
                settleReq.orderNo = Constants.geneOrderNo("B")
                settleReq.createDttm = TimeUtils.getNowString()
            }

            callback.before()
            callback.message(" - ")
            notifyBalancePayStatus(SettleStatus.PAY_PROCESS)
            // The channel info decides the flow: an empty mchntNo uses dianPayOld, otherwise
            // dianPayNew receives that number. Both receive the channel serial number.
            val result = settleRepository.channelInfo()
            when (result) {
                is Result.Success -> {
                    result.data.run {
                        // 没有商户号时走原点码支付
                        if (mchntNo.isNullOrEmpty()) dianPayOld(payCode, payAmount, result.data.serialNum, callback, voiceCallback)
                        else dianPayNew(payCode, payAmount, mchntNo!!, result.data.serialNum, callback, voiceCallback)
                    }
                }
                is Result.Error -> {
                    callback.error(-1, result.exception.errMsg, true)
                }
            }
        }
    }

    /**
     * 原点码支付
     */
    private suspend fun dianPayOld(payCode: String, amount: Double, serialNum: String?, callback: ResultCallback, voiceCallback: (i: Int) -> Unit) {
        // The outstanding amount is checked again because this runs after the channel lookup. The
        // code prefix selects the type: "1" gives WECHAT, "2" gives ALIPAY, and anything else is
        // rejected before any request or save.
        val settleReq = settleData.value
        if (settleReq == null) {
            callback.error(-1, "订单创建失败")
            return
        }
        if (settleReq.amountReceived <= 0) {
            callback.error(-1, "支付金额不能为0")
            return
        }
        val payType: String
        if (payCode.startsWith("1")) {
            payType = "WECHAT"
        } else if (payCode.startsWith("2")) {
            payType = "ALIPAY"
        } else {
            callback.error(-1, "请扫描正确的付款码", true)
            return
        }
        // The amount is sent as integer hundredths in a string, so 12.34 becomes "1234"; rounding
        // absorbs float error, for example 0.29 * 100 = 28.999999999999996 becomes 29.
        val payBean = DianPayReq(
            Math.round(amount * 100).toString(),
            payCode,
            settleReq.orderNo,
            payType,
            serialNum
        )
        // 支付前先保存订单
        settleRepository.saveOrder(settleReq, false)
        callback.message("支付中...- 等待用户输入密码")
        // The order is saved with false before the request, so a local order exists even if the
        // payment fails. On success the returned reserved_mchnt_order_no becomes the payment's
        // outTradeNo.
        when (val result = settleRepository.dianPay(payBean, voiceCallback)) {
            is Result.Success -> {
                addPay(
                    amount = amount,
                    payType = PayType.DIAN_PAY.id,
                    outTradeNo = result.data.reserved_mchnt_order_no,
                    resultCallback = callback
                )
            }
            is Result.Error -> {
                notifyBalancePayStatus(SettleStatus.PAY_FAIL, result.exception.errMsg)
                callback.error(result.exception.code, result.exception.errMsg, true)
            }
        }
    }

    /**
     * 点码支付
     */
    private suspend fun dianPayNew(payCode: String, amount: Double, channelNo: String, serialNum: String? = null, callback: ResultCallback, voiceCallback: (i: Int) -> Unit) {
        val settleReq = settleData.value
        if (settleReq == null) {
            callback.error(-1, "订单创建失败")
            return
        }
        if (settleReq.amountReceived <= 0) {
            callback.error(-1, "支付金额不能为0")
            return
        }
        // 按付款码前缀区分支付方式
        val payMode: String = when {
            payCode.startsWith("1") -> "10"
            payCode.startsWith("2") -> "20"
            payCode.startsWith("6") -> "30"
            else -> "20"
        }

        // The arguments are positional, so their order must match the DianPayNewReq constructor.
        // merchantName fills two positions, and the amount is passed as a Double rather than in
        // hundredths.
        val payBean = DianPayNewReq(
            payCode,
            channelNo,
            Constants.getDeviceUniqueId(),
            settleReq.orderNo,
            mKv.decodeString("merchantId"),
            mKv.decodeString("merchantName"),
            amount,
            payMode,
            mKv.decodeString("storeId"),
            mKv.decodeString("merchantName"),
            mKv.decodeString("MERCHANT_CODE"),
            mKv.decodeString("STORE_CODE"),
            serialNum,
            settleReq.sence,
            mKv.decodeString("RELATE_CODE")
        )
        // 支付前先保存订单
        settleRepository.saveOrder(settleReq, false)
        callback.message("支付中...- 等待用户输入密码")
        when (val result = settleRepository.dianPayNew(payBean, voiceCallback)) {
            is Result.Success -> {
                addPay(
                    amount = amount,
                    payType = PayType.DIAN_PAY.id,
                    outTradeNo = result.data.reserved_mchnt_order_no,
                    resultCallback = callback
                )
            }
            is Result.Error -> {
                notifyBalancePayStatus(SettleStatus.PAY_FAIL, result.exception.errMsg)
                callback.error(result.exception.code, result.exception.errMsg, true)
            }
        }
    }

    /**
     * 点码交易结果查询（新）
     */
    fun payNewStatusQuery(callback: ResultCallback) {
        // The settlement is captured before the delay, so the query uses that object's orderNo
        // even if settleData is replaced meanwhile.
        val settleReq = settleData.value
        if (settleReq == null) {
            callback.error(-1, "订单不存在")
            return
        }
        callback.before()
        callback.message("支付查询... - ")
        viewModelScope.launch {
            // 延迟4秒进行查询
            delay(4 * 1000)
            // After the 4-second wait, the channel number (empty when null) and the order number
            // are used to look up orders. Each returned payment goes through addPay; an empty list
            // reports an error, and a channel failure only calls after() with no message.
            val channelId = settleRepository.channelInfo()
            when (channelId) {
                is Result.Success -> {
                    val result = orderRepository.verifyNewExceptOrder(settleReq.orderNo, channelId.data.mchntNo ?: "")
                    when (result) {
                        is Result.Success -> {
                            if (result.data.isEmpty()) {
                                callback.error(-1, "暂未查询到支付结果", true)
                            } else {
                                for (item in result.data) {
                                    addPay(
                                        amount = item.payPrice,
                                        payType = PayType.DIAN_PAY.id,
                                        outTradeNo = item.outTradeNo,
                                        resultCallback = callback
                                    )
                                }
                            }
                        }
                        is Result.Error -> callback.error(result.exception.code, result.exception.errMsg, true)
                    }
                }
                is Result.Error -> {
                    callback.after()
                }
            }
        }
    }

    /**
     * 会员支付
     *
     * @param amount     支付金额
     * @param password   会员密码
     * @param callback   返回信息
     */
    fun memberPay(amount: Double, password: String? = null, callback: ResultCallback) {
        // The checks run in order: settlement present, guide if NEED_GUIDE, amount not above the
        // outstanding amount, and a logged-in member. The member is read once into a local so
        // later logout does not affect this request.
        viewModelScope.launch {
            val settleReq = settleData.value
            if (settleReq == null) {
                callback.error(-1, "订单创建失败")
                return@launch
            }
            val memberData = memberData
            if (settleReq.guideId == null && mKv.decodeBool("NEED_GUIDE", false)) {
                callback.error(-1, "请选择导购员")
                return@launch
            }
            if (amount > settleReq.amountReceived) {
                callback.error(1006, "不能大于应付金额")
                return@launch
            }
            // Without a logged-in member an error is reported and no request is sent.
            if (memberData == null) {
                callback.error(-1, "请先登录会员")
                return@launch
            }
            callback.before()
            // The member id is sent as a string; password may be null.
            val req = MemberPayReq(settleReq.orderNo, amount, memberData.id.toString(), password)
            val result = settleRepository.memberPay(req)
            when (result) {
                is Result.Success -> {
                    // The recorded amount is read back from req.amountReceived, with 0.0 when it
                    // is null; a failed request reports the error without the third flag that the
                    // scan-code paths pass.
                    addPay(
                        amount = req.amountReceived ?: 0.0,
                        payType = PayType.MEMBER_PAY.id,
                        memberId = memberData.id,
                        resultCallback = callback
                    )
                }
                is Result.Error -> callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * 现金支付
     *
     * @param amount 支付金额
     * @param callback      返回信息
     */
    fun cashPay(amount: Double, callback: ResultCallback) {
        // Nothing happens with no settlement. When the cash exceeds the outstanding amount,
        // change() sets giveChange and only the outstanding amount is recorded; for example, 100
        // tendered against 86.5 records 86.5.
        viewModelScope.launch {
            settleData.value?.let {
                if (it.guideId == null && mKv.decodeBool("NEED_GUIDE", false)) {
                    callback.error(-1, "请选择导购员")
                    return@launch
                }
                if (amount > it.amountReceived) {
                    change(amount)
                    addPay(
                        amount = it.amountReceived,
                        payType = PayType.CASH_PAY.id,
                        resultCallback = callback
                    )
                } else {
                    addPay(
                        amount = amount,
                        payType = PayType.CASH_PAY.id,
                        resultCallback = callback
                    )
                }
            }
        }
    }

    /**
     * 其他支付
     *
     * @param amount 支付金额
     * @param otherPayId 其他支付方式id
     * @param resultCallback      返回信息
     */
    fun otherPay(amount: Double, otherPayId: Int, resultCallback: ResultCallback) {
        // The guide check applies only when a settlement exists. addPay is called regardless, and
        // with no settlement nothing is recorded and pay just calls after().
        viewModelScope.launch {
            val settleReq = settleData.value
            if (settleReq != null) {
                if (settleReq.guideId == null && mKv.decodeBool("NEED_GUIDE", false)) {
                    resultCallback.error(-1, "请选择导购员")
                    return@launch
                }
            }
            addPay(
                amount = amount,
                payType = PayType.OTHER_PAY.id,
                otherPayId = otherPayId,
                resultCallback = resultCallback
            )
        }
    }

    /**
     * If the balance is not cleared, the same object is reposted so observers show the new
     * outstanding amount, and after() ends the step.
     */
    private suspend fun pay(callback: ResultCallback) {
        Logger.d("支付")
        val req = settleData.value
        val member = memberData
        if (!isPayFinish()) {
            settleData.value = settleData.value
            callback.after()
            return
        }
        // 已收金额
        req?.let { it.amountReceived = BigDecimalUtil.sub(it.realAmountReceived, it.malingAmount) }
        req?.mbMemberId = member?.id
        req?.memberName = member?.name ?: ""
        req?.integral = member?.memberIntegral
        // isPayFinish returns false for a null settlement, so this point is reached only with one.
        val settle = req!!

        // 收款列表
        val payList = settle.payOrderList.filter {
            (it.payType == PayType.CASH_PAY.id
                || it.payType == PayType.DIAN_PAY.id
                || it.payType == PayType.MEMBER_PAY.id
                || it.payType == PayType.OTHER_PAY.id)
        }

        // 收款方式 存在多种收款方式支付为组合支付
        settle.payType = if (payList.size > 1) PayType.COMBINATION_PAY.id
        else settle.payType

        // 每条收款记录
        settleRepository.paymentRecords(payList, settle.realAmountReceived.toString())
        // The records are stored against the pre-wipe total, and the order is saved with true, in
        // contrast to the false save made before a scan-code request.
        settleRepository.saveOrder(settle, true)
        // 提示
        callback.message("收款成功")
        callback.after()
        notifyBalancePayStatus(SettleStatus.PAY_SUCCESS)
        paySuccess(settle)
    }

    // 支付是否完成
    private fun isPayFinish(): Boolean {
        // The remainder is the real amount minus the paid sum minus the wipe-off. It is written
        // into amountReceived, which is how the outstanding amount is exposed. For example, 12.37
        // - 10 - 0.07 leaves 2.30. Only an exact 0.0 counts as finished, so a negative remainder
        // does not.
        val settleReq = settleData.value ?: return false
        // 已收金额
        val payPrice = settleReq.payOrderList.sumOf { it.payPrice }
        // 未收金额 = 应收金额 - 已收金额 - 抹零金额
        settleReq.amountReceived = BigDecimalUtil.sub(settleReq.realAmountReceived, payPrice, settleReq.malingAmount)
        return settleReq.amountReceived == 0.0
    }

    /**
     * 支付成功
     */
    private suspend fun paySuccess(settle: SettleReq) {
        // With no stored counter, the default is today's date with 0. On the same day the number
        // goes up by one, so 5 becomes 6; on a new day it restarts at 1. The counter is saved
        // before any printing.
        val orderNum = mKv.decodeParcelable("ORDER_NUM", OrderNumBean::class.java, OrderNumBean(TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")), 0))
        val orderDate = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        orderNum?.run {
            // 同一天整单号+1
            if (orderNum.time == orderDate) orderNum.num = orderNum.num + 1
            // 新的一天从1开始
            else {
                orderNum.time = orderDate!!
                orderNum.num = 1
            }
            // 存储
            mKv.encode("ORDER_NUM", orderNum)
            // 打印标签
            if (mKv.decodeBool("ORDER_LABELLING", false)) printLabelling(settle, num)
        }
        // 打印单据
        print(settle, memberData, orderNum?.num)
        val payType = PayType.getName(settle.payType)
        // 是否现金支付
        if (settle.payOrderList.all { it.payType == PayType.CASH_PAY.id }) Printer.openCashBox()
        // lastOrderData carries the order number, the formatted amount due and the change (0 when
        // null). payResult then gets the pay type name, the amount and the order number.
        lastOrderData.emit(LastOrderBean(settle.orderNo, Constants.format(settle.amountReceived), Constants.format(settle.giveChange
            ?: 0.0)))
        payResult.value = Triple(payType, settle.amountReceived.toString(), settle.orderNo)
    }

    /**
     * 打印标签
     */
    private fun printLabelling(settle: SettleReq, orderNum: Int) {
        // Only goods with openDoWay get labels, one per whole unit. goodsNum is truncated, so 2.7
        // prints 2 and 0 prints none, because 1..0 is empty. A missing merchantName falls back to
        // a fixed name.
        val goodsList = mutableListOf<OrderLabelInfo>()
        settle.soBillOrderGoodsMaps?.filter { it.openDoWay }?.forEach { goods ->
            // 商品数量
            val goodsNum = goods.goodsNum.toInt()
            // 根据商品数量打印几张标签
            for (i in 1..goodsNum) {
                List(1) {
                    OrderLabelInfo(
                        mKv.decodeString("merchantName") ?: "总部",
                        goods.goodsName,
                        Constants.format(goods.retailPrice),
                        goods.qualityGuaranteePeriod,
                        goods.goodsProduceTime,
                        goods.specName,
                        settle.orderNo,
                        goods.doWay,
                        settle.remarks ?: "",
                        orderNum.toString()
                    )
                }.apply { goodsList.addAll(this) }
            }
        }

        viewModelScope.launch {
            // The first ORDER_LABEL template is used; with none, nothing prints. A non-empty
            // template string is parsed from JSON into the LabelModel list before printing.
            val labelTemplateBeans = labelRepository.getLabelTemplateToList(LabelType.ORDER_LABEL.type)
            try {
                // 进行标签打印调用
                val labelTemplateBean = labelTemplateBeans.firstOrNull() ?: return@launch
                val orderLabelBean = mKv.decodeParcelable("orderLabel", OrderLabelBean::class.java)
                var labelPort = orderLabelBean?.printer
                // 判断模型模版是否为空，不为空转换为模型数据打印
                if (labelTemplateBean.template.isNotEmpty()) labelTemplateBean.model = Gson().fromJson<List<LabelModel>>(labelTemplateBean.template, object : TypeToken<List<LabelModel>>() {}.type)
                // Printing is skipped when there are no labels or the configured printer is -1.
                // Exceptions, including those from the !! on copies and printer when no orderLabel
                // config is stored, are caught and only printed.
                if (goodsList.isNotEmpty() && labelPort != -1) {
                    // The printer is set up with the template's size, sensor and gap before the
                    // labels are sent.
                    LabelPrinter.getInstance()
                        .setup(
                            labelTemplateBean.width, labelTemplateBean.height, labelTemplateBean.labelSensor,
                            labelTemplateBean.gap, 0)
                    labelRepository.printOrderLabel(labelTemplateBean.model, goodsList, orderLabelBean?.copies!!, deviceId = labelPort!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 计算找零
     */
    private fun change(cash: Double) {
        // The change is the cash minus the outstanding amount, clamped at 0. This runs in its own
        // coroutine, separate from the caller's addPay.
        viewModelScope.launch {
            val settleReq = settleData.value
            if (settleReq != null) {
                val change = BigDecimalUtil.sub(cash, settleReq.amountReceived)
                settleReq.giveChange = if (change >= 0) change else 0.0
            }
        }
    }

    /**
     * 更新结算数据
     */
    private fun updateSettle(
        goodsList: List<CartGoodsBean>? = null,
        totalDis: Double? = null,
        useIntegral: Boolean? = null,
        bargaining: Double? = null
    ) {
        // A new settlement gets a fresh "B" order number, the device id, the warehouse and cashier
        // from the store, and a mutable payment list that addPay can append to.
        var settleReq = settleData.value
        if (settleReq == null) {
            settleReq = SettleReq(
                orderNo = Constants.geneOrderNo("B"),
                deviceCode = Constants.getDeviceUniqueId(),
                warehouseId = mKv.decodeString("warehouseId", ""),
                payOrderList = mutableListOf(),
                userId = mKv.decodeString("cashierId", "") ?: ""
            )
        }
        // Member fields come from memberData on every recalculation; with no member, points are
        // reset to zero so no deduction can apply.
        if (memberData != null) {
            settleReq.mbMemberId = memberData?.id
            if (memberData!!.memberIntegral != null) {
                settleReq.integralRatio = memberData?.memberIntegral?.cashOutRatio
                settleReq.integralPrice = memberData?.memberIntegral?.price
                settleReq.memberIntegral = memberData!!.usableIntegral
            }
        } else {
            settleReq.mbMemberId = null
            settleReq.integralRatio = null
            settleReq.integralPrice = null
            settleReq.memberIntegral = 0
        }
        // 更新商品数据
        if (goodsList != null) settleReq.soBillOrderGoodsMaps = goodsList
        // 更新整单折扣
        if (totalDis != null) {
            // The discount and the bargain price are always set together, so a call with no
            // bargain price clears an earlier one.
            settleReq.discountStr = totalDis
            settleReq.bargaining = bargaining
        }

        // 计算本次结算
        calculateGoodsAmount(settleReq.soBillOrderGoodsMaps ?: mutableListOf(), settleReq)
        // 更新积分使用
        if (useIntegral != null) settleReq.openIntegral = useIntegral

        // 是否使用积分
        if (settleReq.openIntegral) {
            // 积分需要兑换的金额
            val integralPriceFunction = BigDecimalUtil.mul(settleReq.amountReceived, (settleReq.integralRatio ?: 1.0).toDouble())
            // For example, 20 due with ratio 0.5 and price 0.01 gives 10 / 0.01 = 1000 points,
            // which is capped at the member's 600; the deduction is 600 * 0.01 = 6, leaving 14. A
            // null price counts as 1.0 for the point count but 0 for the deduction.
            val integralNum = BigDecimalUtil.div(integralPriceFunction, (settleReq.integralPrice ?: 1.0).toDouble()).toInt()
            // 这次使用的积分是否小于会员拥有的积分
            if (integralNum <= settleReq.memberIntegral) settleReq.useIntegral = integralNum
            else settleReq.useIntegral = settleReq.memberIntegral
            // 计算要抵扣的金额
            settleReq.deductibleAmount = BigDecimalUtil.mul(settleReq.useIntegral.toDouble(), (settleReq.integralPrice ?: 0f).toDouble())
            // 减去结算金额
            settleReq.amountReceived = BigDecimalUtil.sub(settleReq.amountReceived, settleReq.deductibleAmount)
        } else {
            // With points off, both fields are cleared so an earlier deduction does not linger.
            settleReq.useIntegral = 0
            settleReq.deductibleAmount = 0.0
        }

        // 实收金额
        settleReq.realAmountReceived = settleReq.amountReceived
        // 抹零计算
        cashWipeOff(settleReq)
        settleData.value = settleReq
    }

    /**
     * 计算商品金额
     */
    private fun calculateGoodsAmount(goodsList: List<CartGoodsBean>, settle: SettleReq) {
        // Accumulates order totals from the goods lines and also writes per-line payPrice,
        // allPrice and discount fields back into each CartGoodsBean.
        var allPrice = 0.0
        var amountReceived = 0.0
        var wholeDisAmount = 0.0
        val activityList = ArrayList<Int>()
        var activity = false
        var giving = 0
        var discount = 0
        var totalNum = 0.0
        var payPriceTotal = 0.0
        // 总金额为所有商品的零售价 x 商品数量
        // 优惠后的金额单独记
        val fullActiveMap = mutableMapOf<String, String>()
        // Sorting by totalPrice puts the largest line last, and the last line absorbs rounding or
        // the bargain remainder. For example, with discount 0.9 and lines of 10 and 20, a bargain
        // of 25 gives 9 and then 25 - 9 = 16.
        goodsList.sortedBy { it.totalPrice }.forEachIndexed { index, item ->
            var goodsNum = 0.0
            // A line with no positive goodsNum is counted by its giveNum instead.
            if (item.goodsNum > 0) goodsNum = item.goodsNum
            else goodsNum = item.giveNum.toDouble()
            allPrice = BigDecimalUtil.add(allPrice, BigDecimalUtil.mul(item.retailPrice, goodsNum))
            val pay1 = item.totalPrice ?: 0.0//整单折扣支付金
            if (index == goodsList.lastIndex) {//最后一条用议价金额减去之前商品的支付金额
                if (settle.bargaining != null) {
                    item.payPrice = BigDecimalUtil.sub(settle.bargaining ?: 0.0, payPriceTotal)
                } else {
                    item.payPrice = BigDecimalUtil.mul(pay1, (settle.discountStr ?: 1.0))
                }
                item.allPrice = BigDecimalUtil.mul(item.retailPrice, goodsNum)
            } else { // 其余商品按整单折扣计算支付金额
                item.payPrice = BigDecimalUtil.mul(pay1, (settle.discountStr ?: 1.0))
                payPriceTotal = BigDecimalUtil.add(payPriceTotal, item.payPrice)
                item.allPrice = BigDecimalUtil.mul(item.retailPrice, goodsNum)
            }
            // For example, retail 12 × 2 with totalPrice 20 at 0.9 pays 18. The whole-order
            // discount is 2 and the line discount is 4, so 6 is added to the order discount.
            amountReceived = BigDecimalUtil.add(amountReceived, item.payPrice)
            // 整单折扣金额
            item.wholeDisAmount = BigDecimalUtil.sub(pay1, item.payPrice)
            // 商品折扣金额= (商品零售金额 - 商品折后金额)
            item.discountMoney = BigDecimalUtil.sub(BigDecimalUtil.mul(item.retailPrice, goodsNum), pay1)
            // 商品优惠金额 = 参与商品促销力度 + 整单折扣减免
            wholeDisAmount = BigDecimalUtil.add(wholeDisAmount, item.discountMoney, item.wholeDisAmount ?: 0.0)
            // 是否赠送
            if (item.discount == 0.0) giving = 1
            if (item.discount != null && item.discount!! > 0) {
                // 商品折扣
                item.artificialDiscountMoney = BigDecimalUtil.add(item.discountMoney, item.wholeDisAmount ?: 0.0)
                item.discountMoney = 0.0
                discount = 1
            } else {
                item.artificialDiscountMoney = item.wholeDisAmount ?: 0.0
            }
            // 是否参与促销
            if (item.payPrice < BigDecimalUtil.mul(item.retailPrice, goodsNum) && item.discount == null) {
                item.activityId = item.originActivityId
                // 是否已存在该活动 如存在不在进行累加
                if (item.originActivityId != null && activityList.indexOf(item.originActivityId) < 0) {
                    activityList.add(item.originActivityId!!)
                    activity = true
                }
            } else {
                item.activityId = null
            }
            if (item.fullActivePriceMap != null) {
                // The value is expected to contain a colon; the part before it becomes the key in
                // fullActiveMap.
                val split = item.fullActivePriceMap!!.split(":")
                fullActiveMap[split[0]] = split[1]
            }
            // isWidget 的商品按 1 件计数
            totalNum = if (item.isWidget) BigDecimalUtil.add(totalNum, 1.0)
            else BigDecimalUtil.add(totalNum, item.goodsNum)
        }

        // 存在参与促销的商品 订单设置为参与商品活动
        settle.activity = activity
        // 赠送 0-非赠送 1-赠送
        settle.giving = giving
        // 折扣 0-非折扣 1-折扣
        settle.discount = discount
        // 总金额
        settle.allPrice = allPrice
        // 应付金额
        settle.amountReceived = amountReceived
        // 实收金额
        settle.realAmountReceived = amountReceived
        // 商品优惠金额
        settle.itemDisAmount = wholeDisAmount
        // allMoney mirrors amountReceived before any points deduction or wipe-off applied in
        // updateSettle.
        settle.allMoney = amountReceived
        settle.goodsNum = totalNum.toInt()
    }

    // 打印
    private fun print(settle: SettleReq, member: MemberBean?, orderNum: Int? = 1) {
        viewModelScope.launch {
            // A null order number prints as 1; printing runs in its own coroutine, so paySuccess
            // does not wait for it.
            settleRepository.print(settle, member, orderNum ?: 1)
        }
    }
}
