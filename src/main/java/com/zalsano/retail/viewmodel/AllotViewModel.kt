/*
 * Backs the store-to-store allot screens by loading outgoing and incoming order lists, the
 * receiving-store list, local goods categories and goods, and order details, and publishing each
 * into LiveData the UI observes. A cart of AllotGoodsBean items lives in cartGoodsData. Scans,
 * addGoods, plus and reduce change it; save and getData store and restore it as a JSON draft under
 * BusinessType.TRANSFER_OUT, and clear wipes both the cart and the draft. submitAllotOrder and
 * approveOrder first call calculationTotal and then read calculationData straight back, so they
 * depend on that value being set in the same call. Network calls report progress through
 * ResultCallback's before, after, message and error.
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
import com.zalsano.general.model.request.AllotOrderReq
import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.response.AllotGoodsBean
import com.zalsano.general.model.response.AllotInOrderBean
import com.zalsano.general.model.response.AllotOrderBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.model.response.StoreBean
import com.zalsano.general.room.DrpInfoBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.AllotRepository
import com.zalsano.retail.repository.DrpGoodsRepository
import com.zalsano.retail.repository.GoodsRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AllotViewModel : BaseViewModel() {

    /**
     * Both list loaders write here, and each load replaces the list with one page rather than
     * appending to it.
     */
    val orderListData: MutableLiveData<List<AllotOrderBean>> = MutableLiveData()
    val storeListData: MutableLiveData<List<StoreBean>> = MutableLiveData()
    val categoryData: MutableLiveData<List<GoodsCategoryBean>> = MutableLiveData()
    val goodsListData: MutableLiveData<List<GoodsBean>> = MutableLiveData()
    /**
     * plus and addGoods change this ArrayList in place and then reassign it so observers fire;
     * reduce replaces it with a filtered copy.
     */
    val cartGoodsData: MutableLiveData<ArrayList<AllotGoodsBean>> = MutableLiveData()
    val searchGoodsData: MutableLiveData<List<GoodsBean>> = MutableLiveData()
    /**
     * Set to true only after an order is submitted or approved successfully.
     */
    val allotOrderResultData: UnPeekLiveData<Boolean> = UnPeekLiveData()
    /**
     * first is the summed quantity and second is the summed amount, as computed by
     * calculationTotal.
     */
    val calculationData: MutableLiveData<Pair<@ParameterName(name = "count") Double, @ParameterName(name = "total") Double>> =
        MutableLiveData()
    val allotOrderData: MutableLiveData<AllotInOrderBean> = MutableLiveData()
    /**
     * The chosen receiving store; null means none is chosen, and submitAllotOrder rejects that.
     */
    val storeBeanData: MutableLiveData<StoreBean?> = MutableLiveData()

    private val allotRepository: AllotRepository by lazy { AllotRepository(Dispatchers.IO) }
    private val goodsRepository: GoodsRepository by lazy { GoodsRepository(Dispatchers.IO) }
    private val drpGoodsRepository: DrpGoodsRepository by lazy { DrpGoodsRepository(Dispatchers.IO) }
    /**
     * Holds the collector for the current category's goods flow so that getGoodsByDB can cancel it
     * before starting another.
     */
    private var goodsJob: Job? = null

    /**
     * before() fires before the request, after() only on success, and on failure only error() is
     * called.
     */
    fun getAllotOutOrderList(page: Int = 1, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            val result = allotRepository.getAllotOutList(
                PageBean(
                    current = page
                )
            )
            when (result) {
                is Result.Success -> {
                    orderListData.value = result.data
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    /**
     * A null receivingStoreId is passed into PageBean unchanged.
     */
    fun getAllotInOrderList(
        receivingStoreId: String? = null,
        page: Int = 1,
        resultCallback: ResultCallback
    ) {
        viewModelScope.launch {
            resultCallback.before()
            val result = allotRepository.getAllotInList(
                PageBean(
                    current = page,
                    receivingStoreId = receivingStoreId
                )
            )
            when (result) {
                is Result.Success -> {
                    orderListData.value = result.data
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    /**
     * 获取所有商品分类
     */
    fun queryCategory() {
        viewModelScope.launch {
            // Each emission from the category flow marks its first entry as selected and is then
            // published; an empty list is published as is.
            goodsRepository.queryGoodsCategory().collect {
                it.forEachIndexed { index, t ->
                    if (index == 0) t.select = true
                }
                categoryData.value = it
            }
        }
    }

    /**
     * 根据类别获取商品
     */
    fun getGoodsByDB(cateId: String) {
        // Without this cancel, an older category's flow could keep posting and overwrite the goods
        // of the newly chosen category.
        goodsJob?.cancel()
        goodsJob = viewModelScope.launch {
            // Missing ids fall back to an empty string.
            val storeId = mKv.decodeString("storeId", "")
            val merchantId = mKv.decodeString("merchantId", "")
            // cateId must be numeric, because toInt throws NumberFormatException otherwise.
            db.goodsDao().getGoodsByChange(cateId.toInt(), 20, storeId, merchantId)
                .collect {
                    Logger.d("$cateId, $it")
                    // postValue is used here, so observers see the latest emission asynchronously.
                    goodsListData.postValue(it)
                }
        }
    }

    fun getGoodsByBarcode(
        otherName: String? = null,
        barcode: String? = null,
        resultCallback: ResultCallback
    ) {
    }

    /**
     * Resolves a scanned key in order: several matches go to searchGoodsData so the user can pick
     * one, a single match is checked and then added or listed, and no match falls through to the
     * spec-barcode lookup.
     */
    fun getGoodsByScan(key: String, resultCallback: ResultCallback) {
        viewModelScope.launch {
            goodsRepository.getGoodsByKey(key).run {
                if (this.size > 1) {
                    searchGoodsData.value = this
                    return@launch
                }
                if (this.size == 1) {
                    val goodsBean = this[0]
                    // A single match with openCombination 2 and father false is rejected; when
                    // father is null this check is skipped.
                    if (goodsBean.openCombination == 2 && goodsBean.father != null) {
                        if (!goodsBean.father!!) {
                            resultCallback.error(1006, "转货商品不允许调拨")
                            return@launch
                        }
                    }
                    // Goods whose status is OUT are refused before any cart change.
                    if (goodsBean.status == GoodsStatus.OUT.id) {
                        resultCallback.error(1006, "此商品已淘汰")
                        return@launch
                    }
                    // Plain goods without specs and not priced as WIDGET go straight into the
                    // cart, with deliveryPrice converted to Double.
                    if (!goodsBean.openSpecs && goodsBean.pricingMethod != SpecType.WIDGET.id) {
                        val drpGoodsBean = DrpGoodsBean(
                            goodsId = goodsBean.id.toString(),
                            barCode = goodsBean.barCode,
                            goodsName = goodsBean.goodsName,
                            retailPrice = goodsBean.retailPrice,
                            deliveryPrice = goodsBean.deliveryPrice?.toDouble(),
                            goodsCategoryId = goodsBean.goodsCategoryId.toString()
                        )
                        addGoods(drpGoodsBean)
                        return@launch
                    }
                    // Goods with specs are listed so a spec can be chosen; what remains,
                    // WIDGET-priced goods without specs, reports 1007.
                    if (goodsBean.openSpecs) {
                        searchGoodsData.value = this
                        return@launch
                    } else {
                        resultCallback.error(1007, "没有搜索到商品")
                        return@launch
                    }
                }
                // Reached only when no goods matched the key directly, so the key is tried as a
                // spec barcode.
                val bean = goodsRepository.getSpecGoodsByKey(key)
                bean?.let {
                    // The stored specGoodsList JSON is parsed with Moshi; a null parse result
                    // leaves forEach with nothing to do.
                    it.asGoodsSpecsMapList = Moshi.Builder().build()
                        .adapter<List<SpecGoodsBean>>(
                            Types.newParameterizedType(
                                List::class.java,
                                SpecGoodsBean::class.java
                            )
                        ).fromJson(it.specGoodsList)
                    // Every spec whose barcode equals the key is added. The name, delivery price
                    // and category come from the parent bean, and the retail price comes from the
                    // spec.
                    it.asGoodsSpecsMapList?.forEach { specGoodsBean ->
                        if (specGoodsBean.specsBarCode == key) {
                            val drpGoodsBean = DrpGoodsBean(
                                goodsId = specGoodsBean.goodsId.toString(),
                                barCode = specGoodsBean.specsBarCode,
                                goodsName = bean.goodsName,
                                retailPrice = specGoodsBean.retailPrice,
                                deliveryPrice = bean.deliveryPrice?.toDouble(),
                                goodsCategoryId = bean.goodsCategoryId.toString()
                            )
                            addGoods(drpGoodsBean)
                        }
                    }
                    // Once a parent bean is found, no error is reported, even when none of its
                    // specs matched.
                    return@launch
                }
                // Reached only when the spec lookup returns null.
                resultCallback.error(1007, "没有搜索到商品")
            }
        }
    }

    fun clear() {
        // Resets the selection and the in-memory cart at once, while the saved draft is deleted
        // asynchronously.
        storeBeanData.value = null
        cartGoodsData.value = ArrayList()
        viewModelScope.launch {
            drpGoodsRepository.deleteData(type = BusinessType.TRANSFER_OUT)
        }
    }

    fun selectStore(storeBean: StoreBean) {
        storeBeanData.value = storeBean
    }

    fun plus(barcode: String) {
        // Only the first item with this barcode is incremented; an unknown barcode leaves the list
        // unchanged, though it is still reassigned.
        val list = cartGoodsData.value ?: ArrayList()
        //在购物车的商品数量加1
        list.firstOrNull { it.goodsBarCode == barcode }?.let {
            it.goodsNum += 1
        }
        cartGoodsData.value = list
    }

    fun reduce(barcode: String) {
        // For example, an item at goodsNum 1 drops to 0 and the filter then removes it from the
        // cart.
        val list = cartGoodsData.value ?: ArrayList()
        //在购物车的商品数量减1，数量不大于0的商品移出购物车
        list.firstOrNull { it.goodsBarCode == barcode }?.let {
            it.goodsNum -= 1
        }
        cartGoodsData.value = ArrayList(list.filter {
            it.goodsNum > 0
        })
    }

    /**
     * 加入购物车
     */
    fun addGoods(goods: DrpGoodsBean) {
        // A missing delivery price becomes 0.0, which submitAllotOrder later rejects.
        val list = cartGoodsData.value ?: ArrayList()
        AllotGoodsBean(
            goodsId = goods.goodsId,
            goodsName = goods.goodsName,
            specGoodsMapId = goods.specsMapId,
            goodsBarCode = goods.barCode,
            deliveryPrice = goods.deliveryPrice ?: 0.0
        ).run {
            // Duplicates are found through AllotGoodsBean equality. A new item goes to the top of
            // the cart, and an existing one has its quantity raised through plus, matched by
            // barcode.
            if (!list.contains(this)) {
                list.add(0, this)
                cartGoodsData.value = list
            } else {
                plus(goods.barCode)
            }
        }
    }

    /**
     * 从数据库获取数据
     */
    fun getData() {
        viewModelScope.launch {
            // When no draft is saved, the cart is left as it is.
            drpGoodsRepository.getData(BusinessType.TRANSFER_OUT)?.run {
                val list = Gson().fromJson<List<AllotGoodsBean>>(
                    this.goodsStr,
                    object : TypeToken<List<AllotGoodsBean>>() {}.type
                )
                // The cast relies on Gson building an ArrayList when it deserializes a List type.
                cartGoodsData.value = list as ArrayList<AllotGoodsBean>
            }
        }
    }

    /**
     * 保存当前的购物车数据
     */
    fun save() {
        val list = cartGoodsData.value ?: ArrayList()
        // An empty cart writes nothing and deletes a previously saved draft.
        if (list.isNotEmpty()) {
            // The JSON is built before the launch, so the stored draft reflects the cart at the
            // moment save is called.
            val json = Gson().toJson(list)
            viewModelScope.launch {
                val merchantId = mKv.decodeString("merchantId", "")
                val storeId = mKv.decodeString("storeId", "")
                DrpInfoBean(
                    merchantId = merchantId ?: "",
                    storeId = storeId ?: "",
                    goodsStr = json,
                    type = BusinessType.TRANSFER_OUT.id
                ).run {
                    drpGoodsRepository.saveData(this)
                }
            }
        } else {
            viewModelScope.launch { drpGoodsRepository.deleteData(BusinessType.TRANSFER_OUT) }
        }
    }

    /**
     * Example: items at prices 2.5 and 4.0 with quantities 2 and 1 give count 3.0 and total 9.0; a
     * null price counts as 0.0.
     */
    fun calculationTotal(data: List<AllotGoodsBean>) {
        var count = 0.0
        var total = 0.0
        data.forEach {
            count = BigDecimalUtil.add(count, it.goodsNum)
            total = BigDecimalUtil.add(total, BigDecimalUtil.mul(it.deliveryPrice ?: 0.0, it.goodsNum, scale = 2))
            // Writes subtotalAmount onto each item, which changes the passed list itself (cart
            // items or order detail lines).
            it.subtotalAmount = BigDecimalUtil.mul(it.deliveryPrice ?: 0.0, it.goodsNum)
        }
        // This is a synchronous setValue, so it must run on the main thread; the callers read the
        // value straight afterwards.
        calculationData.value = Pair(count, total)
    }

    fun getStoreList(resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            val result = allotRepository.getAllStore()
            when (result) {
                is Result.Success -> {
                    // The user's own store is filtered out as a target; if no store id is saved,
                    // "-1" is compared instead.
                    val storeId = mKv.decodeString("storeId", "-1") ?: "-1"
                    val list = ArrayList(result.data.filter {
                        it.id != storeId
                    })
                    storeListData.value = list
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    fun submitAllotOrder(remarks: String? = null, resultCallback: ResultCallback) {
        viewModelScope.launch {
            val storeBean = storeBeanData.value ?: run {
                resultCallback.error(-1, "没有选择门店")
                return@launch
            }
            val goodsList = cartGoodsData.value ?: ArrayList()
            // A single item with quantity at or below zero, or a null or non-positive price, stops
            // the whole submission.
            goodsList.firstOrNull {
                it.goodsNum <= 0 || (it.deliveryPrice ?: 0.0) <= 0
            }?.run {
                resultCallback.error(-1, "商品价格或者数量不能为0")
                return@launch
            }
            calculationTotal(goodsList)
            val calculationPair = calculationData.value ?: run {
                resultCallback.error(-1, "选择的数据有误")
                return@launch
            }
            // The sending store and warehouse come from local storage and default to "-1" and ""
            // respectively.
            val outStoreId = mKv.decodeString("storeId", "-1") ?: "-1"
            val warehouseId = mKv.decodeString("warehouseId", "")
            val inWarehouseId = storeBean.warehouseId ?: ""
            // Arguments are positional, so their order must match AllotOrderReq's constructor.
            val reqData = AllotOrderReq(
                storeBean.id,
                inWarehouseId,
                outStoreId,
                warehouseId ?: "",
                calculationPair.second,
                goodsList,
                calculationPair.first,
                remarks
            )
            // before() is called only after validation passes, so validation errors never start
            // the loading state.
            resultCallback.before()
            val result = allotRepository.submitAllotOrder(reqData)
            when (result) {
                is Result.Success -> {
                    allotOrderResultData.value = true
                    // On success, message() is called instead of after().
                    resultCallback.message("提交成功")
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    fun getOrderDetail(id: String, type: Int, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            // type 1 loads an incoming order; any other value loads an outgoing one.
            val result =
                if (type != 1) allotRepository.getOutOrderDetail(id) else allotRepository.getInOrderDetail(
                    id
                )
            when (result) {
                is Result.Success -> {
                    result.data.goodsMapMVOList.forEach {
                        // Keeps each line's original quantity before the user edits goodsNum.
                        it.orgGoodsNum = it.goodsNum
                    }
                    allotOrderData.value = result.data
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    fun approveOrder(resultCallback: ResultCallback) {
        viewModelScope.launch {
            // When no detail is loaded, nothing happens and no callback fires.
            allotOrderData.value?.run {
                calculationTotal(this.goodsMapMVOList)
                val calculationPair = calculationData.value ?: run {
                    resultCallback.error(-1, "选择的数据有误")
                    return@launch
                }
                // The recalculated totals overwrite the loaded detail bean itself, and that same
                // bean is sent for approval.
                billAmount = calculationPair.second
                blitemNum = calculationPair.first
                resultCallback.before()
                val result = allotRepository.approveOrder(this)
                when (result) {
                    is Result.Success -> {
                        allotOrderResultData.value = true
                        // A non-null differenceId means approval produced a discrepancy record,
                        // which is reported through message() instead of after().
                        if (result.data.differenceId != null)
                            resultCallback.message("生成了调拨差异，请至云后台调拨模块调拨差异下查看明细")
                        else resultCallback.after()
                    }
                    is Result.Error -> {
                        resultCallback.error(result.exception.code, result.exception.errMsg)
                    }
                }
            }
        }
    }
}
