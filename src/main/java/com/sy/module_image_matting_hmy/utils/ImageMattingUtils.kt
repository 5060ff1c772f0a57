/*
 * Each public call reads the picture into bytes, wraps them as a multipart part, and passes a
 * request lambda to handle. handle runs the request and wraps the answer in DownloadResponseBody,
 * so progress is reported while the bytes are copied. It then writes them to a new temporary PNG.
 * iniClient must run first, since every request goes through PicupClient.picupApi.
 */
package com.sy.module_image_matting_hmy.utils

import android.content.Context
import android.net.Uri
import com.sy.module_image_matting_hmy.listener.HandleListener
import com.sy.module_image_matting_hmy.net.DownloadListener
import com.sy.module_image_matting_hmy.net.DownloadResponseBody
import com.sy.module_image_matting_hmy.net.PicupClient
import java.io.File
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Sends a picture to the Picup API (PicupClient, set up by iniClient with the key) and writes the
 * answer into ModuleImageMattingInitUtils.imgCacheDir, telling the listener the progress of the
 * answer, the written file's path at the end, or the message when it failed.
 */
object ImageMattingUtils {

    fun iniClient(apiKey: String) {
        PicupClient.init(apiKey)
    }

    /** 人像抠图：本地图片路径 */
    suspend fun mattingImagePath(imgPath: String, crop: Boolean, bgColor: String, listener: HandleListener) =
        handle(listener) { PicupClient.picupApi.matting(part(File(imgPath).readBytes(), File(imgPath).name), crop, bgColor) }

    /** 人像抠图：图片Uri */
    suspend fun mattingImagePath(
        context: Context, uri: Uri, crop: Boolean = false, bgColor: String = "", listener: HandleListener
    ) = handle(listener) {
        // A null stream from the resolver fails the !! inside handle's try block, so it reaches
        // onFailure instead of the caller.
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        PicupClient.picupApi.matting(part(bytes, "image"), crop, bgColor)
    }

    /** 人像抠图：图片流 */
    suspend fun mattingImagePath(inputStream: InputStream, crop: Boolean, bgColor: String, listener: HandleListener) =
        handle(listener) { PicupClient.picupApi.matting(part(inputStream.readBytes(), "image"), crop, bgColor) }

    /** 人脸美化 */
    suspend fun faceVividImagePath(context: Context, imgPath: String, listener: HandleListener) =
        handle(listener) { PicupClient.picupApi.faceVivid(part(File(imgPath).readBytes(), File(imgPath).name)) }

    private fun part(bytes: ByteArray, name: String) =
        MultipartBody.Part.createFormData("file", name, bytes.toRequestBody("image/*".toMediaType()))

    /**
     * Calls onStart, then onFinish on success or onFailure for any caught exception. Progress
     * arrives through the wrapped body while the bytes are copied.
     */
    private suspend fun handle(listener: HandleListener, request: suspend () -> ResponseBody) {
        listener.onStart()
        try {
            val body = DownloadResponseBody(request(), object : DownloadListener {
                override fun onStartDownload() {}
                override fun onProgress(progress: Int) = listener.onProgress(progress)
                override fun onFinishDownload() {}
                override fun onFail(errorInfo: String) {}
            })
            // createTempFile adds a unique part to the name, so each answer gets its own file in
            // the cache folder.
            val file = File.createTempFile("Matting_", ".png", ModuleImageMattingInitUtils.imgCacheDir)
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            listener.onFinish(file.absolutePath)
        } catch (e: HttpException) {
            val error = e.response()?.errorBody()?.string()
            // Uses the "msg" field of the error body's JSON. When the body is missing or isn't
            // JSON with that field, it falls back to the HTTP exception's message.
            listener.onFailure(runCatching { JSONObject(error!!).getString("msg") }.getOrDefault(e.message()))
        } catch (e: Exception) {
            listener.onFailure(e.message ?: e.toString())
        }
    }
}
