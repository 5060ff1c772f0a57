package com.sy.module_image_matting_hmy.matting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.operation.OperationUtils
import com.sy.module_image_matting_hmy.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

	internal suspend fun ImageMattingViewModel.onHandlerTuyaBody(
		tuyaBitmap: Bitmap,
		currentBitmap: Bitmap,
		oldWidth: Int,
		oldHeight: Int,
		targetWidth: Int,
		targetHeight: Int
	) {
		// Copies the doodle result into a fresh ARGB_8888 bitmap of the same size, drawn at the
		// origin.
		val outBitmap = Bitmap.createBitmap(tuyaBitmap.width, tuyaBitmap.height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(outBitmap)
		canvas.drawBitmap(tuyaBitmap, 0f, 0f, Paint())
		val outPath = tempImagePath
		val outBmpSaveSuccess = BitmapUtils.saveToLocal(outBitmap, outPath)
		val tempPath = tempImagePath
		val tempSaveSuccess = BitmapUtils.saveToLocal(currentBitmap, tempPath)
		// Undo is recorded only when both images were saved, but the view still switches to
		// outPath if saving failed.
		if (outBmpSaveSuccess && tempSaveSuccess) {
			val operationModel = EditAction(
				tempPath,
				outPath,
				targetWidth,
				targetHeight,
				oldWidth,
				oldHeight
			)
			withContext(Dispatchers.Main) {
				// 更新当前操作记录
				OperationUtils.addOperation(operationModel)
			}
		}
		editImagePath.postValue(outPath)
		editImageData.postValue(outBitmap)
		hideLoading()
	}
