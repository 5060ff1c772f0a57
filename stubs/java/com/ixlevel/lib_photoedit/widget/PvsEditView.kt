package com.ixlevel.lib_photoedit.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer

/**
 * Stand-in for the photo-edit library's editor view: shows a PvsBackgroundLayer; saveToPhoto
 * draws what the view shows into a bitmap of its size.
 */
class PvsEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var backgroundLayer: PvsBackgroundLayer? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        backgroundLayer?.draw(canvas)
    }

    /** What the view shows, or null while it has no size. */
    fun saveToPhoto(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
