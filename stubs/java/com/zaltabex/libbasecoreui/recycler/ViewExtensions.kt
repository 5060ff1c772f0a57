package com.zaltabex.libbasecoreui.recycler

import android.os.SystemClock
import android.view.View

/*
 * Stand-in for the core UI library's view extensions: visibility shorthands and a click listener
 * that drops repeats within 500 ms.
 */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setOnFastClickListener(block: (View) -> Unit) {
    var last = -500L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(it)
        }
    }
}
