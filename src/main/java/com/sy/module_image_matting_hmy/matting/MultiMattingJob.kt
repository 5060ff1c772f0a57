/*
 * Mattes one image of a multi-image batch and writes its progress and result into that image's
 * entity. Each progress callback updates entity.mattingProgress and forwards the value with the
 * index to the entity's listener, if one is set. Finishing stores the output path, while failure
 * is only logged and leaves the entity unchanged.
 */
package com.sy.module_image_matting_hmy.matting

import com.blankj.utilcode.util.LogUtils
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity
import com.sy.module_image_matting_hmy.listener.HandleListener
import com.sy.module_image_matting_hmy.utils.ImageMattingUtils

import java.io.File

/**
 * 多图处理
 */
class MultiMattingJob(
    private val file: File,
    private val index: Int,
    private val entity: MultiMattingEntity,
) {

    suspend fun run() {
        ImageMattingUtils.mattingImagePath(
            file.absolutePath,
            false,
            "",
            object : HandleListener {
                override fun onStart() {

                }

                override fun onProgress(progress: Int) {
                    LogUtils.d("通用抠图${index} 当前进度: $progress ")
                    entity.mattingProgress = progress
                    entity.mattingListener?.onProgress(progress, index)
                }

                override fun onFinish(imgPath: String) {
                    LogUtils.d("通用抠图${index} 缓存路径: $imgPath ")
                    // Only the path is stored; the listener gets no finish event from this job.
                    entity.mattingImgPath = imgPath
                }

                override fun onFailure(errorMessage: String?) {
                    LogUtils.d("通用抠图失败: $errorMessage")
                }
            },
        )
    }

}
