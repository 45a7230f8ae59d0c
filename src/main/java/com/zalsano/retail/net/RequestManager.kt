/*
 * Runs the ApiStore calls for the app and turns each result or failure into a callback. One shared
 * instance comes from a double-checked singleton, and its apiStore is built lazily from the shared
 * Retrofit and OkHttp builders. request checks the network, calls beforeCallback, awaits the call,
 * then either parses the body code or maps the exception to a message, and always ends with
 * complete. downFile builds its own ApiStore with a progress interceptor for each download and
 * then enqueues the call.
 */
package com.zalsano.retail.net

import com.blankj.utilcode.util.NetworkUtils
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.net.OKHttpUtils
import com.zalsano.general.net.RetrofitUtils
import com.zalsano.general.net.download.DownFileCallback
import com.zalsano.general.net.download.DownloadInterceptor
import com.zalsano.general.net.download.ProgressResponseListener
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import org.json.JSONException

import retrofit2.Call
import retrofit2.HttpException
import retrofit2.await

class RequestManager private constructor() {

    /**
     * Built on first access and cached after that, so later changes to the shared builders do not
     * reach it.
     */
    val apiStore : ApiStore by lazy {
        RetrofitUtils.getInstance().retrofitBuilder.client(OKHttpUtils.getInstance().okHttp.build()).build().create(ApiStore::class.java)
    }

    /**
     * Callback order is beforeCallback first, then success or error, then complete. When offline,
     * only beforeCallback and complete run. The Boolean that beforeCallback returns is not read.
     */
    suspend fun <T> request(methodName: String, call: Call<ReqsBaseBean<T>>, showDialog: Boolean,
                            successCallback: (data: T) -> Unit, errorCallback: (error: String, code: Int) -> Unit,
                            beforeCallback: (showDialog: Boolean, networkAvailable: Boolean) -> Boolean,
                            complete: () -> Unit){
        try {
            val networkAvailable = NetworkUtils.isAvailable()
            if (!networkAvailable){
                beforeCallback(showDialog, false)
                return
            }
            beforeCallback(showDialog, true)
            // Suspends until the reply arrives. A non-2xx HTTP status throws HttpException instead
            // of returning.
            val r = call.await()
            parse(methodName, r, successCallback, errorCallback)
        }catch (e: Exception){
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // error.
            if (e is CancellationException) throw e
            // Order matters: ConnectException and SocketTimeoutException are both IOExceptions, so
            // they must be checked before the IOException branch. Otherwise a timeout would be
            // reported as SERVER_UNSTART.
            when (e) {
                is ConnectException -> {
                    //无网络
                    errorCallback(ErrorMsg.NETWORK_UNAVAILABLE, 0)
                }
                is SocketTimeoutException -> {
                    //时间超时
                    errorCallback(ErrorMsg.TIMEOUT, 0)
                }
                is HttpException -> {
                    //服务器端出错
                    errorCallback(ErrorMsg.SERVER_ERROR_404, e.code())
                }
                is IOException -> {
                    //服务器未启动
                    errorCallback(ErrorMsg.SERVER_UNSTART, 0)
                }
                is JSONException -> {
                    //数据格式错误
                    errorCallback(ErrorMsg.DATA_FORMAT_ERROR, 0)
                }
                else -> {
                    //其他错误
                    errorCallback(ErrorMsg.OTHER_ERROR, 0)
                    e.printStackTrace()
                }
            }
            Logger.e(e.message)
        }finally {
            // Runs on every path, including the offline return and a rethrown cancellation.
            complete()
        }
    }

    fun downFile(path: String, dirPath: String, fileName: String, progressListener: ProgressResponseListener,
                 writeFinishCallback: suspend (filePath: String) -> Unit,
                 errorCallback: suspend (errorMsg: String, code: Int) -> Unit){
        val url = if (!path.startsWith("http")) "https://www.retailpay.example/" + path else path
        downApiStore(progressListener).downFile(url).enqueue(DownFileCallback(dirPath, fileName, writeFinishCallback, errorCallback))
    }

    /**
     * Builds a fresh ApiStore on each call, separate from the cached apiStore, with a
     * DownloadInterceptor carrying this listener.
     */
    private fun downApiStore(progressListener: ProgressResponseListener) : ApiStore {
        return RetrofitUtils.getInstance().retrofitBuilder
            .client(OKHttpUtils.getInstance().okHttp.addInterceptor(DownloadInterceptor(progressListener)).build())
            .build().create(ApiStore::class.java)
    }

    private fun <T> parse(method: String, result: ReqsBaseBean<T>, successCallback: (data: T) -> Unit, errorCallback: (error: String, code: Int) -> Unit) {
        Logger.i("$method, response>>> ${result.data}")
        // The 200 checked here is the code inside the body, not the HTTP status. On failure,
        // errorMsg is used when it is not null, and msg otherwise.
        if (result.code == 200) {
            successCallback(result.data)
        }else{
            errorCallback(result.errorMsg ?: result.msg, result.code)
        }
    }

    companion object {
        val instance: RequestManager
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: RequestManager().also { INSTANCE = it }
            }

        @Volatile
        private var INSTANCE: RequestManager? = null

        // The Java form of instance, which many callers use.
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
