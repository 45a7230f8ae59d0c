package com.zalsano.general.net.download

/**
 * Download progress: readByte bytes read so far of contentLength (-1 when the server does not
 * say), done once the body is read to its end.
 */
interface ProgressResponseListener {
    fun onResponseProgress(readByte: Long, contentLength: Long, done: Boolean)
}
