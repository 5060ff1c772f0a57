package com.zaltabex.lib_net.observer

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Stand-in for lib_net's call adapter: a service method returning AndroidObservable<T> gets the
 * Observable<T> the Retrofit's other adapters make for it, wrapped as an AndroidObservable.
 */
class RxAndroidCallAdapterFactory private constructor() : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != AndroidObservable::class.java) return null
        val inner = getParameterUpperBound(0, returnType as ParameterizedType)
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.callAdapter(TypeToken.getParameterized(Observable::class.java, inner).type, annotations)
                as CallAdapter<Any, Observable<Any>>
        return object : CallAdapter<Any, AndroidObservable<Any>> {
            override fun responseType(): Type = delegate.responseType()

            override fun adapt(call: Call<Any>): AndroidObservable<Any> = AndroidObservable(delegate.adapt(call))
        }
    }

    companion object {
        @JvmStatic
        fun create() = RxAndroidCallAdapterFactory()
    }
}
