/*
 * Lets the user crop one photo to a fixed aspect ratio and returns the result through
 * tempOperationListener. initView closes the screen unless photoUri and both sizes are set, then
 * loads the photo and locks the crop frame to imageWidth/imageHeight. Tapping the action bar's
 * right text crops on a worker thread. Back on the UI thread, the image is scaled and saved as a
 * PNG, and save reports it and closes the screen.
 */
package com.sy.module_onekey_puzzle_hmy

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityCropImageBinding
import com.sy.module_onekey_puzzle_hmy.operation.OneKeyPuzzleOperationUtils
import com.sy.module_onekey_puzzle_hmy.utils.CacheUtil
import com.zaltabex.module_route.ModuleTemplateEditRoute
import java.io.File
import kotlin.concurrent.thread

@Route(path = ModuleTemplateEditRoute.ACTIVITY_CROP_IMAGE)
class CropImageActivity : BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityCropImageBinding>(){
    @JvmField
    var photoUri: String? = ""

    //数据
    @JvmField
    var imageWidth = 0
    /**
     * Together with imageWidth, this gives both the crop ratio and the output size. A 0 in either
     * closes the screen before the ratio is divided.
     */
    @JvmField
    var imageHeight = 0

    //镜像数据
    @JvmField
    var mirrorPointF: PointF? = null

    override fun createViewModel(): OnekeyPuzzleViewmodel {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityCropImageBinding {
        return ModuleOnekeyPuzzleActivityCropImageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (TextUtils.isEmpty(photoUri)) {
            finish()
            return
        }
        if (imageWidth == 0 || imageHeight == 0) {
            finish()
            return
        }
        //是否有镜像,如果有镜像
        mirrorPointF?.let {
            // The point's x and y become scale factors on the crop view, so -1 on an axis mirrors
            // that axis.
            binding.cropView.setScaleX(it.x)
            binding.cropView.setScaleY(it.y)
        }
        binding.cropView.overlayView.setShowCropGrid(false)
        // Decoded on the UI thread. If the stream cannot be opened, null is passed to the image
        // view.
        val bitmap = contentResolver.openInputStream(
            Uri.parse(
                photoUri
            )
        )?.use { BitmapFactory.decodeStream(it) }
        binding.cropView.cropImageView.setImageBitmap(bitmap)
        // For example, 600 by 400 gives a ratio of 1.5.
        binding.cropView.cropImageView.setTargetAspectRatio(imageWidth.toFloat() / imageHeight.toFloat())
        binding.myActionBar.setRightTextClick {
            showLoadingDialog()
            thread {
                val bitmap: Bitmap? = binding.cropView.cropImageView.cropImage()
                runOnUiThread {
                    if (bitmap != null) {
                        // The crop keeps the photo's own resolution, so it is scaled to exactly
                        // imageWidth x imageHeight, e.g. 900x600 becomes 600x400.
                        save(ImageUtils.scale(bitmap, imageWidth, imageHeight))
                    } else {
                        showToast("裁剪失败")
                    }
                    // Runs after either branch, so the loading dialog is always closed.
                    hideLoadingDialog()
                }
            }
        }
    }

    fun save(bitmap: Bitmap) {
        // The file name carries the current time in milliseconds, so repeated crops do not
        // overwrite each other.
        val tempCropImageSavePath =
            CacheUtil.TEMP_CROP_IMAGE_FOLDER + System.currentTimeMillis() + ".png"
        if (CacheUtil.bitmapSaveToLocal(bitmap, tempCropImageSavePath)) {
            // Passes the original URI, the new file's URI and the scaled bitmap. With no listener
            // set, the file is still saved and the screen still closes.
            OneKeyPuzzleOperationUtils.tempOperationListener?.onCropImage(
                photoUri ?: "", Uri.fromFile(File(tempCropImageSavePath)).toString(), bitmap
            )
            finish()
        } else {
            showToast("保存失败")
        }
    }
}
