package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
import com.zalsano.general.room.DBHelper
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
import org.json.JSONException
import retrofit2.HttpException

/**
 * All network and database work in this class runs on the dispatcher passed in.
 */
class GoodsRepository(private val dispatcher: CoroutineDispatcher) : Goods() {
    /**
     * 库存查询
     */
    suspend fun invertoryQuery(barcode: String): Result<String> = withContext(dispatcher) {
        val title = "获取库存"

        try {
            val hashMap: HashMap<String, String> = HashMap<String, String>().apply {
                put("barCode", barcode)
            }
            val response = RequestManager.instance.apiStore.inventoryQuery(hashMap.toRequestBody())

            Logger.i("$title, response>>> $response")
            // Only 200 yields data. 401 keeps its own code so callers can tell it apart from other
            // server refusals, which all become 1006.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$title, ${response.code}")
                    Result.Success(response.data)
                }

                401 -> {
                    Logger.printer("log", "$title, $response")
                    // The server's errorMsg takes precedence over msg. If both are null, the error
                    // carries an empty message.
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
            // Every caught failure is reported before it is mapped, wrapped with the title so
            // reports can be told apart by call.
            CrashReport.postCatchedException(IllegalArgumentException("$title, $e"))
            // ConnectException, SocketTimeoutException, UnknownHostException and
            // SSLHandshakeException all extend IOException, so they must stay above the
            // IOException branch. If they were moved below it, an unknown host would map to 1002
            // SERVER_UNSTART instead of 1004 NETWORK_UNAVAILABLE.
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
     * A null parentId is passed unchanged into GoodsCateReq. The last expression in the block is
     * an if without else, so this returns Unit, and callers read the outcome from the stored
     * categories.
     */
    suspend fun getGoodsCategory(parentId: String? = null) = withContext(dispatcher) {
        val title = "获取商品所有分类"
        val result = try {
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

        // The in-use list is fetched only after the full list has arrived. Stored categories
        // change only when both requests succeed, so any failure leaves the table as it was.
        if (result is Result.Success) {
            val subTitle = "获取正在使用的分类"
            val subResult = try {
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
            if (subResult is Result.Success) {
                // Mark the categories that are in use, then replace the stored categories
                result.data intersect subResult.data apply {
                    // map is called only for its side effect, and the list it returns is
                    // discarded.
                    map {
                        it.used = true
                    }
                    // Old rows are removed before the new list is saved, so categories missing
                    // from the new list do not remain.
                    DBHelper.getDB().goodsDao().removeAllCate()
                    DBHelper.getDB().goodsDao().saveCate(result.data)
                }
            }
        }
    }

    suspend fun queryCategoryById(parentId: String): MutableList<GoodsCategoryBean> =
        withContext(dispatcher) {
            // Runs the inherited query on the injected dispatcher instead of the caller's context.
            queryCategoryByIdLambda(parentId)
        }
}
