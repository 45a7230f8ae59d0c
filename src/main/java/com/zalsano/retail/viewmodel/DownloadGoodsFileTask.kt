/*
 * Downloads a goods file to external storage as goods.json, then replaces the local goods table
 * with its parsed contents and reports the outcome through downloadFinish. An empty string there
 * means goods were saved, and any other text is a message to show.
 */
package com.zalsano.retail.viewmodel

import android.os.Environment
import com.zalsano.general.net.download.ProgressResponseListener
import com.zalsano.general.room.DBHelper
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager

internal suspend fun GoodsViewModel.downloadGoodsFileTask(path: String) {
    RequestManager.instance.downFile(
        path, Environment.getExternalStorageDirectory().path, "goods.json",
        object : ProgressResponseListener {
            override fun onResponseProgress(readByte: Long, contentLength: Long, done: Boolean) {
                if (contentLength == -1L) {
                    Logger.e("需要下载的文件异常")
                }
            }
        },
        { resultString ->
            val now = System.currentTimeMillis()
            // The table is cleared before parsing, so an empty parse result leaves no goods
            // stored.
            DBHelper.getDB().goodsDao().removeAllGoods()
            val result = downloadGoods(resultString)
            if (result.isEmpty()) {//无可用数据
                downloadFinish.emit("暂无商品")
            } else {
                DBHelper.getDB().goodsDao().saveGoods(result)
                downloadFinish.emit("")
            }
            val now2 = System.currentTimeMillis()
            Logger.d("解析使用时长： " + (now2 - now))
        },
        { msg, code ->
            downloadFinish.emit(msg)
        }
    )
}
