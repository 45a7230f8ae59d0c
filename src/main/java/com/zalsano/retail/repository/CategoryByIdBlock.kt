/*
 * Suspends while the goods DAO from the shared database helper returns the categories under one
 * parent id.
 */
package com.zalsano.retail.repository

import com.zalsano.general.room.DBHelper
import com.zalsano.general.room.GoodsCategoryBean

/**
 * 按父分类 id 从本地数据库查询商品分类
 */
internal suspend fun queryCategoryByIdBlock(parentId: String): List<GoodsCategoryBean> {
    return  DBHelper.getDB().goodsDao().queryGoodsCate(parentId)
}
