/*
 * Drives a stock-taking screen: each action runs a repository call in viewModelScope and publishes
 * the result through LiveData fields the UI observes. Progress and failures are reported through a
 * ResultCallback's before, after, error and message. The cart lives in cartGoodsData and the
 * chosen batch in batchNumData. Barcode lookups, addGoods, plus and reduce change the cart; save
 * and getData store and restore it with the batch; checkInve submits it. A scan needs a batch
 * selected first, and a successful submission calls clear, which empties the cart, the batch and
 * the stored draft.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.BusinessType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CheckInveReq
import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.response.BatchNumberBean
import com.zalsano.general.model.response.CheckInveGoodsBean
import com.zalsano.general.model.response.CheckInveOrderBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.room.DrpInfoBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.DrpGoodsRepository
import com.zalsano.retail.repository.GoodsRepository
import com.zalsano.retail.repository.StockRepository
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Open so that subclasses can override getGoodsByBarcode, the only open member.
 */
open class StockViewModel : BaseViewModel() {
    val goodsListData = MutableLiveData<List<DrpGoodsBean>>()
    val orderListData = MutableLiveData<List<CheckInveOrderBean>>()
    val categoryData = MutableLiveData<List<GoodsCategoryBean>>()
    val checkGoodsListData = MutableLiveData<List<GoodsBean>>()
    val cartGoodsData = MutableLiveData<ArrayList<CheckInveGoodsBean>>()
    val searchGoodsData = MutableLiveData<List<GoodsBean>>()
    val batchNumListData = MutableLiveData<List<BatchNumberBean>>()
    val batchNumData = MutableLiveData<BatchNumberBean>()
    /**
     * Set to true only after checkInve succeeds; nothing in this class resets it.
     */
    val checkInveResult = UnPeekLiveData<Boolean>()
    /**
     * Filled by getOrderDetail; while it is non-null, checkInve submits this loaded order instead
     * of building one from the cart.
     */
    val orderDetailData = MutableLiveData<CheckInveReq>()
    /**
     * Each repository is built on first use and runs its work on the IO dispatcher.
     */
    private val stockRepository by lazy {
        StockRepository(Dispatchers.IO)
    }
    private val goodsRepository by lazy {
        GoodsRepository(Dispatchers.IO)
    }
    private val drpGoodsRepository by lazy {
        DrpGoodsRepository(Dispatchers.IO)
    }

    /**
     * The callback's after runs only on success, so a caller must also end any loading state in
     * its error handler.
     */
    fun stockQuery(key: String, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            val result = stockRepository.stockQuery(key)
            if (result is Result.Success) {
                goodsListData.value = result.data
                resultCallback.after()
            } else if (result is Result.Error) {
                resultCallback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    fun checkList(page: Int = 1, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            // Page size is fixed at 20 with an empty keyword. Each call replaces orderListData
            // with that one page rather than appending to it.
            val bean = PageBean(page, pageSize = 20, keyword = "")
            val result = stockRepository.checkList(bean)
            if (result is Result.Success) {
                orderListData.value = result.data
                resultCallback.after()
            } else if (result is Result.Error) {
                resultCallback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    fun queryCategory() {
        viewModelScope.launch {
            // The block runs for every list the flow emits and marks only its first category as
            // selected; an empty list leaves nothing selected.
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
     * Holds the running collection so that a new category request cancels the previous one;
     * otherwise a flow for an older category could keep overwriting checkGoodsListData.
     */
    private var goodsJob: Job? = null
    fun getGoodsByDB(cateId: String) {
        goodsJob?.cancel()
        goodsJob = viewModelScope.launch {
            val storeId = mKv.decodeString("storeId", "")
            val merchantId = mKv.decodeString("merchantId", "")
            // cateId must be numeric text, because toInt throws on anything else and the coroutine
            // fails. Results arrive through postValue, which is safe if the flow emits off the
            // main thread.
            db.goodsDao().getGoodsByChange(cateId.toInt(), 20, storeId, merchantId)
                .collect {
                    Logger.d("$cateId, $it")
                    checkGoodsListData.postValue(it)
                }
        }
    }

    /**
     * The cart is kept as a JSON draft under the inventory business type, and the batch goes under
     * "batchNum". An empty cart writes nothing and deletes an earlier draft.
     */
    fun save() {
        // The JSON is built before launch, so the stored draft is a snapshot of the cart at the
        // moment of the call.
        val goods = cartGoodsData.value ?: arrayListOf()
        if (goods.isNotEmpty()) {
            val batch = batchNumData.value
            mKv.encode("batchNum", Gson().toJson(batch))
            val goodsStr = Gson().toJson(goods)
            viewModelScope.launch {
                val merchantId = mKv.decodeString("merchantId", "") ?: ""
                val storeId = mKv.decodeString("storeId", "") ?: ""
                drpGoodsRepository.saveData(
                    DrpInfoBean(
                        merchantId,
                        storeId,
                        goodsStr,
                        BusinessType.INVENTROY.id
                    )
                )
            }
        } else {
            viewModelScope.launch { drpGoodsRepository.deleteData(BusinessType.INVENTROY) }
        }
    }

    /**
     * If no draft is stored, the cart is left as it was. The batch is read either way, and when no
     * batch text is stored Gson returns null, which clears batchNumData.
     */
    fun getData() {
        viewModelScope.launch {
            val bean = drpGoodsRepository.getData(BusinessType.INVENTROY)
            if (bean != null) {
                val data = Gson().fromJson<List<CheckInveGoodsBean>>(
                    bean.goodsStr,
                    object : TypeToken<List<CheckInveGoodsBean>>() {}.type
                )
                cartGoodsData.value = data as ArrayList
            }
            val batchNum = mKv.decodeString("batchNum")
            val batchNumBean = Gson().fromJson(batchNum, BatchNumberBean::class.java)
            batchNumData.value = batchNumBean
        }
    }

    open fun getGoodsByBarcode(otherName: String? = null, barcode: String? = null, resultCallback: ResultCallback) {
        viewModelScope.launch {
            // Scanning is refused until a batch is chosen, with error code -1.
            if (batchNumData.value == null) {
                resultCallback.error(-1, "请选择盘点批号")
                return@launch
            }
            val goods = cartGoodsData.value ?: arrayListOf()
            // A barcode already in the cart is counted again without a network call.
            // Collections.swap exchanges that item with the first one: scanning C in cart [A, B,
            // C] gives [C, B, A].
            if (goods.filter { it.barCode == barcode}.isNotEmpty()) {
                val bean = goods.filter { it.barCode == barcode}.first()
                bean.blitemNum++
                Collections.swap(goods, goods.indexOf(bean), 0)
                cartGoodsData.value = goods
                return@launch
            }
            resultCallback.before()
            // Falls back to "-1" when no store is saved. The lookup is limited to status codes 10,
            // 20 and 30.
            val storeId = mKv.decodeString("storeId", "-1")
            val result = drpGoodsRepository.getGoodsByBarcode(otherName, barcode, storeId, statusList = arrayListOf(10, 20, 30))
            if (result is Result.Success) {
                resultCallback.after()
                // after has already been called at this point, so an empty result reaches the
                // callback as after followed by error code 1006.
                if (result.data.records.isEmpty()) {
                    resultCallback.error(1006, "没有查询到商品")
                    return@launch
                }
                // Several matches are published in searchGoodsData instead of being added; exactly
                // one match goes straight into the cart through addGoods.
                if (result.data.records.size > 1) {
                    searchGoodsData.value = result.data.records
                } else {
                    result.data.records.forEach { addGoods(it) }
                }
            } else if (result is Result.Error) {
                resultCallback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * A null goodsId or purchasePrice becomes an empty string. New items go to the front of the
     * cart. Whether an item counts as already present depends on CheckInveGoodsBean's equality; if
     * it does, the existing entry is incremented through plus instead.
     */
    fun addGoods(goods: GoodsBean) {
        val cartData = cartGoodsData.value ?: arrayListOf()
        val cartBean = CheckInveGoodsBean(
            goods.goodsId
                ?: "", goods.barCode, goods.goodsName, goods.purchasePrice
                ?: "", goods.specsMapId, inventoryNum = goods.inventoryNum
        )
        if (!cartData.contains(cartBean)) {
            cartData.add(0, cartBean)
            cartGoodsData.value = cartData
        } else {
            plus(goods.barCode)
        }
    }

    /**
     * An unknown barcode leaves every count unchanged, but the list is still reassigned, so
     * observers are notified anyway.
     */
    fun plus(barcode: String) {
        val cartData = cartGoodsData.value ?: arrayListOf()
        val cartBean = cartData.firstOrNull { it.barCode == barcode }
        cartBean?.let {
            it.blitemNum = BigDecimalUtil.add(it.blitemNum, 1.0)
        }
        cartGoodsData.value = cartData
    }

    /**
     * Subtracts one and then drops every item whose count is no longer above zero: a count of 1
     * becomes 0, and the item leaves the cart.
     */
    fun reduce(barcode: String) {
        val cartData = cartGoodsData.value ?: arrayListOf()
        val cartBean = cartData.firstOrNull { it.barCode == barcode }
        cartBean?.let {
            it.blitemNum -= 1
        }
        cartGoodsData.value = cartData.filter { it.blitemNum > 0 } as ArrayList
    }

    fun selectBatch(value: BatchNumberBean) {
        batchNumData.value = value
    }

    /**
     * Resets the in-memory batch and cart, the stored batch, and the saved inventory draft, so a
     * later getData restores nothing.
     */
    fun clear() {
        batchNumData.value = null
        cartGoodsData.value = arrayListOf()
        mKv.remove("batchNum")
        viewModelScope.launch {
            drpGoodsRepository.deleteData(BusinessType.INVENTROY)
        }
    }

    /**
     * A null warehouseId is passed on to the repository unchanged. On success the list replaces
     * batchNumListData.
     */
    fun getBatchNum(warehouseId: Int? = null, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            val result = stockRepository.getBatchNum(warehouseId)
            if (result is Result.Success) {
                batchNumListData.value = result.data
                resultCallback.after()
            } else if (result is Result.Error) {
                resultCallback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    /**
     * Validation runs before before() is called, so a missing batch reports an error without any
     * progress callback.
     */
    fun checkInve(
        remarks: String? = null,
        storeId: String? = null,
        warehouseId: Int? = null,
        resultCallback: ResultCallback
    ) {
        viewModelScope.launch {
            if (orderDetailData.value == null) {
                val batchBean = batchNumData.value
                if (batchBean == null) {
                    resultCallback.error(-1, "没有选择批号")
                    return@launch
                }
                val data = cartGoodsData.value ?: arrayListOf()
                // storeId and warehouseId fall back to the saved values when not given, and the
                // warehouse is sent as text. Batch number and check type come from the selected
                // batch.
                val bean = CheckInveReq(
                    batchNo = batchBean.orderNo,
                    checkType = batchBean.type,
                    goodsInfo = data,
                    remarks = remarks,
                    storeId = storeId ?: mKv.decodeString("storeId", ""),
                    warehouseId = "${warehouseId
                        ?: mKv.decodeString("warehouseId")}"
                )
                resultCallback.before()
                val result = stockRepository.checkInve(bean)
                if (result is Result.Success) {
                    // clear runs before the result is published, so observers of checkInveResult
                    // already see an empty cart and no batch.
                    clear()
                    checkInveResult.value = true
                    resultCallback.after()
                    resultCallback.message("提交成功")
                } else if (result is Result.Error) {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            } else {
                resultCallback.before()
                // This path skips the batch check and ignores the cart, submitting the loaded
                // order as it is.
                val result = stockRepository.checkInve(orderDetailData.value!!)
                if (result is Result.Success) {
                    clear()
                    checkInveResult.value = true
                    resultCallback.after()
                    resultCallback.message("修改成功")
                } else if (result is Result.Error) {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    /**
     * Only this method fills orderDetailData, which switches checkInve to its resubmit path.
     */
    fun getOrderDetail(id: Int, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            val result = stockRepository.getOrderDetail(id)
            if (result is Result.Success) {
                orderDetailData.value = result.data
                resultCallback.after()
            } else if (result is Result.Error) {
                resultCallback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }
}
