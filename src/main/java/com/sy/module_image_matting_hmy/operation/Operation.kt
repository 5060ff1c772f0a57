/*
 * One undo/redo record: an OperationType code plus loosely typed parameters.
 */
package com.sy.module_image_matting_hmy.operation

data class Operation(
    //操作类型
    var operationType: Int,
    var params1: Any? = null,
    var params2: Any? = null,
    var params3: Any? = null,
    var params4: Any? = null
) {

}
