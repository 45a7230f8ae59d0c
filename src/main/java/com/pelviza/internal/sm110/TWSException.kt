package com.pelviza.internal.sm110

/**
 * The scale answered a TWS request with an error code.
 */
class TWSException(message: String) : Exception(message)
