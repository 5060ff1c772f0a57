/*
 * Keeps a process-wide undo/redo history of edit actions in two deques whose front is the newest
 * entry. Public add and delete calls record the change in stackPre and clear stackNext. Undo and
 * redo pop from one deque, perform the inverse change, and push the flipped record onto the other
 * deque. Each change notifies the optional listener and then EditImageData.
 */
package com.sy.module_image_matting_hmy.operation

import com.blankj.utilcode.util.LogUtils
import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.entity.EditImageData

object OperationUtils {
    private var operationListener: OperationListener? = null

    /**
     * stackPre holds undoable records and stackNext holds redoable ones; addFirst and removeFirst
     * make both behave as stacks.
     */
    private val stackPre = ArrayDeque<Operation>()
    private val stackNext = ArrayDeque<Operation>()

    fun getOperationListener(): OperationListener? {
        return operationListener
    }

    fun setOperationListener(operationListener: OperationListener?) {
        this.operationListener = operationListener
    }

    fun hasUndoOperation(): Boolean {
        return stackPre.isNotEmpty()
    }

    fun hasRedoOperation(): Boolean {
        return stackNext.isNotEmpty()
    }

    fun clear(){
        stackPre.clear()
        stackNext.clear()
    }

    /**
     * 撤销上一步
     * */
    fun undo(): Boolean {
        return excuteOperationFromStack(true)
    }

    fun redo(): Boolean {
        return excuteOperationFromStack(false)
    }

    private fun excuteOperationFromStack(isUndo: Boolean): Boolean {

        // Undo moves records from stackPre to stackNext, and redo does the reverse; the same
        // record object is mutated and moved, not copied.
        val fromStack = if (isUndo) stackPre else stackNext
        val toStack = if (isUndo) stackNext else stackPre

        if (fromStack == null || fromStack.isEmpty()) {
            return false
        }

        val operation = fromStack.removeFirst()
        // An added action is undone by deleting it and a deleted one by adding it. For example,
        // undoing a recorded add calls deleteOperation, which retypes the record as a delete and
        // pushes it onto stackNext, so redo adds it back. Any other type is removed from both
        // stacks and still returns true.
        when (operation.operationType) {
            OperationType.OP_ADD_OPERATION -> {
                deleteOperation(operation.params1 as EditAction, true, operation, toStack)
            }
            OperationType.OP_DEL_OPERATION -> {
                addOperation(operation.params1 as EditAction, true, operation, toStack)
            }
        }
        LogUtils.d("excuteOperationFromStack: $stackPre")
        LogUtils.d("excuteOperationFromStack: $stackNext")
        return true
    }

    /**
     * 添加新的操作
     * */
    private fun addNewOperation(operation: Operation?) {
        if (operation == null) return
        stackPre.addFirst(operation)
        //出现新的操作后  next stack就应该清空
        stackNext.clear()
    }

    fun addOperation(editAction: EditAction?) {
        addOperation(editAction, false, null, null)
    }

    fun deleteOperation(editAction: EditAction?) {
        deleteOperation(editAction, false, null, null)
    }

    private fun addOperation(
        editAction: EditAction?,
        isFromStack: Boolean,
        operation: Operation?,
        toStack: ArrayDeque<Operation>?
    ) {
        if (editAction == null) return
        // A fresh user action is recorded as new; a replayed one reuses the popped record,
        // flipping its type so the inverse can be replayed later.
        if (!isFromStack) {
            val operation = Operation(OperationType.OP_ADD_OPERATION)
            operation.params1 = editAction
            addNewOperation(operation)
        } else {
            operation?.operationType = OperationType.OP_ADD_OPERATION
            operation?.params1 = editAction

            //add 到另外一个栈中
            operation?.let {
                toStack?.addFirst(operation)
            }
        }

        // The listener runs after the history is updated, so hasUndoOperation and hasRedoOperation
        // already reflect this change.
        operationListener?.onAddOperation(editAction, isFromStack)

        EditImageData.notifyDataChanged()
    }

    private fun deleteOperation(
        editAction: EditAction?,
        isFromStack: Boolean,
        operation: Operation?,
        toStack: ArrayDeque<Operation>?
    ) {
        // A null action changes nothing: no record, no callback, no notification.
        if (editAction == null) return
        if (!isFromStack) {
            val operation = Operation(OperationType.OP_DEL_OPERATION)
            operation.params1 = editAction
            addNewOperation(operation)
        } else {
            operation?.operationType = OperationType.OP_DEL_OPERATION
            operation?.params1 = editAction

            //add 到另外一个栈中
            operation?.let {
                toStack?.addFirst(operation)
            }
        }
        operationListener?.onDeleteOperation(editAction, isFromStack)
        EditImageData.notifyDataChanged()
    }

}
