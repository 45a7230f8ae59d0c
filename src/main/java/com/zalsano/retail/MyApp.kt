/*
 * Registers a process-wide uncaught-exception handler before the other modules initialize, then
 * logs memory-trim and low-memory callbacks.
 */
package com.zalsano.retail

import android.app.Application

import com.zalsano.general.base.CatchHandler
import com.zalsano.general.utils.Logger
import com.zalsano.retail.utils.InitalTools

class MyApp:Application() {

    override fun onCreate() {
        super.onCreate()
        //设置异常捕获
        Thread.setDefaultUncaughtExceptionHandler(CatchHandler(this))
        //其他功能模块初始化
        InitalTools.init(this)
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // level is the platform trim-level constant, logged unchanged.
        Logger.i("回收内存 $level")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Logger.e("内存不足")
    }
}
