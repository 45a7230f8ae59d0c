/*
 * Gets a string from goodsRepository.getGoodsUrl and passes it to downloadGoodsFile. A null result
 * or an error ends the run with a message on downloadFinish.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.BaseSnReqBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback

internal suspend fun GoodsViewModel.loadGoodsFile(downloadFlag: Boolean, resultCallback: ResultCallback) {
    Logger.printer("operating", "下载商品：$downloadFlag")
    val req = BaseSnReqBean()
    req.downloadFlag = downloadFlag
    when (val ret: Result<String?> = goodsRepository.getGoodsUrl(req)) {
        is Result.Success -> {
            if (ret.data != null) {
                downloadGoodsFile(ret.data)
            } else {
                // A null payload still signals completion, with an empty message.
                downloadFinish.emit("")
            }
        }
        is Result.Error -> {
            // Errors go to the callback first, then to downloadFinish with the same message.
            resultCallback.error(ret.exception.code, ret.exception.errMsg)
            downloadFinish.emit(ret.exception.errMsg)
        }
    }
}
