/*
 * Backs a screen for adding goods by wrapping GoodsRepository calls in coroutines on
 * viewModelScope and publishing each successful result on its own SharedFlow. Error results are
 * either dropped or passed to a caller's ResultCallback. The bar-code check chains into a cloud
 * lookup that publishes a prefilled request on goodsFlow. initValue assembles a default request
 * from several lookups, and each add method reloads the matching list once it succeeds. The UI
 * triggers a method and then reads the answer from the flow, not from a return value.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.model.response.GoodsBrandBean
import com.zalsano.general.model.response.GoodsUnitBean
import com.zalsano.general.room.SpecBean
import com.zalsano.general.room.SupplierBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.GoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

class AddGoodsViewModel : BaseViewModel() {

    /**
     * None of these flows replays or buffers, so a value emitted while nothing collects is
     * dropped (getSpec waits for a collector first), and emit suspends until every current
     * collector takes it.
     */
    private val _barCodeVerifyFlow = MutableSharedFlow<Boolean>()

    val barCodeVerifyFlow: SharedFlow<Boolean> = _barCodeVerifyFlow.asSharedFlow()

    private val _goodsNameVerifyFlow = MutableSharedFlow<Boolean>()

    val goodsNameVerifyFlow: SharedFlow<Boolean> = _goodsNameVerifyFlow.asSharedFlow()
    private val _addGoodsFlow = MutableSharedFlow<Boolean>()

    val addGoodsFlow: SharedFlow<Boolean> = _addGoodsFlow.asSharedFlow()

    private val _goodsFlow = MutableSharedFlow<AddGoodsReq>()

    val goodsFlow: SharedFlow<AddGoodsReq> = _goodsFlow.asSharedFlow()

    private val _brandListFlow = MutableSharedFlow<List<GoodsBrandBean>>()

    val brandFlow: SharedFlow<List<GoodsBrandBean>> = _brandListFlow.asSharedFlow()

    private val _addBrandFlow = MutableSharedFlow<Boolean>()

    val addBrandFlow: SharedFlow<Boolean> = _addBrandFlow.asSharedFlow()

    private val _supplierFlow = MutableSharedFlow<List<SupplierBean>>()

    val supplierFlow: SharedFlow<List<SupplierBean>> = _supplierFlow.asSharedFlow()

    private val _addSupplierFlow = MutableSharedFlow<Boolean>()

    val addSupplierFlow: SharedFlow<Boolean> = _addSupplierFlow.asSharedFlow()

    private val _unitFlow = MutableSharedFlow<List<GoodsUnitBean>>()

    val unitFlow: SharedFlow<List<GoodsUnitBean>> = _unitFlow.asSharedFlow()

    private val _goodsDefaultValFlow = MutableSharedFlow<AddGoodsReq>()

    val goodsDefaultValFlow: SharedFlow<AddGoodsReq> = _goodsDefaultValFlow.asSharedFlow()

    private val _specFlow = MutableSharedFlow<List<SpecBean>>()

    val specFlow: SharedFlow<List<SpecBean>> = _specFlow.asSharedFlow()

    private val _addSpecFlow = MutableSharedFlow<Boolean>()

    val addSpecFlow: SharedFlow<Boolean> = _addSpecFlow.asSharedFlow()

    private val _weightCodeFlow = MutableSharedFlow<String>()
    val weightCodeFlow: SharedFlow<String> = _weightCodeFlow.asSharedFlow()


    /**
     * Built on first use with Dispatchers.IO and then shared by every method in this class.
     */
    private val goodsRepository: GoodsRepository by lazy {
        GoodsRepository(Dispatchers.IO)
    }


    /**
     * A true result emits nothing on barCodeVerifyFlow; it starts goodsCloud instead, so the
     * answer arrives on goodsFlow. False or null emits false. An error emits nothing at all.
     */
    fun verifyBarCode(barCode: String) {
        viewModelScope.launch {
            // The when is exhaustive over Result.Success and Result.Error, so each new Result
            // subtype needs a branch here and in every method below.
            when (val it = goodsRepository.verifyBarCode(barCode)) {
                is Result.Success -> {
                    if (it.data == true) {
                        goodsCloud(barCode)
                    } else {
                        _barCodeVerifyFlow.emit(it.data ?: false)
                    }
                }
                is Result.Error -> {

                }
            }

        }
    }

    fun verifyGoodsName(goodsName: String) {
        viewModelScope.launch {
            when (val it = goodsRepository.verifyGoodsName(goodsName)) {
                is Result.Success -> {
                    // Null data is reported as false; a repository error emits nothing.
                    _goodsNameVerifyFlow.emit(it.data ?: false)
                }
                is Result.Error -> {

                }
            }

        }
    }

    /**
     * Each lookup is awaited in turn inside one coroutine, and only one combined request is
     * emitted at the end. A failed step leaves its fields at AddGoodsReq's defaults, but the emit
     * still happens.
     */
    fun initValue() {
        viewModelScope.launch {
            val addGoodsReq = AddGoodsReq()
            // findLast picks the last entry whose code matches, so duplicates resolve to the later
            // one. If nothing matches, this is null, and because toString on a null receiver
            // yields "null", the id and name become the text "null".
            goodsRepository.queryCategoryById("0").findLast {
                it.code == "JARVIS_SYSTEM"
            }.run {
                addGoodsReq.goodsCategoryId = this?.id.toString()
                addGoodsReq.category = this?.name.toString()
            }
            // Brand and supplier use the same code filter and the same null rule as the category
            // above.
            when (val it1 = goodsRepository.getGoodsBrand()) {
                is Result.Success -> {
                    it1.data.findLast {
                        it.code == "JARVIS_SYSTEM"
                    }.run {
                        addGoodsReq.goodsBrandId = this?.id.toString()
                        addGoodsReq.brandName = this?.name.toString()
                    }
                }
                is Result.Error -> {

                }
            }

            when (val unit = goodsRepository.getGoodsUnit()) {
                is Result.Success -> {
                    unit.data.let {
                        // Units are not filtered by code; the last unit in the list is taken, and
                        // an empty list gives "null" strings.
                        it.lastOrNull().run {
                            addGoodsReq.unitName = this?.name.toString()
                            addGoodsReq.goodsUnitId = this?.id.toString()
                        }
                    }
                }
                is Result.Error -> {

                }
            }

            when (val supplier = goodsRepository.getSupplier()) {
                is Result.Success -> {
                    supplier.data.findLast {
                        it.code == "JARVIS_SYSTEM"
                    }.run {
                        addGoodsReq.supplierId = this?.id.toString()
                        addGoodsReq.supplier = this?.name.toString()
                    }
                }
                is Result.Error -> {

                }
            }

            _goodsDefaultValFlow.emit(addGoodsReq)
        }
    }


    /**
     * Runs in its own coroutine, launched from verifyBarCode. An error result publishes nothing,
     * and neither does an exception thrown while the request is built, because the catch only logs
     * it.
     */
    private fun goodsCloud(barCode: String) {
        viewModelScope.launch {
            when (val it = goodsRepository.goodsCloud(barCode)) {
                is Result.Success -> {
                    try {
                        it.data.run {
                            val goodsName = it.data?.goodsName ?: ""
                            // This local barCode shadows the parameter, so the emitted request
                            // carries the code from the cloud response rather than the scanned
                            // value.
                            val barCode = it.data?.code ?: ""
                            val sellingPrice = it.data?.price ?: ""
                            val goodsImg = it.data?.img
                            val spec = it.data?.spec
                            val brand = it.data?.trademark
                            // barCode and brand are passed by position, so they depend on
                            // AddGoodsReq's parameter order. Name, code and price fall back to ""
                            // when missing, while image, spec and trademark may stay null.
                            val addGoodsReq = AddGoodsReq(
                                barCode,
                                brand,
                                name = goodsName,
                                specs = spec,
                                imageLink1 = goodsImg,
                                retailPrice = sellingPrice,
                            )
                            _goodsFlow.emit(addGoodsReq)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Logger.printer("error", "$e, $it")
                    }

                }
                is Result.Error -> {

                }
            }

        }

    }

    /**
     * before runs ahead of the repository call. On success after runs and then true is emitted. On
     * error only error runs, so after is never called for a failed add.
     */
    fun addGoods(goods: AddGoodsReq, callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            when (val it = goodsRepository.addGoods(goods)) {
                is Result.Success -> {
                    callback.after()
                    _addGoodsFlow.emit(true)
                }
                is Result.Error -> {
                    callback.error(it.exception.code, it.exception.errMsg)
                }
            }
        }

    }

    fun getGoodsBrand() {
        viewModelScope.launch {
            when (val it = goodsRepository.getGoodsBrand()) {
                is Result.Success -> {
                    _brandListFlow.emit(it.data)
                }
                is Result.Error -> {

                }
            }
        }
    }


    /**
     * After success, getGoodsBrand starts a separate coroutine. brandFlow and addBrandFlow are
     * therefore emitted independently, and their order depends on timing.
     */
    fun addBrand(name: String, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            when (val it = goodsRepository.addBrand(name)) {
                is Result.Success -> {
                    resultCallback.after()
                    getGoodsBrand()
                    _addBrandFlow.emit(true)
                }
                is Result.Error -> {
                    resultCallback.error(it.exception.code, it.exception.errMsg)
                }
            }
        }
    }

    /**
     * The callback is optional so addSpec can reload without repeating its caller's before and
     * after calls.
     */
    fun getSpec(resultCallback: ResultCallback? = null) {
        viewModelScope.launch {
            resultCallback?.before()
            when (val it = goodsRepository.getSpec()) {
                is Result.Success -> {
                    resultCallback?.after()
                    val data = it.data
                    // Turns the flat list into two levels. Entries with parentId "0" are parents,
                    // and each one's child is set to the entries whose parentId equals its id as
                    // text. For example, a parent with id 5 gets every entry with parentId "5".
                    // Children of children are never attached, so only the first two levels are
                    // linked.
                    val parentSpec = data.filter {
                        it.parentId == "0"
                    }

                    parentSpec.forEach { parent ->
                        parent.child = data.filter {
                            it.parentId == parent.id.toString()
                        }
                    }

                    Logger.d(parentSpec.toString())
                    // Suspends until at least one collector is subscribed, so the list is not lost
                    // if the screen has not started collecting yet. If nobody ever subscribes, the
                    // coroutine stays suspended until viewModelScope is cancelled.
                    _specFlow.subscriptionCount.first { it > 0 }
                    _specFlow.emit(parentSpec)
                }
                is Result.Error -> {
                    resultCallback?.error(it.exception.code, it.exception.errMsg)
                }
            }
        }
    }

    /**
     * Emits the full supplier list unchanged; failures emit nothing.
     */
    fun getSupplier() {
        viewModelScope.launch {
            when (val it = goodsRepository.getSupplier()) {
                is Result.Success -> {
                    _supplierFlow.emit(it.data)
                }
                is Result.Error -> {

                }
            }
        }
    }


    /**
     * contactName and phone default to empty strings, so a supplier can be added with only a name.
     */
    fun addSupplier(name: String, contactName: String = "", phone: String = "", resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            when (val it = goodsRepository.addSupplier(name, contactName, phone)) {
                is Result.Success -> {
                    resultCallback.after()
                    // Same pattern as addBrand: the list reload runs in its own coroutine, with no
                    // ordering against addSupplierFlow.
                    getSupplier()
                    _addSupplierFlow.emit(true)
                }
                is Result.Error -> {
                    resultCallback.error(it.exception.code, it.exception.errMsg)
                }
            }
        }
    }

    /**
     * Emits the whole unit list; initValue separately picks the last entry as the default.
     */
    fun getUnit() {
        viewModelScope.launch {
            when (val it = goodsRepository.getGoodsUnit()) {
                is Result.Success -> {
                    _unitFlow.emit(it.data)
                }
                is Result.Error -> {

                }
            }
        }
    }


    fun addSpec(parentId: String, name: String, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            when (val it = goodsRepository.addSpec(parentId, name)) {
                is Result.Success -> {
                    resultCallback.after()
                    // Called without a callback, so the reload reports only through specFlow and
                    // still waits for a subscriber there.
                    getSpec()
                    _addSpecFlow.emit(true)
                }
                is Result.Error -> {
                    resultCallback.error(it.exception.code, it.exception.errMsg)
                }
            }
        }
    }

    /**
     * Emits the generated string on weightCodeFlow; errors are dropped, so a collector gets no
     * value on failure.
     */
    fun generateWeightCode() {
        viewModelScope.launch {
            when (val it = goodsRepository.generateWeightCode()) {
                is Result.Success -> {
                    _weightCodeFlow.emit(it.data)
                }
                is Result.Error -> {

                }
            }
        }
    }
}
