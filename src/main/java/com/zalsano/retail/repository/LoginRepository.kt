/*
 * Logs a cashier in, either against the cashier table in the local database (offline sales) or
 * through the remote login API, and turns every outcome into a Result whose failures carry a
 * numeric CustomException code. For an online login, saveExtInfo first stores the key and settings
 * from the LoginBean, and the embedded user then takes its place as the result. Each successful
 * login ends the same way: the cashier is saved with the entered password, and its fields are
 * copied into the key-value store by saveCashierToLocal. All work runs on the constructor's
 * dispatcher, and any exception not handled on the way becomes error code 1008.
 */
package com.zalsano.retail.repository

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.zalsano.general.model.Result
import com.zalsano.general.model.response.CashierAuthInfo
import com.zalsano.general.model.response.LoginBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Login
import com.zalsano.general.room.Cashier
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tencent.bugly.crashreport.CrashReport

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.json.JSONException

import retrofit2.HttpException

class LoginRepository(private val dispatcher: CoroutineDispatcher) : Login() {
    override suspend fun login(
        params: HashMap<String, Any>,
        isOffSales: Boolean
    ) = withContext(dispatcher) {
        // This outer try also covers failed casts: a missing or non-String username or merchantNo
        // makes the casts below throw, which ends in the 1008 error at the bottom.
        try {
            //设置用户id
            CrashReport.setDeviceId(Utils.getApp(), Constants.deviceUniqueId)
            // The id joins merchant number and user name, for example "M01--alice"; a missing key
            // shows up as the text null.
            CrashReport.setUserId("${params["merchantNo"]}--${params["username"]}")
            //本地登录
            var result =
                if (isOffSales) {
                    // The cashier is looked up by user name within a merchant; no match gives
                    // 1007, while a match with a different password gives 1006.
                    getDb().cashierDao().getCashierByName(
                        params["username"] as String,
                        params["merchantNo"] as String
                    )?.let {
                        // This compares the stored password with the raw parameter value using
                        // equals, so it only matches the password written by an earlier successful
                        // login.
                        if (it.password == params["password"]) {
                            Result.Success(it)
                        } else {
                            Result.Error(
                                CustomException(
                                    1006,
                                    ErrorMsg.WRONG_PWD
                                )
                            )
                        }
                    } ?: Result.Error(CustomException(1007, ErrorMsg.CASHIER_NOT_EXIST))
                } else {
                    //线上登录
                    if (!NetworkUtils.isAvailable())
                        // Returning from withContext skips the post-processing below and leaves
                        // the offline flag untouched.
                        return@withContext Result.Error(
                            CustomException(
                                1001,
                                ErrorMsg.NETWORK_UNAVAILABLE
                            )
                        )
                    // The offline flag is cleared before the request is sent, so it stays false
                    // even when the online login then fails.
                    getMKv().encode("offLines_sales", false)
                    // Inside this block, this is the label string, which prefixes every log line
                    // and crash report.
                    with("登录") {
                        try {
                            val response = RequestManager.getInstance().apiStore.run {
                                login(params)
                            }
                            Logger.i("${this}, response>>> $response")
                            // A null response has a null code and falls to the else branch, giving
                            // 1006 with an empty message.
                            when (response?.code) {
                                200 -> {
                                    Logger.printer("log", "${this}, ${response.code}")
                                    Result.Success(response.data)
                                }

                                // For 401 the server's own code is kept, and the message falls
                                // back from errorMsg to msg and then to an empty string.
                                401 -> {
                                    Logger.printer("log", "${this}, $response")
                                    Result.Error(
                                        CustomException(
                                            401,
                                            response?.errorMsg ?: response?.msg ?: ""
                                        )
                                    )
                                }

                                else -> {
                                    Logger.printer("log", "${this}, $response")
                                    // Any code other than 200 or 401 is reported as 1006, the same
                                    // code used for a wrong local password.
                                    Result.Error(
                                        CustomException(
                                            1006,
                                            response?.errorMsg ?: response?.msg ?: ""
                                        )
                                    )
                                }
                            }

                        } catch (e: Exception) {
                            Logger.e("${this}, $e")
                            // The report is a new exception built from the label and the original
                            // text, so its stack trace points here rather than at the network
                            // call.
                            CrashReport.postCatchedException(IllegalArgumentException("${this}, $e"))
                            // The branch order matters: ConnectException, SocketTimeoutException,
                            // UnknownHostException and SSLHandshakeException are all IOExceptions,
                            // so if the IOException branch came first they would all be reported
                            // as SERVER_UNSTART.
                            Result.Error(
                                when (e) {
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
                            )
                        }
                    }
                }
            //本地登录的结果已是收银员信息，只有线上登录需要解析登录数据
            if (!isOffSales) {
                // Only a successful online result holds a LoginBean; a null response body makes
                // the cast throw, which the outer catch reports as 1008.
                when (result) {
                    is Result.Success -> {
                        // saveExtInfo runs before the user is taken out, so the serialized
                        // privileges are already set on the user object stored next.
                        saveExtInfo(result.data as LoginBean)
                        result =
                            Result.Success((result.data as LoginBean).user)
                    }

                    is Result.Error -> {

                    }

                }
            }
            // From here on a successful result must hold a Cashier, whether it came from the local
            // table or from LoginBean.user.
            return@withContext when (result) {
                is Result.Success -> {
                    // For example, the operating log gets "登录: M01, alice".
                    with("登录: ${params["merchantNo"]}, ${params["username"]}") {
                        Logger.printer("operating", this)
                        (result.data as Cashier).password = params["password"].toString()
                        getDb().cashierDao().saveCashier(result.data as Cashier)
                        getMKv().encode("cashier_account", params["username"].toString())
                        getMKv().encode("login_pwd", params["password"].toString())
                        saveCashierToLocal(result.data as Cashier)
                        // The caller gets an empty object rather than the cashier, so the
                        // cashier's details have to be read back from the key-value store or the
                        // database.
                        Result.Success(Any())
                    }
                }

                is Result.Error -> result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            // Messages from unexpected failures are passed through as they are; a null message
            // becomes an empty string.
            return@withContext Result.Error(
                CustomException(
                    1008,
                    e.message ?: ""
                )
            )
        }
    }

    /**
     * The privilege list is stored on the user as a JSON array string, built with a new Moshi
     * adapter for List of CashierAuthInfo on each call.
     */
    internal fun saveExtInfo(loginBean: LoginBean) {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, CashierAuthInfo::class.java)
        val jsonAdapter: JsonAdapter<Any> = moshi.adapter(type)
        loginBean.user.jurisdictionPrivilege =
            jsonAdapter.toJson(loginBean.jurisdictionPrivilege)
        getMKv().encode("loginKey", loginBean.key)
        // When extInfo is null, CASH_DIGITS is not written and any earlier value stays.
        loginBean.extInfo?.let { getMKv().encode("CASH_DIGITS", it.retailDefaultImpl) }
    }

    /**
     * 保存信息到本地
     */
    internal fun saveCashierToLocal(cashier: Cashier) {
        getMKv().encode("merchantId", cashier.merchantId)
        getMKv().encode("store_name", cashier.storeName)
        getMKv().encode("login_account", cashier.loginName)
        getMKv().encode("storeId", cashier.storeId)
        getMKv().encode("cashier_name", cashier.name)
        getMKv().encode("cashierId", cashier.id)
        // A null warehouseId throws here, after the keys above are already written, and the login
        // then fails with 1008.
        getMKv().encode("warehouseId", cashier.warehouseId!!)
        getMKv().encode("relateType", cashier.relateType)
        getMKv().encode("cashier_code", cashier.code)
        getMKv().encode("merchantNo", cashier.merchantNo)
        getMKv().encode("merchantName", cashier.merchantName)
        getMKv().encode("merchantValidPeriod", cashier.pwdInactiveDate)
        getMKv().encode("channelNo", cashier.mchntNo)
        getMKv().encode("MERCHANT_CODE", cashier.merchantCode)
        getMKv().encode("STORE_CODE", cashier.storeCode)
        getMKv().encode("RELATE_CODE", cashier.userCode)
        // A null isPayConfig is stored as false.
        getMKv().encode("payConfig", cashier.isPayConfig == true)
        // login_time is written only when it is missing or empty, so repeated logins keep the
        // first recorded time, formatted like 2024-01-05 09:30.
        val loginTime = getMKv().decodeString("login_time", "") ?: ""
        if (loginTime.isEmpty()) {
            getMKv().encode(
                "login_time", TimeUtils.getNowString(
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                )
            )
        }
    }
}
