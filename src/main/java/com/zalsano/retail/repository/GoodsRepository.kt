/*
 * Wraps the goods, category, brand, unit, spec, supplier and inventory calls of the remote API in
 * suspend functions that return Result values, and mirrors some successful replies into the local
 * database. Each method runs its whole body on the injected dispatcher. It calls RequestManager's
 * apiStore, turns body code 200 into Result.Success and 401 or any other code into Result.Error
 * with a CustomException, and maps a thrown exception to a code from 1001 to 1010 after logging
 * and reporting it. Goods saved by addGoods, specs, created categories, suppliers, adjusted prices
 * and the refreshed category table go through the goods and supplier DAOs. Only the addGoods save
 * takes the mutex. addGoods triggers a category refresh on every successful add.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.BaseSnReqBean
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.tencent.bugly.crashreport.CrashReport
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import org.json.JSONException
import retrofit2.HttpException
import com.zalsano.general.model.request.CurrReq
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.model.response.CloudGoodsBean
import com.zalsano.general.room.GoodsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.request.ReadjustPriceReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.GoodsCateBean
import com.zalsano.general.model.request.SupplierReq
import com.zalsano.general.room.DBHelper
import com.zalsano.general.room.SupplierBean
import com.zalsano.general.room.SpecBean

/**
 * withContext(dispatcher) wraps every method's body, including the database work that follows a
 * request, so callers may call from any context. Passing another dispatcher, for example a test
 * one, moves all of that work with it.
 */
class GoodsRepository(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : Goods() {

    /**
     * Held only around the saveGoods call in addGoods, so it orders concurrent addGoods saves
     * against each other. The price save in readjustPrice and the other database writes here do
     * not take it.
     */
    private val mutex = Mutex()

    override suspend fun getGoodsCategories() {
        withContext(dispatcher) {
        }
    }

    /**
     * 获取商品分类列表
     */
    override suspend fun getGoodsAllCate(): Result<MutableList<GoodsCategoryBean>?> {
        // Requests the category list and returns it as received without writing it anywhere.
        // getGoodsCategory calls the same endpoint as its second step to mark categories in use.
        return withContext(dispatcher) {
            val TAG = "获取商品分类"
            try {
                val responseBean = RequestManager.getInstance().apiStore.getGoodsAllCate()
                // The full response is logged at info level before branching, so every outcome,
                // success included, is recorded with its data.
                Logger.i("$TAG, response>>> $responseBean")
                // Branches on the code carried in the response body, not on the HTTP status. A
                // failing HTTP status reaches this method as a retrofit2 HttpException in the
                // catch below.
                return@withContext when (responseBean.code) {
                    200 -> {
                        // On success only the code is printed to the "log" channel. The failure
                        // arms below print the whole response.
                        Logger.printer("log", "$TAG, ${responseBean.code}")
                        // data is passed through even when null, which the nullable return type
                        // allows, so a 200 body with no data gives Result.Success(null).
                        Result.Success(responseBean.data)
                    }
                    401 -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        // errorMsg wins over msg, and the message is empty when both are null. For
                        // example, errorMsg null and msg "x" give CustomException(401, "x").
                        Result.Error(CustomException(401, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                    else -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        // Every body code other than 200 and 401 folds into 1006. For example, a
                        // body code of 500 becomes CustomException(1006, message), so the server's
                        // own code survives only in the log line above.
                        Result.Error(CustomException(1006, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                }
            } catch (e: Exception) {
                // The exception is logged, reported and then mapped. The report wraps e's text in
                // a new IllegalArgumentException, so the reported stack trace is this catch's, not
                // the one where e was thrown.
                Logger.e("$TAG, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$TAG, $e"))
                // Branch order matters. ConnectException, SocketTimeoutException,
                // UnknownHostException and SSLHandshakeException are all IOException subclasses,
                // so they must stay above the IOException branch, or each would become 1002 with
                // SERVER_UNSTART. HttpException and JSONException are not IOExceptions. A timeout
                // gives 1003 and a refused connection gives 1001.
                return@withContext Result.Error(when (e) {
                    is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                    is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                    is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                    is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                    is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                    else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                })
            }
        }
    }

    /**
     * 获取商品文件地址
     */
    override suspend fun getGoodsUrl(params: BaseSnReqBean): Result<String?> {
        // Sends params unchanged and returns the body's data string. No local state is read or
        // written.
        return withContext(dispatcher) {
            val TAG = ""
            try {
                val responseBean = RequestManager.getInstance().apiStore.goodsFileUrl(params)
                Logger.i("$TAG, response>>> $responseBean")
                return@withContext when (responseBean.code) {
                    200 -> {
                        Logger.printer("log", "$TAG, ${responseBean.code}")
                        // A 200 body with null data yields Result.Success(null), so callers must
                        // check the string before using it.
                        Result.Success(responseBean.data)
                    }
                    401 -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        Result.Error(CustomException(401, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                    else -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        Result.Error(CustomException(1006, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$TAG, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$TAG, $e"))
                // Code 1004 alone cannot tell an HttpException from an UnknownHostException. Only
                // the message differs, SERVER_ERROR_404 versus NETWORK_UNAVAILABLE.
                return@withContext Result.Error(when (e) {
                    is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                    is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                    is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                    is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                    is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                    else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                })
            }
        }
    }

    /**
     * 定价类型 (静态数据读取)
     */
    override suspend fun getGoodsType(): Result<MutableList<StaticTypeBean>> {
        // Reads a static lookup list selected by the two fixed keys passed below and returns it as
        // received, without caching.
        return withContext(dispatcher) {
            val TAG = "商品类型"
            try {
                // The two string arguments select which static list the server returns. Changing
                // either one fetches a different table.
                val responseBean = RequestManager.getInstance().apiStore.getStaticData("AS_GOODS", "PRICING_METHOD")
                Logger.i("$TAG, response>>> $responseBean")
                return@withContext when (responseBean.code) {
                    200 -> {
                        Logger.printer("log", "$TAG, ${responseBean.code}")
                        Result.Success(responseBean.data)
                    }
                    401 -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        Result.Error(CustomException(401, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                    else -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        Result.Error(CustomException(1006, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$TAG, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$TAG, $e"))
                // A JSONException maps to 1002 along with SSL handshake and other IO failures, so
                // 1002 needs its message to tell those three apart.
                return@withContext Result.Error(when (e) {
                    is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                    is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                    is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                    is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                    is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                    else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                })
            }
        }
    }

    // Goods lookups against the remote API; any failure is turned into an error result.
    override suspend fun getGoodsSpec() {
        // Runs the request and then the save, with both steps on the dispatcher. The outcome is
        // kept in a local rather than returned, because the method returns Unit.
        withContext(dispatcher) {
            val tag = "商品规格"
            // The try is used as an expression so that both outcomes land in result and the step
            // below can branch on it.
            val result = try {
                val response = RequestManager.instance.apiStore.getSpecNames()
                Logger.i("$tag, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$tag, $response")
                    // Folds the two non-200 cases into one branch: 401 keeps its code and anything
                    // else becomes 1006, the same split the when-based methods make.
                    val errorCode = if (response.code == 401) 401 else 1006
                    val message = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(errorCode, message))
                }
            } catch (e: Exception) {
                // The exception handling matches the other methods, so a failed spec fetch is
                // still reported to the crash reporter even though the caller never sees the
                // error.
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                        is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                        is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                        is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
            // Only a Success reaches saveSpec. On Error the stored specs stay as they were, and
            // with a Unit return the caller gets no signal. saveSpec runs outside the try, so an
            // exception from it propagates.
            when (result) {
                is Result.Success -> db.goodsDao().saveSpec(result.data)
                is Result.Error -> {
                }
            }
        }
    }

    /**
     * The name is wrapped in CurrReq before sending. The Boolean? answer is passed through
     * unchanged, so a null must be handled apart from false.
     */
    override suspend fun verifyGoodsName(goodsName: String): Result<Boolean?> {
        return withContext(dispatcher) {
            val tag = "验证名称"
            try {
                val response =
                    RequestManager.instance.apiStore.verifyGoodsName(CurrReq(goodsName))
                Logger.i("$tag, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$tag, $response")
                    // For example, a body code of 403 yields 1006, and only 401 keeps its own
                    // value.
                    val errorCode = if (response.code == 401) 401 else 1006
                    val message = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(errorCode, message))
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                // The crash report carries the tag text plus e's toString, so the tag value
                // identifies which lookup failed in the report.
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                        is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                        is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                        is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
        }
    }

    /**
     * Unlike verifyGoodsName, the barcode string goes to the API as given, with no request wrapper
     * and no check for blank input.
     */
    override suspend fun verifyBarCode(barCode: String): Result<Boolean?> {
        return withContext(dispatcher) {
            val tag = "验证条码"
            try {
                val response =
                    RequestManager.instance.apiStore.verifyBarCode(barCode)
                Logger.i("$tag, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tag, ${response.code}")
                    // Success(null) is possible when the body carries no data, and it is distinct
                    // from Success(false).
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$tag, $response")
                    val errorCode = if (response.code == 401) 401 else 1006
                    val message = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(errorCode, message))
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                // Same exception table as the rest of the class, so callers can handle barcode and
                // name checks with one error handler.
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                        is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                        is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                        is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
        }
    }

    /**
     * Looks up one barcode in the cloud goods source and returns the bean as received. The bean
     * may be null on a 200 reply, and nothing is written locally.
     */
    override suspend fun goodsCloud(barCode: String): Result<CloudGoodsBean?> = withContext(dispatcher) {
        val tag = "云库查询商品"
        try {
            val response = RequestManager.getInstance().apiStore.goodsCloud(barCode)
            Logger.i("${tag}, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "${tag}, ${response.code}")
                    val data = response.data
                    Result.Success(data)
                }
                401 -> {
                    Logger.printer("log", "${tag}, $response")
                    val errMsg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, errMsg))
                }
                else -> {
                    Logger.printer("log", "${tag}, $response")
                    val errMsg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(1006, errMsg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$tag, $e")
            val ex = IllegalArgumentException("$tag, $e")
            // The wrapper exception is built first and then posted. Posting does not affect the
            // Result that follows.
            CrashReport.postCatchedException(ex)
            // Here each branch builds its own Result.Error instead of wrapping one
            // when-expression. The codes and messages match the other methods.
            return@withContext when (e) {
                is ConnectException -> Result.Error(CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE))
                is SocketTimeoutException -> Result.Error(CustomException(1003, ErrorMsg.TIMEOUT))
                is HttpException -> Result.Error(CustomException(1004, ErrorMsg.SERVER_ERROR_404))
                is UnknownHostException -> Result.Error(CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE))
                is SSLHandshakeException -> Result.Error(CustomException(1002, ErrorMsg.UNSAFE))
                is IOException -> Result.Error(CustomException(1002, ErrorMsg.SERVER_UNSTART))
                is JSONException -> Result.Error(CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR))
                else -> Result.Error(CustomException(1010, ErrorMsg.OTHER_ERROR))
            }
        }
    }

    /**
     * Creates goods on the server. On success it refreshes the category table and saves the
     * returned goods locally. The declared Result<Any?> hides the GoodsBean type from callers.
     */
    override suspend fun addGoods(goods: AddGoodsReq): Result<Any?> = withContext(dispatcher) {
        val tag = "添加商品"
        // result is typed Result<GoodsBean?> so the later steps can read GoodsBean fields. The
        // Result.Error values from the catch fit this type as well.
        val result: Result<GoodsBean?> = try {
            val resp = RequestManager.getInstance().apiStore.addGoods(goods)
            Logger.i("${tag}, response>>> $resp")
            when(resp.code) {
                200 -> {
                    Logger.printer("log", "${tag}, ${resp.code}")
                    val data = resp.data
                    Result.Success(data)
                }
                401 -> {
                    Logger.printer("log", "${tag}, $resp")
                    val errMsg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(401, errMsg))
                }
                else -> {
                    Logger.printer("log", "${tag}, $resp")
                    val errMsg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(1006, errMsg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$tag, $e")
            val ex = IllegalArgumentException("$tag, $e")
            CrashReport.postCatchedException(ex)
            when (e) {
                is ConnectException -> Result.Error(CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE))
                is SocketTimeoutException -> Result.Error(CustomException(1003, ErrorMsg.TIMEOUT))
                is HttpException -> Result.Error(CustomException(1004, ErrorMsg.SERVER_ERROR_404))
                is UnknownHostException -> Result.Error(CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE))
                is SSLHandshakeException -> Result.Error(CustomException(1002, ErrorMsg.UNSAFE))
                is IOException -> Result.Error(CustomException(1002, ErrorMsg.SERVER_UNSTART))
                is JSONException -> Result.Error(CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR))
                else -> Result.Error(CustomException(1010, ErrorMsg.OTHER_ERROR))
            }
        }

        // Any error returns here, before the category refresh and the save, so a failed add leaves
        // local data untouched.
        if (result !is Result.Success) return@withContext result

        //  更新商品分类
        getGoodsCategory()

        // A 200 response with null data has nothing to save, so the result is returned as is.
        val data = result.data ?: return@withContext result
        // goodsName is set from name, or empty if null, on the same object that result holds. The
        // Success returned below therefore carries the changed field too.
        data.goodsName = data.name ?: ""

        // Only the save is locked. The category refresh above has already finished, because
        // getGoodsCategory is awaited before this line.
        mutex.withLock {
            //保存商品
            db.goodsDao().saveGoods(data)
        }

        // The same Success is returned whether or not the category refresh worked. That refresh
        // signals request failures only through logs, but an exception from its database writes
        // would propagate out of this call.
        return@withContext result
    }

    /**
     * The dispatcher switch covers only getting the Flow. Where its emissions are computed is
     * decided by the Flow itself and the collector's context, not by this call.
     */
    override suspend fun queryGoodsCategory(): Flow<List<GoodsCategoryBean>> = withContext(dispatcher) {
        return@withContext db.goodsDao().observeGoodsCate()
    }

    /**
     * Goods repository. Network calls run on the repository's dispatcher and
     * turn failures into error results.
     */
    override suspend fun getGoodsByBarcode(
        otherName: String?,
        barcode: String?,
        storeId: String?,
        isOpenCombination: Int?,
        statusList: List<Int?>?
    ): Result<DataBaseBean<DrpGoodsBean>?> = withContext(dispatcher) {
        val tag = "通过条码获取商品"
        try {
            // All five filters go into GoodsReq by name and are sent as given, nulls included.
            // storeId here comes from the caller, whereas readjustPrice reads it from mKv.
            val response =
                RequestManager.instance.apiStore.getGoodsByBarcode(
                    GoodsReq(
                        barCode = barcode,
                        isOpenCombination = isOpenCombination,
                        storeId = storeId,
                        statusList = statusList,
                        otherName = otherName
                    )
                )
            Logger.i("$tag, response>>> $response")
            // 401 is listed first, but the order of these arms does not matter because each
            // matches a distinct code.
            when (response.code) {
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    var msg = response.errorMsg ?: (response.msg ?: "")
                    return@withContext Result.Error(CustomException(401, msg))
                }

                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    // Returns the DataBaseBean wrapper as received. No goods are written to the
                    // database, so local lookups are not refreshed by this call.
                    return@withContext Result.Success(response.data)
                }

                else -> {
                    Logger.printer("log", "$tag, $response")
                    var msg = response.errorMsg ?: (response.msg ?: "")
                    return@withContext Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            // A failure is reported under the tag of this method, so barcode lookups can be told
            // apart from other failures in the crash reports.
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            return@withContext Result.Error(
                when (e) {
                    is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                    is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                    is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                    is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                    is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                    else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            )
        }
    }


    /**
     * Sends a price change. Only on success does it copy the new retail prices into the matching
     * local goods rows.
     */
    override suspend fun readjustPrice(params: ReadjustPriceReq): Result<Any?> =
        withContext(dispatcher) {
            val tag = "调价"
            val result = try {
                // Mutates the caller's params. seStoreIds is overwritten with a one-item list
                // holding the stored storeId, or "-1" when none is stored, whatever the caller had
                // set. Because this runs inside the try, a failure here also becomes an error
                // result.
                params.apply {
                    seStoreIds = listOf(mKv.decodeString("storeId", "-1"))
                }
                val response =
                    RequestManager.instance.apiStore.readjustPrice(params)
                Logger.i("$tag, response>>> $response")
                when (response.code) {
                    401 -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        Result.Error(CustomException(401, msg))
                    }

                    200 -> {
                        Logger.printer("log", "$tag, ${response.code}")
                        Result.Success(response.data)
                    }

                    else -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        Result.Error(CustomException(1006, msg))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                        is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                        is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                        is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
            // The local update runs only after a Success, and outside the try, so a database
            // exception here propagates instead of becoming a Result.Error.
            if (result is Result.Success<*>) {
                val goodsList = mutableListOf<GoodsBean>()
                // Each adjustment item is matched to a local row by barCode, and items with no
                // local row are skipped. A null paRetailPrice writes 0.0. For example, items (A,
                // 12.5) and (B, null) with only A stored save one row at 12.5. With both stored, B
                // is also saved, at 0.0.
                params.adjustmentGoodsMapList.map {
                    db.goodsDao().getGoodsByKey(it.barCode)?.apply {
                        retailPrice = it.paRetailPrice ?: 0.0
                        goodsList.add(this)
                    }
                }
                // The changed rows are saved in one call after the loop. This save does not take
                // the mutex used by addGoods.
                db.goodsDao().saveGoods(goodsList)
            }
            // The network result is returned unchanged, whether or not any local row matched.
            result
        }


    override suspend fun getGoodsCate(parentId: Int): Result<MutableList<GoodsCateBean>?> =
        withContext(dispatcher) {
            val tag = "商品分类"
            try {
                // parentId is sent as its decimal string, so 12 becomes "12". The list is returned
                // without being stored, unlike getGoodsCategory, which replaces the stored
                // categories.
                val response = RequestManager.instance.apiStore.goodsCate(GoodsCateReq(parentId.toString()))
                Logger.i("$tag, response>>> $response")
                when (response.code) {
                    401 -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        return@withContext Result.Error(CustomException(401, msg))
                    }

                    200 -> {
                        Logger.printer("log", "$tag, ${response.code}")
                        return@withContext Result.Success(response.data)
                    }

                    else -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        return@withContext Result.Error(CustomException(1006, msg))
                    }
                }
            } catch (e: Exception) {
                // Same logging, reporting and code table as the methods above. Only the tag
                // differs.
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                return@withContext Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                        is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                        is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                        is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
        }

    /**
     * Each method runs one request on the injected dispatcher and never throws on request failure. It
     * yields Result.Success(data) only for body code 200. Anything else becomes
     * Result.Error(CustomException) with 401, 1006, or a 1001–1010 code for a thrown exception.
     */
    // 品牌数据
    suspend fun getGoodsBrand() =
        withContext(dispatcher) {
            val functionName = "品牌"
            try {
                // No return type is declared. It is inferred from Result.Success of the response
                // data and from the Result.Error built in the catch, so a change to the data type
                // of getGoodsBrand in apiStore changes this method's signature.
                val response =
                    RequestManager.getInstance().apiStore.getGoodsBrand()
                Logger.i("$functionName, response>>> $response")
                // Only the 200 arm yields a value. The 401 and other arms leave through
                // return@withContext, which is why this when can still serve as the try's value.
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$functionName, ${response.code}")
                        Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                    else -> {
                        // error
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("$functionName, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$functionName, $e"))
                // This when is the value of the catch and so of the whole block, which means every
                // branch must produce a Result.Error.
                when (e) {
                    is ConnectException -> Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SocketTimeoutException -> Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT,
                        ),
                    )
                    is HttpException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404,
                        ),
                    )
                    is UnknownHostException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SSLHandshakeException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE,
                        ),
                    )
                    is IOException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART,
                        ),
                    )
                    is JSONException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR,
                        ),
                    )
                    else -> Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR,
                        ),
                    )
                }
            }
        }

    // 添加品牌
    suspend fun addBrand(name: String) =
        withContext(dispatcher) {
            val functionName = "添加品牌"
            try {
                // The body is a map with the single key name, handed to toRequestBody. An empty
                // name is sent as given, because no check is made here.
                val body = hashMapOf<String, Any?>()
                body["name"] = name
                val response =
                    RequestManager.getInstance().apiStore
                        .addBrand(body.toRequestBody())
                Logger.i("$functionName, response>>> $response")
                // Nothing is cached after a successful add, so a brand list read through
                // getGoodsBrand needs a new request to include it.
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$functionName, ${response.code}")
                        Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                    else -> {
                        // error
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("$functionName, $e")
                // The exception text, not the exception itself, reaches the crash reporter, so the
                // original cause chain is not attached.
                CrashReport.postCatchedException(IllegalArgumentException("$functionName, $e"))
                when (e) {
                    is ConnectException -> Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SocketTimeoutException -> Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT,
                        ),
                    )
                    is HttpException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404,
                        ),
                    )
                    is UnknownHostException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SSLHandshakeException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE,
                        ),
                    )
                    is IOException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART,
                        ),
                    )
                    is JSONException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR,
                        ),
                    )
                    else -> Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR,
                        ),
                    )
                }
            }
        }

    // 单位数据
    suspend fun getGoodsUnit() =
        withContext(dispatcher) {
            val functionName = "单位"
            try {
                // Same shape as getGoodsBrand. The unit list is returned to the caller and nothing
                // is cached locally.
                val response =
                    RequestManager.getInstance().apiStore.getGoodsUnit()
                Logger.i("$functionName, response>>> $response")
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$functionName, ${response.code}")
                        Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                    else -> {
                        // error
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("$functionName, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$functionName, $e"))
                // ConnectException and UnknownHostException share the NETWORK_UNAVAILABLE message
                // but keep different codes, 1001 and 1004.
                when (e) {
                    is ConnectException -> Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SocketTimeoutException -> Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT,
                        ),
                    )
                    is HttpException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404,
                        ),
                    )
                    is UnknownHostException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SSLHandshakeException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE,
                        ),
                    )
                    is IOException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART,
                        ),
                    )
                    is JSONException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR,
                        ),
                    )
                    else -> Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR,
                        ),
                    )
                }
            }
        }

    /**
     * Declared as Result<GoodsCategoryBean> with non-null data, while most other methods here
     * allow null data.
     */
    override suspend fun addCategories(params: GoodsCateReq): Result<GoodsCategoryBean> = withContext(dispatcher) {
        val checkflag = "添加分类"
        // The result is held in a local so the insert below can run only after a Success.
        val result: Result<GoodsCategoryBean> = try {
            val resp = RequestManager.getInstance().apiStore.addGoodsCate(params)
            Logger.i("$checkflag, response>>> $resp")
            when (resp.code) {
                200 -> {
                    Logger.printer("log", "$checkflag, ${resp.code}")
                    Result.Success(resp.data)
                }
                401 -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$checkflag, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$checkflag, $e"))
            // The variable named msg holds a CustomException, not a message string, and is wrapped
            // into Result.Error below.
            val msg = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is java.io.IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(msg)
        }
        // Cache the created category locally
        if (result is Result.Success) {
            // insertCategory runs outside the try, so a database exception escapes instead of
            // becoming an error result. No removeAllCate is called here, unlike getGoodsCategory.
            db.goodsDao().insertCategory(result.data)
        }
        result
    }

    override suspend fun getGoodsByKey(key: String, openCombination: Int?, father: Boolean?): List<GoodsBean> = withContext(dispatcher) {
        // storeId and merchantId are read from mKv, each falling back to an empty string, and
        // passed with key to the local query. No request is sent.
        val storeId = mKv.decodeString("storeId", "")
        val merchantId = mKv.decodeString("merchantId", "")
        db.goodsDao().getGoodsByKey(key, storeId = storeId, merchantId = merchantId)
    }

    override suspend fun getSpecGoodsByKey(key: String): GoodsBean? = withContext(dispatcher) {
        // Uses the same store and merchant scoping as getGoodsByKey, but returns at most one
        // GoodsBean, or null.
        val storeId = mKv.decodeString("storeId", "")
        val merchantId = mKv.decodeString("merchantId", "")
        db.goodsDao().getSpecGoodsByKey(key, storeId, merchantId)
    }

    override suspend fun getWidgetByKey(key: String): GoodsBean? = withContext(dispatcher) {
        // Only moves getWidgetByKeyBlock onto the dispatcher. The lookup itself runs inside that
        // call.
        getWidgetByKeyBlock(key)
    }

    /**
     * Refreshes the stored suppliers from the server. It returns Unit, so the fetched list is
     * available only through supplierDao after this completes.
     */
    override suspend fun getSupplier(params: SupplierReq): Unit = withContext(dispatcher) {
        val checkflag = "获取供应商"
        val result: Result<List<SupplierBean>> = try {
            val resp = RequestManager.getInstance().apiStore.getSupplier(params)
            Logger.i("$checkflag, response>>> $resp")
            when (resp.code) {
                200 -> {
                    Logger.printer("log", "$checkflag, ${resp.code}")
                    Result.Success(resp.data)
                }
                401 -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            // A failed fetch is logged and reported, and the error result is dropped after the
            // branch below, so the caller cannot see it.
            Logger.e("$checkflag, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$checkflag, $e"))
            val msg = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is java.io.IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(msg)
        }
        // Only a 200 response is written, replacing the cached rows.
        if (result is Result.Success) {
            // Clear cached suppliers before saving the fetched ones
            DBHelper.getDB().supplierDao().removeSupplier()
            // On error neither call runs, so the stored suppliers are kept. Both calls sit outside
            // the try, so a database exception propagates. The delete goes through
            // DBHelper.getDB() and the insert through db.
            db.supplierDao().insertSupplier(result.data)
        }
    }

    /**
     * This overload takes no params and only returns the list. It writes nothing to the database,
     * unlike getSupplier(params).
     */
    suspend fun getSupplier(): Result<List<SupplierBean>> = withContext(dispatcher) {
        val requestInfo = "获取供应商"
        try {
            val response = RequestManager.instance.apiStore.getSupplier()

            Logger.i("$requestInfo, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$requestInfo, ${response.code}")
                    val data = response.data
                    Result.Success(data)
                }
                401 -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$requestInfo, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$requestInfo, $e"))
            val error: CustomException = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            return@withContext Result.Error(error)
        }
    }

    suspend fun addSupplier(
        name: String,
        contactName: String = "",
        phone: String = ""
    ): Result<Any> = withContext(dispatcher) {
        val requestInfo = "添加供应商"
        try {
            // contactName and phone default to empty strings, so the body always carries all three
            // keys, name, contact and phone, and any of them may be empty.
            val params = HashMap<String, String>()
            params["name"] = name
            params["contact"] = contactName
            params["phone"] = phone

            // 转化为requestBody
            val requestBody = toRequestBody(params)

            // The map is converted by toRequestBody before sending. A failure in that conversion
            // is also caught below and mapped like a network error.
            val response = RequestManager.instance.apiStore.addSupplier(requestBody)

            Logger.i("$requestInfo, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$requestInfo, ${response.code}")
                    val body = response.data
                    // Success carries data typed Any, so callers must cast it to read any field.
                    Result.Success(body)
                }
                401 -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$requestInfo, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$requestInfo, $e"))
            val error: CustomException = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            return@withContext Result.Error(error)
        }
    }

    override suspend fun getGoods(
        params: GoodsReq
    ): Result<DataBaseBean<GoodsBean>> = withContext(dispatcher) {
        val requestInfo = "获取商品"
        try {
            // Passes the GoodsReq through and returns the DataBaseBean of GoodsBean as received.
            // No rows are saved, so this does not refresh what getGoodsByKey reads.
            val response = RequestManager.instance.apiStore.getGoods(params)

            Logger.i("$requestInfo, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$requestInfo, ${response.code}")
                    val data = response.data
                    Result.Success(data)
                }
                401 -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$requestInfo, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$requestInfo, $e"))
            // Uses the same code table as every other method here, so one caller-side handler
            // covers 401, 1006 and 1001 to 1010.
            val error: CustomException = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            return@withContext Result.Error(error)
        }
    }

    /**
     * 库存查询
     */
    suspend fun invertoryQuery(barcode: String): Result<String> = withContext(dispatcher) {
        val title = "获取库存"

        try {
            // The barcode is sent as the only entry, under the key barCode. An empty barcode is
            // sent as given.
            val hashMap: HashMap<String, String> = HashMap<String, String>().apply {
                put("barCode", barcode)
            }
            val response = RequestManager.instance.apiStore.inventoryQuery(hashMap.toRequestBody())

            Logger.i("$title, response>>> $response")
            // This when is the value of the try and so of the method. Result<String> is returned
            // with the body's data unchanged.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$title, ${response.code}")
                    Result.Success(response.data)
                }

                401 -> {
                    Logger.printer("log", "$title, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }

                else -> {
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Logger.printer("log", "$title, $response")
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$title, $e")
            // Reported under the inventory tag, so a failed stock query shows up apart from goods
            // lookups.
            CrashReport.postCatchedException(IllegalArgumentException("$title, $e"))
            val exception = when (e) {
                is ConnectException -> CustomException(
                    1001, ErrorMsg.NETWORK_UNAVAILABLE
                )

                is SocketTimeoutException -> CustomException(
                    1003, ErrorMsg.TIMEOUT
                )
                is HttpException -> CustomException(
                    1004, ErrorMsg.SERVER_ERROR_404
                )
                is UnknownHostException -> CustomException(
                    1004, ErrorMsg.NETWORK_UNAVAILABLE
                )
                is SSLHandshakeException -> CustomException(
                    1002, ErrorMsg.UNSAFE
                )
                is IOException -> CustomException(
                    1002, ErrorMsg.SERVER_UNSTART
                )
                is JSONException -> CustomException(
                    1002, ErrorMsg.DATA_FORMAT_ERROR
                )
                else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
            }
            Result.Error(exception)
        }
    }

    /**
     * Replaces the stored category table in two requests: first the full list for parentId, null
     * by default, then the list of categories in use. The table is touched only when both succeed.
     * It returns Unit, and addGoods calls it after each successful add.
     */
    suspend fun getGoodsCategory(parentId: String? = null) = withContext(dispatcher) {
        val title = "获取商品所有分类"
        val result = try {
            // A null parentId is passed into GoodsCateReq as given.
            val request = GoodsCateReq(parentId)
            val response = RequestManager.instance.apiStore.getGoodsCategoryById(request)
            Logger.i("$title, response>>> $response")

            when (response.code) {
                200 -> {
                    Logger.printer("log", "$title, ${response.code}")
                    Result.Success(response.data)
                }

                401 -> {
                    Logger.printer("log", "$title, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }

                else -> {
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Logger.printer("log", "$title, $response")
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$title, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$title, $e"))
            val exception = when (e) {
                is ConnectException -> CustomException(
                    1001,
                    ErrorMsg.NETWORK_UNAVAILABLE
                )

                is SocketTimeoutException -> CustomException(
                    1003,
                    ErrorMsg.TIMEOUT
                )

                is HttpException -> CustomException(
                    1004,
                    ErrorMsg.SERVER_ERROR_404
                )

                is UnknownHostException -> CustomException(
                    1004,
                    ErrorMsg.NETWORK_UNAVAILABLE
                )

                is SSLHandshakeException -> CustomException(
                    1002,
                    ErrorMsg.UNSAFE
                )

                is IOException -> CustomException(
                    1002,
                    ErrorMsg.SERVER_UNSTART
                )

                is JSONException -> CustomException(
                    1002,
                    ErrorMsg.DATA_FORMAT_ERROR
                )

                else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
            }
            Result.Error(exception)
        }

        // A failed first request stops here. The in-use list is not fetched and the stored
        // categories stay as they were.
        if (result is Result.Success) {
            val subTitle = "获取正在使用的分类"
            val subResult = try {
                // Calls the same endpoint as getGoodsAllCate, but keeps the answer local to decide
                // which categories get the used flag.
                val response = RequestManager.instance.apiStore.getGoodsAllCate()
                Logger.i("$subTitle, response>>> $response")
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$subTitle, ${response.code}")
                        Result.Success(response.data)
                    }

                    401 -> {
                        Logger.printer("log", "$subTitle, $response")
                        val msg = response.errorMsg ?: response.msg ?: ""
                        Result.Error(CustomException(401, msg))
                    }

                    else -> {
                        val msg = response.errorMsg ?: response.msg ?: ""
                        Logger.printer("log", "$subTitle, $response")
                        Result.Error(CustomException(1006, msg))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$subTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$subTitle, $e"))
                val exception = when (e) {
                    is ConnectException -> CustomException(
                        1001, ErrorMsg.NETWORK_UNAVAILABLE
                    )

                    is SocketTimeoutException -> CustomException(
                        1003, ErrorMsg.TIMEOUT
                    )
                    is HttpException -> CustomException(
                        1004, ErrorMsg.SERVER_ERROR_404
                    )
                    is UnknownHostException -> CustomException(
                        1004, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    is SSLHandshakeException -> CustomException(
                        1002, ErrorMsg.UNSAFE
                    )
                    is IOException -> CustomException(
                        1002, ErrorMsg.SERVER_UNSTART
                    )
                    is JSONException -> CustomException(
                        1002, ErrorMsg.DATA_FORMAT_ERROR
                    )
                    else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
                Result.Error(exception)
            }
            // If the second request fails, nothing is removed, so the category table is never
            // cleared without a replacement list.
            if (subResult is Result.Success) {
                // Mark the categories that are in use, then replace the stored categories
                (result.data intersect subResult.data).apply {
                    // intersect keeps the instances from result.data, matched by the equals of
                    // GoodsCategoryBean, so setting used here changes the very objects saved
                    // below. For example, all [A, B, C] and in use [B, C, D] give {B, C}. B and C
                    // are saved with used = true, A keeps the used value it arrived with, and D is
                    // not saved.
                    map {
                        it.used = true
                    }
                    // removeAllCate runs before saveCate, and both go through DBHelper.getDB()
                    // outside the try blocks. A database exception here therefore propagates to
                    // the caller, including to addGoods.
                    DBHelper.getDB().goodsDao().removeAllCate()
                    DBHelper.getDB().goodsDao().saveCate(result.data)
                }
            }
        }
    }

    /**
     * toMutableList always builds a new list, so callers may add or remove items without affecting
     * the list that queryCategoryByIdBlock returned.
     */
    suspend fun queryCategoryById(parentId: String): MutableList<GoodsCategoryBean> =
        withContext(dispatcher) {
            // Runs the local category query on the injected dispatcher instead of the caller's context.
            queryCategoryByIdBlock(parentId).toMutableList()
        }

    suspend fun getCombGoods() = withContext(dispatcher) {
        // Reads through getDb() and logs the whole list at debug level before returning it
        // unchanged. The log line grows with the list.
        getDb().goodsDao().getCombGoods()
            .also { Logger.d(it.toString()) }
    }

    /**
     * 获取商品规格
     */
    suspend fun getSpec(): Result<List<SpecBean>> = withContext(dispatcher) {
        val tag = "请求规格"

        try {

            // Calls the same getSpecNames endpoint as getGoodsSpec but returns the list and stores
            // nothing. getGoodsSpec stores the list and returns nothing.
            val response = RequestManager.getInstance().apiStore.getSpecNames()

            Logger.i("$tag, response>>> $response")

            // Each arm returns through return@withContext, so the value of the when itself is not
            // used.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(data = response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")

                    // errorMsg wins over msg. With both null the message is empty, never null.
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 401,
                        message = message
                    )

                    return@withContext Result.Error(exception = exception)

                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 1006,
                        message = message
                    )
                    return@withContext Result.Error(exception = exception)

                }
            }


        } catch (e: Exception) {
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            // The named arguments errorCode and message give the same codes as the positional form
            // used elsewhere in this class.
            val exception = when (e) {
                is ConnectException -> {
                    CustomException(
                        errorCode = 1001,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        errorCode = 1003,
                        message = ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {//404etc
                    // Any HttpException maps to 1004 with the SERVER_ERROR_404 message, whatever
                    // HTTP status it carries.
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        errorCode = 1010,
                        message = ErrorMsg.OTHER_ERROR
                    )
                }
            }
            return@withContext Result.Error(exception = exception)
        }
    }

    /**
     * 添加规格
     */
    suspend fun addSpec(parentId: String, name: String): Result<Any?> = withContext(dispatcher) {

        val tag = "添加规格"

        try {

            // The body holds parentId and name under those keys and is converted by toRequestBody.
            // Both values are sent as given, with no check for empty strings.
            var paramsMap = HashMap<String, String>()

            paramsMap["parentId"] = parentId
            paramsMap["name"] = name
            val params = toRequestBody(paramsMap)


            val response = RequestManager.getInstance().apiStore.addSpec(params)

            Logger.i("$tag, response>>> $response")

            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    // Success carries the response data typed Any?, which may be null on a 200
                    // reply.
                    return@withContext Result.Success(data = response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")

                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 401,
                        message = message
                    )

                    return@withContext Result.Error(exception = exception)

                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 1006,
                        message = message
                    )
                    return@withContext Result.Error(exception = exception)

                }
            }


        } catch (e: Exception) {
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            // The same table applies: 1002 covers SSL handshake, other IO and JSON failures, and
            // only the message separates them.
            val exception = when (e) {
                is ConnectException -> {
                    CustomException(
                        errorCode = 1001,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        errorCode = 1003,
                        message = ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {//404etc
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        errorCode = 1010,
                        message = ErrorMsg.OTHER_ERROR
                    )
                }
            }
            return@withContext Result.Error(exception = exception)
        }
    }

    /**
     * 获取称重码
     */
    suspend fun generateWeightCode(): Result<String> = withContext(dispatcher) {
        val tag = "获取称重码"

        try {

            // Takes no input and keeps no local copy of the code, so a caller that needs the code
            // again must hold on to the returned value.
            val response = RequestManager.getInstance().apiStore.generateWeightCode()

            Logger.i("$tag, response>>> $response")

            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    // The String is returned as the body gives it, with no format check here.
                    return@withContext Result.Success(data = response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")

                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 401,
                        message = message
                    )

                    return@withContext Result.Error(exception = exception)

                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 1006,
                        message = message
                    )
                    return@withContext Result.Error(exception = exception)

                }
            }


        } catch (e: Exception) {
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            // 1010 with OTHER_ERROR is the fallback for any exception not listed above, such as an
            // IllegalStateException from the response handling.
            val exception = when (e) {
                is ConnectException -> {
                    CustomException(
                        errorCode = 1001,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        errorCode = 1003,
                        message = ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {//404etc
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        errorCode = 1010,
                        message = ErrorMsg.OTHER_ERROR
                    )
                }
            }
            return@withContext Result.Error(exception = exception)
        }
    }
}
