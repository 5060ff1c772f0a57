/*
 * Builds one shared OkHttp and Retrofit client and offers callback-style wrappers around the
 * ApiServices calls. initRetrofit must run first, since every wrapper reads the lateinit
 * apiServices. Each wrapper signals start on the optional listener, ties the observable to a
 * LifecycleOwner and subscribes. It passes the first emitted list to onSuccess or the error
 * message to onFailed.
 */
package com.ixlevel.lib_http_material

import androidx.lifecycle.LifecycleOwner
import com.ixlevel.lib_aixiutudata.home.BannerInfoEntity
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.intercept.CommonParInterceptor
import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.lib_net.converter.StringConverterFactory
import com.zaltabex.lib_net.observer.RxAndroidCallAdapterFactory
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RequestUtils {
    private lateinit var retrofit: Retrofit
    private lateinit var okHttpClient: OkHttpClient
    /**
     * Accessing this before initRetrofit throws UninitializedPropertyAccessException.
     */
    lateinit var apiServices: ApiServices

    /**
     * Calling this again replaces the client, the Retrofit instance and apiServices for every
     * later call.
     */
    fun initRetrofit(baseUrl:String) {
        val interceptor = HttpLoggingInterceptor(LoggingInterceptor())
        //设置 Debug Log 模式
        interceptor.level = HttpLoggingInterceptor.Level.BODY


        // Read and connect timeouts are 15 * 1000 ms, i.e. 15 seconds. OkHttp runs application
        // interceptors in the order they are added, so the logger sees the request before
        // CommonParInterceptor handles it.
        okHttpClient = OkHttpClient.Builder()
            .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(CommonParInterceptor()).build()
        // Retrofit consults converter and call adapter factories in the order they are registered
        // here.
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(StringConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxAndroidCallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
        apiServices = retrofit.create(ApiServices::class.java)
    }

    // Categories are read from a static JSON file; categoryId and appid are not sent
    fun getCategory(lifecycleOwner: LifecycleOwner, categoryId: String, appid: String, baseCallbackListener: BaseCallbackListener<List<SecondFolder>>?) {
        // onHandlerStart fires before the request is subscribed, so the listener hears of the
        // start before any result or error.
        baseCallbackListener?.onHandlerStart()
        apiServices.getNewCategory().with(lifecycleOwner).subscribe(object : Observer<List<SecondFolder>> {
            // The Disposable is not kept, so this code never cancels the request itself.
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: List<SecondFolder>) {
                baseCallbackListener?.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                // A null exception message is passed on as an empty string.
                baseCallbackListener?.onFailed(e.message ?: "")
            }

            override fun onComplete() {}
        })
    }

    fun getTemplateListById(lifecycleOwner: LifecycleOwner,categoryId: String, appid: String, page: Int,pageSize:Int,baseCallbackListener: BaseCallbackListener<List<TemplateInfoEntity>>?) {
        baseCallbackListener?.onHandlerStart()
        // Only categoryId goes into the request, as the path segment of getNewTemplateList.
        apiServices.getNewTemplateList(categoryId).with(lifecycleOwner).subscribe(object : Observer<List<TemplateInfoEntity>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: List<TemplateInfoEntity>) {
                baseCallbackListener?.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                baseCallbackListener?.onFailed(e.message ?: "")
            }

            override fun onComplete() {}
        })
    }

    fun getBannerListById(lifecycleOwner: LifecycleOwner, categoryId: String, appid: String, page: Int,pageSize:Int,baseCallbackListener: BaseCallbackListener<List<BannerInfoEntity>>?) {
        baseCallbackListener?.onHandlerStart()
        // Unlike the two wrappers above, this sends categoryId, appid, page and pageSize as query
        // parameters to GetFiles.
        apiServices.getBannerList(categoryId,appid,page,pageSize).with(lifecycleOwner).subscribe(object : Observer<List<BannerInfoEntity>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: List<BannerInfoEntity>) {
                baseCallbackListener?.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                baseCallbackListener?.onFailed(e.message ?: "")
            }

            // Completion is ignored, so the listener gets only onSuccess or onFailed after
            // onHandlerStart.
            override fun onComplete() {}
        })
    }
}
