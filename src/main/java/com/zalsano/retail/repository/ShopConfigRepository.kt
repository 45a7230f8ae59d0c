/*
 * Pulls shop settings from the backend in four sequential requests (member payment, other payment
 * types, checkout settings, shop guides) and caches each answer locally, either as keys in mKv or
 * as rows in db tables. Every request follows the same path: it calls apiStore, maps the body's
 * code to Result.Success or Result.Error, and turns any thrown exception into a Result.Error with
 * a numeric code and ErrorMsg text. Only the checkout settings request can chain a fifth request,
 * for the default member pricing rule, and only when the response names a member category. Errors
 * are logged and reported but never thrown or returned, so callers just see the suspend function
 * finish.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.ShopConfig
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
 * Description:获取店铺配置相关接口
 *
 */
class ShopConfigRepository(private val dispatcher: CoroutineDispatcher) : ShopConfig() {

    /**
     * Runs the four fetches one after another on the injected dispatcher. Each fetch catches its
     * own exceptions, so a failed request does not skip the ones after it. Because cashConfig runs
     * third and may call getNormalMember, the memberRole key is settled before guide starts.
     */
    override suspend fun shopConfig() {
        withContext(dispatcher) {
            //会员支付配置
            memberPay()
            //其他支付
            otherPay()
            //结账配置
            cashConfig()
            //导购员信息
            guide()
        }
    }

    /**
     * Fetches the checkout settings. On success it stores several fields under fixed keys, then
     * refreshes the memberRole key through getNormalMember.
     */
    private suspend fun cashConfig() {//结账位数
        val reqName = "结账配置"
        val result = try {
            val response = RequestManager.getInstance().apiStore.getCashDigits()
            Logger.i("$reqName, response>>> $response")
            // The business code in the body decides the outcome: 200 yields the payload, 401 keeps
            // 401 as the error code, and any other code becomes 1006. For example, a body with
            // code 500, errorMsg null and msg "busy" gives CustomException(1006, "busy"). If both
            // texts are null, the message is empty.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$reqName, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Reaching here means the call threw instead of returning a body. The exception text
            // is logged, then wrapped with the request name in an IllegalArgumentException so the
            // crash report shows which request failed.
            Logger.e("$reqName, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$reqName, $e"))
            // Branch order matters here. ConnectException, SocketTimeoutException,
            // UnknownHostException and SSLHandshakeException are all IOException subclasses, so
            // they must be tested before the generic IOException branch, or every one of them
            // would map to 1002 with SERVER_UNSTART. For example, a DNS lookup failure throws
            // UnknownHostException and yields 1004 with NETWORK_UNAVAILABLE.
            val customException = when (e) {
                is ConnectException -> {
                    CustomException(
                        1001,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    // Retrofit's HttpException is not an IOException. Whatever the actual HTTP
                    // status, it maps to 1004 with the SERVER_ERROR_404 text.
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    // 证书验证失败
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    // Catches any other IOException left over after the specific network cases
                    // above.
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    //数据解析异常
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    // Any exception not matched by the branches above ends here with code 1010.
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(customException)
        }
        // On error nothing is written, so every key below keeps whatever an earlier successful run
        // stored.
        if (result is Result.Success) {
            // The whole settings object is stored under CASH_DIGITS, and selected fields are also
            // stored under their own keys.
            mKv.encode("CASH_DIGITS", result.data)
            mKv.encode("NEED_GUIDE", result.data.orderMustGuide)
            mKv.encode("GOODS_PRICE_SALE", result.data.allowSale)
            mKv.encode("wholeOrderDiscount", result.data.wholeOrderDiscount)
            // memberRole is removed before the optional follow-up request. If the new settings
            // carry no memberCategoryId, or that request fails, no pricing rule from an earlier
            // run stays cached.
            mKv.remove("memberRole")
            mKv.encode("NEGATIVE_INVE_MANAGER", result.data.negativeInventorySale)
            val memberCategoryId = result.data.memberCategoryId
            // Only a non-null category id triggers the follow-up request. It runs inside this
            // call, so cashConfig does not return until memberRole has either been written or left
            // removed.
            memberCategoryId?.let { getNormalMember(it) }
        } else if (result is Result.Error) {
        }
    }

    // 获取会员支付配置
    private suspend fun memberPay() {
        // Fetches whether member payments need a password. Unlike the other fetches, a failure
        // here writes a fallback value instead of keeping the old one.
        val reqName = "会员支付配置"
        val result = try {
            val response = RequestManager.getInstance().apiStore.memberConfig()
            Logger.i("$reqName, response>>> $response")
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$reqName, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("$reqName, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$reqName, $e"))
            val customException = when (e) {
                is ConnectException -> {
                    CustomException(
                        1001,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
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
                    // 证书验证失败
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    //数据解析异常
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(customException)
        }
        // Both outcomes write MEMBER_PAY_NEED_PWD. Success copies passwordMemberConsume. Any error
        // (a 401, another non-200 code or a thrown exception) stores true, so payment falls back
        // to requiring a password.
        if (result is Result.Success) {
            mKv.encode("MEMBER_PAY_NEED_PWD", result.data.passwordMemberConsume)
        } else if (result is Result.Error) {
            // 默认会员支付需要密码
            mKv.encode("MEMBER_PAY_NEED_PWD", true)
        }
    }


    // 获取其他支付
    private suspend fun otherPay() {
        // Uses the same request and mapping flow as the other fetches. Here the payload is a list
        // that replaces the contents of the otherPay table.
        val reqName = "其他支付"
        val result = try {
            val response = RequestManager.getInstance().apiStore.getOtherPayType()
            Logger.i("$reqName, response>>> $response")
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$reqName, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("$reqName, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$reqName, $e"))
            val customException = when (e) {
                is ConnectException -> {
                    CustomException(
                        1001,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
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
                    // 证书验证失败
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    //数据解析异常
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(customException)
        }
        if (result is Result.Success) {
            // The table is cleared and then refilled, so after a success it holds exactly the
            // server's list. An empty list leaves the table empty. On error neither step runs and
            // the previously cached rows remain.
            db.otherPayDao()
                .removeAll()
            // toTypedArray plus the spread operator passes the list elements as the vararg
            // argument of insert.
            db.otherPayDao()
                .insert(*result.data.toTypedArray())
        } else if (result is Result.Error) {
        }
    }

    //guide（导购员）
    private suspend fun guide() {
        // Fetches the shop guide list. It runs last in shopConfig, after cashConfig has stored
        // NEED_GUIDE.
        val reqName = "获取导购员"
        val result = try {
            val response = RequestManager.getInstance().apiStore.getGuide()
            Logger.i("$reqName, response>>> $response")
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$reqName, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$reqName, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("$reqName, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$reqName, $e"))
            val customException = when (e) {
                is ConnectException -> {
                    CustomException(
                        1001,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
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
                    // 证书验证失败
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    //数据解析异常
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(customException)
        }
        if (result is Result.Success) {
            // As with otherPay, removeAllGuide runs before insert. A success replaces the whole
            // guide table, while an error leaves it untouched.
            db.guideDao().removeAllGuide()
            db.guideDao()
                .insert(*result.data.toTypedArray())
        } else if (result is Result.Error) {
        }
    }


    /**
     * Fetches the default member pricing rule for the given category id and stores it under
     * memberRole. It is called only from cashConfig, after that key has been removed.
     */
    private suspend fun getNormalMember(roleId: String) {
        // Switches to the dispatcher itself, so it runs there whatever context calls it. When
        // called from cashConfig it is already on that dispatcher.
        withContext(dispatcher) {
            val reqName = "默认会员价计算规则"
            val result = try {
                // roleId is the memberCategoryId from the checkout settings response, passed
                // unchanged to the request.
                val response = RequestManager.getInstance().apiStore.getNormalMemberRole(roleId)
                Logger.i("$reqName, response>>> $response")
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$reqName, ${response.code}")
                        Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$reqName, $response")
                        Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: ""
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$reqName, $response")
                        Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: ""
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("$reqName, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$reqName, $e"))
                // Uses the same mapping as the other fetches: one error code per exception kind,
                // with the specific IOException subclasses tested before IOException itself.
                val customException = when (e) {
                    is ConnectException -> {
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    }
                    is SocketTimeoutException -> {
                        CustomException(1003, ErrorMsg.TIMEOUT)
                    }
                    is HttpException -> {
                        CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                    }
                    is UnknownHostException -> {
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    }
                    is SSLHandshakeException -> {
                        // 证书验证失败
                        CustomException(1002, ErrorMsg.UNSAFE)
                    }
                    is IOException -> {
                        CustomException(1002, ErrorMsg.SERVER_UNSTART)
                    }
                    is JSONException -> {
                        //数据解析异常
                        CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                    }
                    else -> {
                        CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                }
                Result.Error(customException)
            }
            // The error case does nothing, so memberRole stays removed, as cashConfig left it.
            when (result) {
                is Result.Success -> {
                    // Stores the whole rule object. After a successful checkout settings fetch,
                    // memberRole holds a value only if this request also succeeded.
                    mKv.encode("memberRole", result.data)
                }
                is Result.Error -> {

                }
            }
        }
    }
}
