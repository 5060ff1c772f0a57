package com.sy.module_image_matting_hmy.matting

import android.graphics.Bitmap
import android.graphics.Rect
import com.sy.module_image_matting_hmy.customview.CutView
import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.operation.OperationUtils
import com.sy.module_image_matting_hmy.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

	internal suspend fun ImageMattingViewModel.onCutHandlerBody(
		cutView: CutView,
		currentBitmap: Bitmap,
		oldWidth: Int,
		oldHeight: Int,
		targetWidth: Int,
		targetHeight: Int
	) {
		// 检测剪切区域
		val cutRect = cutView.getTransformPos(currentBitmap.width, currentBitmap.height)
		val currentBitmapRect = Rect(0, 0, currentBitmap.width, currentBitmap.height)
		// Abort unless the cut rectangle lies wholly inside the bitmap; then nothing is saved or
		// recorded.
		if (!currentBitmapRect.contains(cutRect)) {
			// 当前剪切区域超出原图范围
			hideLoading()
			showToast("当前裁剪区域超出原图范围")
			return
		}
		val cutBitmap = BitmapUtils.cutBitmap(currentBitmap, cutRect!!)
		if (cutBitmap != null) {
			val tempPath = tempImagePath
			val tempBitmapSaveSuccess = BitmapUtils.saveToLocal(currentBitmap, tempPath)
			val outPath = tempImagePath
			val outBitmapSaveSuccess = BitmapUtils.saveToLocal(cutBitmap, outPath)
			// Undo history gets an entry only if both the before and after images were saved, but
			// the page below refreshes regardless.
			if (tempBitmapSaveSuccess && outBitmapSaveSuccess) {
				val operationModel = EditAction(
					tempPath,
					outPath,
					targetWidth,
					targetHeight,
					oldWidth,
					oldHeight
				)
				withContext(Dispatchers.Main) {
					OperationUtils.addOperation(operationModel)
				}
			}
			// 刷新页面数据源
			editImagePath.postValue(outPath)
			editImageData.postValue(cutBitmap)
		}
		// Also reached when cutting returns null, so loading always ends.
		hideLoading()
	}
