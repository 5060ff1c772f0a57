/*
 * True on Android 10 (API 29) and on every later version.
 */
package com.dorvevo.common.utils

import android.os.Build

object BuildSdkUtils {
    @JvmStatic
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
