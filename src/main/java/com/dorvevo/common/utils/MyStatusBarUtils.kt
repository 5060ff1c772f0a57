/*
 * Colours the status bar and picks dark or light icons to suit that colour.
 */
package com.dorvevo.common.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object MyStatusBarUtils {
    /**
     * Paints the status bar with the given colour and, for a light colour, dark status icons.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        // A colour string that can't be parsed throws.
        val parsed = Color.parseColor(color)
        activity.window.statusBarColor = parsed
        // White, with luminance 1, counts as light and gets dark icons.
        val light = Color.luminance(parsed) > 0.5f
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-icon flag and leaves the other flags as they were.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
