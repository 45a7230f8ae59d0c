/*
 * Launches five coroutines in the given scope, each collecting one view-model flow and turning its
 * values into K2miniDisplay UI changes or payment steps. Each collector needs its own launch
 * because collect suspends while its flow keeps emitting, so a single coroutine would never reach
 * the next one.
 */
package com.zalsano.retail.view.differentScreen

import android.view.View
import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse
import com.alipay.zoloz.smile2pay.verify.VerifyCallback
import com.zalsano.general.enums.SettleStatus
import com.zalsano.general.utils.Logger
import com.zalsano.retail.viewmodel.FacePayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal fun CoroutineScope.startCollectors(display: K2miniDisplay) {
    launch {
        // An error taken from errorResultFlow takes priority over the face result; resultCode and
        // msg are then ignored.
        display.facePayViewModel.faceResultFlow.collect { (resultCode, msg) ->
            val exception = display.facePayViewModel.errorResultFlow.lastOrNull()
            if (exception != null) {
                // An error whose message is null or blank is dropped silently; a non-blank one
                // reports the early settle status when a member with a non-blank memberNo was
                // queried, and is thrown otherwise.
                if (exception.message.isNotNullOrBlank()) {
                    val memberNo = display.memberViewModel.memberQueryFlow.replayCache.lastOrNull()?.memberNo
                    if (memberNo?.isNotNullOrBlank() == true) {
                        val earlyStatus = display.settleViewModel.getEarlySettleStatus()
                        if (earlyStatus != null) {
                            display.settleViewModel.notifyBalancePayStatus(earlyStatus)
                        } else {
                            // The exception leaves collect and fails this launch, which then
                            // reaches the scope's job.
                            throw Exception(exception.message)
                        }
                    } else {
                        throw Exception(exception.message)
                    }
                }
            } else {
                if (resultCode == FacePayViewModel.FacePayResultCode.VERIFY_CANCEL.name) {
                    display.facePayViewModel.memberAuthFlow.value = false
                }
                display.setMsg(msg)
            }
        }
    }
    launch {
        display.settleViewModel.payStatusFlow.collect { (status, msg) ->
            when (status) {
                SettleStatus.PAY_SUCCESS -> {
                    val earlyStatus = display.settleViewModel.getEarlySettleStatus()
                    if (earlyStatus == SettleStatus.PAY_SUCCESS) {
                        display.facePayViewModel.timerStop()
                        display.mViewBinding.loading.visibility = View.GONE
                        display.mViewBinding.successImg.visibility = View.VISIBLE
                        // delay suspends this collector, so payStatusFlow values arriving during
                        // these 3000 ms are not handled until init() and release() have run.
                        delay(3000L)
                        display.init()
                        display.mZoloz?.release()
                    }
                }
                SettleStatus.PAY_PROCESS -> {
                    val earlyStatus = display.settleViewModel.getEarlySettleStatus()
                    if (earlyStatus is SettleStatus) {
                        display.setLoading("支付中...", true)
                    }
                }
                SettleStatus.PAY_FAIL -> {
                    val earlyStatus = display.settleViewModel.getEarlySettleStatus()
                    if (earlyStatus == SettleStatus.PAY_FAIL) {
                        display.setToast(msg, 0, true)
                    }
                }
                else -> {}
            }
        }
    }
    launch {
        display.memberViewModel.memberQueryFlow.collect { member ->
            display.showMember(member)
        }
    }
    launch {
        // SELF_SETTLE hides the loading view directly, while every status other than the two named
        // ones hides it through setLoading.
        display.settleViewModel.settleStatusFlow.collect { status ->
            when (status) {
                SettleStatus.SELF_SETTLE -> display.mViewBinding.loading.visibility = View.GONE
                SettleStatus.CASHIER_SETTLE -> display.setLoading("结算中...", true)
                else -> display.setLoading(isShow = false)
            }
        }
    }
    launch {
        display.facePayViewModel.alipayAuthFlow.collect {
            try {
                // smile_mode is fixed at 1, and zim.init.resp carries the client data from the
                // auth result.
                val clientMetaInfo = mapOf(
                    "zim.init.resp" to it.zim_init_client_data,
                    "smile_mode" to 1
                )
                // When mZoloz is null, the safe call skips verification and no result is reported.
                display.mZoloz?.verify(
                    it.zim_id,
                    clientMetaInfo,
                    object : VerifyCallback() {
                        override fun onResponse(verifyResponse: Smile2PayResponse?) {
                            Logger.d(verifyResponse.toString())
                            // Only an OK_SUCCESS sub-code leads to pay(). Other responses go to
                            // faceResultFlow as a message.
                            if (verifyResponse?.subCode == "OK_SUCCESS") {
                                val authToken = verifyResponse.faceToken
                                display.pay(authToken)
                            } else {
                                display.facePayViewModel.faceResult(verifyResponse?.subCode, "刷脸未通过,请重试")
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                // Exceptions thrown by verify are printed rather than rethrown, so this collector
                // keeps receiving later auth values.
                e.printStackTrace()
            }
        }
    }
}

/**
 * True only for a non-null string that has at least one non-whitespace character.
 */
private fun String?.isNotNullOrBlank() = !isNullOrBlank()
