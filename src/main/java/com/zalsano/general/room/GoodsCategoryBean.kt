package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 商品分类 Entity
 */
@Entity(tableName = AppDB.t_goodsCategory_table_Name)
data class GoodsCategoryBean(
    @PrimaryKey
    val id: String,
    val name: String,
    val code: String,
    val parentId: String = "0", // 上一级ID，默认：顶级
    var used: Boolean = false// 这个分类是否属于当前帐户
) : BaseExpandNode() {

    /**
     * level takes one of these three values.
     */
    companion object {
        const val FIRST = 1
        const val SECOND = 2
        const val THIRD = 3
    }

    var status: Int = 0

    var goodsOrder: Int = 0

    @Ignore
    var choose = false

    @Ignore
    var select: Boolean = false

    /**
     * Not stored by Room, so every loaded row reports FIRST until level is set.
     */
    @Ignore
    var level = FIRST

    /**
     * Not stored either, so a category read from the table starts with no children; nor read from
     * the server's JSON (transient), whose converter can't build the abstract BaseNode.
     */
    @Ignore
    @Transient
    override var childNode: MutableList<BaseNode> = mutableListOf()

    // 只按 id 判断是否同一分类
    override fun equals(other: Any?): Boolean {
        if (other is GoodsCategoryBean) {
            return other.id == id
        }
        return false
    }

    override fun hashCode(): Int = id.hashCode()
}
