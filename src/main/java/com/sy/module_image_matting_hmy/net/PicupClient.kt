/*
 * Holds the single OkHttp client and the Retrofit-created PicupApi used for the image service.
 * init must run first: it builds a client with 15-second timeouts and a header interceptor
 * carrying the API key, then creates picupApi from that client. Assigning okHttpClient rebuilds
 * picupApi, so later calls go through the new client.
 */
package com.sy.module_image_matting_hmy.net

import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.lib_net.common.HttpHeaderInterceptor
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PicupClient {

    private lateinit var client: OkHttpClient
    /**
     * Read on every access, so the system property picup.baseUrl overrides the default host
     * whenever Retrofit is rebuilt.
     */
    private val BASE_URL: String get() = System.getProperty("picup.baseUrl", "https://picupapi.tukeli.net")

    /**
     * Builds a fresh builder from the current client on each access, so client must already be
     * assigned or the lateinit read throws.
     */
    private val retrofitBuilder: Retrofit.Builder
        get() {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()
            return Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BASE_URL)
        }

    fun init(
        apiKey: String
    ) {
        val logInterceptor =
            HttpLoggingInterceptor(LoggingInterceptor()).apply { level = HttpLoggingInterceptor.Level.BODY }

        client = OkHttpClient.Builder()
            .readTimeout(15000L, TimeUnit.MILLISECONDS)
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
            .addInterceptor(object : HttpHeaderInterceptor() {
                override fun buildHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["Content-Type"] = "multipart/form-data"
                    headers["APIKEY"] = apiKey
                    return headers
                }
            })
            .build()

        picupApi = retrofitBuilder.build().create(PicupApi::class.java)
    }

    var okHttpClient: OkHttpClient
        get() = client
        set(client) {
            PicupClient.client = client
            picupApi = retrofitBuilder.build().create(PicupApi::class.java)
        }

    lateinit var picupApi: PicupApi
}
