/*
 * Keeps a sale line's unit price, discount percentage and line total consistent. Each compute
 * method takes the value the user edited plus the others it needs, recomputes the dependent values
 * with BigDecimalUtil inside viewModelScope, and publishes them through the three LiveData fields.
 * A discount of 100 means the original price.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.utils.BigDecimalUtil
import kotlinx.coroutines.launch

class DiscountViewModel : BaseViewModel() {
    //总价格 计算之后的数据
    val totalMoneyData = MutableLiveData<Double>()

    //折扣
    val discountData = MutableLiveData<Double>()

    //现价
    val nowPriceData = MutableLiveData<Double>()

    //价格改变，算折扣,总价
    fun computeForPrice(price: Double, num: Double, originalAmount: Double) {
        viewModelScope.launch {
            if (price != originalAmount) {
                // Discount is the price as a share of the original price, times 100. For example,
                // price 8 and original 10 give 0.8, so 80.
                val div = BigDecimalUtil.div(price, originalAmount, 4)
                discountData.value = BigDecimalUtil.mul(div, 100.0)
                totalMoneyData.value = BigDecimalUtil.mul(price, num)
            } else {
                discountData.value = 100.0
                totalMoneyData.value = BigDecimalUtil.mul(num, price)
            }
        }
    }

    //折扣更改，算单价，总价
    fun computeForDiscount(price: Double, discount: Double, num: Double) {
        viewModelScope.launch {
            // Turns the percentage back into a fraction. For example, 80 becomes 0.8, so a unit
            // price of 10 gives 8 and a quantity of 3 gives a total of 24.
            val div = BigDecimalUtil.div(discount, 100.0, 4)
            //单价
            val mulTemp = BigDecimalUtil.mul(price, div)
            //总价
            val mul = BigDecimalUtil.mul(mulTemp, num)
            nowPriceData.value = mulTemp
            totalMoneyData.value = mul
        }
    }

    //数量更改算总价
    fun computeForNum(price: Double, discount: Double, num: Double) {
        viewModelScope.launch {
            val div = BigDecimalUtil.div(discount, 100.0, 4)
            //总价
            val mul = BigDecimalUtil.mul(price, div, num)
            totalMoneyData.value = mul
        }
    }

    //改总价算折扣和现价
    fun computeForTotalMoney(totalMoney: Double, num: Double, price: Double) {
        viewModelScope.launch {
            // A total of zero or less sets both price and discount to zero without dividing.
            if (totalMoney <= 0) {
                nowPriceData.value = 0.0
                discountData.value = 0.0
            } else {
                val mul = BigDecimalUtil.mul(price, num)
                // Discount is the entered total over the undiscounted line total. For example,
                // total 24 with price 10 and quantity 3 gives 0.8, so 80.
                val div1 = BigDecimalUtil.div(totalMoney, mul, 4)
                nowPriceData.value = BigDecimalUtil.div(totalMoney, num)
                discountData.value = BigDecimalUtil.mul(div1, 100.0)
            }
        }
    }
}
