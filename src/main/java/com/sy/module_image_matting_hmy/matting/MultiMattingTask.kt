/*
 * Starts compression for each entity in a batch whose progress has not reached 100, passing its
 * list index to the view model.
 */
package com.sy.module_image_matting_hmy.matting

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity

class MultiMattingTask(
    private val imgUriList: List<MultiMattingEntity>,
    private val model: ImageMattingViewModel,
    private val context: Context,
) {

    fun run() {
        try {
            if (imgUriList.isEmpty()) {
                return
            }
            imgUriList.forEachIndexed { index, entity ->
                if (entity.mattingProgress != 100) {
                    model.compress(context, entity, index)
                }
            }
        } catch (e: Throwable) {
            // An error thrown by compress stops the loop for all remaining entities and is only
            // logged.
            LogUtils.e("multiMatting: ${e.message}")
        }
    }

}
