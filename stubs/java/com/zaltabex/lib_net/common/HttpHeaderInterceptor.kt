package com.zaltabex.lib_net.common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for lib_net's header interceptor: sets every header buildHeaders() gives on each
 * request.
 */
abstract class HttpHeaderInterceptor : Interceptor {
    abstract fun buildHeaders(): Map<String, String>

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        buildHeaders().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
