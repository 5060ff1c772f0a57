package com.zaltabex.lib_net

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Stand-in for lib_net's logger of HTTP traffic: writes each line okhttp's logging interceptor
 * hands it to the Android log.
 */
class LoggingInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("HttpLog", message)
    }
}
