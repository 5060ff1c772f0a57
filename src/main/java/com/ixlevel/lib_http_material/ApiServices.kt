/*
 * Declares the Retrofit endpoints for fetching material data. Retrofit turns each method into an
 * HTTP GET against the base URL given when the client is built. One method is a coroutine that
 * returns its parsed body directly. The rest return an AndroidObservable that the caller must
 * subscribe to before the request runs.
 */
package com.ixlevel.lib_http_material

import com.ixlevel.lib_aixiutudata.home.BannerInfoEntity
import com.ixlevel.lib_aixiutudata.home.FontInfo
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.zaltabex.lib_net.observer.AndroidObservable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServices {

    /**
     * Suspend function, so the call runs inside a coroutine and gives back the parsed FontInfo.
     */
    @Headers("Content-Type: application/json")
    @GET("GetFile")
    suspend fun getTemplate(@Query("material_name") materialName: String, @Query("app_id") appid: String): FontInfo



    @Headers("Content-Type: application/json")
    @GET("GetChildCategory")
    fun getCategory(@Query("category_id") categoryId: String,@Query("app_id") appid: String) : AndroidObservable<List<SecondFolder>>

    /**
     * Uses the same GetFiles endpoint as getBannerList, and only the element type used for parsing
     * differs.
     */
    @Headers("Content-Type: application/json")
    @GET("GetFiles")
    fun getTemplateList(@Query("category_id") categoryId: String,@Query("app_id") appid: String,
                        @Query("page") page: Int,
                        @Query("pageSize") pagesize: Int) : AndroidObservable<List<TemplateInfoEntity>>


    @Headers("Content-Type: application/json")
    @GET("GetFiles")
    fun getBannerList(@Query("category_id") categoryId: String,@Query("app_id") appid: String,
                        @Query("page") page: Int,
                        @Query("pageSize") pagesize: Int) : AndroidObservable<List<BannerInfoEntity>>

    /**
     * Fixed relative path under the base URL, with no parameters.
     */
    @Headers("Content-Type: application/json")
    @GET("资源库/相框模板/相框模板.json")
    fun getNewCategory() : AndroidObservable<List<SecondFolder>>


    /**
     * categoryId fills the {category_id} segment, e.g. "12" requests the file 12.json in that
     * folder.
     */
    @Headers("Content-Type: application/json")
    @GET("资源库/相框模板/{category_id}.json")
    fun getNewTemplateList(@Path("category_id") categoryId: String) : AndroidObservable<List<TemplateInfoEntity>>
}
