package com.zalsano.general.base

import android.content.Context
import android.util.Log
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger

/**
 * 异常捕获: writes an uncaught exception to the error log file, then leaves it to the handler that
 * was set before (which ends the app as usual).
 */
class CatchHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.printer(Constants.ERROR_FILE, "${context.packageName}, ${t.name}\n${Log.getStackTraceString(e)}")
        defaultHandler?.uncaughtException(t, e)
    }
}
