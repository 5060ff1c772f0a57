/*
 * Process-wide singleton holding the current image uri and edited path, with notifyDataChanged
 * forwarding to one optional listener.
 */
package com.sy.module_image_matting_hmy.entity

//编辑图片全局静态保存
object EditImageData {
    var imageUri: String = ""// 传入的 uri
    var imagePath: String = ""// 操作（编辑，抠图样式） 后的图片地址保存
    var editDataChangeListener: EditDataChangeListener? = null

    /**
     * Does nothing when no listener is set.
     */
    fun notifyDataChanged() {
        editDataChangeListener?.notifyDataChanged()
    }

    /**
     * Resets both paths but keeps the listener registered.
     */
    fun clear() {
        imagePath = ""
        imageUri = ""
    }

    interface EditDataChangeListener {
        fun notifyDataChanged();
    }
}
