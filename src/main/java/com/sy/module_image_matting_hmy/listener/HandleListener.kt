/*
 * Callback contract for image processing: start, integer progress, a result path on finish, or a
 * nullable error.
 */
package com.sy.module_image_matting_hmy.listener

interface HandleListener {

    fun onStart()

    fun onProgress(progress: Int)

    fun onFinish(imgPath: String)

    fun onFailure(errorMessage: String?)
}
