/*
 * Shows each label as a text row, with the row's selected state driven by the label's data.
 */
package com.zalsano.retail.view.fragment.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.model.LabelModel
import com.zalsano.retail.R

class OrderLabelAdapter : BaseQuickAdapter<LabelModel, BaseViewHolder>(R.layout.item_radio_textview) {
    override fun convert(holder: BaseViewHolder, item: LabelModel) {
        holder.setText(R.id.radioTextTv, item.name)
        // Selection is set on every bind, so a recycled row never keeps an earlier label's state.
        holder.itemView.isSelected = item.need
    }
}
