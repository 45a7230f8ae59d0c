package com.pelviza.internal.common

/**
 * Callbacks of the host application: log lines, transfer and parse progress, and the scales that
 * received their files.
 */
interface IScaleContext {
    companion object {
        const val LEVEL_INFO = 0
        const val LEVEL_ERROR = 1
    }

    fun log(logLevel: Int, logText: String)

    fun transferProgress(scaleIp: String, fileName: String, percentage: Int)

    fun parseProgress(percentage: Int)

    /**
     * Called once per import with the addresses of the scales that took every file, comma
     * separated; empty when none did.
     */
    fun getSuccessScales(scales: String)
}
