/*
 * Backs a price-adjustment screen with a cart of goods whose new retail prices are sent to the
 * server in one request. Categories and goods come from repository and database flows and are
 * published through LiveData, and a scan or search either adds a matching item to the cart or
 * hands a list of candidates to the UI. The cart lives in cartGoodsData; it can be saved as a Gson
 * JSON draft tagged with BusinessType.ADJUST_PRICE and restored from that draft later. After a
 * successful submission the cart and its draft are both cleared.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.BusinessType
import com.zalsano.general.enums.GoodsStatus
import com.zalsano.general.enums.SpecType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.ReadjustPriceReq
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.room.DrpInfoBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.DrpGoodsRepository
import com.zalsano.retail.repository.GoodsRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReadjustPriceViewModel : BaseViewModel() {
    /**
     * Repositories are created on first use and given Dispatchers.IO to run their work on.
     */
    private val goodsRepository by lazy {
        GoodsRepository(Dispatchers.IO)
    }

    private val drpGoodsRepository by lazy {
        DrpGoodsRepository(Dispatchers.IO)
    }

    val categoryData = MutableLiveData<List<GoodsCategoryBean>>()

    /**
     * 商品
     */
    val goodsListData = MutableLiveData<List<GoodsBean>>()

    /**
     * 购物车
     */
    val cartGoodsData = MutableLiveData<ArrayList<DrpGoodsBean>>()

    /**
     * 规格商品搜索结果
     */
    val searchGoodsData = MutableLiveData<List<GoodsBean>>()

    /**
     * 调价结果
     */
    val readjustResult:UnPeekLiveData<Boolean> = UnPeekLiveData()

    /**
     * 商品分类
     */
    fun queryCategory() {
        // On every emission of the flow, only the first category gets select = true, so the UI has
        // a default selection; an empty list selects nothing.
        viewModelScope.launch {
            goodsRepository.queryGoodsCategory().collect {
                it.forEachIndexed { index, goodsCategoryBean ->
                    if (index == 0) {
                        goodsCategoryBean.select = true
                    }
                }
                categoryData.value = it
            }
        }
    }

    /**
     * Holds the running goods query so that a later query can cancel it.
     */
    private var goodsJob: Job? = null
    /**
     * 获取商品
     */
    fun getGoodsByDB(cateId: String) {
        // Cancelling the earlier collection stops a previous category's flow from posting into
        // goodsListData after the user has switched categories.
        goodsJob?.cancel()
        goodsJob = viewModelScope.launch {
            val storeId = mKv.decodeString("storeId", "")
            val merchantId = mKv.decodeString("merchantId", "")
            // cateId must be a numeric string, because toInt throws on anything else.
            db.goodsDao().getGoodsByChange(cateId.toInt(),30,storeId,merchantId).collect {
                Logger.d("${cateId}, $it")
                goodsListData.postValue(it)
            }
        }
    }

    /**
     * 清空数据
     */
    fun clear() {
        // The cart empties at once in memory, while the stored draft is deleted in a coroutine.
        cartGoodsData.value = ArrayList()
        viewModelScope.launch {
            drpGoodsRepository.deleteData(BusinessType.ADJUST_PRICE)
        }
    }

    /**
     * 搜索商品
     * @param key String
     * @param resultCallback ResultCallback
     */
    fun getGoodsByScan(key: String, resultCallback: ResultCallback) {
        viewModelScope.launch {
            val list = goodsRepository.getGoodsByKey(key)
            // 先搜索商品条码/编码进行查询
            if (list.size > 1) {
                searchGoodsData.value = list
            } else if (list.size == 1) {
                // 查询到单个商品
                val goodsBean = list[0]
                //已淘汰商品不能调价
                if (goodsBean.status == GoodsStatus.OUT.id) {
                    resultCallback.error(1006, "此商品已淘汰")
                    return@launch
                }
                //若是多规格商品
                if (goodsBean.openSpecs || goodsBean.pricingMethod == SpecType.WIDGET.id) {
                    // 多规格商品，显示规格商品搜索结果
                    if (goodsBean.openSpecs) {
                        searchGoodsData.value = list
                    } else {
                        resultCallback.error(1007, "没有搜索到商品")
                    }
                } else {
                    // 非多规格商品，直接加入购物车
                    val drpGoodsBean = DrpGoodsBean(
                        goodsId = goodsBean.id.toString(),
                        barCode = goodsBean.barCode,
                        goodsName = goodsBean.goodsName,
                        retailPrice = goodsBean.retailPrice,
                        paRetailPrice = goodsBean.retailPrice,
                        goodsCategoryId = goodsBean.goodsCategoryId.toString()
                    )
                    addGoods(drpGoodsBean)
                }
            }
            //再根据规格编码/规格条码进行查询
            else {
                // With no match on goods barcode or code, the key is tried against spec codes and
                // barcodes.
                val goodsBean = goodsRepository.getSpecGoodsByKey(key)
                // 未搜索到
                if (goodsBean == null) {
                    resultCallback.error(1007, "没有搜索到商品")
                } else {
                    val adapter = Moshi.Builder()
                        .build()
                        .adapter<List<SpecGoodsBean>>(
                            Types.newParameterizedType(
                                List::class.java, SpecGoodsBean::class.java
                            )
                        )
                    // The item's specGoodsList JSON is parsed with Moshi, and only entries whose
                    // specsBarCode equals the key exactly are added to the cart.
                    goodsBean.asGoodsSpecsMapList = adapter.fromJson(goodsBean.specGoodsList)
                    goodsBean.asGoodsSpecsMapList?.forEach {
                        if (it.specsBarCode == key) {
                            val drpGoodsBean = DrpGoodsBean(
                                goodsId = it.goodsId.toString(),
                                barCode = it.specsBarCode,
                                goodsName = goodsBean.goodsName,
                                retailPrice = it.retailPrice,
                                paRetailPrice = it.retailPrice,
                                goodsCategoryId = goodsBean.goodsCategoryId.toString()
                            )
                            addGoods(drpGoodsBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * 读取本地数据
     */
    fun getData() {
        viewModelScope.launch {
            val drpData = drpGoodsRepository.getData(BusinessType.ADJUST_PRICE)
            if (drpData != null) {
                // With no stored draft, cartGoodsData keeps its current value.
                val list = Gson().fromJson<List<DrpGoodsBean>>(
                    drpData.goodsStr,
                    object : TypeToken<List<DrpGoodsBean>>() {}.type
                )
                // The cast relies on Gson building an ArrayList when it deserializes a List type.
                cartGoodsData.value = list as ArrayList<DrpGoodsBean>
            }
        }
    }

    /**
     * 保存本地数据
     */
    fun save() {
        val data = cartGoodsData.value ?: arrayListOf()
        // An empty cart is never saved; any earlier saved draft for this business type is deleted.
        if (data.isNotEmpty()) {
            val gson = Gson()
            val json = gson.toJson(data)
            viewModelScope.launch {
                var merchantId = mKv.decodeString("merchantId", "")
                var storeId = mKv.decodeString("storeId", "")
                // Missing merchant or store ids are saved as empty strings.
                val drpGoodsBean = DrpInfoBean(merchantId?:"", storeId?:"", json, BusinessType.ADJUST_PRICE.id)
                drpGoodsRepository.saveData(drpGoodsBean)
            }
        } else {
            viewModelScope.launch { drpGoodsRepository.deleteData(BusinessType.ADJUST_PRICE) }
        }
    }

    /**
     * 添加商品
     * @param goods DrpGoodsBean
     */
    fun addGoods(goods: DrpGoodsBean) {
        // Duplicates are found with contains, so what counts as the same item depends on
        // DrpGoodsBean equality. A new item goes to index 0 so the newest item shows first, and
        // its paRetailPrice starts equal to retailPrice.
        val value = cartGoodsData.value ?: arrayListOf()
        //查找是否已经添加过
        if (!value.contains(goods)) {
            goods.paRetailPrice = goods.retailPrice
            value.add(0, goods)
        }
        // The same list instance is assigned back, which notifies observers even when nothing was
        // added.
        cartGoodsData.value = value
    }

    /**
     * 创建调价单
     * @param resultCallback ResultCallback
     */
    fun readjustPrice(resultCallback: ResultCallback) {
        // The whole cart is sent, or an empty list if the cart was never set. before() runs ahead
        // of the request. On success, after(), the message, readjustResult = true and clear()
        // follow in that order. On failure only error() is called, with the server's code and
        // message.
        viewModelScope.launch {
            val value = cartGoodsData.value ?: arrayListOf()
            val readjustPriceReq = ReadjustPriceReq(goodsSpecsMapList = value)
            resultCallback.before()
            when(val result = goodsRepository.readjustPrice(readjustPriceReq)) {
                is Result.Success -> {
                    resultCallback.after()
                    resultCallback.message("调价成功")
                    readjustResult.value = true
                    clear()
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    fun getGoodsByBarcode(otherName: String? = null, barcode: String? = null, resultCallback: ResultCallback) {
    }
}
