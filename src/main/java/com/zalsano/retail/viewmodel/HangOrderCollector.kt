/*
 * Receives lists of HangOrderBean rows and fills in each row's goods and member from its JSON
 * strings using Moshi. It keeps only rows whose goods list parsed to a non-null value. The
 * filtered list is posted to the view model's hangOrderData.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.room.HangOrderBean
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlinx.coroutines.flow.FlowCollector

internal class HangOrderCollector(private val viewModel: CartViewModel) : FlowCollector<List<HangOrderBean>> {
    override suspend fun emit(value: List<HangOrderBean>) {
        // Both adapters are built once per emitted list and reused for every row in it.
        val listAdapter = Moshi.Builder().build().adapter<List<CartGoodsBean>>(
            Types.newParameterizedType(
                MutableList::class.java,
                CartGoodsBean::class.java
            )
        )
        val itemAdapter = Moshi.Builder().build().adapter<MemberBean>(MemberBean::class.java)
        val hangOrderList = mutableListOf<HangOrderBean>()
        value.forEach { bean ->
            bean.goodsList = listAdapter.fromJson(bean.goodsStr)
            bean.member = itemAdapter.fromJson(bean.memberInfo)
            // A row whose goodsStr yields null is dropped. A row whose member parses to null is
            // still kept.
            if (bean.goodsList != null) hangOrderList.add(bean)
        }
        // postValue can be called from a background thread, unlike setValue.
        viewModel.hangOrderData.postValue(hangOrderList)
    }
}
