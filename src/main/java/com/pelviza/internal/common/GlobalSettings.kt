package com.pelviza.internal.common

/**
 * Socket timeouts in milliseconds for every TWS connection.
 */
object GlobalSettings {
    var connectionTimeout = 5000
    var soTimeout = 5000
}
