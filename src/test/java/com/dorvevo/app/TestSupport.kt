/*
 * Shared helpers for the Robolectric tests. idleMain runs the main-looper work that is already
 * due, waitUntil polls a condition while advancing both the looper clock and real time, and
 * latestToast drains the looper and then reads the message text of the last toast.
 */
package com.dorvevo.app

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs what is due on the main looper. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper and its clock until the condition holds (background work posts to it), for at most 10 s. */
fun waitUntil(what: String, condition: () -> Boolean) {
    // The deadline is wall-clock time, not looper time, so a condition that never holds fails
    // after about 10 s of real time however far the looper clock has moved.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // Each pass moves the looper clock 20 ms but sleeps only 10 ms, so up to about 1000 passes
        // in 10 s can advance the looper clock by about 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** The text of the last toast; utilcode's ToastUtils puts it in the toast view's message. */
fun latestToast(): String? {
    idleMain()
    // Null when no toast has been shown or when its view has no TextView with
    // android.R.id.message.
    return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
