/*
 * Shared singleton state that decodes the image at EditImageData.imageUri, downsamples it to save
 * memory and fits it into the view box. Callers set viewWidth and viewHeight first. buildData then
 * fills photoWidth and photoHeight, targetWidth and targetHeight and showRectF, and it caches an
 * editable copy in originBitmap, so later calls return a fresh copy without reading the URI again.
 * calculateNewSize repeats the fitting for given dimensions, and clear drops the cached bitmaps so
 * that the next buildData decodes again.
 */
package com.sy.module_image_matting_hmy.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torvato.lib_base.BaseApplication
import com.sy.module_image_matting_hmy.entity.EditImageData

object EditImageBuildUtils {

    //  原始图像
    var originBitmap: Bitmap? = null

    //  混合后的的图像
    private var mergeBitmap: Bitmap? = null

    //  图片原始宽度
    var photoWidth = 0

    //  图片原始高度
    var photoHeight = 0

    //  ImageView的宽度
    var viewWidth = 0

    //  ImageView高度
    var viewHeight = 0

    //  压缩后的宽度
    var targetWidth = 0

    //  压缩后的高度
    var targetHeight = 0

    //  在UI显示的图片矩形数据
    var showRectF = RectF()

    /**
     * 构建图片
     */
    fun buildData(): Bitmap? {
        // When a live cached bitmap exists, only a copy is returned and no size field changes.
        // Otherwise the URI is read twice: once for the bounds and once for the pixels.
        val application = BaseApplication.getApplication()
        // 默认宽高
        Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
        if (originBitmap != null && !originBitmap!!.isRecycled) {
            return originBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        }
        val imageUri = Uri.parse(EditImageData.imageUri)
        val options = BitmapFactory.Options()
        val inputStream = application.contentResolver.openInputStream(imageUri)
        if (inputStream == null) {
            ToastUtils.showShort("图片解析失败")
            return null
        }
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth and outHeight are filled. The consumed stream
        // is closed here and reopened for the pixel decode.
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        photoWidth = options.outWidth
        photoHeight = options.outHeight
        // Zero dimensions mean the bounds decode failed.
        if (photoHeight == 0 || photoWidth == 0) {
            ToastUtils.showShort("图片解析失败")
            return null
        }
        // For example, a 5000x3000 photo gets a sample size of 2 and decodes at about 2500x1500.
        if (photoHeight > 2000 || photoWidth > 2000) {
            // 计算压缩比
            options.inSampleSize =
                BitmapUtils.calculateInSampleSize(photoWidth, photoHeight, 2000, 2000)
        } else {
            options.inSampleSize = 1
        }
        options.inJustDecodeBounds = false
        // The `!!` throws if the pixel decode returns null.
        val bm =
            application.contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, options) }!!
        // Both outer branches are identical: the photo's longer side is fitted to the matching
        // view side. For example, a 1080x1500 view and a 4000x3000 photo give a 1080x810 target.
        if (viewWidth >= viewHeight) {
            if (photoWidth >= photoHeight) {
                targetWidth = viewWidth
                targetHeight = viewWidth * photoHeight / photoWidth
            } else {
                targetHeight = viewHeight
                targetWidth = viewHeight * photoWidth / photoHeight
            }
        } else {
            if (photoWidth >= photoHeight) {
                targetWidth = viewWidth
                targetHeight = viewWidth * photoHeight / photoWidth
            } else {
                targetHeight = viewHeight
                targetWidth = viewHeight * photoWidth / photoHeight
            }
        }
        // These clamps rescale when the first fit overflows the other axis; integer division
        // truncates. For example, a 1000x500 view and a 1200x1000 photo first give 1000x833, and
        // then 1000*500/833 yields 600x500.
        if (targetWidth > viewWidth) {
            targetHeight = targetHeight * viewWidth / targetWidth
            targetWidth = viewWidth
        }
        if (targetHeight > viewHeight) {
            targetWidth = targetWidth * viewHeight / targetHeight
            targetHeight = viewHeight
        }

        //居中
        showRectF.left = (viewWidth - targetWidth) / 2f
        showRectF.right = showRectF.left + targetWidth
        showRectF.top = (viewHeight - targetHeight) / 2f
        showRectF.bottom = showRectF.top + targetHeight
        // A copy is cached rather than bm, so whatever the caller does to the returned bitmap
        // leaves later calls unaffected.
        originBitmap = bm.copy(Bitmap.Config.ARGB_8888, true)
        LogUtils.d(
            "解析后图片的宽高：" + bm.width + "  " + bm.height + "   缩放倍数：" + options.inSampleSize
        )
        return bm
    }

    /**
     * This applies the same fitting as buildData to dimensions given by the caller, without
     * decoding. The parameters shadow the photo size fields, which stay unchanged.
     */
    fun calculateNewSize(photoWidth: Int, photoHeight: Int) {
        //  设置新的压缩比
        if (viewWidth >= viewHeight) {
            if (photoWidth >= photoHeight) {
                targetWidth = viewWidth
                targetHeight = viewWidth * photoHeight / photoWidth
            } else {
                targetHeight = viewHeight
                targetWidth = viewHeight * photoWidth / photoHeight
            }
        } else {
            if (photoWidth >= photoHeight) {
                targetWidth = viewWidth
                targetHeight = viewWidth * photoHeight / photoWidth
            } else {
                targetHeight = viewHeight
                targetWidth = viewHeight * photoWidth / photoHeight
            }
        }
        if (targetWidth > viewWidth) {
            targetHeight = targetHeight * viewWidth / targetWidth
            targetWidth = viewWidth
        }
        if (targetHeight > viewHeight) {
            targetWidth = targetWidth * viewHeight / targetHeight
            targetHeight = viewHeight
        }

        //居中
        showRectF.left = (viewWidth - targetWidth) / 2f
        showRectF.right = showRectF.left + targetWidth
        showRectF.top = (viewHeight - targetHeight) / 2f
        showRectF.bottom = showRectF.top + targetHeight
        LogUtils.d(
            "当前view的矿高：" + viewWidth + "  " + viewHeight + "  " + targetWidth + "  " +
                    "" + targetHeight + "  " + photoWidth + "  " + photoHeight
        )
    }

    /**
     * 清除参数
     */
    fun clear() {
        // The references are dropped without being recycled, and the size fields and showRectF
        // keep their last values.
        originBitmap = null
        mergeBitmap = null
    }
}
