/*
 * Holds one edit step's old and new image paths and sizes, which default to empty strings and
 * zero.
 */
package com.sy.module_image_matting_hmy.entity

data class EditAction(
    var oldPicPath: String = "",
    var targetPath: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var oldWidth: Int = 0,
    var oldHeight: Int = 0
)
