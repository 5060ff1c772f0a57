/*
 * Notified when an action is added or removed; isFromTask is true for undo or redo.
 */
package com.sy.module_image_matting_hmy.operation

import com.sy.module_image_matting_hmy.entity.EditAction

interface OperationListener {
    fun onAddOperation(editAction: EditAction?, isFromTask: Boolean)
    fun onDeleteOperation(editAction: EditAction?, isFromTask: Boolean)
}
