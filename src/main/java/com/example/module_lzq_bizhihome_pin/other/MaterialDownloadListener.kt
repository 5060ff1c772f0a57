/*
 * Feeds one download's outcome into TemplateEditModel's file count. A success is unzipped by
 * unZipFontFile, which also counts it, and a failure is counted here. Whichever call brings
 * downloadFontSize up to downNum posts downloadMaterialSuccess and hides loading.
 */
package com.example.module_lzq_bizhihome_pin.other

import com.ixlevel.lib_http_material.DownloadCutSameMaterialManager

class MaterialDownloadListener(
    val model: TemplateEditModel,
    private val savePath: String,
    private val parentFolder: String
) :
    DownloadCutSameMaterialManager.DownloadListener {
    /**
     * Unzips using the constructor's savePath and parentFolder; the listener's downloadPath is
     * ignored.
     */
    override fun onDownloadSuccess(url: String, downloadPath: String) {
        //下载完成后对下载的字体包进行解压操作
        model.unZipFontFile(savePath, parentFolder)
    }

    /**
     * A failed font still counts toward downNum, so loading ends even when some downloads fail.
     */
    override fun onDownloadFailed() {
        model.downloadFontSize++
        if (model.downloadFontSize >= model.downNum) {
            //下载结束
            model.downloadMaterialSuccess.postValue("")
            //隐藏Loading效果
            model.hideLoading()
        }
    }
}
