/*
 * Holds the state the template screens share and the steps that fill it. Request callbacks post
 * categories, pages and error codes to LiveData, and only TemplateListCallback advances
 * currentPage. downloadMaterial sets downNum before any download starts; MaterialDownloadListener
 * and unZipFontFile then count finished files into downloadFontSize until the two meet. saveExport
 * and TemplateMattingListener post editor results, and postValue lets any of these run off the
 * main thread.
 */
package com.example.module_lzq_bizhihome_pin.other

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ZipUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.BaseCallbackListener
import com.ixlevel.lib_http_material.DownloadCutSameMaterialManager
import com.ixlevel.lib_http_material.RequestUtils
import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer
import com.sy.module_onekey_puzzle_hmy.entity.TemplateInfo
import com.torvato.lib_base.BaseApplication
import kotlinx.coroutines.launch
import java.io.File

/**
 * The template screens' model: the template categories, one category's template list page by
 * page, downloading a template's material (its package and its fonts) before it is used, and the
 * editor's parts: the template's layers (initTemplate), the export and the matting result.
 * loadRequestError: 0 categories failed; 1 first page failed; 2 no more pages; 5 first page empty.
 */
class TemplateEditModel : BaseViewModel2() {
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getTemplateCategoryData()
     * function below, which has the same signature.
     */
    @get:JvmName("templateCategoryLiveData")
    val templateCategoryData = MutableLiveData<List<SecondFolder>>()

    @get:JvmName("loadRequestErrorLiveData")
    val loadRequestError = MutableLiveData<Int>()

    /**
     * Pages accumulate here, and templateListData is posted this same list instance each time.
     */
    val templateList = ArrayList<TemplateInfoEntity>()
    val templateListData = MutableLiveData<List<TemplateInfoEntity>>()
    /**
     * The next page to request: page 1 after a refresh, and moved forward only by a page that has
     * data.
     */
    var currentPage = 1

    /** Posted once every file of downloadMaterial is downloaded and unpacked, or has failed. */
    val downloadMaterialSuccess = MutableLiveData<String>()
    /**
     * downNum is the number of files in the current download run; downloadFontSize counts those
     * finished, failures included.
     */
    var downNum = 0
    var downloadFontSize = 0

    /** The template's background layer with its photo layers, built for the editor view. */
    val backgroundLayerData = MutableLiveData<PvsBackgroundLayer>()

    /** A matting result as a content Uri, "" when the matting failed. */
    val mattingSuccess = MutableLiveData<String>()

    /** The path of an exported image. */
    val saveSuccessState = MutableLiveData<String>()

    fun getTemplateCategoryData() = templateCategoryData

    fun getLoadRequestError() = loadRequestError

    fun getTemplateCategoryData(owner: LifecycleOwner) {
        RequestUtils.getCategory(owner, CATEGORY_ID, APP_ID, object : BaseCallbackListener<List<SecondFolder>> {
            override fun onHandlerStart() {}

            override fun onSuccess(data: List<SecondFolder>?) {
                if (data != null) templateCategoryData.postValue(data) else loadRequestError.postValue(0)
            }

            override fun onFailed(error: String?) {
                loadRequestError.postValue(0)
            }
        })
    }

    /** loadType 3 loads the first page again; any other type the next page. */
    fun getTemplateListByCategoryId(owner: LifecycleOwner, loadType: Int, categoryId: String) {
        // Example: after pages 1 and 2 have loaded, currentPage is 3. loadType 1 then asks for
        // page 3, while loadType 3 asks for page 1 again.
        if (loadType == 3) currentPage = 1
        RequestUtils.getTemplateListById(owner, categoryId, APP_ID, currentPage, PAGE_SIZE,
            TemplateListCallback(loadType, this))
    }

    /**
     * Downloads the template's material package into its own folder and each font it names
     * (looked up by GetFile) into the font folder, unpacking each; downNum counts the files.
     */
    fun downloadMaterial(entity: TemplateInfoEntity) {
        showLoading()
        // orEmpty makes a missing json_data, serverData or fonts list count as no fonts.
        val fonts = entity.json_data?.serverData?.fonts.orEmpty()
        val materialUrl = entity.material_url.orEmpty()
        downloadFontSize = 0
        // Example: two fonts and a material url give downNum 3, and loading ends once the third
        // file is unzipped or has failed.
        downNum = fonts.size + if (materialUrl.isEmpty()) 0 else 1
        // With nothing to fetch, no listener would ever finish the run, so it is completed here.
        if (downNum == 0) {
            downloadMaterialSuccess.postValue("")
            hideLoading()
            return
        }
        // Each download call returns only when its file is done, so the package comes first and
        // the fonts follow one by one.
        launch {
            if (materialUrl.isNotEmpty()) {
                val folder = templateFolder(entity)
                download(materialUrl, folder + "material.zip", folder)
            }
            for (font in fonts) {
                val fontFolder = BaseApplication.getApplication().filesDir.absolutePath + "/font/"
                // An exception from getTemplate becomes null, so that font counts as failed and
                // the loop goes on.
                val url = runCatching { RequestUtils.apiServices.getTemplate(font, APP_ID).url }.getOrNull()
                if (url.isNullOrEmpty()) {
                    MaterialDownloadListener(this@TemplateEditModel, "", fontFolder).onDownloadFailed()
                } else {
                    download(url, "$fontFolder$font.zip", fontFolder)
                }
            }
        }
    }

    private fun download(url: String, savePath: String, parentFolder: String) =
        DownloadCutSameMaterialManager.download(url, savePath, MaterialDownloadListener(this, savePath, parentFolder))

    /** Unpacks a downloaded package into parentFolder, then counts it as done. */
    fun unZipFontFile(savePath: String, parentFolder: String) {
        // Unzip errors are swallowed, so a bad archive still counts as done; the zip file is
        // deleted in both cases.
        runCatching { ZipUtils.unzipFile(savePath, parentFolder) }
        File(savePath).delete()
        downloadFontSize++
        if (downloadFontSize >= downNum) {
            downloadMaterialSuccess.postValue("")
            hideLoading()
        }
    }

    /** Sets the template's background image (the file fileId) on layer, scaled to the view size. */
    fun addBackgroundLayer(posterInfo: TemplateInfo, layer: PvsBackgroundLayer, viewWidth: Int, viewHeight: Int, fileId: String) {
        // A file that cannot be decoded leaves layer.bitmap as it was. The bitmap is scaled to
        // exactly viewWidth by viewHeight, so it takes the view's aspect ratio.
        val bitmap = BitmapFactory.decodeFile(fileId) ?: return
        layer.bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, true)
    }

    /**
     * Puts a photo layer on layer for each photo slot of the template, placed at the view size:
     * the photo is uriList's in slot order or, from a draft, the one the slot holds. The built
     * layer then goes to backgroundLayerData for the editor view.
     */
    fun handleChildLayer(posterInfo: TemplateInfo, viewWidth: Int, viewHeight: Int, layer: PvsBackgroundLayer, isFromDraft: Boolean, uriList: ArrayList<String>) {
        val resolver = BaseApplication.getApplication().contentResolver
        posterInfo.imageLayers.forEachIndexed { i, slot ->
            val uri = (if (isFromDraft) slot.uri else uriList.getOrNull(i)) ?: return@forEachIndexed
            slot.uri = uri
            // Slot bounds are multiplied by the view size: left 0.1 and width 0.5 with viewWidth
            // 1000 give x from 100 to 600.
            val rect = RectF(slot.left * viewWidth, slot.top * viewHeight,
                (slot.left + slot.width) * viewWidth, (slot.top + slot.height) * viewHeight)
            // A uri that cannot be opened or decoded gives a null bitmap, and the layer is still
            // added with its rect.
            val bitmap = runCatching { resolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
            layer.childLayers.add(PvsBackgroundLayer.PvsImageLayer(uri, rect, bitmap))
        }
        backgroundLayerData.postValue(layer)
    }

    /** The folder a template's material package is unpacked to, ending with "/". */
    private fun templateFolder(entity: TemplateInfoEntity) =
        BaseApplication.getApplication().filesDir.absolutePath + "/template/" + entity._id + "/"

    companion object {
        const val CATEGORY_ID = "相框模板"
        const val PAGE_SIZE = 20
        private val APP_ID: String get() = AppUtils.getAppPackageName()
    }
}
