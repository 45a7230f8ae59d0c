/*
 * Sums the cart lines into a retail total, a quantity and a receivable total. In normal mode it
 * stores the receivable and quantity, then emits them with the discount. In predict mode it only
 * publishes how far the stored mTotalPrice is from the new sum.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.BigDecimalUtil

/**
 * 计算收银台商品实时计算的商品总金额、总数量、总实收、总优惠
 * @param[isPredict] true：计算应收总金额 false：计算收银台商品的金额、数量、实收、优惠
 */
internal suspend fun CartViewModel.calculateMoney(goodsList: List<CartGoodsBean>, isPredict: Boolean) {
    var totalRetailPrice = 0.0 // 商品总金额
    var totalNum = 0.0 // 商品总数量
    var totalPrice = 0.0 // 商品总应收

    goodsList.forEach { goods ->
        totalRetailPrice =
            BigDecimalUtil.add(totalRetailPrice, BigDecimalUtil.mul(goods.retailPrice, goods.goodsNum))
        // A widget line counts as one item whatever its goodsNum. Other lines add goodsNum plus
        // giveNum, so 2 bought and 1 given adds 3.
        totalNum = if (goods.isWidget) {
            BigDecimalUtil.add(totalNum, 1.0)
        } else {
            BigDecimalUtil.add(totalNum, goods.goodsNum, goods.giveNum)
        }
        // A line with no totalPrice adds nothing to the receivable.
        totalPrice = BigDecimalUtil.add(totalPrice, goods.totalPrice ?: 0.0)
    }
    if (isPredict) {
        // If no normal run has stored mTotalPrice yet, predictAmountData is set to null.
        predictAmountData.value = mTotalPrice?.let { BigDecimalUtil.sub(it, totalPrice) }
    } else {
        mTotalPrice = totalPrice
        // toInt truncates any fractional total quantity.
        mTotalNum = totalNum.toInt()
        // The middle value is the discount: retail 10 × 2 = 20 against a receivable of 18 gives 2.
        _calculationEndFlow.emit(
            Triple(
                totalNum.toInt(),
                BigDecimalUtil.sub(totalRetailPrice, totalPrice),
                totalPrice
            )
        )
    }
}
