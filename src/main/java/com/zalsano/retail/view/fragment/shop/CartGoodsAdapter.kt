/*
 * Binds each cart line to an item_cart2_goods row, showing selection, a 1-based row number, name,
 * barcode, unit price, per-unit price, line total, quantity and a discount badge. The shown
 * quantity is goodsNum plus giveNum, kept to three decimals when isWidget is true and converted to
 * an integer otherwise. The per-unit price is the line total divided by that quantity.
 */
package com.zalsano.retail.view.fragment.shop

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R

class CartGoodsAdapter: BaseQuickAdapter<CartGoodsBean, BaseViewHolder>(R.layout.item_cart2_goods) {

    override fun convert(holder: BaseViewHolder, item: CartGoodsBean) {
        holder.itemView.isSelected = item.selected
        val goodsTotal = item.totalPrice
        // Example: goodsNum 2 and giveNum 1 give 3, so a total of 9.0 shows 3.0 per unit.
        val goodsNum = when (item.isWidget) {
            true -> BigDecimalUtil.add(item.goodsNum, item.giveNum, scale = 3)
            else -> BigDecimalUtil.add(item.goodsNum, item.giveNum).toInt()
        }

        // A null barCode shows "无码商品"; a null totalPrice is treated as 0.0 in both the per-unit
        // and total fields.
        holder.setText(R.id.noTv, (holder.layoutPosition + 1).toString())
            .setText(R.id.goodsNameTv, item.goodsName)
            .setText(R.id.goodsBarcodeTv, item.barCode ?: "无码商品")
            .setText(R.id.priceTv, context.resources.getString(R.string.price_str,
                Constants.format(item.retailPrice)))
            .setText(R.id.retailPriceTv, context.resources.getString(R.string.price_str,
                Constants.format(BigDecimalUtil.div(goodsTotal?:0.0, goodsNum.toDouble()))))
            .setText(R.id.unitTv, item.unit)
            .setText(R.id.totalTv, context.resources.getString(R.string.price_str,
                Constants.format(goodsTotal ?: 0.0)))
            .setText(R.id.goodsNumTv,"$goodsNum")
        val bargainsIv = holder.getView<ImageView>(R.id.bargainsIv)
        // disType 1 hides the badge and any other value shows it; the same value becomes the
        // background drawable's level, which level-based drawables use to pick their image.
        if(item.disType == 1){
            bargainsIv.visibility = View.GONE
        }else{
            bargainsIv.visibility = View.VISIBLE
        }
        bargainsIv.background.level = item.disType
    }


}
