/*
 * Wraps a ResponseBody so that all reads go through a counting ForwardingSource. It turns the
 * bytes read so far into a percent for the listener, and signals the end once the stream returns
 * -1. Content type and length pass through unchanged.
 */
package com.sy.module_image_matting_hmy.net

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports reading progress (percent of the content length; 100 at the end when the length is
 * unknown) to the listener while the body is read.
 */
class DownloadResponseBody(
    private val responseBody: ResponseBody,
    private val downloadListener: DownloadListener
) : ResponseBody() {

    /**
     * Built on first use and then reused, so every reader of source() shares one totalBytesRead
     * counter.
     */
    private val source: BufferedSource by lazy {
        object : ForwardingSource(responseBody.source()) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                val length = responseBody.contentLength()
                if (bytesRead == -1L) {
                    if (length <= 0) downloadListener.onProgress(100)
                    downloadListener.onFinishDownload()
                } else {
                    totalBytesRead += bytesRead
                    // Integer percent: 500 of 2000 bytes gives 500*100/2000 = 25, computed in
                    // Long. An unknown length of -1 reports nothing until the end.
                    if (length > 0) downloadListener.onProgress((totalBytesRead * 100 / length).toInt())
                }
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = source
}
