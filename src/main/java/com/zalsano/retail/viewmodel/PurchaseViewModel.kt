/*
 * Manages one purchase cart that serves both stock-in and purchase-return orders, plus the paged
 * order lists and order details shown next to it. Goods reach the cart in one of three ways: a
 * scan or keyword search through getGoodsByScan, direct addGoods calls, or a staged batch moved in
 * by addConfirmedGoods. Each path requires a supplier in supplierData first. The cart is an
 * ArrayList held in cartGoodsData; most methods change it in place and then reassign it so
 * observers are notified. calculationTotal fills per-line amounts and the totals, and the submit
 * methods send the cart through PurchaseRepository and then call clear. Drafts are stored per
 * BusinessType through DrpGoodsRepository by save and read back by getData, while the supplier is
 * kept as JSON under one mKv key shared by both types.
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
import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.PurchaseGoodsBean
import com.zalsano.general.model.response.PurchaseRefundBean
import com.zalsano.general.model.response.PurchaseRefundOrderBean
import com.zalsano.general.model.response.PurchaseStorageBean
import com.zalsano.general.model.response.PurchaseStorageOrderBean
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.model.response.SupplierRuleBean
import com.zalsano.general.model.response.WarehouseBean
import com.zalsano.general.room.DrpInfoBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.room.SupplierBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.DrpGoodsRepository
import com.zalsano.retail.repository.GoodsRepository
import com.zalsano.retail.repository.PurchaseRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PurchaseViewModel : BaseViewModel() {

    /**
     * Filled page by page by getPurchaseStorageOrderList. Each load only appends, so nothing here
     * resets the list, even when page 1 is requested again.
     */
    val storageOrderData = MutableLiveData<ArrayList<PurchaseStorageOrderBean>>()
    val refundOrderData = MutableLiveData<ArrayList<PurchaseRefundOrderBean>>()

    val categoryData = MutableLiveData<List<GoodsCategoryBean>>()
    val goodsListData = MutableLiveData<List<GoodsBean>>()

    /**
     * The same cart list is used for stock-in and return; which one it is depends only on the
     * BusinessType passed to save, getData and clear.
     */
    val cartGoodsData = MutableLiveData<ArrayList<PurchaseGoodsBean>>()
    val searchGoodsData = MutableLiveData<List<GoodsBean>>()
    /**
     * Totals in order: quantity bought, gift quantity, price total.
     */
    val calculationData = MutableLiveData<Triple<Double, Double, Double>>()
    val supplierData = MutableLiveData<SupplierBean>()
    private val warehouseData = MutableLiveData<WarehouseBean>()
    /**
     * Set to true only after a purchase stock-in or refund submit succeeds.
     */
    val purchaseOrderResultData = UnPeekLiveData<Boolean>()
    val orderInfoData = MutableLiveData<PurchaseStorageBean>()
    val refundOrderInfoData = MutableLiveData<PurchaseRefundBean>()

    /**
     * Staging list for picked goods. addConfirmedGoods moves it into the cart and cancelGoods
     * discards it; both leave it empty.
     */
    val unconfirmedGoodsData = MutableLiveData<List<DrpGoodsBean>>()


    /**
     * Stays false until purchaseRule succeeds, then copies greaterGoodsPrice from the rule.
     */
    var priceMoreThan = false
    private var storeIds = ""
    /**
     * Holds the running category collection so getGoodsByDB can cancel it before starting the next
     * one.
     */
    private var goodsJob: Job? = null


    /**
     * Each staged item becomes a PurchaseGoodsBean with buyPrice used for both price fields. Items
     * are inserted at index 0 and skipped when contains finds an equal item. Example: staged [A,
     * B] onto cart [C] gives [B, A, C].
     */
    fun addConfirmedGoods() {
        val goodsList = cartGoodsData.value ?: arrayListOf()
        val goodsData = unconfirmedGoodsData.value
        goodsData?.forEach {
            val goods = PurchaseGoodsBean(
                it.goodsId,
                it.barCode,
                it.goodsName,
                it.buyPrice,
                it.buyPrice,
                it.retailPrice,
                it.specsMapId,
                inventoryNum = it.inventoryNum
            )
            if (!goodsList.contains(goods)) {
                goodsList.add(0, goods)
            }
        }
        // Staging is emptied even for items skipped as duplicates, so they are dropped rather than
        // left waiting.
        unconfirmedGoodsData.value = arrayListOf()
        cartGoodsData.value = goodsList
    }

    fun cancelGoods() {
        unconfirmedGoodsData.value = arrayListOf()
    }

    fun hasSupplier(): Boolean {
        return supplierData.value != null
    }

    /**
     * Only a success updates priceMoreThan and storeIds; on an error both keep their previous
     * values.
     */
    fun purchaseRule() {
        viewModelScope.launch {
            when (val result = purchaseRepository.purchaseRule()) {
                is Result.Success -> {
                    result.data.run {
                        priceMoreThan = greaterGoodsPrice
                        storeIds = storeIdList
                    }
                }
                is Result.Error -> {

                }
                else -> {}
            }
        }
    }

    /**
     * 采购入库订单列表
     */
    fun getPurchaseStorageOrderList(
        page: Int = 1,
        resultCallback: ResultCallback
    ) {
        // before() runs first. On success the list is updated and then after() runs; on failure
        // error() runs and after() does not.
        viewModelScope.launch {
            resultCallback.before()
            val pageBean = PageBean(page)
            when (val result =
                purchaseRepository.getPurchaseStorageOrderList(pageBean)
            ) {
                is Result.Success -> {
                    // Results are merged into the existing list, and an item already present by
                    // equals is not added twice. Example: a list of 10 plus a page of 10 that
                    // repeats 2 of them gives 18.
                    val list = storageOrderData.value ?: arrayListOf()
                    result.data.forEach {
                        if (!list.contains(it)) {
                            list.add(it)
                        }
                    }
                    storageOrderData.value = list
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(
                        result.exception.code,
                        result.exception.errMsg
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * 采购退货订单列表
     */
    fun purchaseRefundOrderList(
        page: Int = 1,
        resultCallback: ResultCallback
    ) {
        viewModelScope.launch {
            resultCallback.before()
            val pageBean = PageBean(page)
            when (val result =
                purchaseRepository.purchaseRefundOrder(pageBean)) {
                is Result.Success -> {
                    val list = refundOrderData.value ?: arrayListOf()
                    result.data.forEach {
                        if (!list.contains(it)) {
                            list.add(it)
                        }
                    }
                    refundOrderData.value = list
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(
                        result.exception.code,
                        result.exception.errMsg
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * 获取商品分类
     */
    fun queryCategory() {
        viewModelScope.launch {
            // The repository returns a flow, and every emission is republished with its first
            // category marked selected. An empty list publishes with nothing selected.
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

    private val purchaseRepository by lazy {
        PurchaseRepository(
            Dispatchers.IO
        )
    }

    private val goodsRepository by lazy {
        GoodsRepository(
            Dispatchers.IO
        )
    }

    /**
     * 根据商品分类获取商品
     */
    fun getGoodsByDB(cateId: String) {
        // Cancelling first stops an older category's flow from overwriting goodsListData after the
        // user switches category.
        goodsJob?.cancel()
        goodsJob = viewModelScope.launch {
            val storeId = mKv.decodeString("storeId", "")
            val merchantId = mKv.decodeString("merchantId", "")
            // cateId must parse as an Int; toInt() throws NumberFormatException otherwise. Results
            // are delivered through postValue, which hands them to observers asynchronously on the
            // main thread.
            db.goodsDao()
                .getGoodsByChange(cateId.toInt(), 20, storeId, merchantId)
                .collect {
                    Logger.d("$cateId, $it")
                    goodsListData.postValue(it)
                }
        }
    }

    private val drpGoodsRepository by lazy { DrpGoodsRepository(Dispatchers.IO) }

    /**
     * Cart and supplier are reset immediately. The stored supplier key is removed, and the draft
     * for this type is deleted in a coroutine, so that deletion finishes later.
     */
    fun clear(type: BusinessType) {
        supplierData.value = null
        cartGoodsData.value = arrayListOf()
        mKv.remove("supplier")
        viewModelScope.launch {
            drpGoodsRepository.deleteData(type)
        }
    }

    /**
     * 从数据库获取商品数据
     */
    fun getData(type: BusinessType) {
        // The draft JSON for this type is parsed with Gson into the cart; if no draft exists the
        // cart is left as it was. The supplier is restored from mKv either way.
        viewModelScope.launch {
            drpGoodsRepository.getData(type)?.let {
                val goods: List<PurchaseGoodsBean> =
                    Gson().fromJson(it.goodsStr, object : TypeToken<List<PurchaseGoodsBean>>() {}.type)
                cartGoodsData.value = goods as ArrayList<PurchaseGoodsBean>?
            }

            val supplier = mKv.decodeString("supplier")
            supplierData.value = Gson().fromJson(supplier, SupplierBean::class.java)
        }
    }

    /**
     * 保存购物袋数据
     */
    fun save(type : BusinessType) {
        // Every line is serialized to JSON and saved with the merchantId and storeId from mKv and
        // type.id. Because the supplier uses a single key, saving one type replaces the supplier
        // stored for the other.
        val goodsList = cartGoodsData.value ?: arrayListOf()
        // An empty cart saves nothing, not even the supplier. A draft saved earlier for this
        // type is deleted instead.
        if (goodsList.isNullOrEmpty()) {
            viewModelScope.launch {
                drpGoodsRepository.deleteData(type)
            }
            return
        }
        // A null supplier is written by Gson as the JSON null literal, which getData reads back as
        // null.
        val supplier = supplierData.value
        mKv.encode(
            "supplier", Gson().toJson(supplier)
        )
        val goods = Gson().toJson(goodsList)
        viewModelScope.launch {
            val merchantId = mKv.decodeString("merchantId", "") ?: ""
            val storeId = mKv.decodeString("storeId", "") ?: ""
            val drpInfo = DrpInfoBean(
                merchantId,
                storeId,
                goods,
                type.id
            )
            drpGoodsRepository.saveData(drpInfo)
        }
    }

    /**
     * 增加购物袋中商品的数量
     */
    fun plus(barcode: String) {
        // Only the first line with this barcode is incremented. An unknown barcode changes
        // nothing, but the list is still reassigned.
        val goodsList = cartGoodsData.value ?: arrayListOf()
        val goods = goodsList.find { it.barCode == barcode }
        goods?.run {
            goodsNum ++
        }
        cartGoodsData.value = goodsList
    }

    /**
     * 将商品减掉
     */
    fun reduce(barcode: String) {
        // The list is rebuilt without lines at zero or below, so reducing a quantity of 1 removes
        // the line. Example: quantities [1, 3] after reducing the first give a one-line list [3].
        val goodsList = cartGoodsData.value ?: arrayListOf()
        val goods = goodsList.find { it.barCode == barcode }
        goods?.run {
            goodsNum --
        }
        cartGoodsData.value = ArrayList(
            goodsList.filter { it.goodsNum > 0 }
        )
    }

    fun getGoodsByBarcode(
        otherName: String? = null,
        barcode: String? = null,
        isKey: Boolean = false,
        resultCallback: ResultCallback
    ) {
    }

    /**
     * 通过关键字搜索商品
     */
    fun getGoodsByScan( key: String, resultCallback: ResultCallback) {
        // With no supplier this fails at once with code -1. Otherwise the lookup goes like this:
        // several matches are shown in searchGoodsData for picking, one match is checked and then
        // added or shown, and no match falls through to a spec-barcode lookup.
        if (supplierData.value == null) {
            resultCallback.error(-1, "请选择供应商")
            return
        }
        viewModelScope.launch {
           val list = goodsRepository.getGoodsByKey(key)

           if (list.size > 1) {
               searchGoodsData.value = list
               return@launch
           }

            if (list.size == 1) {
               val goods = list[0]

               // Goods with openCombination 2 are rejected only when father is explicitly false; a
               // null father passes this check.
               if (goods.openCombination == 2) {
                   if (goods.father != null && !goods.father!!) {
                       resultCallback.error(1006, "转货商品不允许采购")
                       return@launch
                   }
               }
                // Goods whose status equals GoodsStatus.OUT.id are rejected with 1006.
                if (goods.status == GoodsStatus.OUT.id) {
                    resultCallback.error(1006, "此商品已淘汰")
                    return@launch
                }
                // Goods with no specs and a pricing method other than SpecType.WIDGET.id go
                // straight into the cart through addGoods, with buyPrice converted to Double.
                if (!goods.openSpecs
                    && goods.pricingMethod != SpecType.WIDGET.id) {
                    val bean = DrpGoodsBean(
                        goods.id.toString(),
                        goods.barCode,
                        goods.goodsName,
                        goods.retailPrice,
                        null,
                        null,
                        goods.buyPrice?.toDouble(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        goods.goodsCategoryId.toString()
                    )
                    addGoods(bean, resultCallback)
                    return@launch
                }

                 // Goods with specs are shown for the user to pick a spec. No-spec goods with
                 // WIDGET pricing end here with error 1007.
                 if (goods.openSpecs) {
                    searchGoodsData.value = list
                 } else {
                     resultCallback.error(1007, "没有搜索到商品")
                 }

                return@launch
            }

            // The key is tried as a spec barcode. The spec goods' specGoodsList JSON is parsed
            // with Moshi, and every spec whose specsBarCode equals the key is added. If no spec
            // matches, no callback is called.
            val bean = goodsRepository.getSpecGoodsByKey(key)
            if (bean != null) {
                val adapter = Moshi.Builder().build()
                    .adapter<List<SpecGoodsBean>>(
                        Types.newParameterizedType(
                            List::class.java,
                            SpecGoodsBean::class.java
                        )
                    )
                bean.asGoodsSpecsMapList = adapter.fromJson(bean.specGoodsList)
                bean.asGoodsSpecsMapList?.forEach {
                    if (it.specsBarCode == key) {
                        // Id, barcode and retail price come from the spec; name, buy price and
                        // category come from the parent goods.
                        val goodsBean = DrpGoodsBean(
                            it.goodsId.toString(),
                            it.specsBarCode,
                            bean.goodsName,
                            it.retailPrice,
                            null,
                            null,
                            bean.buyPrice?.toDouble(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            bean.goodsCategoryId.toString()
                        )
                        addGoods(goodsBean, resultCallback)
                    }
                }
            } else {
                resultCallback.error(1007, "没有搜索到商品")
            }
        }
    }

    /**
     * 将从数据库获取到的商品添加到购物袋
     */
     fun addGoods(goods: DrpGoodsBean, callback: ResultCallback) {
        // Without a supplier, error -1 is reported and nothing is added. A new line is inserted at
        // the front. A line already present by equals has its quantity raised through plus, found
        // by barcode.
        if (supplierData.value == null) {
            callback.error(-1, "请选择供应商")
            return
        }
        val goodsList = cartGoodsData.value ?: arrayListOf()
        val newGoods = PurchaseGoodsBean(
            goods.goodsId,
            goods.barCode,
            goods.goodsName,
            goods.buyPrice,
            goods.buyPrice,
            goods.retailPrice,
            goods.specsMapId,
            inventoryNum = goods.inventoryNum
        )
        if (!goodsList.contains(newGoods)) {
            goodsList.add(0, newGoods)
            cartGoodsData.value = goodsList
        } else {
            plus(goods.barCode)
        }
    }

    /**
     * 选择供应商
     */
    fun selectSupplier(supplier: SupplierBean) {
        supplierData.value = supplier
    }

    /**
     * 计算采购入库单的汇总金额
     */
    fun calculationTotal(data: List<PurchaseGoodsBean>) {
        // Each line adds goodsNum and giveGoodsNum to their totals, and adds price × goodsNum
        // rounded to 2 decimals to the price total. Example: lines (2.5 × 3) and (1.2 × 2) give a
        // quantity of 5 and a price total of 9.9. The items themselves are changed in place.
        var buyNumTotal = 0.0
        var giveNumTotal = 0.0
        var priceTotal = 0.0
        data.forEach {
            buyNumTotal = BigDecimalUtil.add(buyNumTotal,it.goodsNum)
            giveNumTotal = BigDecimalUtil.add(giveNumTotal,it.giveGoodsNum)
            priceTotal = BigDecimalUtil.add(priceTotal,BigDecimalUtil.mul(it.price?: 0.0,it.goodsNum, scale = 2))

            it.salesAmount = BigDecimalUtil.mul(it.retailPrice,it.goodsNum)
            // A null price counts as 0, and a null buyPrice divides by 1.0, so the rate then
            // equals price.
            it.discountRate = BigDecimalUtil.div(it.price?: 0.0,it.buyPrice?: 1.0)
            it.totalPrice = BigDecimalUtil.mul(it.price?: 0.0,it.goodsNum)
        }
        calculationData.value = Triple(
            buyNumTotal,
            giveNumTotal,
            priceTotal
        )
    }

    /**
     * 提交采购入库单
     */
    fun purchaseStorage(remarks : String? = null,resultCallback: ResultCallback) {
        // Checks run in this order: supplier, then quantities above zero, then totals. A failed
        // check calls error() without before(), so callers cannot rely on before and after being
        // paired.
        viewModelScope.launch {
            val supplier = supplierData.value
            if (supplier == null) {
                resultCallback.error(-1, "没有选择供应商")
                return@launch
            }
            val goodsList = cartGoodsData.value ?: arrayListOf()
            if (goodsList.any{ it.goodsNum <= 0 }) {
                resultCallback.error(-1, "商品数量不能为0")
                return@launch
            }
            calculationTotal(goodsList)
            val calculationData = calculationData.value ?: run {
                resultCallback.error(-1, "选择的数据有误")
                return@launch
            }
            // The request carries the quantity total and the price total; the gift total is not
            // sent.
            val beanRequest = PurchaseStorageBean(
                supplier.id,
                calculationData.first,
                calculationData.third,
                goodsList,
                null,
                warehouseData.value?.id,
                remarks
            )
            resultCallback.before()
            when (val result = purchaseRepository.purchaseStorage(beanRequest)) {
                is Result.Success -> {
                    // A successful stock-in wipes the cart, the supplier and the PURCHASE_IN draft
                    // before observers are told.
                    clear(BusinessType.PURCHASE_IN)
                    purchaseOrderResultData.value = true
                    resultCallback.after()
                    resultCallback.message("入库成功")
                }
                is Result.Error -> {
                    resultCallback.error(
                        result.exception.code,
                        result.exception.errMsg
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * 获取采购订单详情
     */
    fun getPurchaseStorageOrder(id : String,resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            when (val result = purchaseRepository.getPurchaseStorageOrder(id)) {
                is Result.Success -> {
                    orderInfoData.value = result.data
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(
                        result.exception.code,
                        result.exception.errMsg
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * 提交退货单
     */
    fun purchaseRefund(
        remarks : String? = null,
        orderNo : String? = null,
        storageId : String? = null,
        resultCallback: ResultCallback
    ) {
        viewModelScope.launch {
            val supplier = supplierData.value
            if (supplier == null) {
                resultCallback.error(-1, "没有选择供应商")
                return@launch
            }
            val goodsList = cartGoodsData.value ?: arrayListOf()
            // Every line's type is set in place before validation, so it stays changed even if a
            // later check returns early.
            goodsList.forEach {
                it.type = 30
            }
            if (goodsList.any{ it.goodsNum <= 0 }) {
                resultCallback.error(-1, "商品数量不能为0")
                return@launch
            }
            calculationTotal(goodsList)
            val calculationData = calculationData.value ?: run {
                resultCallback.error(-1, "选择的数据有误")
                return@launch
            }
            // Only the price total from calculationData goes into the refund request.
            val beanRequest = PurchaseRefundBean(
                supplier.id,
                calculationData.third,
                goodsList,
                null,
                warehouseData.value?.id,
                remarks,
                orderNo,
                storageId
            )
            resultCallback.before()
            when (val result = purchaseRepository.purchaseRefund(beanRequest)) {
                is Result.Success -> {
                    // A successful refund clears the PURCHASE_OUT draft, not the stock-in one.
                    clear(BusinessType.PURCHASE_OUT)
                    purchaseOrderResultData.value = true
                    resultCallback.after()
                    resultCallback.message("提交成功")
                }
                is Result.Error -> {
                    resultCallback.error(
                        result.exception.code,
                        result.exception.errMsg
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * 获取退货单详情
     */
    fun getPurchaseRefundOrder(id : Int,resultCallback: ResultCallback) {
        // Loads a single refund order into refundOrderInfoData, with the same before, after and
        // error handling as getPurchaseStorageOrder.
        viewModelScope.launch {
            resultCallback.before()
            when (val result = purchaseRepository.refundOrderDetail(id)) {
                is Result.Success -> {
                    refundOrderInfoData.value = result.data
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(
                        result.exception.code,
                        result.exception.errMsg
                    )
                }
                else -> {
                }
            }
        }
    }


}
