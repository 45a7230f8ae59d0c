/*
 * Handles each goods search that found nothing by showing a confirm popup that tapping outside
 * cannot close. When the stored ADD_GOODS flag is true, confirming opens AddGoodsActivity and
 * passes the pair's first string as the goodsBarcode extra; otherwise the popup only says no goods
 * were found.
 */
package com.zalsano.retail.view.fragment.shop

import android.content.Intent
import com.lxj.xpopup.XPopup
import com.zalsano.retail.R
import com.zalsano.retail.view.AddGoodsActivity
import kotlinx.coroutines.flow.FlowCollector

internal class NoSearchGoodsCollector(private val fragment: CartFragment1) :
    FlowCollector<Pair<String, Boolean>> {
    override suspend fun emit(value: Pair<String, Boolean>) {
        // A missing ADD_GOODS entry counts as false, and the Boolean half of the pair is never
        // read.
        if (fragment.authMkv.decodeBool("ADD_GOODS", false)) {
            XPopup.Builder(fragment.context).maxWidth(400)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    fragment.getString(R.string.tips),
                    fragment.getString(R.string.no_search_goods),
                    { //点击确定
                        fragment.startActivity(Intent(fragment.requireActivity(), AddGoodsActivity::class.java).apply {
                            putExtra("goodsBarcode", value.first)
                        })
                    }

                ).show()
        } else {
            XPopup.Builder(fragment.context).maxWidth(400)
                .dismissOnTouchOutside(false)
                .asConfirm(fragment.getString(R.string.tips), "没有检索到商品") { }.show()

        }
    }
}
