/*
 * Suspends collecting cartData; each new list hides the loading view and replaces the adapter's
 * rows.
 */
package com.zalsano.retail.view.differentScreen

import android.view.View

import com.zalsano.general.model.request.CartGoodsBean

internal suspend fun K2miniDisplay.collectCartData() {
    cartViewModel.cartData.collect { it: List<CartGoodsBean> ->
        mViewBinding.loading.visibility = View.GONE
        mAdapter.setList(it)
    }
}
