/*
 * Codes marking whether an Operation recorded adding or deleting an edit action.
 */
package com.sy.module_image_matting_hmy.operation

object OperationType {
    const val OP_ADD_OPERATION = 1
    const val OP_DEL_OPERATION = 2
}
