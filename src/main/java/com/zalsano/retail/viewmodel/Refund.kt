/*
 * Refunds the whole cart as cash without a receipt. If an authorization code is given, it is
 * verified first. Each cart line becomes a RefundGoodsBean at its discounted price, and the lines
 * are sent as one RefundReq. On success it records a cash payment of the refunded total, reports
 * success and emits the total. Any failure calls error() and returns, so after() only runs on
 * success.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.enums.PayType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.RefundGoodsBean
import com.zalsano.general.model.request.RefundReq
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback

internal suspend fun CartViewModel.refund(callback: ResultCallback, authCode: String?) {
    callback.before()
    // 验证授权码
    authCode?.let { code ->
        when (val result = orderRepository.verifyRefundCode(code)) {
            is Result.Success -> {
                // A false result means the code was rejected; the call stops before any refund
                // request is sent.
                if (!result.data) {
                    callback.error(1006, "授权码错误", true)
                    return
                }
            }
            is Result.Error -> {
                // A failed verification call also ends the refund here.
                callback.error(result.exception.code, result.exception.errMsg, true)
                return
            }
        }
    }

    // 构造退货请求对象
    val refundGoodsList = mutableListOf<RefundGoodsBean>() // 退货商品列表
    var refundTotalMoney = 0.0 // 退货总金额
    mCartList.forEach { goods ->
        val discount = goods.discount ?: 1.0
        // A missing discount counts as 1.0, i.e. full price. Retail 10 at discount 0.8 gives 8.
        val retailPrice = BigDecimalUtil.mul(goods.retailPrice, discount)
        // A missing goodsId becomes -1 in both mainGoodsId and goodsId.
        val goodsId = goods.goodsId ?: -1
        refundGoodsList.add(
            RefundGoodsBean(
                mainGoodsId = goodsId,
                goodsName = goods.goodsName,
                goodsId = goodsId,
                goodsNum = goods.goodsNum,
                barCode = goods.openBarCode,
                retailPrice = retailPrice,
                giveGoodsType = goods.giveGoodsType
            )
        )
        // The discounted price times quantity is added to the total, e.g. 8 × 3 adds 24.
        refundTotalMoney = BigDecimalUtil.add(refundTotalMoney, BigDecimalUtil.mul(retailPrice, goods.goodsNum))
    }
    // The order number comes from Constants.geneOrderNo with "R", and warehouseId falls back to ""
    // when it is not stored in mKv.
    val refundReq = RefundReq(
        orderNo = Constants.geneOrderNo("R"),
        outOrderNo = "",
        payType = PayType.CASH_PAY.id,
        goodsList = refundGoodsList,
        realMoney = refundTotalMoney,
        printSN = Constants.deviceUniqueId,
        warehouseId = mKv.decodeString("warehouseId", ""),
        isAlone = 20
    )
    // 调用接口发起退货
    when (val result = orderRepository.noReceiptRefund(refundReq)) {
        is Result.Success -> {
            val payBeanList = arrayListOf(
                PayBean(
                    type = 20,
                    payType = PayType.CASH_PAY.id,
                    payPrice = refundTotalMoney
                )
            )
            // The cash payment record is written before the success message and emission.
            orderRepository.paymentRecords(payBeanList)
            callback.message("退款成功")
            // The refunded total is emitted as its string form.
            noReceiptRefundResult.emit(refundTotalMoney.toString())
            callback.after()
        }
        is Result.Error -> {
            callback.error(result.exception.code, result.exception.errMsg)
        }
    }
}
