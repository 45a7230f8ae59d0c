/*
 * Binds one CartGoodsBean to an item_goods5 row: name, barcode, unit and total price, quantity, a
 * rounded image loaded with Coil, and a badge whose state comes from disType.
 */
package com.zalsano.retail.view.differentScreen

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R

class GoodsListAdapter : BaseQuickAdapter<CartGoodsBean, BaseViewHolder>(R.layout.item_goods5) {
    override fun convert(holder: BaseViewHolder, item: CartGoodsBean) {
        val price = item.retailPrice
        val total = item.totalPrice
        // Quantity is goodsNum plus giveNum; when isWidget is true the sum uses scale 3 and the
        // add button is hidden, otherwise toInt() cuts it to a whole number.
        val amount = if (item.isWidget)
            BigDecimalUtil.add(item.goodsNum, item.giveNum, scale = 3)
        else
            BigDecimalUtil.add(item.goodsNum, item.giveNum).toInt()
        holder.setText(R.id.nameTv, item.goodsName)
            .setVisible(R.id.addBtn, !item.isWidget)
            .setText(R.id.barcodeTv, context.resources.getString(R.string.cart_bar_code, item.barCode ?: "无码商品"))
            .setText(R.id.retailPrice, context.resources.getString(R.string.money, Constants.format(price)))
            .setText(R.id.totalTv, Constants.format(total ?: 0.0))
            .setText(R.id.amountTv, amount.toString())
        holder.getView<ImageView>(R.id.goodsImage).load(item.goodsImageUrl) {
            crossfade(true)
            // The same icon shows while the image loads and when loading fails.
            placeholder(R.mipmap.no_image_icon)
            error(R.mipmap.no_image_icon)
            transformations(RoundedCornersTransformation(10f))
        }
        // Sets the background drawable's level to disType, so a level-list background picks the
        // image for that value.
        holder.getView<ImageView>(R.id.bargainsIv).background.level = item.disType
    }
}
