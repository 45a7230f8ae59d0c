/*
 * Loads goods for a labelling screen from the local Room database or from a paged remote query,
 * and publishes them through LiveData. Local queries are scoped by the storeId and merchantId
 * strings read from mKv, which default to empty. Categories and suppliers are cached in
 * goodsCateData and supplierData, and setGoodsList and getGoodsBySupplier read those caches, so
 * the matching loader must post first or they do nothing. Most loaders replace goodsListData,
 * while later pages of getGoodsByNumber append to it, and failures reach the inherited error
 * channel as user-facing strings.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.request.NumberReq
import com.zalsano.general.model.response.NumberBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.room.SupplierBean
import com.zalsano.retail.net.RequestManager
import com.zalsano.retail.repository.GoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LabelGoodsViewModel : BaseViewModel() {

    //现存在的商品
    val goodsListData = UnPeekLiveData<ArrayList<GoodsBean>>()

    //商品类别
    val goodsCateData = MutableLiveData<List<GoodsCategoryBean>>()

    //商品供应商
    val supplierData = MutableLiveData<List<SupplierBean>>()
    // The form of supplierData that SupplierDialog uses.
    @JvmName("supplierDataOf")
    fun getSupplierData() = supplierData

    //通过查询返回的商品
    val searchGoodsData = UnPeekLiveData<GoodsBean>()

    //盘点的单号
    val numberListData = UnPeekLiveData<List<NumberBean>>()

    /**
     * The repository is created on the first getGoodsByNumber call and does its work on the IO
     * dispatcher.
     */
    private val goodsRepository by lazy { GoodsRepository(Dispatchers.IO) }

    /**
     * Holds the running category observer so that getGoodsByDB can cancel it. Without the cancel,
     * a previous category's flow would keep posting over the new category's goods.
     */
    private var goodsByCateJob: Job? = null


    /**
     * 本地获取所有
     */
    fun getAllGoods() {
        viewModelScope.launch(Dispatchers.IO) {
            val store = mKv.decodeString("storeId", "")
            val merchant = mKv.decodeString("merchantId", "")
            // The cast assumes the DAO hands back an ArrayList instance.
            goodsListData.postValue(db.goodsDao().getAllGoods(store, merchant) as ArrayList<GoodsBean>)
        }
    }

    /**
     * 监听本地商品类目
     */
    fun getGoodsCateByDB() {
        viewModelScope.launch(Dispatchers.IO) {
            // collect only ends when viewModelScope is cancelled, so each call to getGoodsCateByDB
            // adds another observer that posts every change to the category rows.
            db.goodsDao().observeGoodsCate().collect {
                goodsCateData.postValue(it)
            }
        }
    }


    fun setGoodsList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the cache through .value from an IO thread, so it sees only categories already
            // posted. If nothing is cached, no list is posted and the screen keeps its goods.
            val list = goodsCateData.value ?: arrayListOf()
            val goodsList = ArrayList<GoodsBean>()
            val store = mKv.decodeString("storeId", "")
            val merchant = mKv.decodeString("merchantId", "")
            if (list.isNotEmpty()) {
                list.map {
                    // Only chosen categories contribute. For example, two chosen categories
                    // holding 3 and 5 goods post 8 goods, and no chosen category posts an empty
                    // list.
                    if (it.choose)
                        goodsList.addAll(db.goodsDao().getGoodsByCate2(it.id.toInt(), store, merchant))
                }
                goodsListData.postValue(goodsList)
            }
        }
    }

    /**
     * 分页控制数据量
     * 通过类目控制数量 再分页加载数量
     */
    fun getGoodsByDB(goodsCategoryId: String) {
        goodsByCateJob?.cancel()
        goodsByCateJob = viewModelScope.launch(Dispatchers.IO) {
            val store = mKv.decodeString("storeId", "")
            val merchant = mKv.decodeString("merchantId", "")
            db.goodsDao().getGoodsByChange(goodsCategoryId.toInt(), 30, store, merchant)
                .collect {
                    goodsListData.postValue(it as ArrayList<GoodsBean>)
                }
        }
    }

    fun setChoseGoods(goodsList: ArrayList<GoodsBean>) {
        // Uses setValue, so unlike the posting loaders this must be called on the main thread.
        goodsListData.value = goodsList
    }


    /**
     *手动搜索逻辑
     */
    fun searchGoodsByManual(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val store = mKv.decodeString("storeId", "")
            val merchant = mKv.decodeString("merchantId", "")
            val goodsList = db.goodsDao().getGoodsByKey(key, storeId = store, merchantId = merchant)
            if (goodsList.isNotEmpty()) {
                goodsListData.postValue(goodsList as ArrayList<GoodsBean>)
            } else {
                // An empty keyword result posts this message and leaves the current list
                // untouched.
                error.postValue("没有找到商品，请刷新数据")
            }
        }
    }

    /**
     * 条形码 快速搜索
     */
    fun getGoodsByBarcode(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val store = mKv.decodeString("storeId", "")
            val merchant = mKv.decodeString("merchantId", "")
            val goodsList = db.goodsDao().getGoodsByKey(key, storeId = store, merchantId = merchant)
            // Several matches go to the list so that the user can choose. A single match goes to
            // searchGoodsData, and no match falls back to getSpecGoodsByKey.
            when {
                goodsList.size > 1 -> {
                    //如果扫到多个
                    goodsListData.postValue(goodsList as ArrayList<GoodsBean>)
                }
                goodsList.size == 1 -> {
                    val addGoods = goodsList[0]
                    searchGoodsData.postValue(addGoods)
                }
                else -> {
                    val goodsBean = db.goodsDao().getSpecGoodsByKey(key, store, merchant)
                    if (goodsBean != null) {
                        searchGoodsData.postValue(goodsBean)
                    } else {
                        error.postValue("没有搜索到商品")
                    }
                }
            }
        }
    }

    /**
     * 获取盘点的单号
     */
    fun getAdjustment(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val req = NumberReq(type)
            RequestManager.instance.request("获取单号", RequestManager.instance.apiStore.getAdjustment(req), false,
                    successCallback = {
                        val data = it?.plus(NumberBean(""))?.reversed()
                        numberListData.postValue(data)
                    },
                    errorCallback = errorCallback,
                    beforeCallback = reqBeforeCallback,
                    complete = reqAfterCallback)
        }
    }

    /**
     * 按单号查询商品
     * 第一页替换商品列表，后续页追加，直到最后一页
     */
    fun getGoodsByNumber(number: String, pageNum: Int = 1, pageSize: Int = 40) {
        // Runs on viewModelScope's main dispatcher, and the repository does the blocking work.
        viewModelScope.launch {
            val req = GoodsReq(pageNum, pageSize, number)
            when (val request = goodsRepository.getGoods(req)) {
                is Result.Success -> {
                    // The list on screen, which later pages append to.
                    val results = goodsListData.value ?: arrayListOf()
                    val data = request.data
                    data?.let { page ->
                        page.records.map { item ->
                            if (!results.contains(item)) {
                                // contains relies on GoodsBean equality, and each page record that
                                // is not already listed is marked selected.
                                item.isSelect = true
                            }
                        }
                        // The choice between replacing and appending follows the page number
                        // reported by the server, not pageNum.
                        if (page.current == 1) {
                            goodsListData.postValue(page.records as ArrayList<GoodsBean>)
                        } else {
                            results.addAll(page.records)
                            goodsListData.postValue(results)
                        }
                        // A full page requests the next one. For example, 95 records at 40 per
                        // page load pages of 40, 40 and 15, and then stop. With exactly 80
                        // records, a third, empty page is requested.
                        if (page.records.size >= pageSize)
                            getGoodsByNumber(number, pageNum + 1, pageSize)
                    }
                }
                is Result.Error -> {
                    error.postValue("获取商品失败")
                }
            }
        }
    }

    /**
     * 获取供应商
     */
    open fun getSupplier() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the suppliers once, and later database changes are not observed.
            supplierData.postValue(db.supplierDao().getSupplier())
        }
    }

    /**
     * 根据供应商 加载商品
     */
    fun getGoodsBySupplier(ids: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Acts only after getSupplier has filled the cache. The ids are queried as given,
            // without being checked against that cache.
            val suppler = supplierData.value ?: arrayListOf()
            if (suppler.isNotEmpty()) {
                val list: ArrayList<GoodsBean> = ArrayList()
                ids.map {
                    list.addAll(db.goodsDao().getGoodsBySupplier(it))
                }
                goodsListData.postValue(list)
            }
        }
    }

    /**
     * 用于获取已选商品
     */
    fun getSelectGoods(): List<GoodsBean> {
        // Returns the whole current list, whether or not each item's isSelect is set.
        return goodsListData.value ?: listOf()
    }

    fun clearGoods() {
        // Must be called on the main thread because it uses setValue.
        goodsListData.value = arrayListOf()
    }

}
