/*
 * Looks up goods on the server and keeps DrpInfo records in the local database, all on the
 * injected dispatcher. getGoodsByBarcode builds a GoodsReq, sends it through RequestManager's
 * apiStore, and converts the response code or any exception into a Result with the same code
 * mapping as the upgrade check. The DrpInfo methods go to the inherited db's drpInfoDao. The reads
 * and the delete scope themselves to the merchantId and storeId held in the inherited mKv at the
 * moment of each call, so changing the stored merchant or store changes which rows they address.
 */
package com.zalsano.retail.repository

import com.zalsano.general.enums.BusinessType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.BaseRepository
import com.zalsano.general.room.DrpInfoBean
import com.zalsano.general.room.GoodsBean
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

class DrpGoodsRepository(private val dispatcher: CoroutineDispatcher) : BaseRepository() {

    //通过条码获取商品信息
    suspend fun getGoodsByBarcode(
        otherName: String? = null,
        barcode: String? = null,
        storeId: String? = null,
        isOpenCombination: Int? = null,
        statusList: MutableList<Int>? = null,
    ): Result<DataBaseBean<GoodsBean>> = withContext(dispatcher) {
        val TAG = "通过条码获取商品"
        try {
            val apiStore = RequestManager.instance.apiStore
            // A null storeId is sent as "-1" rather than left null; every other field is passed
            // through as given, nulls included.
            val goodsReq = GoodsReq(
                barCode = barcode,
                storeId = storeId ?: "-1",
                isOpenCombination = isOpenCombination,
                otherName = otherName,
                statusList = statusList
            )
            val response = apiStore.drpGoodsSearch(goodsReq)
            Logger.i("$TAG, response>>> $response")
            // Each branch returns from withContext directly, so the value of the try is never
            // used. 401 keeps the server code, and any other non-200 code becomes 1006 with
            // errorMsg, else msg, else an empty string as its message.
            when(val code = response.code){
                200 -> {
                    Logger.printer("log", "$TAG, ${response.code}")
                    val responseData = response.data
                    return@withContext Result.Success(data = responseData)
                }
                401 -> {
                    Logger.printer("log", "$TAG, $response")
                    val exception = CustomException(
                        code,
                        response.errorMsg ?:  response.msg ?: ""
                    )
                    return@withContext Result.Error(exception)
                }
                else -> {
                    Logger.printer("log", "$TAG, $response")
                    val exception = CustomException(
                        1006,
                        response.errorMsg ?:  response.msg ?: ""
                    )
                    return@withContext Result.Error(exception)
                }
            }
        } catch (e: Exception) {
            Logger.e("$TAG, $e")
            // Failures are reported to Bugly as an IllegalArgumentException carrying the tag and
            // the original exception's text, and are not rethrown.
            CrashReport.postCatchedException(IllegalArgumentException("$TAG, $e"))
            // The IOException subclasses are matched before the IOException branch, so a timeout
            // gives 1003 rather than 1002. Only exceptions matching none of the listed types, such
            // as an IllegalStateException, fall through to 1010.
            val exception = when (e) {
                is ConnectException  -> {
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
            return@withContext Result.Error(exception)
        }
    }


    //保存DrpInfo数据
    suspend fun saveData(data: DrpInfoBean) = withContext(dispatcher) {
        // Unlike the other DrpInfo methods, this one reads nothing from mKv, so whatever merchant
        // and store the record belongs to is set by the caller when building data.
        db.drpInfoDao().save(data)
    }

    //查询当前商户门店指定业务类型的DrpInfo数据
    suspend fun getData(type: BusinessType) = withContext(dispatcher) {
       // decodeString's result is nullable here, hence the ?: "" below; with nothing stored, the
       // query runs with empty merchant and store ids.
       val merchantId = mKv.decodeString("merchantId", "")
        val storeId = mKv.decodeString("storeId", "")
       // type.id narrows the lookup to one business type within the current merchant and store.
       db.drpInfoDao().query(merchantId ?: "", storeId ?: "", type.id)
    }

    //删除当前商户门店指定业务类型的DrpInfo数据
    suspend fun deleteData(type: BusinessType) = withContext(dispatcher) {
        // The ids are read fresh from mKv on each call, using the same keys as getData.
        val merchantId = mKv.decodeString("merchantId", "")
        val storeId = mKv.decodeString("storeId", "")
        db.drpInfoDao().delete(merchantId ?: "", storeId ?: "", type.id)
    }

    //查询当前商户门店所有DrpInfo数据
    suspend fun getAllData() = withContext(dispatcher) {
        val merchantId = mKv.decodeString("merchantId", "")
        val storeId = mKv.decodeString("storeId", "")
        // Only merchant and store are passed, with no business type id, unlike getData and
        // deleteData.
        db.drpInfoDao().queryAll(merchantId ?: "", storeId ?: "")
    }

}
