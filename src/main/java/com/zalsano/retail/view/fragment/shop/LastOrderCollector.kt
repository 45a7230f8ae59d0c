/*
 * Shows the last order panel and fills in its order number, amount and change for each emitted
 * order. Every emission overwrites the three texts, and nothing here hides the panel again, so it
 * stays visible after the first emission.
 */
package com.zalsano.retail.view.fragment.shop

import android.view.View

import com.zalsano.general.model.LastOrderBean
import com.zalsano.retail.databinding.FragmentCart2Binding

import kotlinx.coroutines.flow.FlowCollector

internal class LastOrderCollector(private val fragment: CartFragment2) : FlowCollector<LastOrderBean> {
    override suspend fun emit(bean: LastOrderBean) {
        (fragment.mViewBinding as FragmentCart2Binding).lastOrderGroup.visibility = View.VISIBLE
        (fragment.mViewBinding as FragmentCart2Binding).lastOrderNoTv.text = "单号: ${bean.orderNo}"
        (fragment.mViewBinding as FragmentCart2Binding).lastOrderAmountTv.text = "¥${bean.orderAmount}"
        (fragment.mViewBinding as FragmentCart2Binding).lastOrderChangeTv.text = "¥${bean.orderChange}"
    }
}
