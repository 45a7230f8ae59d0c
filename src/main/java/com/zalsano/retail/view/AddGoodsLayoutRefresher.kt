/*
 * Redraws the add-goods screen after the child goods list changes. The parent-info block shows
 * only while children exist, the list adapter redraws, and the view scrolls to the bottom.
 */
package com.zalsano.retail.view

import android.view.View

internal class AddGoodsLayoutRefresher(private val activity: AddGoodsActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.goods.sonVoList.isEmpty())
            activity. mViewBinding.fatherGoodsInfoLayout.visibility = View.GONE
        else
            activity. mViewBinding.fatherGoodsInfoLayout.visibility = View.VISIBLE
        // Nothing is redrawn if the adapter has not been created yet.
        activity. mComGoodsAdapter?.notifyDataSetChanged()
        // Posting runs the scroll after the layout update is queued, so it reaches the new bottom.
        activity. mViewBinding.nestedScrollView.post {
            activity. mViewBinding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
}
