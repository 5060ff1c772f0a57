package com.sy.module_image_matting_hmy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.PicupServer
import java.io.File
import java.time.Duration

/**
 * Shared by the matting tests: the Picup stand-in with its key, photos made for the purpose, and
 * waiting for background work while the main looper runs.
 */
object MattingTestKit {
    const val KEY = "test-picup-key"
    val BACKGROUND = Color.rgb(235, 235, 225)
    val FIGURE = Color.rgb(40, 30, 60)

    /**
     * Starts the Picup stand-in with its key, and drops FileProvider's paths of an earlier test:
     * Robolectric gives each test a new files folder, FileProvider keeps the first it saw.
     */
    fun setUpMatting() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        PicupServer.start()
        System.setProperty("picup.apiKey", KEY)
        ModuleImageMattingInitUtils.getKey()
    }

    /** A dark figure (a rectangle standing on the bottom edge) on a plain light background. */
    fun figurePng(name: String, width: Int = 400, height: Int = 300): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(BACKGROUND)
        canvas.drawRect(width / 3f, height / 4f, width * 2 / 3f, height.toFloat(), Paint().apply { color = FIGURE })
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The text of the last toast (utilcode's ToastUtils shows it in a view of its own). */
    fun latestToast(): String? = texts(ShadowToast.getLatestToast()?.view).firstOrNull()

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
