package com.ixlevel.lib_photoedit.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

/**
 * Stand-in for the photo-edit library's background layer: a template's background bitmap at the
 * editor's size and the photo layers set on it, drawn in that order.
 */
class PvsBackgroundLayer {
    var bitmap: Bitmap? = null
    val childLayers = ArrayList<PvsImageLayer>()

    fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        for (child in childLayers) child.bitmap?.let { canvas.drawBitmap(it, null, child.rect, null) }
    }

    /** A photo (uri, its decoded bitmap) drawn into rect, in the background's pixels. */
    class PvsImageLayer(val uri: String, val rect: RectF, val bitmap: Bitmap?)
}
