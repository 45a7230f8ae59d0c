/*
 * Keeps the point-of-sale cart as one mutable list, `mCartList`, and republishes that same list
 * through a replaying shared flow after each change. Scanned goods enter through `addGoodsToCart`.
 * Barcodes flagged by `Constants.isNegativeInventorySale` take a path that checks stock before
 * adding, unless refund mode is on. `calTotal` resets each line's price fields, runs the
 * repository pricing and pushes the result to `calEndCartData` and the calculation flows. Hang
 * orders serialize the cart and member to JSON, store them in the Room table and can later replace
 * the cart. `currentMember`, `chooseGoods` and `mCartList` are shared by these paths and are all
 * changed from coroutines in `viewModelScope`.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.room.HangOrderBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.ActivesRepository
import com.zalsano.retail.repository.GoodsRepository
import com.zalsano.retail.repository.OrderRepository
import com.zalsano.retail.repository.PayCalculateRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlin.properties.Delegates

/**
 * 购物车
 */
class CartViewModel : BaseViewModel() {

    /**
     * Set by `calTotal` and `choseHangOrder`; `queryActiveByGoods` passes its member category to
     * the promotion query, so that query sees whichever member was set last.
     */
    private var currentMember: MemberBean? = null

    /**
     * Read only by `hangOrder` when it writes the saved record's item count.
     */
    internal var mTotalNum: Int? = null

    /**
     * Read by `hangOrder`; a null value is saved as the formatted 0.00.
     */
    internal var mTotalPrice: Double? = null

    /**
     * Replay of 1 lets late collectors get the latest cart at once. Each emit passes the live
     * `mCartList` rather than a copy, so collectors see later in-place changes too.
     */
    internal val _cartDataFlow = MutableSharedFlow<MutableList<CartGoodsBean>>(1)
    val cartData = _cartDataFlow.asSharedFlow()

    /**
     * New lines are inserted at index 0, so the newest goods come first. `removeAll`, `hangOrder`
     * and `setGoodsToCart` replace the reference instead of clearing it.
     */
    internal var mCartList = mutableListOf<CartGoodsBean>()

    val calEndCartData = MutableLiveData<MutableList<CartGoodsBean>>()

    val hangOrderData = MutableLiveData< MutableList<HangOrderBean> >()

    val noReceiptRefundData = MutableLiveData<Boolean>()

    val noReceiptRefundResult = MutableSharedFlow<String>()

    /**
     * As mapped below, `first` is the piece count and `third` the total amount.
     */
    internal val _calculationEndFlow = MutableStateFlow(Triple(0,0.0,0.0))
    val calculationEndResult = _calculationEndFlow.asStateFlow()

    val predictAmountData = MutableLiveData<Double> ()

    /**
     * 商品库存查询结果
     */
    val goodsInventory = MutableSharedFlow<String>()

    /**
     * 开启挂单数据
     */
    val enableHangOrderData = MutableSharedFlow<HangOrderBean>()

    /**
     * 当前操作的商品信息
     */
    val currentGoods = MutableStateFlow<CartGoodsBean?>(null)

    /**
     * 当前操作商品的优惠提示信息
     */
    val activeTip = MutableStateFlow("")

    /**
     * 合计金额、件数、赠送数量，扫码框是否接收输入，加载中，计算后的购物车与是否全部选中
     */
    val total = calculationEndResult.map { it.third }
    val goodsNum = calculationEndResult.map { it.first }
    /**
     * Sums over `cartData`, not the calculated list, so it updates on every cart emit, without
     * waiting for `calTotal`.
     */
    val giveNum = cartData.map { list -> list.sumOf { it.giveNum } }
    val inputFlow = MutableStateFlow(true)
    val loading = MutableStateFlow(false)
    val cartDataFlow = calEndCartData.asFlow()
    /**
     * An empty cart reports false, so "all selected" is never shown for no goods.
     */
    val checkAllFlow = cartDataFlow.map { list -> list.isNotEmpty() && list.all { it.selected } }

    /**
     * The new choice is forced selected only when the old choice was not selected, and the old
     * choice is then deselected. If the same selected item is chosen again, both lambda arguments
     * are that item, so it ends up deselected. The result is mirrored into `shownGoods`.
     */
    private var chooseGoods by Delegates.observable<CartGoodsBean?>(null) { _, oldValue, newValue ->
        if (oldValue?.selected != true){
            newValue?.selected = true
        }
        oldValue?.selected = false
        shownGoods = newValue
    }

    /** The goods shown with its promotion tip and stock (the layout without goods). */
    private var shownGoods by CartSpecialObservable(null, this)

    internal val orderRepository by lazy { OrderRepository() }

    private val calculateRepository by lazy { PayCalculateRepository() }
    private val goodsRepository by lazy { GoodsRepository() }
    private val activeRepository by lazy { ActivesRepository() }

    /**
     * Public entry for the UI to move the highlighted line; it goes through the observable above.
     */
    fun chooseGoods(goods: CartGoodsBean) {
        this.chooseGoods = goods
    }

    fun addGoodsToCart(goods: CartGoodsBean, resultCallback: ResultCallback) {
        // Refund mode (`noReceiptRefundData` true) bypasses the stock-checked path even for
        // flagged barcodes.
        if (Constants.isNegativeInventorySale(goods.barCode) && noReceiptRefundData.value != true ){
            invManagerAddToCart(goods, resultCallback)
        }else{
            viewModelScope.launch {
                try {
                    this@CartViewModel.chooseGoods = goods
                    // `map` is used only for its side effect of clearing every line's selection.
                    mCartList.map {
                        it.selected = false
                    }
                    goods.selected = true
                    if (goods.isWidget) {
                        // Merging is on unless the `goodsMerge` key in `mKv` is false. `contains`
                        // and `indexOf` depend on `CartGoodsBean` equality. Widget goods add their
                        // own `goodsNum`, for example 1.5 in the cart plus 0.5 scanned gives 2.0.
                        if (mKv.decodeBool("goodsMerge", true) && mCartList.contains(goods)) {
                            val indexOf = mCartList.indexOf(goods)
                            mCartList[indexOf].selected = true
                            mCartList[indexOf].goodsNum = BigDecimalUtil.add(
                                goods.goodsNum, mCartList[indexOf].goodsNum
                            )
                        } else {
                            mCartList.add(0, goods)
                        }
                    } else {
                        // Non-widget goods grow by one piece per scan. A new line has its
                        // `goodsNum` reset to 1.0 whatever the bean carried.
                        if (mKv.decodeBool("goodsMerge", true) && mCartList.contains(goods)) {
                            val indexOf = mCartList.indexOf(goods)
                            mCartList[indexOf].selected = true
                            mCartList[indexOf].goodsNum += 1.0
                        } else {
                            goods.goodsNum = 1.0
                            mCartList.add(0, goods)
                        }
                    }
                    _cartDataFlow.emit(mCartList)
                }catch (e: Exception) {
                    e.printStackTrace()
                    Logger.printer("error",e.toString())
                }
            }
        }
    }

    /**
     * Same flow as `addGoodsToCart`, but quantities are capped by `inventoryNum`. Each failure
     * reports code 1006 or the repository error, then returns before the final emit. The selection
     * flags and `chooseGoods` have already changed by then.
     */
    private fun invManagerAddToCart(goods: CartGoodsBean, resultCallback: ResultCallback) {
        viewModelScope.launch {
            try {
                this@CartViewModel.chooseGoods = goods
                mCartList.map {
                    it.selected = false
                }
                goods.selected = true
                if (goods.isWidget) {
                    if (mKv.decodeBool("goodsMerge", true) && mCartList.contains(goods)) {
                        val indexOf = mCartList.indexOf(goods)
                        val item = mCartList[indexOf]
                        // The merge is allowed when remaining stock covers the incoming amount.
                        // With stock 5 and 3 in the cart, remaining is 2: adding 2 passes, adding
                        // 2.5 fails. A null `inventoryNum` always fails.
                        if (item.inventoryNum != null &&
                            BigDecimalUtil.sub(item.inventoryNum!!,item.goodsNum )
                            >= goods.goodsNum) {
                            item.selected = true
                            item.goodsNum = BigDecimalUtil.add(
                                goods.goodsNum, item.goodsNum
                            )
                        } else {
                            resultCallback.error(1006, "商品库存数量不足")
                            return@launch
                        }
                    } else {
                        // With a null barcode nothing is added, but the list is still emitted
                        // below.
                        if (goods.barCode != null) {
                            resultCallback.before()
                            val result = goodsRepository.invertoryQuery(goods.barCode!!)
                            if (result is Result.Success) {
                                // `after()` runs only on success; on an error only `error()` is
                                // called.
                                resultCallback.after()
                                // The stock is returned as a string and must pass
                                // `Constants.isNum` before it is converted and compared.
                                if (Constants.isNum(result.data) && result.data.toDouble() >= goods.goodsNum) {
                                    goods.inventoryNum = result.data.toDouble()
                                    mCartList.add(0, goods)
                                } else {
                                    resultCallback.error(1006, "商品库存数量不足")
                                    return@launch
                                }
                            }else if(result is Result.Error){
                                resultCallback.error(result.exception.code,result.exception.errMsg)
                                return@launch
                            }
                        }
                    }
                } else {
                    if (mKv.decodeBool("goodsMerge", true) && mCartList.contains(goods)) {
                        val indexOf = mCartList.indexOf(goods)
                        val item = mCartList[indexOf]
                        // Non-widget merge needs at least some stock left: stock 3 with 3 in the
                        // cart gives 0, which is rejected.
                        if (item.inventoryNum != null &&
                            BigDecimalUtil.sub(item.inventoryNum!!,item.goodsNum )
                            > 0.0) {
                            item.selected = true
                            item.goodsNum += 1.0
                        } else {
                            resultCallback.error(1006, "商品库存数量不足")
                            return@launch
                        }
                    } else {
                        if (goods.barCode != null){
                            resultCallback.before()
                            val result = goodsRepository.invertoryQuery(goods.barCode!!)
                            if (result is Result.Success){
                                resultCallback.after()
                                // A new non-widget line needs stock above zero, and the fetched
                                // stock is stored so later merges can check against it.
                                if (Constants.isNum(result.data) && result.data.toDouble() > 0.0){
                                    goods.inventoryNum = result.data.toDouble()
                                    goods.goodsNum = 1.0
                                    mCartList.add(0, goods)
                                }else{
                                    resultCallback.error(1006,"商品库存数量不足")
                                    return@launch
                                }
                            }else if(result is Result.Error){
                                resultCallback.error(result.exception.code,result.exception.errMsg)
                                return@launch
                            }
                        }
                    }
                }
                _cartDataFlow.emit(mCartList)
            }catch (e: Exception) {
                e.printStackTrace()
                Logger.printer("error",e.toString())
            }
        }
    }

    /**
     * Re-emits the current list so collectors redraw after in-place changes.
     */
    fun refresh() {
        viewModelScope.launch {
            _cartDataFlow.emit(mCartList)
        }
    }

    /**
     * 计算金额
     * @param member MemberBean?   选择会员
     */
    fun calTotal(member: MemberBean?,isRefund: Boolean = false) {
        // Each line is rebuilt as retailPrice × (goodsNum + giveNum, scale 3) × discount, where a
        // null discount counts as 1.0. For example, 10.0 × (2 + 1) × 0.9 = 27.0. Promotion and
        // member-price fields are cleared and `disType` is set to 1 before repository pricing
        // runs. Refund mode skips that pricing.
        viewModelScope.launch {
            this@CartViewModel.currentMember = member
            mCartList.asSequence().forEach {
                it.totalPrice = BigDecimalUtil.mul(
                    it.retailPrice,
                    BigDecimalUtil.add(it.goodsNum, it.giveNum, scale = 3),
                    it.discount ?: 1.0
                )
                it.disType = 1
                it.originActivityId = null
                it.activityId = null
                it.activityPrice = null
                it.fullActivePriceMap = null
                it.currVipPrice = null
            }
            if (!isRefund){
                calculateRepository.calculatePrice(mCartList, member)
            }
            // Set directly rather than posted, since `viewModelScope` runs on the main dispatcher.
            calEndCartData.value = mCartList
            // `calculationMoney` launches its own coroutine, so it is not awaited before the
            // prediction below starts.
            calculationMoney(mCartList,false)
            if (member == null && !isRefund){ //订单退款 不计算优惠金额
                calPredictDisAmount()
            }
        }
    }

    /**
     * 无会员计算预计会员优惠可省金额
     */
    private suspend fun calPredictDisAmount(){
        try {
            // Per-line copies, so the prediction pass writes into separate objects instead of the
            // cart lines.
            val list = mCartList.mapTo(mutableListOf()) { it.copy() }
            calculateRepository.calPredictDisAmount(list)
            // `isPredict` true marks this result as the estimated member saving rather than the
            // cart total.
            calculationMoney(list,true)
        }catch (e: Exception) {
            e.printStackTrace()
            Logger.printer("error",e.toString())
        }
    }

    fun plus(goods: CartGoodsBean) {
        viewModelScope.launch {
            increaseGoodsNum(goods)
        }
    }

    fun reduce(goods: CartGoodsBean) {
        viewModelScope.launch {
            decreaseGoodsNum(goods)
        }
    }

    fun remove(goods: CartGoodsBean) {
        viewModelScope.launch {
            removeCartGoods(goods,this@CartViewModel)
        }
    }

    /**
     * 清空购物车
     */
    fun removeAll(){
        viewModelScope.launch {
            // The highlighted goods is cleared before the list is replaced. Lists already emitted
            // keep their contents because a new list is created.
            currentGoods.emit(null)
            chooseGoods = null
            mCartList = mutableListOf()
            _cartDataFlow.emit(mCartList)
        }
    }

    /**
     * 挂单
     */
    fun hangOrder(member: MemberBean?) {
        // The cart and member are stored as JSON; only the database write runs on the IO dispatcher.
        viewModelScope.launch {
            // The cart is serialized as a parameterized `List<CartGoodsBean>`, so Moshi can
            // rebuild it when the order is restored.
            val list = Moshi.Builder().build().adapter<MutableList<CartGoodsBean>>(
                Types.newParameterizedType(
                    MutableList::class.java, CartGoodsBean::class.java
                )
            ).toJson(mCartList)
            val memberJson =
                Moshi.Builder().build().adapter(MemberBean::class.java).toJson(member)

            // A null `storeId` is stored as an empty string.
            val orderBean = HangOrderBean(
                mKv.decodeString("storeId", "") ?: "",
                list,
                memberJson,
                TimeUtils.getNowString(),
                Constants.format(mTotalPrice ?: 0.00),
                mTotalNum.toString()
            )
            // If the insert throws, the coroutine ends here and the cart is left untouched. It is
            // cleared only after a successful insert.
            withContext(Dispatchers.IO) { db.hangOrderDao().insert(orderBean) }
            mCartList = mutableListOf()
            currentGoods.emit(null)
            chooseGoods = null
            _cartDataFlow.emit(mCartList)
        }
    }

    /**
     * 查询挂单
     */
    fun getHangOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            // `collect` keeps running for as long as the DAO flow emits, so each call starts
            // another collector that lives until `viewModelScope` is cancelled.
            db.hangOrderDao().getHangOrder().collect(HangOrderCollector(this@CartViewModel))
        }
    }

    /**
     * 选中挂单
     */
    fun choseHangOrder(index: Int): HangOrderBean? {
        // Walks the list with a counter. An index out of range returns null and leaves
        // `currentMember` unchanged.
        var bean: HangOrderBean? = null
        var i = 0
        (hangOrderData.value?: mutableListOf<HangOrderBean>()).forEach {
            if(i==index){
                currentMember = it.member
                bean = it
            }
            i++
        }
        return bean
    }

    fun enableOrder(index: Int) {
        viewModelScope.launch {
            (hangOrderData.value?: mutableListOf<HangOrderBean>()).let {
                // The index must be within the current `hangOrderData` list.
                enableHangOrderData.emit(it[index])
            }
        }
    }

    /**
     * 取出挂单
     * @param hangOrder HangOrderBean
     */
    fun setGoodsToCart(hangOrder: HangOrderBean) {
        viewModelScope.launch {
            // The stored list must be an `ArrayList` for this cast; `mutableListOf()` also returns
            // one on the JVM. The saved record is deleted only after the cart has been emitted.
            mCartList  = (hangOrder.goodsList?: mutableListOf()) as ArrayList<CartGoodsBean>
            _cartDataFlow.emit(mCartList)
            withContext(Dispatchers.IO) { db.hangOrderDao().delete(hangOrder.id) }
        }
    }

    /**
     * 挂单列表删除
     * @param index Int
     */
    fun removeOrderByHang(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            (hangOrderData.value?: mutableListOf<HangOrderBean>()).let {
                // Deletes by the id at that index in the last loaded list; the collector started
                // by `getHangOrder` then receives the updated table.
                db.hangOrderDao().delete(it[index].id)
            }
        }
    }

    /**
     * Toggles refund mode, and a null value becomes true. `postValue` is asynchronous, so reading
     * `value` right after may still give the old state.
     */
    fun setRefund() {
        noReceiptRefundData.value?.let {
            noReceiptRefundData.postValue(!it)
        }?: let {
            noReceiptRefundData.postValue(true)
        }
    }

    fun refund(authPwd: String? = null, resultCallback: ResultCallback) {
        viewModelScope.launch {
            // Delegates to the suspending overload, which takes its arguments in the opposite
            // order.
            refund(resultCallback,authPwd)
        }
    }

    /**
     * 计算价格
     * @param goodsList MutableList<CartGoodsBean>
     */
    private fun calculationMoney(goodsList: MutableList<CartGoodsBean>,
                                         isPredict: Boolean) {
        // Launched separately, so callers such as `calTotal` continue without waiting for the
        // result.
        viewModelScope.launch {
            calculateMoney(goodsList,isPredict)
        }
    }

    /**
     * 商品库存查询
     * @param barcode String
     * @param resultCallback ResultCallback
     */
    fun inventoryQuery(barcode: String, resultCallback: ResultCallback) {
        viewModelScope.launch {
            // `loading` brackets only the repository call; the result is handled after it is
            // cleared.
            loading.value = true
            val result = goodsRepository.invertoryQuery(barcode)
            loading.value = false
            if (result is Result.Success){
                // Success emits the raw stock string; errors go to the callback instead.
                goodsInventory.emit(result.data)
            }else if(result is Result.Error){
                resultCallback.error(result.exception.code,result.exception.errMsg)
            }
        }
    }

     internal fun queryActiveByGoods(goods: CartGoodsBean?) {
        viewModelScope.launch {
            // The goods is published first, so the UI shows it even when no tip follows. A null
            // goods or a null `goodsId` sets an empty tip and stops.
            currentGoods.emit(goods)
            goods?.goodsId?: let { activeTip.emit("") ; return@launch }
            // A null member gives a null category, so the query runs without member context.
            activeTip.emit(activeRepository.queryFullActivityByGoods(goods, currentMember?.memberCategoryId))
        }
    }
}
