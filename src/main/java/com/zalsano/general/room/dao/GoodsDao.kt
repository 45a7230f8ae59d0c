/*
 * Room DAO over the goods, goods category and spec tables. Category batches are inserted with
 * IGNORE, so a row whose key already exists keeps its old values, while goods and single
 * categories are written with REPLACE. Many goods reads are scoped by storeId and merchantId and
 * skip rows whose limitW is not 0. Queries that return Flow are re-run by Room whenever their
 * table changes, and the rest return a one-shot list or a nullable single row. getCombGoods pages
 * with OFFSET (page - 1) * pageSize, so page 2 with pageSize 20 skips 20 rows and returns rows 21
 * to 40.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.room.SpecBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
描述:商品表
 */

@Dao
interface GoodsDao {
    /**
     * 保存分类
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveCate(cate: List<GoodsCategoryBean>)

    /**
     * 保存商品
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveGoods(goods: List<GoodsBean>)

    /**
     * 更新商品
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateGoods(vararg goods: GoodsBean)

    /**
     * 添加单个商品
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveGoods(goods: GoodsBean)

    /**
     * Unlike saveCate, an existing category with the same primary key is replaced, not kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: GoodsCategoryBean)

    /**
     * 保存规格数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSpec(specList: List<SpecBean>)

    /**
     * 依 [used] 观察商品分类
     * @param used 为 true 时只观察 status = 0 的分类
     */
    @Query("SELECT * FROM table_goods_category WHERE (:used = 0 OR status = 0) ORDER BY goodsOrder DESC")
    fun observeGoodsCate(used: Boolean = true): Flow<List<GoodsCategoryBean>>

    /**
     * Query goods categories
     *
     */
    @Query("SELECT * FROM table_goods_category ORDER BY goodsOrder DESC")
    fun queryGoodsCate(): List<GoodsCategoryBean>

    /**
     * Query goods categories
     * @param parentId parent category id
     */
    @Query("SELECT * FROM table_goods_category WHERE parentId =:parentId ORDER BY goodsOrder DESC")
    fun queryGoodsCate(parentId: String = "0"): List<GoodsCategoryBean>


    /**
     * Deletes every category row; goods rows stay and are cleared separately by removeAllGoods.
     */
    @Query("DELETE FROM table_goods_category")
    fun removeAllCate()

    /**
     * Clear goods DB
     */
    @Query("DELETE FROM table_goods")
    fun removeAllGoods()

    /**
     * Get specs
     */
    @Query("SELECT * FROM table_spec")
    fun getSpec(): Flow<List<SpecBean>>

    /**
     * 获取最新更新的商品
     */
    @Query("SELECT * FROM table_goods where limitW = 0 AND storeId = :storeId AND merchantId = :merchantId ORDER BY g_update_time DESC")
    fun getAllGoods(storeId: String, merchantId: String): List<GoodsBean>

    /**
     * Filters only by supplier and limitW, with no store or merchant condition, so matching goods
     * of every store and merchant come back.
     */
    @Query("SELECT * FROM table_goods WHERE supplierId =:id AND limitW = 0")
    fun getGoodsBySupplier(id: Int): List<GoodsBean>


    /**
     * A goods row matches when the id equals either its primary or its secondary category, and
     * results are sorted by sales, highest first. Room re-runs this on any write to table_goods
     * even when the result is unchanged, and those repeats are what getGoodsByChange filters out.
     */
    @Query("SELECT * FROM table_goods WHERE (g_category_id =:id OR g_secondary_id=:id) AND g_status = :status AND storeId = :storeId AND merchantId = :merchantId ORDER BY g_sales DESC")
    fun getGoodsByCate(id: Int, status: Int, storeId: String, merchantId: String): Flow<List<GoodsBean>>

    /**
     * 同 [getGoodsByCate]，只在数据变化时发射
     */
    fun getGoodsByChange(id: Int, status: Int, storeId: String, merchantId: String): Flow<List<GoodsBean>> =
        getGoodsByCate(id, status, storeId, merchantId).distinctUntilChanged()

    /**
     * Same category match as getGoodsByCate but with no status filter, returned once as a list.
     */
    @Query("SELECT * FROM table_goods WHERE (g_category_id =:id OR g_secondary_id=:id) AND storeId = :storeId AND merchantId = :merchantId ORDER BY g_sales DESC")
    fun getGoodsByCate2(id: Int, storeId: String, merchantId: String): List<GoodsBean>

    /**
     * Restricted to goods with weighing enabled and g_status 0; the category key is bound as a
     * String rather than an Int.
     */
    @Query("SELECT * FROM table_goods WHERE (g_category_id =:key OR g_secondary_id=:key) and isEnableWeight = 1 and g_status = 0 AND storeId = :storeId AND merchantId = :merchantId ORDER BY g_sales DESC")
    fun getWeightGoodsByCate(key: String, storeId: String, merchantId: String): List<GoodsBean>

    /**
     * 查询常用商品
     */
    @Query("SELECT * FROM table_goods WHERE isWidget = 1 and limitW = 0 AND g_category_id = :id AND storeId = :storeId AND merchantId = :merchantId")
    fun getWidgetGoods(id: Int, storeId: String, merchantId: String): List<GoodsBean>

    /**
     * Returns the whole spec row, or null when no spec has that id.
     */
    @Query("SELECT * FROM table_spec WHERE id =:id LIMIT 1")
    fun getSpecNameById(id: Int): SpecBean?

    /**
     * 按货号查询重量商品
     */
    @Query("SELECT * FROM table_goods WHERE isEnableWeight = 1 AND limitW = 0 AND g_code=:goodsNo AND storeId = :storeId AND merchantId = :merchantId LIMIT 1")
    fun queryGoodsByGoodsNo(goodsNo: String, storeId: String, merchantId: String): GoodsBean?

    @Query("DELETE FROM table_goods WHERE g_id = :id")
    fun deleteGoodsById(id: Int)

    /**
     * Counts limitW = 0 rows across all stores and merchants.
     */
    @Query("SELECT count(id) FROM table_goods where limitW = 0")
    fun count(): Int

    /**
     * The key is wrapped in % on both sides, so an empty key matches every row and a % or _ inside
     * it acts as a wildcard; the row with the highest g_id wins, or null if none match.
     */
    @Query("SELECT * FROM table_goods where limitW = 0 AND g_intro LIKE '%' || :key|| '%' ORDER BY g_id DESC limit 1")
    fun getGoodsByKey(key: String): GoodsBean?

    /**
     * 按关键字查询商品
     */
    @Query("SELECT * FROM table_goods where limitW = 0 and isDelete = 0 and g_intro LIKE '%' || :key || '%' AND (:storeId IS NULL OR storeId = :storeId) AND merchantId = :merchantId ORDER BY CASE WHEN g_sales != '0' THEN g_sales ELSE id END DESC LIMIT :single")
    fun getGoodsByKey(key: String, single: Int = 400, storeId: String? = null, merchantId: String): List<GoodsBean>

    /**
     * 获取商品中，isSpecGoods 中为 1 的
     * 表示该集合（就这个商品）为特殊商品
     */
    @Query("SELECT * FROM table_goods WHERE isSpecGoods = 1 AND limitW = 0 AND g_code LIKE  '%' || :key || '%' AND storeId = :storeId AND merchantId = :merchantId limit 1")
    fun getSpecGoodsByKey(key: String, storeId: String, merchantId: String): GoodsBean?



    /**
     * 组合商品
     * @param categoryId 商品分类id
     * @param combRange 组合商品范围
     * @param page 开始页
     * @param pageSize 每次加载个数
     */
    @Query("SELECT * FROM table_goods where limitW = 0 AND is_comb = 1 AND comb_range IN (:combRange) AND (:categoryId = '' OR g_category_id = :categoryId) AND g_intro LIKE '%' || :key || '%' ORDER BY id DESC LIMIT :pageSize OFFSET (:page - 1) * :pageSize")
    fun getCombGoods(
        key: String = "",
        categoryId: String = "",
        combRange: ArrayList<Int> = arrayListOf(0,1),
        page: Int = 1,
        pageSize: Int = 20
    ): Flow<List<GoodsBean>>
}
