/*
 * Lists selected goods, showing each GoodsBean's name and bar code in the row layout passed in;
 * implementing DraggableModule gives the adapter the library's drag and swipe support for
 * reordering rows.
 */
package com.zalsano.retail.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.room.GoodsBean
import com.zalsano.retail.R

class GoodsSelectedAdapter constructor(val layoutId: Int, val data1: MutableList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutId, data1), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.nameTv, item.goodsName)
            .setText(R.id.barCodeTv, item.barCode)
    }
}
