/*
 * Builds and submits a refund for the order held by an OrderViewModel, then saves the refund
 * payments and publishes the outcome. It reads goods and order detail from the model's LiveData,
 * calls the repository's refund, and on success stores payment records, updates refundDetailData
 * and refundResultData, and prints a receipt. The callback brackets the work with before() and
 * after(), or error() on failure.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.RefundGoodsBean
import com.zalsano.general.model.request.RefundReq
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback

internal suspend inline fun OrderViewModel.refundTask(
    callback: ResultCallback,
    model: OrderViewModel,
) {
    callback.before()

    val refundGoodsForm = arrayListOf<RefundGoodsBean>()
    // A goods line is refunded only if needRefundNum is positive and it is checked; for counts 2,
    // 0 and 1 with the third unchecked, only the first is sent. A null goods list leaves the form
    // empty.
    model.orderGoodsListData.value?.filter {
        it.needRefundNum > 0
    }.apply {
        this?.forEach {
            if (it.isChecked) refundGoodsForm.add(
                RefundGoodsBean(
                    it.id,
                    it.goodsName,
                    it.goodsId,
                    it.needRefundNum,
                    it.openBarCode,
                    it.retailPrice,
                    it.giveGoodsType,
                    it.specsMapId,
                )
            )
        }
    }

    // Without order detail there is nothing to refund against, so the task ends with
    // callback.after() and sends no request.
    val orderDetailBean: OrderBean =
        model.orderDetailData.value ?: return callback.after()


    // The refund amount is the order's full allPrice, not a sum over the selected goods.
    val refundReq = RefundReq(
        orderNo = Constants.geneOrderNo("R"),
        orderNoBefore = orderDetailBean.orderNo,
        orderIdBefore = orderDetailBean.id,
        payType = orderDetailBean.payType,
        goodsList = refundGoodsForm,
        refundMoney = orderDetailBean.allPrice,
        machineNo = Constants.getDeviceUniqueId(),
        memberId = orderDetailBean.mbMemberId,
        memberGivingMoney = orderDetailBean.memberGivingMoney,
        warehouseId = model.mKv.decodeString("warehouseId", ""),
        useIntegral = orderDetailBean.useIntegral,

        guideId = orderDetailBean.guideId,
        guideName = orderDetailBean.guideName,
        commissionId = orderDetailBean.commissionId,
        )

    when (val data = model.orderRepository.refund(refundReq)) {
        is Result.Success -> {

            //存储支付方式到本地
            val paymentRecordsList = arrayListOf<PayBean>().also { payBeanList ->
                data.data.refund_list.forEach { refundListBeanX ->
                    payBeanList.add(
                        PayBean(
                            20,
                            refundListBeanX.payType,
                            refundListBeanX.refundPrice.toDouble()
                        )
                    )
                }

            }
            model.orderRepository.paymentRecords(paymentRecordsList)


            model.refundDetailData.value = data.data.refund_list
            model.refundResultData.value = true
            model.refundPrintReceipt(refundReq,data.data.refund_list)
            callback.after()
        }
        is Result.Error -> {
            callback.error(data.exception.code, data.exception.errMsg)
        }

    }
}
