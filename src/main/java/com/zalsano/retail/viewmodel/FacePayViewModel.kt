/*
 * Handles face-payment screen state: it relays face verification results and fetches an Alipay
 * credential over the network. getAlipayAuth builds a one-shot flow that runs the request on the
 * IO dispatcher. A response with code 200 has its data forwarded to alipayAuthFlow, and any thrown
 * error is recorded in errorResultFlow. The launched Job is kept in authJob so timerStop can
 * cancel it. faceResult pushes a result code and message pair to faceResultFlow.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.response.AlipayAuthBean
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FacePayViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped, and a collector
     * that subscribes later misses earlier values.
     */
    private val _alipayAuthFlow = MutableSharedFlow<AlipayAuthBean>()
    val alipayAuthFlow: SharedFlow<AlipayAuthBean> = _alipayAuthFlow.asSharedFlow()

    /**
     * 刷脸结果码
     */
    enum class FacePayResultCode { VERIFY_CANCEL }

    /**
     * 刷脸结果：结果码和提示
     */
    private val _faceResultFlow = MutableSharedFlow<Pair<String, String>>()
    val faceResultFlow: SharedFlow<Pair<String, String>> = _faceResultFlow.asSharedFlow()

    /**
     * 获取支付宝凭证时的异常
     */
    val errorResultFlow = mutableListOf<Throwable>()

    /**
     * 会员刷脸授权
     */
    val memberAuthFlow = MutableStateFlow(false)

    /**
     * Holds only the latest request's Job, so a second getAlipayAuth call replaces it and
     * timerStop then cancels only that newest request.
     */
    private var authJob: Job? = null

    fun faceResult(resultCode: String?, msg: String) {
        // A null code becomes an empty string, so collectors always receive two non-null strings.
        viewModelScope.launch { _faceResultFlow.emit(Pair(resultCode ?: "", msg)) }
    }

    /**
     * 停止获取支付宝凭证
     */
    fun timerStop() {
        authJob?.cancel()
    }

    fun getAlipayAuth(extInfo: String) {
        authJob = flow<ReqsBaseBean<AlipayAuthBean>> {
            val map = HashMap<String, String>()
            map["bizContent"] = extInfo
            // The whole response envelope is emitted as the single value, and its code is checked
            // downstream in onEach.
            emit(RequestManager.getInstance().apiStore.getAlipayAuth(map.toRequestBody()))
        }.flowOn(Dispatchers.IO)
            .onStart { Logger.d("开始") }
            .onEach {
                Logger.d("处理: $it")
                // Any code other than 200 throws into catch, which logs it and keeps it in
                // errorResultFlow, so alipayAuthFlow gets nothing for this call.
                if (it.code != 200) {
                    throw NullPointerException("${it.code}, 服务器异常")
                }
                _alipayAuthFlow.emit(it.data)
            }
            .catch {
                Logger.printer("支付宝凭证", it.message.toString())
                // A plain list, not a flow, so errors pile up across calls and nothing here clears
                // them or notifies observers.
                errorResultFlow.add(it)
            }
            .onCompletion {
                Logger.d("完成")
            }
            .launchIn(viewModelScope)
    }
}
