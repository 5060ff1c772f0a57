/*
 * Handles callbacks from a single-image matting run and turns its outcome into editor state. On
 * finish it saves the pre-matting bitmap to the view model's temp path and records an EditAction
 * pairing that file with the result path and both sizes. It then loads the result into the editor
 * and hides loading. On failure it hides loading and shows the error.
 */
package com.sy.module_image_matting_hmy.matting

import android.graphics.Bitmap

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.listener.HandleListener
import com.sy.module_image_matting_hmy.operation.OperationUtils
import com.sy.module_image_matting_hmy.utils.BitmapUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MattingHandleListener(
    private val model: ImageMattingViewModel,
    private val currentBitmap: Bitmap,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val oldWidth: Int,
    private val oldHeight: Int,
    private val scope: CoroutineScope,
) : HandleListener {

    override fun onStart() {

    }

    override fun onProgress(progress: Int) {
        LogUtils.d("通用抠图 当前进度: $progress ")
    }

    override fun onFinish(imgPath: String) {
        LogUtils.d("通用抠图 缓存路径: $imgPath ")
        val tempPath = model.tempImagePath
        // If saving fails, no operation is recorded, but the matted image is still loaded and
        // loading is hidden.
        if (BitmapUtils.saveToLocal(currentBitmap, tempPath)) {
            val editAction =
                EditAction(tempPath, imgPath, targetWidth, targetHeight, oldWidth, oldHeight)
            // addOperation runs in a coroutine on the main dispatcher; the lines below do not wait
            // for it.
            scope.launch(Dispatchers.Main) {
                OperationUtils.addOperation(editAction)
            }
        }
        model.loadImageToEditView(imgPath)
        model.hideLoading()
    }

    override fun onFailure(errorMessage: String?) {
        model.hideLoading()
        ToastUtils.showShort(errorMessage)
    }

}
