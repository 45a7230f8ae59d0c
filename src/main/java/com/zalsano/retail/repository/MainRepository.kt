/*
 * Supplies two device checks: a heartbeat call to the server and a network probe that pings a host
 * and measures received traffic. The heartbeat runs on the injected dispatcher and waits a second.
 * It then calls the API with the device id and turns every outcome, whether a reply code or a
 * thrown exception, into a Result carrying a CustomException code. The probe keeps a running byte
 * total in this instance between calls, so its speed is the traffic received since the previous
 * successful call. Each call fills and returns the same NetSpeedBean.
 */
package com.zalsano.retail.repository

import android.net.TrafficStats

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ShellUtils
import com.zalsano.general.model.NetSpeedBean
import com.zalsano.general.model.Result
import com.zalsano.general.net.CustomException
import com.zalsano.general.net.ServerConfig
import com.zalsano.general.repository.Main
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.tencent.bugly.crashreport.CrashReport

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.json.JSONException

import retrofit2.HttpException

/**
 * Both suspending methods run their work on this dispatcher through withContext.
 */
class MainRepository(
    private val dispatcher: CoroutineDispatcher
) : Main() {

    // 网络速度测试需要用到的流量数据
    private var netTotalBytes = 0L
    /**
     * Every netSpeed call reuses and returns this one bean, so a caller holding an earlier result
     * sees it change. When a later ping fails, avgTime keeps its last parsed value.
     */
    private val netSpeedBean = NetSpeedBean()

    override suspend fun heartDetect(): Result<Any> = withContext(dispatcher) {
        // Each heartbeat waits one second before the request, so a caller repeating this method is
        // paced at no more than one call per second plus the request time.
        delay(1000)
        val moduleName = "心跳"
        try {
            val response = RequestManager.getInstance().apiStore.heartDetect(Constants.getDeviceUniqueId())
            Logger.i("$moduleName, response>>> $response")
            // Only 200 counts as success. 401 is passed through with its own code, and any other
            // reply code becomes 1006, carrying errorMsg, else msg, else empty text.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$moduleName, ${response.code}")
                    return@withContext Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$moduleName, $response")
                    return@withContext Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$moduleName, $response")
                    return@withContext Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before logging, so a cancelled heartbeat ends the coroutine
            // instead of being reported as an error Result.
            if (e is CancellationException) throw e
            Logger.e("$moduleName, $e")
            // Every other failure is both logged and posted to Bugly as a caught exception, then
            // still returned as a Result rather than thrown.
            CrashReport.postCatchedException(IllegalArgumentException("$moduleName, $e"))
            // Branch order matters because ConnectException, SocketTimeoutException,
            // UnknownHostException and SSLHandshakeException are all IOException subtypes, so they
            // must come before the IOException branch or all would get SERVER_UNSTART. For
            // example, an unresolvable host yields code 1004 with NETWORK_UNAVAILABLE.
            return@withContext when (e) {
                is ConnectException -> {
                    Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    )
                }

                is SocketTimeoutException -> {
                    Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT
                        )
                    )
                }

                is HttpException -> {
                    Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404
                        )
                    )
                }

                is UnknownHostException ->{
                    Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    )
                }

                is SSLHandshakeException -> {
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE
                        )
                    )
                }

                is IOException -> {
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART
                        )
                    )
                }

                is JSONException -> {
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR
                        )
                    )
                }

                else -> {
                    Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR
                        )
                    )
                }
            }
        }
    }

    /**
     * 计算出的是自上次调用以来接收的流量，单位KB
     */
    override suspend fun netSpeed(): NetSpeedBean  = withContext(dispatcher) {
        // Passing false runs the ping without root. A result of 0 means the single echo got a
        // reply, and the host falls back to a fixed address when ServerConfig.pingHost is null.
        val pm = ShellUtils.execCmd("ping -c 1 ${ServerConfig.pingHost ?: "114.114.114.114"}", false)
        NetworkUtils.isConnected()
        // On a failed ping the speed is reported as 0 and the byte total is not advanced, so the
        // next successful call measures all traffic since the last successful one.
        if (pm.result != 0) {
            netSpeedBean.apply {
                speed = 0.0
                netStatus = false
            }
        } else {
            // This parses the ping summary, e.g. "rtt min/avg/max/mdev = 10.1/12.3/14.5/0.8 ms".
            // The text after "rtt", then after "=", split on "/" gives " 10.1", "12.3", "14.5",
            // "0.8 ms", so index 1 is the average, 12.3.
            if (pm.successMsg.contains("rtt")) {
                val timeStr = pm.successMsg.split("rtt")[1]
                val timeStrs = timeStr.split("=")[1]
                val times = timeStrs.split("/")
                netSpeedBean.apply {  avgTime = times[1].toDouble()  }
            }
            val nowTotalBytes = TrafficStats.getTotalRxBytes()
            // On the first successful call the baseline is 0, so it is set to the current total
            // and the delta is 0. Afterwards speed is the bytes received since the previous
            // successful call, not a per-second rate.
            if (netTotalBytes == 0L) {
                netTotalBytes = nowTotalBytes
            }
            val speed = nowTotalBytes - netTotalBytes
            netTotalBytes = nowTotalBytes
            netSpeedBean.apply {
                // Converts the byte delta to KB by dividing by 1024, e.g. 3072 bytes gives 3.0.
                this.speed = BigDecimalUtil.div(speed.toDouble(), 1 * 1024.0)
                netStatus = true
            }
        }
        netSpeedBean
    }
}
