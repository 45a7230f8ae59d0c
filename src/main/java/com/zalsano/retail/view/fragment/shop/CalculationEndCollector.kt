/*
 * Draws each totals triple on the fragment's binding. The first two values fill the goods-count
 * string, and the third, once formatted, becomes the amount text.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.utils.Constants.format
import com.zalsano.retail.R

import kotlinx.coroutines.flow.FlowCollector

class CalculationEndCollector(private val fragment: CartFragment1) :
    FlowCollector<Triple<Int, Double, Double>> {
    override suspend fun emit(value: Triple<Int, Double, Double>) {
        fragment.mViewBinding.apply {
            totalNumTv.text = fragment.getString(R.string.goods_num_str,value.first.toString(),value.second.format())
            // In refund mode the amount gets a leading minus, so a third value of 12.5 shows as a
            // minus sign before its formatted text.
            if (fragment.mNeedRefund){
                amountTv.text ="-"+ value.third.format()
            }else{
                amountTv.text = value.third.format()
            }
        }
    }
}
