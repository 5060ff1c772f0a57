/*
 * Streams a URL's body into a file with one shared OkHttp client and reports the outcome once. A
 * non-2xx status is thrown as an IOException, so it takes the same path as a network error: the
 * partial file is deleted and onDownloadFailed is called.
 */
package com.ixlevel.lib_http_material

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads one material file (template package, font package) to a local path. The download runs
 * on the calling thread, so call it off the main thread; the listener hears the outcome there.
 */
object DownloadCutSameMaterialManager {
    private val client = OkHttpClient()

    interface DownloadListener {
        fun onDownloadSuccess(url: String, downloadPath: String)

        fun onDownloadFailed()
    }

    @JvmStatic
    fun download(url: String, savePath: String, listener: DownloadListener) {
        val file = File(savePath)
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                file.parentFile?.mkdirs()
                file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
        } catch (e: IOException) {
            file.delete()
            listener.onDownloadFailed()
            return
        }
        // This call sits outside the try, so an IOException thrown by the listener is not reported
        // as a failed download.
        listener.onDownloadSuccess(url, savePath)
    }
}
