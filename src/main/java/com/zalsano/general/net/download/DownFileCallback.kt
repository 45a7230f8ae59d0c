/*
 * Receives a Retrofit download response, copies its body into a file off the callback thread, and
 * reports either the saved path or an error message with a code through suspend callbacks. Every
 * path through onResponse and onFailure calls exactly one of the two callbacks, once.
 */
package com.zalsano.general.net.download

import com.zalsano.general.utils.ErrorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Writes a downloaded body to dirPath/fileName, then hands the file's path to writeFinishCallback.
 * A failed request or write goes to errorCallback with its message and code. Both callbacks run
 * on the IO dispatcher.
 */
class DownFileCallback(
    private val dirPath: String,
    private val fileName: String,
    private val writeFinishCallback: suspend (filePath: String) -> Unit,
    private val errorCallback: suspend (errorMsg: String, code: Int) -> Unit
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Each callback starts a coroutine in a new scope on Dispatchers.IO, so the blocking copy
        // and both callbacks run off Retrofit's callback thread; no reference to this scope is
        // kept, so nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                errorCallback(ErrorMsg.SERVER_ERROR_404, response.code())
                return@launch
            }
            val file = try {
                File(dirPath, fileName).also { file ->
                    file.parentFile?.mkdirs()
                    // use closes both streams even when the copy throws, and an existing file with
                    // the same name is overwritten.
                    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            } catch (e: Exception) {
                errorCallback(e.message ?: ErrorMsg.OTHER_ERROR, 1010)
                return@launch
            }
            // This runs outside the try, so an exception thrown by writeFinishCallback never
            // becomes an errorCallback call.
            writeFinishCallback(file.path)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        CoroutineScope(Dispatchers.IO).launch {
            errorCallback(t.message ?: ErrorMsg.NETWORK_UNAVAILABLE, 1001)
        }
    }
}
