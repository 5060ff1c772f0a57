/*
 * Callbacks for a download's start, integer progress, completion and failure message.
 */
package com.sy.module_image_matting_hmy.net

interface DownloadListener {
    fun onStartDownload()
    fun onProgress(progress: Int)
    fun onFinishDownload()
    fun onFail(errorInfo: String)
}
