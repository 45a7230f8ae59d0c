/*
 * Downloads an APK into the app's external Downloads folder through the system DownloadManager, or
 * installs it right away if a file with that name is already there. All the work starts in the
 * constructor, so creating an instance is the whole call. After queueing the download, it sends an
 * explicit broadcast to DownloadReceiver that carries the download id and the local file path.
 */
package com.zalsano.general.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalsano.general.R
import com.zalsano.general.receiver.DownloadReceiver
import java.io.File

class DownloadUtil(mContext: Context, url: String, name: String) {
    companion object {
        const val DOWNLOAD_ID = "DOWNLOAD_ID"
        const val DOWNLOAD_URL = "DOWNLOAD_URL"
    }

    private val mContext: Context

    private var downloadManager: DownloadManager? = null
    private var downloadId: Long = 0

    private var pathStr: String = ""

    init {
        this.mContext = mContext
        downloadApk(url, name)
    }


    private fun downloadApk(url: String, name: String) {
        val file =
            File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // pathStr is set before either branch because installApk and the broadcast both read it.
        pathStr = file.absolutePath

        if (file.exists()) {
            installApk()
        } else {
            ToastUtils.showShort("开始下载，请在通知栏中查看进度")
            // 下载
            val request = DownloadManager.Request(Uri
                .parse(url))
            //设置在什么网络情况下进行下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            //设置通知栏标题
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setTitle(mContext.getString(R.string.app_name))
            request.setDescription("示例商店更新下载")
            request.setVisibleInDownloadsUi(true)

            //设置下载的路径
            request.setDestinationUri(Uri.fromFile(file))
            //获取DownloadManager
            if (downloadManager == null) {
                downloadManager =
                    mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }

            //将下载请求加入下载队列，返回一个下载ID
            downloadId = downloadManager?.enqueue(request) ?: 0

            val intent = Intent(mContext, DownloadReceiver::class.java)
            intent.putExtra(DOWNLOAD_ID, downloadId)
            // The value stored under DOWNLOAD_URL is the local absolute path, not the remote url.
            intent.putExtra(DOWNLOAD_URL, pathStr)
            mContext.sendBroadcast(intent)
        }
    }

    private fun installApk() {
        AppUtils.installApp(pathStr)
    }

}
