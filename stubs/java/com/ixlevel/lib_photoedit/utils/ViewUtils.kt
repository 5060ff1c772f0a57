package com.ixlevel.lib_photoedit.utils

import android.content.res.Resources
import android.view.View

/*
 * Stand-in for the photo-edit library's utilities: dp to px, and visibility shorthands both as
 * View extensions and as functions taking the view.
 */

fun Int.getDp(): Float = this * Resources.getSystem().displayMetrics.density

val Int.dp: Float
    @JvmName("dpValue") get() = getDp()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()
