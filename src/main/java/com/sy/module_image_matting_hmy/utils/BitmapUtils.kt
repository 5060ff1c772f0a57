/*
 * Stateless bitmap helpers that resize, pick a power-of-two decode sample size, write PNG files
 * and crop. scaleBitmap consumes its input: once a distinct scaled bitmap exists, the source is
 * recycled, so callers must not use it afterwards. The other methods leave their inputs untouched.
 */
package com.sy.module_image_matting_hmy.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import com.blankj.utilcode.util.LogUtils
import java.io.FileOutputStream

object BitmapUtils {
    /**
     * 缩放bitmap
     *
     * @param origin    原始图像
     * @param newWidth  新宽度
     * @param newHeight 新高度
     * @return new Bitmap
     */
    fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (origin == null) {
            return null
        }
        val height = origin.height
        val width = origin.width
        // Each axis is scaled on its own, so the aspect ratio is not kept; for example, 400x200
        // resized to 100x100 gives factors 0.25 and 0.5.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        //设置宽高的缩放
        matrix.postScale(scaleWidth, scaleHeight)
        //根据指定的宽高创建bitmap
        val newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
        // createBitmap may hand back origin itself (same size, immutable); that one is kept.
        if (!origin.isRecycled && newBitmap !== origin) {
            origin.recycle()
        }
        return newBitmap
    }

    /**
     * 计算采样率
     * (避免内存不足)
     *
     * @param w 原始图像的宽
     * @param h 原始图像的高
     * @param maxW 最大宽
     * @param maxH 最大高
     * @return 图片的采样率
     */
    fun calculateInSampleSize(w: Int, h: Int, maxW: Int, maxH: Int): Int {
        var inSampleSize = 1
        // If either side is already within its limit, the result stays 1.
        if (w > maxW && h > maxH) {
            inSampleSize = 2
            // 每次翻倍，直到宽或高不再超过上限
            while (w / inSampleSize > maxW && h / inSampleSize > maxH) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 保存位图到本地
     *
     * @param bitmap 位图
     * @return 保存结果
     */
    fun saveToLocal(bitmap: Bitmap, path: String): Boolean {
        var result = false
        try {
            // `use` closes the stream even if compress throws, and any exception is logged and
            // turned into false.
            FileOutputStream(path).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            result = true
        } catch (e: java.lang.Exception) {
            LogUtils.e("图片保存失败：" + e.message)
        }
        return result
    }

    fun cutBitmap(bm: Bitmap,cutRect: Rect): Bitmap {
        // cutRect must lie inside bm, or createBitmap throws.
        return Bitmap.createBitmap(bm, cutRect.left,
            cutRect.top, cutRect.width(), cutRect.height());
    }
}
