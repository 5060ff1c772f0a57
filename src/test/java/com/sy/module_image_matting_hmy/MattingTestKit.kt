/*
 * Holds the fixtures every matting test shares. setUpMatting starts PicupServer, publishes KEY as
 * the picup.apiKey system property and then calls ModuleImageMattingInitUtils.getKey. figurePng
 * writes a PNG whose two colours the tests check pixel by pixel, and stroke and click feed touch
 * and tap input that the views accept.
 */
package com.sy.module_image_matting_hmy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PicupServer
import java.io.File
import java.time.Duration

/**
 * Shared by the matting tests: the Picup stand-in with its key, photos made for the purpose, and a
 * tap after the fast-click interval.
 */
object MattingTestKit {
    /**
     * Also restored by tests that clear the property partway through.
     */
    const val KEY = "test-picup-key"
    val BACKGROUND = Color.rgb(235, 235, 225)
    val FIGURE = Color.rgb(40, 30, 60)

    /** Starts the Picup stand-in with its key. */
    fun setUpMatting() {
        PicupServer.start()
        System.setProperty("picup.apiKey", KEY)
        // Runs only after the property is set.
        ModuleImageMattingInitUtils.getKey()
    }

    /** A dark figure (a rectangle standing on the bottom edge) on a plain light background. */
    fun figurePng(name: String, width: Int = 400, height: Int = 300): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(BACKGROUND)
        // The figure spans x from width/3 to 2·width/3 and y from height/4 to the bottom edge. At
        // 400x300 that is x 133.3..266.7 and y 75..300, so (5, 5) is background and (200, 200) and
        // (200, 225) are figure.
        canvas.drawRect(width / 3f, height / 4f, width * 2 / 3f, height.toFloat(), Paint().apply { color = FIGURE })
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        // PNG is lossless, so the quality of 100 has no effect and the colours read back exactly.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** A finger drawn across the view from fromX to toX along row y. */
    fun stroke(view: View, fromX: Float, y: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0))
        // Four moves at quarter steps, one millisecond apart, followed by an UP at the end point
        // five milliseconds after the DOWN.
        for (step in 1..4) {
            val x = fromX + (toX - fromX) * step / 4
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 5, MotionEvent.ACTION_UP, toX, y, 0))
    }

    fun click(view: View) {
        // Advancing the main looper by 600 ms runs pending posts and puts the tap past the
        // fast-click interval; the idle after the click runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
