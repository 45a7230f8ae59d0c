/*
 * Backs the retail goods screens: it loads categories and goods from the network and from the
 * local database, and turns a scanned code into either a cart item, a list to pick from, or a "not
 * found" event. Results go out to the UI through hot SharedFlows and LiveData rather than return
 * values, so the UI must be collecting or observing before these methods are called. A scan is
 * checked in a fixed order: plain goods, then spec barcodes, then weighed-goods barcodes, stopping
 * at the first match. Most other public methods only launch a coroutine in viewModelScope and hand
 * the work to a repository or a suspend helper.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.contro.GoodsContro
import com.zalsano.general.enums.GoodsStatus
import com.zalsano.general.enums.SpecType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.request.SupplierReq
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.RegexUtil
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.GoodsRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn

class GoodsViewModel : BaseViewModel(), GoodsContro {
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value, and a value emitted while nobody collects is dropped.
     */
    internal val _goodsCategoryFlow: MutableSharedFlow<List<GoodsCategoryBean>> =
        MutableSharedFlow()
    val goodsCategoryFlow = _goodsCategoryFlow.asSharedFlow()

    private var currCateId = 0
    /**
     * Holds the running database collection for the goods list, so the next getGoodsByDB call can
     * stop the old one.
     */
    private var goodsJob: Job? = null

    internal val goodsRepository: GoodsRepository by lazy {
        GoodsRepository()
    }

    val goodsListData: MutableLiveData<List<GoodsBean>> = MutableLiveData()

    val searchGoodsListData: MutableLiveData<List<GoodsBean>> = MutableLiveData()

    private val _searchGoodsFlow: MutableSharedFlow<CartGoodsBean> = MutableSharedFlow()
    val searchGoodsFlow = _searchGoodsFlow.asSharedFlow()

    /**
     * Receives a single scanned item that has a recipe enabled, so the UI can ask how it should be
     * made before it goes into the cart.
     */
    val doWayGoodsData: UnPeekLiveData<GoodsBean> = UnPeekLiveData()

    /**
     * Carries the scanned key and a flag; every emit in this class passes true.
     */
    private val _noSearchGoodsFlow: MutableSharedFlow<Pair<String, Boolean>> = MutableSharedFlow()
    val noSearchGoodsData = _noSearchGoodsFlow.asSharedFlow()

    private val _categoryFlow: MutableSharedFlow<List<GoodsCategoryBean>> = MutableSharedFlow()
    val categoryFlow = _categoryFlow.asSharedFlow()

    //商品文件下载完成
    val downloadFinish = MutableSharedFlow<String>()

    internal val _comGoodsFlow: MutableSharedFlow<List<GoodsBean>> = MutableSharedFlow()
    val comGoodsFlow = _comGoodsFlow.asSharedFlow()

    /**
     * 网络拉取商品分类数据
     */
    fun getGoodsCateByNet(resultCallback: ResultCallback){
        // Started in its own coroutine and not awaited, so spec names load alongside the
        // categories and a failure there does not reach resultCallback.
        getSpecNames()
        viewModelScope.launch {
            //获取分类
            val result = goodsRepository.getGoodsAllCate()
            // Only the error case is handled here; on success nothing is emitted or called back
            // from this method.
            when (result) {
                is Result.Error -> {
                    // The error message goes to downloadFinish first and then to the callback, so
                    // listeners on either side learn that the load ended.
                    downloadFinish.emit(result.exception.errMsg)
                    resultCallback.error(result.exception.code,result.exception.errMsg)
                }
                else ->{}
            }
        }
    }

    /**
     * 获取规格名称
     */
    private fun getSpecNames() {
        viewModelScope.launch {
            goodsRepository.getGoodsSpec()
        }
    }

    //获取数据库存储的商品分类数据
    fun getGoodsCateByDB() {
        //获取数据库的分类
        viewModelScope.launch {
            // This collection stays open until viewModelScope is cleared, and each database change
            // emits the whole category list again; calling this twice starts two collectors.
            db.goodsDao().observeGoodsCate()
                .flowOn(Dispatchers.IO)
                .collect {
                    _goodsCategoryFlow.emit(it)
                }
        }
    }

    /**
     * goodsCategoryId must be a numeric string, because toInt throws on anything else.
     */
    fun getGoodsByDB(goodsCategoryId: String,status:Int = 10) {
        // Cancelling first means only the latest category's query keeps posting, so an older,
        // slower query cannot overwrite the list.
        goodsJob?.cancel()
        goodsJob = viewModelScope.launch (Dispatchers.IO){
            // Store and merchant ids are read under these keys and default to empty strings when
            // absent.
            val storeId = mKv.decodeString("storeId", "")
            val merchantId = mKv.decodeString("merchantId", "")

            // postValue is used because this runs on the IO dispatcher; each database change posts
            // a fresh copy of the list.
            db.goodsDao().getGoodsByChange(goodsCategoryId.toInt(),status,storeId,merchantId)
                .collect { goodsList->
                    goodsListData.postValue(goodsList.toMutableList())
                }
        }
    }


    /**
     * Runs on viewModelScope's main dispatcher, which is why LiveData.value can be set directly in
     * the branches below.
     */
    fun getGoodsByScan(key: String, callback: ResultCallback? = null) {
        viewModelScope.launch {
            //首先查询商品有无
            var goods = goodsRepository.getGoodsByKey(key)
            // More than one match for the same code: the UI gets the full list and lets the user
            // choose.
            if (goods.isNotEmpty() && goods.size > 1) {
                //多个商品匹配此条码
                searchGoodsListData.value = goods
                return@launch
            }
            if (goods.isNotEmpty() && goods.size == 1) {
                //商品本身条形码
                val goodsBean = goods[0]
                // Halted and retired goods are rejected before any routing, and the callback is
                // optional, so with no callback such a scan produces no event at all.
                if (goodsBean.status == GoodsStatus.HALT_SALES.id){
                    //停售商品
                    callback?.error(1006,"此商品已停售")
                    return@launch
                }
                if (goodsBean.status == GoodsStatus.OUT.id){
                    //淘汰商品
                    callback?.error(1006,"此商品已淘汰")
                    return@launch
                }
                // Goods with specs or sold by weight need a choice or a weight, so they go to the
                // picker list even when there is only one match.
                if (goodsBean.openSpecs || goodsBean.pricingMethod == SpecType.WIDGET.id) {
                    //开启了规格或者称重商品，弹窗选择
                    searchGoodsListData.value = goods
                    return@launch
                }
                if (goodsBean.openRecipe) {
                    //商品开启了配方功能
                    doWayGoodsData.value = goodsBean
                    return@launch
                }

                //非规格商品、直接添加购物车
                val cartGoods: CartGoodsBean = CartGoodsBean(
                    goodsId = goodsBean.id,
                    goodsName = goodsBean.goodsName,
                    retailPrice = goodsBean.retailPrice,
                    vipPrice = goodsBean.vipPrice,
                    plusVipPrice = goodsBean.plusVipPrice,
                    inventoryNum = goodsBean.inventoryNum,
                    goodsImageUrl = goodsBean.goodsImageUrl,
                    lowestPrice = goodsBean.lowestPrice?:0.0,
                    goodsNum = 1.0,
                    isWidget = false,
                    bargaining = goodsBean.bargaining,
                    give = goodsBean.give,
                    //商品开启状态
                    openPlusPrice = goodsBean.openPlusPrice,
                    openVipPrice = goodsBean.openVipPrice,
                    barCode = goodsBean.barCode,
                    goodsCategoryId = goodsBean.goodsCategoryId,
                    purchasePrice = goodsBean.purchasePrice,
                    unitName = goodsBean.unitName ?: "",
                    // 配方需要字段
                    openRecipe = goodsBean.openRecipe,

                )
                // A plain item goes into the cart with a quantity of 1.
                _searchGoodsFlow.emit(cartGoods)
                return@launch
            }
            //查询规格商品是否存在
            val specGoods = goodsRepository.getSpecGoodsByKey(key)
            // specGoodsList holds a JSON array of spec entries, which Moshi parses into
            // SpecGoodsBean objects.
            if (specGoods != null) {
                val adapter = Moshi.Builder().build()
                    .adapter<MutableList<SpecGoodsBean>?>(Types.newParameterizedType(MutableList::class.java, SpecGoodsBean::class.java))
                //将规格json解析为规格列表
                specGoods.asGoodsSpecsMapList = adapter.fromJson(specGoods.specGoodsList)
                // If the JSON parses to null, the scan ends with no event.
                if (specGoods.asGoodsSpecsMapList == null) return@launch
                for (specGoodsBean in specGoods.asGoodsSpecsMapList!!) {
                    // Every spec entry whose barcode equals the key is emitted; the name becomes
                    // goods name plus spec names in brackets, openVipPrice is set only when
                    // vipPrice is above zero, and goodsNum starts at 0.0.
                    if (specGoodsBean.specsBarCode == key) {
                        //将规格条码加入购物车
                        val cartGoods: CartGoodsBean = CartGoodsBean(
                            goodsId = specGoodsBean.goodsId,
                            goodsName = specGoods.goodsName + "(" + specGoodsBean.specsNameList + ")",
                            retailPrice = specGoodsBean.retailPrice,
                            vipPrice = specGoodsBean.vipPrice,
                            plusVipPrice = specGoodsBean.plusVipPrice,
                            inventoryNum = specGoodsBean.inventoryNum,
                            goodsImageUrl = specGoodsBean.specsImageUrl,
                            lowestPrice = specGoodsBean.lowestPrice,
                            goodsNum = 0.0,
                            isWidget = false,
                            //商品开启状态
                            openVipPrice = specGoodsBean.vipPrice > 0.00,
                            specId = specGoodsBean.specsId,
                            barCode = specGoodsBean.specsBarCode,
                            goodsCategoryId = specGoods.goodsCategoryId,
                            purchasePrice = specGoods.purchasePrice,
                            specName = specGoodsBean.specsNameList,

                            )
                        _searchGoodsFlow.emit(cartGoods)
                    }
                }
                // The scan ends here once spec goods are found, even if no entry matched, so in
                // that case no not-found event is sent.
                return@launch
            }

            //条码小于13位或者是以69开头均不可能是称重条码
            if (key.length < 13 || key.startsWith("69")) {
                //商品、规格查询均不存在，且非称重条码，显示商品不存在
                _noSearchGoodsFlow.emit(Pair(key, true))
                return@launch
            }
            //查询称重商品是否存在
            val widgetGoods = goodsRepository.getWidgetByKey(key)
            if (widgetGoods != null) {
                // Key length is at least 13 here, so characters 7 to 11 always exist; for key
                // 2000001012345 the weight digits are 01234.
                var weigh = key.substring(7, 12)
                var subPrice: String? = null
                // Only an 18-character key has a price part, characters 12 to 16; keys of 14 to 17
                // characters are read for weight only.
                if (key.length == 18) subPrice = key.substring(12, 17)
                //重量部分需为纯数字
                if (Regex(RegexUtil.pureNum(5u)).containsMatchIn(weigh)) {
                    // Piece-priced goods count as 1 no matter what the weight digits say; weighed
                    // goods take the digits divided by 1000, so 01234 gives 1.234; any other
                    // pricing method gives 0.
                    val quantity: Double = if (widgetGoods.pricingMethod == SpecType.NUM.id) 1.0
                    else if (widgetGoods.pricingMethod == SpecType.WIDGET.id) BigDecimalUtil.div(
                        weigh.toDouble(), 1000.0, 3
                    )
                    else 0.0

                    //将称重条码加入购物车
                    val cartGoods: CartGoodsBean = CartGoodsBean(
                        goodsId = widgetGoods.id,
                        goodsName = widgetGoods.goodsName,
                        retailPrice = widgetGoods.retailPrice,
                        vipPrice = widgetGoods.vipPrice,
                        plusVipPrice = widgetGoods.plusVipPrice,
                        inventoryNum = widgetGoods.inventoryNum,
                        goodsImageUrl = widgetGoods.goodsImageUrl,
                        lowestPrice = widgetGoods.lowestPrice?:0.0,
                        goodsNum = quantity,
                        isWidget = widgetGoods.pricingMethod == SpecType.WIDGET.id,
                        bargaining = widgetGoods.bargaining,
                        give = widgetGoods.give,
                        //商品开启状态
                        openPlusPrice = widgetGoods.openPlusPrice,
                        openVipPrice = widgetGoods.openVipPrice,
                        barCode = widgetGoods.barCode,
                        goodsCategoryId = widgetGoods.goodsCategoryId,
                        purchasePrice = widgetGoods.purchasePrice,

                        )
                    // The price digits are read in hundredths, so 00899 becomes a total of 8.99.
                    // The discount is that total over retail price times quantity: with a retail
                    // price of 10.0 and quantity 1.234, 8.99 / 12.34 gives 0.72853.
                    if (subPrice != null) {
                        //条码中含金额
                        cartGoods.totalPrice = BigDecimalUtil.div(subPrice.toDouble(), 100.0)

                        //重新计算折扣
                        val cartDisCount = BigDecimalUtil.div(
                            BigDecimalUtil.div(subPrice.toDouble(), 100.0),
                            BigDecimalUtil.mul(cartGoods.retailPrice, quantity),
                            5
                        )

                        // discount and originalDis get the same value, so the price printed on the
                        // code counts as this line's starting discount.
                        cartGoods.discount = cartDisCount
                        cartGoods.originalDis = cartDisCount
                    }
                    //称重商品添加
                    _searchGoodsFlow.emit(cartGoods)
                    return@launch
                }
                //重量部分非纯数字，显示商品不存在
                _noSearchGoodsFlow.emit(Pair(key, true))
                return@launch
            }
            //查询不出来，显示商品不存在
            _noSearchGoodsFlow.emit(Pair(key, true))
        }
    }

    /**
     * Launched on the main dispatcher; the helper decides which threads the download and its
     * callback use.
     */
    fun getGoodsFile(downloadFlag: Boolean,resultCallback: ResultCallback) {
        viewModelScope.launch {
            loadGoodsFile(downloadFlag, resultCallback)
        }
    }

    //下载商品文件
    internal fun downloadGoodsFile(path: String) {
        // Runs on the IO dispatcher because the task works with a downloaded file.
        viewModelScope.launch(Dispatchers.IO) {
            downloadGoodsFileTask(path)
        }
    }

    /**
     * Fire and forget: the repository result is not read here.
     */
    fun getSupplier(){
        viewModelScope.launch {
            goodsRepository.getSupplier(SupplierReq())
        }
    }

    fun getGoodsCategory(){
        viewModelScope.launch {
            goodsRepository.getGoodsCategory()
        }
    }

    //根据goodsId查询商品
    fun getGoodsById(ids: List<String>){
        // The lookup, delete and add tasks below all run on the IO dispatcher and are started
        // without waiting for them or reading their results.
        viewModelScope.launch(Dispatchers.IO) {
            getGoodsByIdTask(ids)
        }
    }

    fun deleteGoods(ids:List<String>){
        viewModelScope.launch(Dispatchers.IO) {
            deleteGoodsTask(ids)
        }
    }

    fun addGoods(ids:List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            addGoodsTask(ids)
        }
    }

    /**
     * Builds a tree at most three levels deep under parentId with one query per node, so a tree
     * with N nodes costs about N+1 queries; children of third-level nodes are not loaded.
     */
    fun queryCategoryById(parentId: String = "0") {
        viewModelScope.launch {
            val categoryList = goodsRepository.queryCategoryById(parentId)
            categoryList.forEach {
                it.level = GoodsCategoryBean.FIRST
                val childCategoryList = goodsRepository.queryCategoryById(it.id)
                it.childNode = childCategoryList.toMutableList()
                it.childNode.forEach { it2 ->
                    (it2 as GoodsCategoryBean).level = GoodsCategoryBean.SECOND
                    val childCategoryList2 = goodsRepository.queryCategoryById(it2.id)
                    it2.childNode = childCategoryList2.toMutableList()
                    it2.childNode.forEach { it3 ->
                        (it3 as GoodsCategoryBean).level = GoodsCategoryBean.THIRD
                    }
                }
            }
            Logger.d("组装： $categoryList")
            // The whole tree is emitted once, only after every level has been filled.
            _categoryFlow.emit(categoryList)
        }
    }

    /**
     * The call inside passes comType first, which matches a different searchByKey overload, so
     * this method does not call itself.
     */
    fun searchByKey(
        key: String = "", categoryId: String = "",
        comType: Int, page: Int = 1
    ) {
        viewModelScope.launch {
            searchByKey(comType, key, categoryId, page)
        }
    }
}
