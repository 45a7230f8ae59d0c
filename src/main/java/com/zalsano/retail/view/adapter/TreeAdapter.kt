/*
 * Shows GoodsCategoryBean nodes as a collapsible tree, registering one provider per level and
 * picking each row's provider from the node's level.
 */
package com.zalsano.retail.view.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalsano.general.room.GoodsCategoryBean

class TreeAdapter(addCallback: (GoodsCategoryBean) -> Unit, chooseCallback: (GoodsCategoryBean) -> Unit) : BaseNodeAdapter() {

    init {
        addNodeProvider(FirstProvider(addCallback, chooseCallback))
        addNodeProvider(SecondProvider(addCallback, chooseCallback))
        // The third level receives only chooseCallback, so its provider is given no add action.
        addNodeProvider(ThirdProvider(chooseCallback))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when(node){
            is GoodsCategoryBean-> node.level
            else -> -1
        }
    }
}
