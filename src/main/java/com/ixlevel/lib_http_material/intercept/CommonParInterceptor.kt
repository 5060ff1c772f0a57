/*
 * Rewrites each outgoing request's URL with two extra query parameters, package and version, and
 * sends the rebuilt request on; method, headers and body are kept.
 */
package com.ixlevel.lib_http_material.intercept

import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters every material request carries: the app's package and version name.
 */
class CommonParInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("package", AppUtils.getAppPackageName())
            .addQueryParameter("version", AppUtils.getAppVersionName())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
