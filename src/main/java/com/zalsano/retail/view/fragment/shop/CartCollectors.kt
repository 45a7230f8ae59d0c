/*
 * Connects a cart fragment's views to its cart, goods and settle view models by launching one
 * coroutine per flow in the receiver scope. Each collector reacts to its own flow's emissions by
 * toggling views, showing or hiding popups, or adding goods to the cart. The collectors keep
 * running while the scope is active, so that scope decides how long the fragment's views and
 * dialogs are touched.
 */
package com.zalsano.retail.view.fragment.shop

import android.content.Intent
import android.view.View
import com.lxj.xpopup.XPopup
import com.zalsano.general.enums.SettleStatus
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.view.AddGoodsActivity
import com.zalsano.retail.view.dialog.NumberInputDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Call once per scope; a second call launches a second set of collectors, so every emission would
 * be handled twice.
 */
fun CoroutineScope.launchCartCollectors(fragment: CartFragment2){
    //扫码输入框状态
    launch {
        fragment.cartViewModel.inputFlow.collect {
            // True hides the start icon and focuses the barcode field so scanned input lands
            // there; false does the reverse.
            if (it) {
                fragment.barcodeStartIv.visibility = View.GONE
                fragment.barCodeEv.requestFocus()
            } else {
                fragment.barcodeStartIv.visibility = View.VISIBLE
                fragment.barCodeEv.clearFocus()
            }
        }
    }
    //加载框
    launch { fragment.cartViewModel.loading.collect { if (it) fragment.showDialogLoading() else fragment.hideDialogLoading() } }
    //显示购物车数据
    launch { fragment.cartViewModel.cartDataFlow.collect { data -> fragment.setCartGoodsCallback(data) } }
    //是否全选
    launch {
        fragment.cartViewModel.checkAllFlow.collect { fragment.checkAll.isChecked = it }
    }
    //零售价为0的商品需先输入价格
    launch {
        fragment.goodsViewModel.searchGoodsFlow.collect { goods ->
            when(goods.retailPrice){
                // Only an exact zero price takes this branch: the price dialog cannot be
                // cancelled, so the user must enter a price; any other price goes straight to the
                // cart.
                0.0 -> {
                    NumberInputDialog(goods,PriceDialogCallback(fragment, goods)).apply {
                        isCancelable = false
                    }.show(fragment.childFragmentManager,"价格输入")
                }
                else -> fragment.cartViewModel.addGoodsToCart(goods,fragment.resultCallback)
            }
        }
    }
    launch {
        // The ADD_GOODS flag from authMkv decides whether confirming opens AddGoodsActivity with
        // pair.first as the barcode or the popup only informs.
        fragment.goodsViewModel.noSearchGoodsData.collect { pair ->
            if (fragment.authMkv.decodeBool("ADD_GOODS", false)) {
                XPopup.Builder(fragment.context)
                    .maxWidth(400)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        fragment.getString(R.string.tips),
                        fragment.getString(R.string.no_search_goods)
                    ) {
                        val intent = Intent(fragment.requireActivity(), AddGoodsActivity::class.java)
                        intent.putExtra("goodsBarcode",pair.first)
                        fragment.startActivity(intent)
                    }.show()
            } else {
                XPopup.Builder(fragment.context)
                    .maxWidth(400)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        fragment.getString(R.string.tips),
                        "没有检索到商品"
                    ){}.show()
            }
        }
    }
    launch {
        val settleStatusFlow = fragment.settleViewModel.settleStatusFlow
        settleStatusFlow.collect{
            // SELF_CANCEL warns, SELF_SETTLE shows a blocking popup, CASHIER_SETTLE does nothing,
            // and every other status closes that popup.
            when(it){
                SettleStatus.SELF_CANCEL -> {
                    ToastUtil.showWarn(fragment.requireActivity(),"用户放弃购买")
                }
                SettleStatus.SELF_SETTLE -> {
                    // Stored on the fragment so a later status can dismiss it; outside taps and
                    // back presses are disabled, so the status flow rather than the user closes
                    // it.
                    fragment.settleDialog = XPopup.Builder(fragment.context)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asLoading("用户结算中")
                        .show()
                }
                SettleStatus.CASHIER_SETTLE -> {
                }
                else -> {
                    // Does nothing when no settle popup has been stored.
                    fragment.settleDialog?.dismiss()
                }
            }
        }
    }
}
