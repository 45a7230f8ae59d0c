package com.zalsano.retail.view.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.retail.R

/**
 * Third-level categories are leaves: a tap selects the category, and the row has no add or expand
 * button.
 */
class ThirdProvider(private val chooseCallback: (GoodsCategoryBean) -> Unit) : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val category = item as GoodsCategoryBean
        helper.setText(R.id.nameTv, category.name)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        chooseCallback.invoke(data as GoodsCategoryBean)
    }

    override val itemViewType: Int get() {
        // Must equal the level TreeAdapter.getItemType returns for third-level categories.
        return GoodsCategoryBean.THIRD
    }

    override val layoutId: Int get() {
        return R.layout.item_third_goods_category
    }
}
