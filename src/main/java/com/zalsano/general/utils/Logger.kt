/*
 * Logs through android.util.Log with a banner that names the caller's file, method and line, and
 * appends dated text records to files in the cache directory. The Log methods print only when
 * isPrint is true. Each one builds a new DebugInfo, whose captured stack trace supplies the caller
 * details, and all of them format into the one shared stringBuilder.
 */
package com.zalsano.general.utils

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object Logger {
    private val isPrint = false
    private val stringBuilder = StringBuilder()

    private const val TAG = "retail"
    fun i(msg: String) {
        if (isPrint) {
            Log.i(TAG, DebugInfo().toString(msg))
        }
    }

    fun d(msg: String) {
        if (isPrint) {
            Log.d(TAG, DebugInfo().toString(msg))
        }
    }

    fun e(msg: String?) {
        if (isPrint) {
            Log.e(TAG, DebugInfo().toString(msg))
        }
    }

    /**
     * Appends to a file named fileName, a dash, today's yyyy-MM-dd date and .txt under the
     * external-first cache path, so each day gets a new file. Each record is a timestamp line, the
     * content, then a row of asterisks. Failures are printed and reported to Bugly instead of
     * thrown.
     */
    fun printer(fileName: String, content: String) {
        try {
            val file =
                File(PathUtils.getCachePathExternalFirst(),
                    fileName + "-" + TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd",
                        Locale.getDefault())) + ".txt")
            FileUtils.createOrExistsFile(file)
            file.appendText("${TimeUtils.getNowString()}\n$content\n")
            file.appendText("************************************************************\n")
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    }


    /**
     * Builds the path of a file named only by today's date in the same cache directory, without
     * creating the file.
     */
    fun getLogFilePath(): String {
        val file =
            File(PathUtils.getCachePathExternalFirst(),
                TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault())) + ".txt")
        return file.path

    }

    private class DebugInfo : Exception() {
        private fun line(): Int {
            val trace = stackTrace
            // Index 0 is the Logger method that constructed this DebugInfo, so index 1 is the code
            // that called Logger.i, d or e.
            return trace[1].lineNumber
        }

        private fun funcName(): String {
            val trace = stackTrace
            return trace[1].methodName
        }

        private fun className(): String {
            val trace = stackTrace
            return trace[1].fileName
        }

        fun toString(msg: String?): String {
            // The builder is cleared first because it is shared across calls.
            stringBuilder.setLength(0)
            stringBuilder.apply {
                append("\n--------------------start-----------------------").append("\n")
                    .append(className()).append(" >>> ")
                    .append("method: " + funcName()).append(" >>> ")
                    .append("line: " + line())
                    .append("\n").append(msg).append("\n")
                    .append("--------------------end-------------------------")
                return this.toString()
            }

        }
    }

}
