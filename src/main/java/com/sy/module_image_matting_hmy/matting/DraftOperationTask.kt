/*
 * Records a draft-box edit through OperationUtils.addOperation, doing exactly what the crop task
 * does with its EditAction.
 */
package com.sy.module_image_matting_hmy.matting

import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.operation.OperationUtils

/**
 * 草稿箱添加一条抠图记录
 */
class DraftOperationTask(
    private val editAction: EditAction,
) {

    fun run() {
        OperationUtils.addOperation(editAction)
    }

}
