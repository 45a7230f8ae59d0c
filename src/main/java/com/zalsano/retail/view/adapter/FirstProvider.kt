/*
 * Draws first-level category rows in a node tree and routes their clicks. A tap on the row reports
 * the category through chooseCallback, the add button reports it through addCallback, and the
 * expand button folds or unfolds the node in the owning adapter. The name and the expand label are
 * set from the bean on every bind, so the label follows isExpanded whenever the adapter redraws
 * the row.
 */
package com.zalsano.retail.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.retail.R

class FirstProvider(
    private val addCallback: (GoodsCategoryBean) -> Unit,
    private val chooseCallback: (GoodsCategoryBean) -> Unit
) : BaseNodeProvider() {

    init {
        // Only views registered here are dispatched to onChildClick; without this, taps on the add
        // and expand buttons never reach the when branch below.
        addChildClickViewIds(R.id.addChildBtn, R.id.expandBtn)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val category = item as GoodsCategoryBean
        helper.setText(R.id.nameTv, category.name)
        // One of two fixed labels is chosen by isExpanded, so the button text always names the
        // action a tap will perform.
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
                if (category.isExpanded) {
                    getAdapter()?.collapse(position)
                } else {
                    // Opening this node also makes the adapter collapse other expanded nodes, so
                    // unfolding one category folds the others back.
                    getAdapter()?.expandAndCollapseOther(position)
                }
            }
        }
    }

    /**
     * Must equal the level that TreeAdapter.getItemType returns for first-level beans, or those
     * rows are not routed to this provider.
     */
    override val itemViewType: Int get() {
        return GoodsCategoryBean.FIRST
    }

    override val layoutId: Int get() {
        return R.layout.item_first_goods_category
    }

}
