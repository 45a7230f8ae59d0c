/*
 * Wraps each response body so that reading it reports cumulative progress to a
 * ProgressResponseListener. Counting happens as the consumer reads the body, not when the response
 * arrives.
 */
package com.zalsano.general.net.download

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports to the listener how much of each response body has been read.
 */
class DownloadInterceptor(private val listener: ProgressResponseListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response without a body is returned unchanged and reports no progress.
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: ProgressResponseListener
    ) : ResponseBody() {

        /**
         * Built once and reused, so every source() call returns the same buffer and the count runs
         * across all reads.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var readByte = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // -1 is the end of the body.
                    if (read != -1L) readByte += read
                    // Called on every read, including the final one that returns -1 with done
                    // true; a 1000-byte body read as 600 then 400 gives (600, 1000, false), (1000,
                    // 1000, false), (1000, 1000, true).
                    listener.onResponseProgress(readByte, body.contentLength(), read == -1L)
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength() = body.contentLength()

        override fun source() = source
    }
}
