/*
 * Describes one image in a multi-image matting list, with its progress, result path, position and
 * optional listener.
 */
package com.sy.module_image_matting_hmy.entity

data class MultiMattingEntity(
    var mattingProgress: Int,
    var imgUri: String,
    var mattingImgPath: String,
    var position: Int,
    var mattingListener: MattingProgressListener? = null
) {
    //抠图监听器
    interface MattingProgressListener {
        /**
         * Takes the position as well as the progress value.
         */
        fun onProgress(progress: Int, position: Int)
    }
}
