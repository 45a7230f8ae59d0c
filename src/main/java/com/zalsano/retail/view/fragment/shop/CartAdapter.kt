/*
 * Binds each CartGoodsBean to a row of the item_cart layout through BaseQuickAdapter's convert
 * callback. For each bound row, convert writes the row's selection, texts and quantity, then sets
 * the price strikethrough and the bargainsIv badge from the item's discount and disType.
 * Conditional view properties are set in both branches, so a recycled row keeps nothing from the
 * item it showed before.
 */
package com.zalsano.retail.view.fragment.shop

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R

class CartAdapter : BaseQuickAdapter<CartGoodsBean, BaseViewHolder>(R.layout.item_cart) {

    override fun convert(holder: BaseViewHolder, item: CartGoodsBean) {
        // Mirrors the item's selected flag onto the whole row view.
        holder.itemView.isSelected = item.selected

        val price =
            item.retailPrice
        val payPriceNum = item.totalPrice
        val payPrice = BigDecimalUtil.div(
            BigDecimalUtil.sub(
                BigDecimalUtil.mul(
                    item.retailPrice,
                    BigDecimalUtil.add(item.goodsNum, item.giveNum)
                ), payPriceNum ?: 0.0
            ), BigDecimalUtil.add(item.goodsNum, item.giveNum)
        )
        // For isWidget items the quantity is goodsNum plus giveNum with scale 3; otherwise toInt
        // drops any fraction, so 2.0 plus 1.0 shows as 3.
        val num: Number = when (item.isWidget) {
            true -> {
                BigDecimalUtil.add(item.goodsNum, item.giveNum, scale = 3)
            }
            else -> {
                BigDecimalUtil.add(item.goodsNum, item.giveNum).toInt()
            }
        }
        // isWidget rows hide the reduce and plus buttons, and the doWay line is gone when doWay is
        // empty.
        holder.setText(R.id.goodsNameTv, item.goodsName)
            .setVisible(R.id.reduceBtn, !item.isWidget)
            .setVisible(R.id.plusBtn, !item.isWidget)
            .setGone(R.id.goodsDoWayTv, item.doWay.isEmpty())
            .setText(R.id.goodsDoWayTv, context.resources.getString(R.string.goods_do_way,item.doWay))
            .setText(
                R.id.goodsBarCodeTv,
                context.resources.getString(R.string.cart_bar_code, item.barCode ?: "无码商品")
            )
            .setText(R.id.priceTv, context.resources.getString(R.string.money, Constants.format(price)))
            .setText(
                R.id.totalTv,
                context.resources.getString(R.string.subtotal, Constants.format(payPriceNum ?: 0.00))
            )
            .setText(R.id.numTv, "$num")
        // Strikes through the unit price only when discount is present and below 1.0; every other
        // case masks the flag off.
        holder.getView<TextView>(R.id.priceTv).apply {
            item.discount?.let {
                if (it < 1.0) {
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG//中划线
                    paint.isAntiAlias = true
                } else {
                    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()//去掉中划线
                    paint.isAntiAlias = true
                }
            } ?: run {
                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()//去掉中划线
                paint.isAntiAlias = true
            }
        }

        // The badge shows for every disType except 1, and the background drawable's level follows
        // disType.
        holder.getView<ImageView>(R.id.bargainsIv).apply {
            if (item.disType==1){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
            }

            background.level = item.disType
        }

    }
}
