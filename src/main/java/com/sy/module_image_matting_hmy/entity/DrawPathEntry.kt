package com.sy.module_image_matting_hmy.entity

import android.graphics.Path

/**
 * One brush stroke of the eraser, kept so strokes can be undone and replayed.
 */
data class DrawPathEntry(
    val path: Path,
    val color: Int,
    val isEraser: Boolean,
    val paintSize: Int
)
