/*
 * Handles the end of a cashier's shift. It reads the shift's sales record from the local database
 * and checks that no order is still waiting to upload. It then uploads the record together with
 * today's log files, prints it, and logs out. Every method first switches to the injected
 * dispatcher. The cashier id ties together the row that getSellReport reads, the row that
 * shiftUpload sends and the row that logout deletes. An upload made after logout would therefore
 * send a fresh record, not the shift's one.
 */
package com.zalsano.retail.repository

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.zalsano.general.contro.PrinterContro
import com.zalsano.general.model.Result
import com.zalsano.general.repository.BaseRepository
import com.zalsano.general.room.ShiftBean
import com.zalsano.general.utils.Constants
import com.zalsano.retail.net.RequestManager
import com.tencent.mmkv.MMKV
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 交班: 当班统计、日志上传、打印与退出登录
 */
class HandoverRepository(private val dispatcher: CoroutineDispatcher) : BaseRepository(), PrinterContro {

    /**
     * Read again on every access, so a change of cashier in mKv takes effect without rebuilding
     * the repository. A missing value becomes the empty string.
     */
    private val cashierId get() = mKv.decodeString("cashierId", "") ?: ""

    suspend fun getSellReport(): ShiftBean = withContext(dispatcher) {
        // When the cashier has no row, a new ShiftBean is built with the current time in
        // milliseconds, as text, for its second argument. It is not saved here.
        db.shiftDao().query(cashierId) ?: ShiftBean(cashierId, System.currentTimeMillis().toString())
    }

    /**
     * 没有待上传的订单时才可直接交班
     */
    suspend fun checkOrder(): Boolean = withContext(dispatcher) {
        // Missing merchant or store ids are passed to the query as empty strings. Handover is
        // allowed only when the query finds no unsynced order.
        db.orderDao().queryNoSyncOrder(mKv.decodeString("merchantId", "") ?: "", mKv.decodeString("storeId", "") ?: "").isEmpty()
    }

    /**
     * 上传当班统计(交班时间为 time)与当天的日志文件
     */
    suspend fun shiftUpload(time: String): Boolean = withContext(dispatcher) {
        // The end time is set only on the object being sent. This method does not write it back to
        // the database.
        val report = getSellReport().apply { endTime = time }
        val parts = mutableListOf(
            MultipartBody.Part.createFormData("sn", Constants.getDeviceUniqueId()),
            MultipartBody.Part.createFormData("record", Gson().toJson(report))
        )
        // Matches any file name that ends with today's date in yyyy-MM-dd followed by ".txt",
        // whatever comes before it.
        val today = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + ".txt"
        // listFiles gives null if the directory is missing or unreadable. In that case no file is
        // attached, and the upload still goes out with only sn and record. Every matching file
        // uses the same form field name.
        File(PathUtils.getCachePathExternalFirst()).listFiles { file -> file.name.endsWith(today) }?.forEach {
            parts.add(MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("text/plain".toMediaType())))
        }
        // Any Result.Error comes back as false, and its code and message are dropped.
        request("交班日志上传") { RequestManager.instance.apiStore.shiftUpload(parts) } is Result.Success
    }

    suspend fun print(report: ShiftBean) = withContext(dispatcher) {
        // The amount-display switch lives in a separate MMKV instance under the external app data
        // path. It defaults to false when unset.
        val authKv = MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth")
        shiftReport(report, authKv.decodeBool("SHIFT_MONEY_SHOW", false), mKv)
    }

    /**
     * 退出登录, 当班结束
     */
    suspend fun logout() = withContext(dispatcher) {
        // The logout result is not checked, so the local shift row is deleted even when the server
        // call fails.
        request("退出登录") { RequestManager.instance.apiStore.logout(Constants.getDeviceUniqueId()) }
        db.shiftDao().delete(cashierId)
    }
}
