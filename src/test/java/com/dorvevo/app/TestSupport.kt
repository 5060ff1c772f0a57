package com.dorvevo.app

import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs what is due on the main looper. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** The text of the last toast; utilcode's ToastUtils puts it in the toast view's message. */
fun latestToast(): String? {
    idleMain()
    return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
