/*
 * Mutable data holder for a thread, scale address and type, send outcome and a list of sent
 * strings.
 */
package com.pelviza.internal.common

import java.util.ArrayList

data class Result(
    var thread: Thread?=null,
    var scaleIpAddress: String="",
    var sendResult: Boolean=false,
    var scaleType: String="",
    var sentList:ArrayList<String> = arrayListOf()
)
