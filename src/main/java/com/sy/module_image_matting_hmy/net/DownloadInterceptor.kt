/*
 * Wraps every response body coming back through the OkHttp chain in a DownloadResponseBody that
 * reports to the given DownloadListener.
 */
package com.sy.module_image_matting_hmy.net

import okhttp3.Interceptor
import okhttp3.Response

class DownloadInterceptor(private val downloadListener: DownloadListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(DownloadResponseBody(originalResponse.body!!, downloadListener))
            .build()
    }
}
