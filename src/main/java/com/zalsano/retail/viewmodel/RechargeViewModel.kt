/*
 * Drives member recharge and refund by loading recharge plans, checking and sending recharge
 * requests, posting refunds and fetching recharge records through a MemberRepository built on the
 * IO dispatcher. The pay type picked in changePayType is kept in rechargeData and read by the next
 * recharge call, so the choice must be made before recharging. Results reach the caller through
 * the ResultCallback before, error and after hooks, and through rechargeResult,
 * rechargePlanResult, refundResult and record.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.MemberRefundReq
import com.zalsano.general.model.request.RechargeReq
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.RechargePlanBean
import com.zalsano.general.model.response.RechargeRecordBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.MemberRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 会员充值的ViewModel
 */
class RechargeViewModel : BaseViewModel() {

    /*liveData修改器，用于动态改变充值请求*/
    private val rechargeData = MutableLiveData<RechargeReq>()
    val rechargeResult = UnPeekLiveData<Boolean>()//充值结果
    val memberData = MutableLiveData<MemberBean>()

    /**
     * Created with no replay, so a plan list emitted while no collector is subscribed is lost;
     * refundResult behaves the same way.
     */
    val rechargePlanResult = MutableSharedFlow<List<RechargePlanBean>>()
    val refundResult = MutableSharedFlow<Boolean>()
    /**
     * Starts as an empty list and afterwards holds the latest non-empty page of records.
     */
    val record = MutableStateFlow<List<RechargeRecordBean>>(ArrayList())

    private val memberRepository by lazy {
        MemberRepository(Dispatchers.IO)
    }

    fun rechargePlan(callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            when (val r = memberRepository.allRechargePlan()) {
                is Result.Error -> callback.error(r.exception.code, r.exception.errMsg)
                is Result.Success -> {
                    // A successful but null plan list ends the call without emitting and without
                    // calling after.
                    if (r.data != null) {
                        rechargePlanResult.emit(r.data)
                        callback.after()
                    }
                }
            }
        }
    }

    /*会员充值*/
    fun recharge(
        member: MemberBean,
        rechargeAmount: String,
        giveAmount: String = "",
        giveIntegral: Int = 0,
        payCode: String = "",
        callback: ResultCallback
    ) {
        // The pay type chosen in changePayType is read from the kept request into a new one;
        // without a prior choice, the new request's default pay type is used.
        val req = RechargeReq()
        rechargeData.value?.let { req.payType = it.payType }
        req.memberId = member.id
        req.memberCategoryId = member.memberCategoryId
        //校验支付码
        var payType: Int = req.payType
        var genre = ""
        if (req.payType == PayType.ONLINE_PAY.id) {
            // For example, an 18-character code starting with "1" maps to WECHAT_PAY, and one
            // starting with "2" maps to ALIPAY; a shorter code or any other first character is
            // rejected with error code -1 before callback.before has run.
            if (payCode.length < 18) {
                callback.error(-1, "请扫描正确的付款码")
                return
            }
            payType = when {
                payCode.startsWith("1") -> PayType.WECHAT_PAY.id//微信
                payCode.startsWith("2") -> PayType.ALIPAY.id//支付宝
                else -> {
                    callback.error(-1, "请扫描正确的付款码")
                    return
                }
            }
        }
        if (req.payType == PayType.DIAN_PAY.id) {
            if (payCode.length < 18) {
                callback.error(-1, "请扫描正确的付款码")
                return
            }
            genre = when {
                payCode.startsWith("1") -> "WECHAT"//微信
                payCode.startsWith("2") -> "ALIPAY"//支付宝
                else -> {
                    callback.error(-1, "请扫描正确的付款码")
                    return
                }
            }
        }
        req.orderNo = Constants.geneOrderNo("C")
        req.depositMoney = rechargeAmount
        req.givingMoney = giveAmount
        req.payCode = payCode
        req.payType = payType
        req.genre = genre
        req.sn = Constants.getDeviceUniqueId()
        req.giveIntegral = giveIntegral
        // Runs only after every pay-code check has passed, so the early error returns above never
        // had a matching before.
        callback.before()
        viewModelScope.launch {
            when (val r = memberRepository.recharge(req)) {
                is Result.Error -> callback.error(r.exception.code, r.exception.errMsg)
                is Result.Success -> {
                    // Records the payment under the resolved type, such as WECHAT_PAY rather than
                    // ONLINE_PAY, before rechargeResult is set.
                    memberRepository.paymentRecords(
                        PayType.getType(payType),
                        rechargeAmount,
                        giveAmount.toString()
                    )
                    rechargeResult.value = r.data
                    callback.after()
                }
            }
        }
    }

    fun changePayType(payType: PayType) {
        // Reuses the kept request when one exists, but recharge copies only its payType, so only
        // that field matters.
        val req = rechargeData.value ?: RechargeReq()
        req.payType = payType.id
        rechargeData.value = req
    }

    fun cancelPay() {
        // Called directly rather than inside a coroutine.
        memberRepository.cancelPay()
    }

    fun getRechargeRecord(memberId: String, page: Int = 1) {
        viewModelScope.launch {
            // Errors are ignored, and an empty page emits nothing, so paging past the last page
            // leaves the previously shown records in record.
            when (val r = memberRepository.getRechargeRecord(memberId, page = page)) {
                is Result.Error -> {

                }
                is Result.Success -> {
                    if (r.data.records.isNotEmpty()) {
                        record.emit(r.data.records)
                    }
                }
            }
        }
    }

    fun refund(
        memberId: String,
        refundAmount: String,
        payType: Int,
        giveAmount: String,
        oriOrderNo: String? = null,
        resultCallback: ResultCallback
    ) {
        viewModelScope.launch {
            resultCallback.before()
            // Each refund gets a new order number with the "R" prefix and the device id;
            // oriOrderNo may be null.
            when (val r = memberRepository.refund(
                MemberRefundReq(
                    Constants.geneOrderNo("R"),
                    memberId,
                    refundAmount,
                    payType,
                    oriOrderNo,
                    giveAmount,
                    Constants.getDeviceUniqueId()
                )
            )) {
                is Result.Error -> {
                    resultCallback.error(r.exception.code, r.exception.errMsg)
                }
                is Result.Success -> {
                    //退款成功
                    resultCallback.after()
                    // Runs after the callback's after hook; with no subscribed collector, the true
                    // value is lost.
                    refundResult.emit(true)
                }
            }
        }
    }
}
