/*
 * Handles a broadcast that carries a download id and an APK path, then checks that download's
 * status with the system DownloadManager. While the download is running it checks again every
 * second; on success it installs the APK, and on failure it shows a toast. The fields are shared
 * state between calls: checkStatus dereferences downloadManager, so onReceive must assign it
 * first, and installApk reads the filePath stored by the latest broadcast.
 */
package com.zalsano.general.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalsano.general.utils.Logger

class DownloadReceiver : BroadcastReceiver() {
    private var downloadManager: DownloadManager? = null

    private var filePath: String? = null
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent yields null and a missing extra yields -1L, and the check is skipped in
        // both cases.
        val downloadID = intent?.getLongExtra("DOWNLOAD_ID", -1L)
        filePath = intent?.getStringExtra("DOWNLOAD_URL")
        if (null != downloadID && downloadID != -1L) {
            // The query runs only while downloadManager is still null, so later broadcasts to the
            // same instance update filePath but start no new check.
            if (null == downloadManager) {
                // 检查当前下载状态
                downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                checkStatus(downloadID)
            }
        }
    }

    private fun checkStatus(downloadId: Long) {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = downloadManager!!.query(query)
        if (cursor != null && cursor.moveToFirst()) {
            Logger.d("下载")
            //处理下载状态
            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_FAILED -> {
                    //下载失败
                    ToastUtils.showShort("下载失败")
                    cursor.close()
                }
                DownloadManager.STATUS_PAUSED -> {}
                DownloadManager.STATUS_PENDING -> {}
                DownloadManager.STATUS_RUNNING -> {
                    // While running, the same id is queried again a second later until another
                    // status comes back.
                    cursor.close()
                    // The same id is polled again after 1000 ms. PAUSED and PENDING post nothing,
                    // so polling stops in those states.
                    Handler(Looper.getMainLooper()).postDelayed({ checkStatus(downloadId) }, 1000)
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    //下载完成安装APK
                    Logger.d("下载完成: $cursor")
                    installApk()
                    cursor.close()
                }
            }
        }
        cursor?.close()
    }

    private fun installApk() {
        AppUtils.installApp(filePath)
    }
}
