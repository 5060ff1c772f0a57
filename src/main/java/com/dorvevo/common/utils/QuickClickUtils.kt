/*
 * One timestamp is shared by all callers, so any accepted click blocks every other click for 500
 * ms.
 */
package com.dorvevo.common.utils

import android.os.SystemClock

object QuickClickUtils {
    private const val MIN_CLICK_INTERVAL = 500L
    /**
     * Starts at -500 so that a first click at time 0 still passes.
     */
    private var lastClickTime = -MIN_CLICK_INTERVAL

    /**
     * True when this click follows the last accepted one within 500 ms; such clicks are dropped.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
