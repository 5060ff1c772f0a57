/*
 * Decodes the image at a path and posts both the bitmap and the path to the view model; an
 * undecodable file posts nothing.
 */
package com.sy.module_image_matting_hmy.matting

import android.graphics.BitmapFactory

class LoadEditImageTask(
    private val imagePath: String,
    private val model: ImageMattingViewModel,
) {

    fun run() {
        BitmapFactory.decodeFile(imagePath)?.run {
            model.editImageData.postValue(this)
            model.editImagePath.postValue(imagePath)
        }
    }
}
