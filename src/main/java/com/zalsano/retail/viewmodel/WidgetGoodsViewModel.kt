/*
 * Builds the goods-widget catalogue for the current store and merchant and keeps it in
 * goodsCateData as an insertion-ordered map from category to goods. getGoodsWidget must post that
 * map before getGoodsByCate, checkAll or choseByCategory can use it. Those three read
 * goodsCateData.value and assign LiveData values directly, so they must run on the main thread.
 * searchGoodsByKey queries the database on its own and writes goodsData.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetGoodsViewModel : BaseViewModel() {
    val goodsCateData =  MutableLiveData<LinkedHashMap<GoodsCategoryBean, List<GoodsBean>>>()
    val goodsData =  MutableLiveData<List<GoodsBean>>()
    val allGoodsData =  MutableLiveData<MutableList<GoodsBean>>()

    fun getGoodsWidget() {
        viewModelScope.launch(Dispatchers.IO) {
            val linkedHashMap = LinkedHashMap<GoodsCategoryBean, List<GoodsBean>>()
            // storeId and merchantId come from the key-value store and default to an empty string
            // when unset.
            val storeId = getMKv().decodeString("storeId", "")
            val merchantId = getMKv().decodeString("merchantId", "")
            val cates = getDb().goodsDao().queryGoodsCate()
            // Only the first category that has goods gets select set to true. Categories whose
            // query returns null or empty are left out of the map entirely.
            var cateChose = false
            cates.map {bean ->
                val goods = getDb().goodsDao().getWidgetGoods(bean.id.toInt(), storeId, merchantId)
                if(!goods.isNullOrEmpty()) {
                    if(!cateChose) {
                        bean.select = true
                        cateChose = true
                    }
                    linkedHashMap[bean] = goods
                }
            }
            goodsCateData.postValue(linkedHashMap)
        }
    }

    /**
     * Matching uses GoodsCategoryBean equality. If no key matches, goodsData keeps its previous
     * value.
     */
    fun getGoodsByCate(cate: GoodsCategoryBean) {
        goodsCateData.value?.map {
            if (it.key == cate) {
                goodsData.value = it.value
            }
        }
    }

    /**
     * Flattens every category's goods in map order. A goods item listed under two categories is
     * added twice.
     */
    fun checkAll() {
        val allGoods = mutableListOf<GoodsBean>()
        goodsCateData.value?.map {
            it.value.map {goods ->
                allGoods.add(goods)
            }
        }
        allGoodsData.value = allGoods
    }

    /**
     * Works like checkAll but keeps only categories whose choose flag is set. With none chosen,
     * allGoodsData becomes an empty list.
     */
    fun choseByCategory() {
        val allGoods = mutableListOf<GoodsBean>()
        goodsCateData.value?.map {
            if (it.key.choose) {
                it.value.map { goods ->
                    allGoods.add(goods)
                }
            }
        }
        allGoodsData.value = allGoods
    }

    fun searchGoodsByKey(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val storeId = getMKv().decodeString("storeId", "")
            val merchantId = getMKv().decodeString("merchantId", "")
            // The search result replaces whatever category list goodsData held before.
            goodsData.postValue(getDb().goodsDao().getWeightGoodsByCate(key, storeId, merchantId))
        }
    }
}
