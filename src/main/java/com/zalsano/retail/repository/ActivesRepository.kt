/*
 * Fetches promotional activities from the server and passes them to the inherited saveActive. It
 * also builds a promotion message for one cart item from the activities stored locally.
 * downloadActive runs the API call on the injected dispatcher, turns the response code or any
 * thrown exception into a Result, and saves only when the call succeeds. queryFullActivityByGoods
 * loads the activities that are valid right now and tries each full-discount or full-reduction
 * activity in turn. The first non-empty message wins. Eligibility is decided by allGoods,
 * categoryGoods and singleGoods, which read the JSON strings stored on each activity and report a
 * match through a callback that sets a local flag.
 */
package com.zalsano.retail.repository

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.ActivitiReductBean
import com.zalsano.general.model.response.ActivitiesGoodsBean
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Active
import com.zalsano.general.room.ActivitiesBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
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
 * All network and database work below runs on this dispatcher, which defaults to Dispatchers.IO.
 */
class ActivesRepository(private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO) : Active() {

    override suspend fun downloadActive() {
        withContext(dispatcher) {
            // Every try and catch branch assigns result, so it is always set by the time the
            // success check runs.
            var result: Result<List<ActivitiesBean?>>
            val info = "下载活动"
            try {
                val response: ReqsBaseBean<List<ActivitiesBean?>> =
                    RequestManager.getInstance().apiStore.getActivities()
                Logger.i("$info, response>>> $response")
                // A 200 response carries the data. A 401 keeps code 401, and any other code
                // becomes 1006. The error text falls back from errorMsg to msg to an empty string.
                if (response.code == 200) {
                    Logger.printer("log", "$info, " + response.code)
                    result = Result.Success(response.data)
                } else if (response.code == 401) {
                    Logger.printer("log", "$info, $response")
                    result = Result.Error(
                        CustomException(401,
                            response.errorMsg ?: response.msg ?: "")
                    )
                } else {
                    Logger.printer("log", "$info, $response")
                    result = Result.Error(
                        CustomException(1006,
                            response.errorMsg ?: response.msg ?: "")
                    )
                }
            } catch (e: Exception) {
                // Every failure is logged and reported to Bugly, wrapped in an
                // IllegalArgumentException, before it is mapped to an error code.
                Logger.e("$info, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$info, $e"))
                result = Result.Error(
                    when (e) {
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
                        is IOException -> {//IO异常
                            // Reached only by IOExceptions that none of the branches above
                            // matched.
                            CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        }
                        is JSONException -> {
                            CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        }
                        else -> {
                            CustomException(1010, ErrorMsg.OTHER_ERROR)
                        }
                    }
                )
            }
            // An Error result is dropped here. downloadActive returns nothing, so a failure shows
            // only in the log and the crash report.
            if (result is Result.Success) {
                saveActive(result.data)
            }
        }
    }

    suspend fun queryFullActivityByGoods(goods: CartGoodsBean, memberType: Int?): String =
        withContext(dispatcher) {
            // Stays empty when no activity applies to the goods.
            var text = ""
            var actives: List<ActivitiesBean>
            // With a member type, the member-specific query is given its string form. Otherwise
            // the user query is used. Both queries are given the current time in milliseconds.
            if (memberType != null) {
                actives = db.activitiesDao().getActivityByGoodsTimeAndMember(
                    (memberType).toString(),
                    TimeUtils.getNowMills()
                )
            } else {
                actives = db.activitiesDao().getActivityByGoodsTimeAndUser(
                    TimeUtils.getNowMills()
                )
            }
            for (active in actives) {
                // Type 40 builds a discount message and type 30 builds a reduction message. Other
                // types are skipped. The break leaves the for loop, so the first activity in query
                // order that yields text is used.
                when (active.activityType) {
                    40 -> {
                        if (activityFullDiscount(active, goods).isNotEmpty()) {
                            text = activityFullDiscount(active, goods)
                            break
                        }
                    }
                    30 -> {
                        if (activityFullReduction(active, goods).isNotEmpty()) {
                            text = activityFullReduction(active, goods)
                            break
                        }
                    }
                }
            }
            text
        }

    /**
     * Produces one "spend X, save Y" phrase per tier, but only when the goods qualify under
     * participationType. Any participationType other than 10, 20 or 30 leaves the flag false, so
     * the result is empty.
     */
    private fun activityFullReduction(it: ActivitiesBean, bean: CartGoodsBean): String {
        val textList = mutableListOf<String>()
        var ActiveGoods = false
        when (it.participationType) {//10 全部商品 20 指定类别 30 指定商品
            10 -> {
                allGoods(it, bean) {
                    ActiveGoods = true
                }
            }
            20 -> {
                categoryGoods(it, bean) {
                    ActiveGoods = true
                }
            }
            30 -> {
                singleGoods(it, bean) {
                    ActiveGoods = true
                }
            }
        }
        if (ActiveGoods) {
            // fullReduceOrDis holds a JSON array of tiers, parsed here with Gson.
            val tp = object : TypeToken<List<ActivitiReductBean>>() {}.type
            val tiers: List<ActivitiReductBean> =
                Gson().fromJson(it.fullReduceOrDis, tp)
            for (fullActiviti in tiers) {
                textList.add("满¥${Constants.format(fullActiviti.maxNum)}减¥${Constants.format(fullActiviti.subtractNum)}")
            }
        }
        // If the tier list parses as empty, there are no phrases, so the goods get no message even
        // though they qualify.
        return if (textList.isNotEmpty()) {
            "此商品正在参与【" + it.name + "】活动，" + textList.joinToString(",") + "，快来参与吧！！！"
        } else {
            ""
        }
    }

    /**
     * Same eligibility steps as activityFullReduction, but each tier reads as "buy maxNum items,
     * get a discount".
     */
    private fun activityFullDiscount(it: ActivitiesBean, bean: CartGoodsBean): String {
        val textList = mutableListOf<String>()
        var ActiveGoods = false
        when (it.participationType) {//10 全部商品 20 指定类别 30 指定商品
            10 -> {
                allGoods(it, bean) {
                    ActiveGoods = true
                }
            }
            20 -> {
                categoryGoods(it, bean) {
                    ActiveGoods = true
                }
            }
            30 -> {
                singleGoods(it, bean) {
                    ActiveGoods = true
                }
            }
        }
        if (ActiveGoods) {
            val tp = object : TypeToken<List<ActivitiReductBean>>() {}.type
            val tiers: List<ActivitiReductBean> =
                Gson().fromJson(it.fullReduceOrDis, tp)
            for (fullActiviti in tiers) {
                // subtractNum is a fraction that is scaled by 100 and truncated to an unsigned
                // integer. For example, 0.85 gives 85, shown as 85折.
                textList.add("满${Constants.format(fullActiviti.maxNum)}件 ${BigDecimalUtil.mul(fullActiviti.subtractNum, 100.0).toUInt()}折")
            }
        }
        return if (textList.isNotEmpty()) {
            "此商品正在参与【" + it.name + "】活动，" + textList.joinToString(",") + "，快来参与吧！！！"
        } else {
            ""
        }
    }

    /**
     * Goods qualify unless they are excluded. With noParticipationType 20, the item's category is
     * searched for in notJoiningClassify. With 30, its barcode is searched for in notJoiningGoods.
     * A null list excludes nothing.
     */
    private fun allGoods(
        it: ActivitiesBean,
        bean: CartGoodsBean,
        flag: () -> Unit
    ) {
        val classify = bean.classifyId
        val barCode = bean.barCode
        //20 类别 30 商品
        when (it.noParticipationType) {
            20 -> {
                it.notJoiningClassify?.also {
                    // A plain substring test on the raw JSON. The trailing comma means an id
                    // matches only when retaleId is not the last field of its object.
                    if (it.contains("\"retaleId\":\"" + classify + "\",")) {
                        return
                    }
                }
            }
            30 -> {
                it.notJoiningGoods?.also {
                    if (it.contains("\"retaleId\":\"$barCode\",")) {
                        return
                    }
                }
            }
        }
        // Reached only when no exclusion returned early.
        flag()
    }

    /**
     * The goods qualify when their category is listed in participateClassify. When
     * noParticipationType is 30, a listed barcode in notJoiningGoods still excludes them.
     */
    private fun categoryGoods(
        it: ActivitiesBean,
        bean: CartGoodsBean,
        flag: (ActivitiesGoodsBean) -> Unit
    ) {
        // Converted to a string so it can be compared with the string retaleId of the parsed
        // entries.
        val classify = bean.classifyId.toString()
        val barCode = bean.barCode
        it.participateClassify?.also { classifyJson ->
            if (classifyJson.contains("\"retaleId\":\"" + classify + "\",")) {
                if (it.noParticipationType == 30) {
                    it.notJoiningGoods?.also { notJoining ->
                        if (notJoining.contains("\"retaleId\":\"$barCode\",")) {
                            return
                        }
                    }
                }
                // The substring test only pre-filters. The JSON is then parsed with Moshi, and
                // flag fires once for each entry whose retaleId equals the category. Duplicate
                // entries fire it more than once, which callers tolerate because they only set a
                // flag.
                Moshi.Builder().build()
                    .adapter<List<ActivitiesGoodsBean>>(
                        Types.newParameterizedType(List::class.java, ActivitiesGoodsBean::class.java)
                    ).fromJson(classifyJson)?.forEach { p ->
                        if (p.retaleId == classify) {
                            flag(p)
                        }
                    }
            }
        }

    }

    /**
     * The goods qualify when their barcode appears as a retaleId in participateGoods. A null list
     * means they never qualify.
     */
    private fun singleGoods(
        it: ActivitiesBean,
        bean: CartGoodsBean,
        flag: (ActivitiesGoodsBean) -> Unit
    ) {
        val barCode = bean.barCode
        it.participateGoods?.also { goodsJson ->
            if (goodsJson.contains("\"retaleId\":\"$barCode\",")) {
                // Like categoryGoods, this confirms the substring hit by parsing, and calls flag
                // only on exact retaleId matches.
                Moshi.Builder().build()
                    .adapter<List<ActivitiesGoodsBean>>(
                        Types.newParameterizedType(List::class.java, ActivitiesGoodsBean::class.java)
                    ).fromJson(goodsJson)?.forEach { p ->
                        if (p.retaleId == barCode) {
                            flag(p)
                        }
                    }
            }
        }
    }
}
