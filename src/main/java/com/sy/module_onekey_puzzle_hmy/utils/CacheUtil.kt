/*
 * Folder paths are recomputed from the application's cache dir on each access. bitmapSaveToLocal
 * reports failure as false instead of throwing.
 */
package com.sy.module_onekey_puzzle_hmy.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.dorvevo.common.utils.BuildSdkUtils
import com.torvato.lib_base.BaseApplication
import com.zaltabex.lib_pictureselect.mimetype.MimeUtils
import com.zaltabex.lib_pictureselect.utils.FileQUtils
import java.io.File

/**
 * The puzzle module's cache folders (under the app's cache, each ending with "/"), saving a
 * bitmap there, and copying a cached image into the public album.
 */
object CacheUtil {
    /**
     * The trailing "/" lets callers append a file name directly, for example
     * TEMP_CROP_IMAGE_FOLDER + "a.png".
     */
    val TEMP_CROP_IMAGE_FOLDER: String
        get() = BaseApplication.getApplication().cacheDir.absolutePath + "/temp_crop/"

    val TEMP_EXPORT_IMAGE_FOLDER: String
        get() = BaseApplication.getApplication().cacheDir.absolutePath + "/temp_export/"

    /** Writes the bitmap as PNG to path, making its folder; false when that fails. */
    fun bitmapSaveToLocal(bitmap: Bitmap, path: String): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        // The result is compress's own Boolean. The quality value of 100 has no effect for PNG,
        // which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        false
    }

    /** Copies the image at path into the public album; false when it is missing or not saved. */
    fun moveImageToPublic(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.isFile) return false
        return if (BuildSdkUtils.isAndroidQ()) {
            // From Android Q on, the copy goes through FileQUtils with a MIME type guessed from
            // the extension, and a non-null result counts as saved.
            FileQUtils.copyImageToDCIM(context, MimeUtils.guessMimeTypeFromExtension(file.extension), path, file.name) != null
        } else {
            // Before Q, the file is copied straight into the public DCIM folder under its own
            // name.
            FileUtils.copy(path, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), file.name).path)
        }
    }
}
