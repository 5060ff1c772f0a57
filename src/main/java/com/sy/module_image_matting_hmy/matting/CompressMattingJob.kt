/*
 * Runs one multi-image matting step for the file at a given index and suspends until the view
 * model's deferred result completes.
 */
package com.sy.module_image_matting_hmy.matting

import com.sy.module_image_matting_hmy.entity.MultiMattingEntity

import java.io.File

class CompressMattingJob(
    private val model: ImageMattingViewModel,
    private val file: File,
    private val index: Int,
    private val entity: MultiMattingEntity,
) {

    suspend fun run() {
        // 等待文件处理完成
        model.doMultiMatting(file, index, entity).await()
    }
}
