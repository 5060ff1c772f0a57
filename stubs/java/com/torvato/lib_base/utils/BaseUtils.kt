package com.torvato.lib_base.utils

import android.content.Context

/**
 * Stand-in for lib_base's utilities: the text of an asset file.
 */
object BaseUtils {
    @JvmStatic
    fun getJson(fileName: String, context: Context): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
