/*
 * Draws second-level category rows with the same click routing as the first level: row taps go to
 * chooseCallback, the add button to addCallback, and the expand button collapses or expands the
 * node in the parent BaseNodeAdapter. TreeAdapter supplies both callbacks and shares them with the
 * other level providers.
 */
package com.zalsano.retail.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.retail.R

class SecondProvider(private val addCallback: (GoodsCategoryBean) -> Unit,
                     private val chooseCallback: (GoodsCategoryBean) -> Unit) : BaseNodeProvider() {
    init {
        // Registering these IDs is what makes the adapter forward their taps to onChildClick
        // instead of treating them as row taps.
        addChildClickViewIds(R.id.addChildBtn, R.id.expandBtn)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val category = item as GoodsCategoryBean
        helper.setText(R.id.nameTv, category.name)
        // Recomputed on each bind, so after collapse or expand redraws the row the label matches
        // the new isExpanded state.
        helper.getView<TextView>(R.id.expandBtn).text = if(category.isExpanded) "收起" else "展开"
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val category = data as GoodsCategoryBean
        chooseCallback.invoke(category)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val category = data as GoodsCategoryBean
        when (view.id) {
            R.id.addChildBtn -> {
                addCallback.invoke(category)
            }
            R.id.expandBtn -> {
                // Collapsing relies on the adapter having the node at this position; position
                // comes from the click, so it is current for the displayed list.
                if (category.isExpanded) {
                    getAdapter()?.collapse(position)
                } else {
                    getAdapter()?.expandAndCollapseOther(position)
                }
            }
        }
    }

    /**
     * TreeAdapter picks a provider by matching a bean's level against this value, so
     * GoodsCategoryBean.SECOND must be the level stored on second-level beans.
     */
    override val itemViewType: Int get() {
        return GoodsCategoryBean.SECOND
    }

    override val layoutId: Int get() {
        return R.layout.item_second_goods_category
    }

}
