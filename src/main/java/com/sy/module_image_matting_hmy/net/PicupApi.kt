/*
 * Retrofit suspend endpoints posting one multipart image part to one matting path; a fixed
 * mattingType query picks the operation, and the raw body is returned.
 */
package com.sy.module_image_matting_hmy.net

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PicupApi {
    /**
     * 人像抠图
     */
    @Multipart
    @POST("api/v1/matting?mattingType=6")
    suspend fun matting(
        @Part
        file: MultipartBody.Part,
        @Query("crop")
        crop: Boolean,
        @Query("bgcolor")
        bgcolor: String
    ): ResponseBody

    /**
     * 人脸美化
     */
    @Multipart
    @POST("api/v1/matting?mattingType=18")
    suspend fun faceVivid(
        @Part
        file: MultipartBody.Part
    ): ResponseBody
}
