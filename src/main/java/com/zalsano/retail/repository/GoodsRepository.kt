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

/**
 * Each call converts a network response or thrown exception into a Result, so callers never see
 * the exception itself. Failures are both logged and reported to Bugly.
 */
class GoodsRepository(private val dispatcher: CoroutineDispatcher) : Goods() {

    private val mutex = Mutex()

    override suspend fun getGoodsCategories() {
        withContext(dispatcher) {
        }
    }

    /**
     * 获取商品分类列表
     */
    override suspend fun getGoodsAllCate(): Result<MutableList<GoodsCategoryBean>?> {
        // The request, logging and error mapping all run on the injected dispatcher rather than in
        // the caller's context.
        return withContext(dispatcher) {
            val TAG = "获取商品分类"
            try {
                val responseBean = RequestManager.getInstance().apiStore.getGoodsAllCate()
                Logger.i("$TAG, response>>> $responseBean")
                // Only the body's code field decides the result. 200 returns the data as is, which
                // may be null. 401 keeps its code so callers can tell it apart. Any other code,
                // such as 500, becomes 1006.
                return@withContext when (responseBean.code) {
                    200 -> {
                        Logger.printer("log", "$TAG, ${responseBean.code}")
                        Result.Success(responseBean.data)
                    }
                    401 -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        // The message falls back from errorMsg to msg and then to an empty string,
                        // so CustomException never receives null.
                        Result.Error(CustomException(401, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                    else -> {
                        Logger.printer("log", "$TAG, ${responseBean}")
                        Result.Error(CustomException(1006, responseBean.errorMsg?:responseBean.msg?:""))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$TAG, $e")
                // Bugly receives a new IllegalArgumentException built from the tag and the
                // exception text. The stack trace it carries is therefore this catch site, not the
                // original throw site.
                CrashReport.postCatchedException(IllegalArgumentException("$TAG, $e"))
                // Branch order matters: ConnectException, SocketTimeoutException,
                // UnknownHostException and SSLHandshakeException are all IOException subclasses,
                // so they must stay above the IOException branch or they would collapse into
                // SERVER_UNSTART. HttpException and JSONException are not IOExceptions.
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
        return withContext(dispatcher) {
            val TAG = ""
            try {
                val responseBean = RequestManager.getInstance().apiStore.goodsFileUrl(params)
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
                // Same mapping as in getGoodsAllCate. Keep the branch order identical so the error
                // codes stay consistent across calls.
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
        return withContext(dispatcher) {
            val TAG = "商品类型"
            try {
                // The two string arguments select which static data list the server returns.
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
                // Same mapping and branch order as in the methods above.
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
}
