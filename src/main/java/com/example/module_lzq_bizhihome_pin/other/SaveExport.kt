/*
 * Renders the edit view into a bitmap, saves it as a PNG in the export cache folder and reports
 * back through the model. It shows a toast either way and, only when the file was written, posts
 * its path on saveSuccessState.
 */
package com.example.module_lzq_bizhihome_pin.other

import com.ixlevel.lib_photoedit.widget.PvsEditView
import com.sy.module_onekey_puzzle_hmy.utils.CacheUtil

fun saveExport(pvsEditView: PvsEditView, model: TemplateEditModel) {
    val bitmap = pvsEditView.saveToPhoto()
    if (bitmap != null) {
        // The millisecond timestamp keeps export names distinct, as OUT_<millis>.png.
        val path = CacheUtil.TEMP_EXPORT_IMAGE_FOLDER + "OUT_${System.currentTimeMillis()}.png"
        if (CacheUtil.bitmapSaveToLocal(bitmap, path)) {
            model.showToast("导出成功！")
            model.saveSuccessState.postValue(path)
        } else {
            model.showToast("导出失败！")
        }
    } else {
        model.showToast("导出失败！")
    }
    // Loading hides on every path, success or failure.
    model.hideLoading()
}
