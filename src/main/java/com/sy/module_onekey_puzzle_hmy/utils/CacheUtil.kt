package com.sy.module_onekey_puzzle_hmy.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.dorvevo.common.utils.BuildSdkUtils
import com.torvato.lib_base.BaseApplication
import java.io.File

/**
 * The puzzle module's cache folders (under the app's cache, each ending with "/"), saving a
 * bitmap there, and copying a cached image into the public picture album.
 */
object CacheUtil {
    val TEMP_CROP_IMAGE_FOLDER: String
        get() = BaseApplication.getApplication().cacheDir.absolutePath + "/temp_crop/"

    val TEMP_EXPORT_IMAGE_FOLDER: String
        get() = BaseApplication.getApplication().cacheDir.absolutePath + "/temp_export/"

    /** Writes the bitmap as PNG to path, making its folder; false when that fails. */
    fun bitmapSaveToLocal(bitmap: Bitmap, path: String): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        false
    }

    /** Copies the image at path into the Pictures album; false when it is missing or not saved. */
    fun moveImageToPublic(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.isFile) return false
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/png")
        return try {
            if (BuildSdkUtils.isAndroidQ()) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            } else {
                val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.name)
                file.copyTo(target, true)
                values.put(MediaStore.Images.Media.DATA, target.absolutePath)
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
