package com.zaltabex.lib_net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stand-in for lib_net's LoggingInterceptor: the logger HttpLoggingInterceptor writes through,
 * here to logcat.
 */
public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("http", message);
    }
}
