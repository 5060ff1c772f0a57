/*
 * Holds one optional listener through which a draft screen can be asked to reload its drafts.
 */
package com.sy.module_image_matting_hmy.utils

object ImageMattingOperationUtils {
    /**
     * 刷新草稿箱列表
     * 草稿箱界面初始化草稿箱监听(用于在首页中进行草稿箱刷新)
     */
    interface DraftOperationListener {
        fun refreshDrafts()
    }

    //  草稿监听
    var draftOperationListener: DraftOperationListener? = null
}
