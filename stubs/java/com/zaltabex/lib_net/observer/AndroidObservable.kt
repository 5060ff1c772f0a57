package com.zaltabex.lib_net.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * Stand-in for lib_net's Observable of a request: the request runs on the IO scheduler and its
 * results reach the observer on the main thread; once bound with with(owner), it is disposed when
 * the owner is destroyed (and not sent at all if it already is). Subscribe on the main thread.
 */
class AndroidObservable<T>(private val source: Observable<T>, private val owner: LifecycleOwner? = null) : Observable<T>() {

    fun with(owner: LifecycleOwner): AndroidObservable<T> = AndroidObservable(source, owner)

    override fun subscribeActual(observer: Observer<in T>) {
        val lifecycle = owner?.lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            observer.onSubscribe(Disposables.disposed())
            return
        }
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<T> {
            private var disposable: Disposable? = null
            private val watcher = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) disposable?.dispose()
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
                lifecycle?.addObserver(watcher)
                observer.onSubscribe(d)
            }

            override fun onNext(t: T & Any) = observer.onNext(t)

            override fun onError(e: Throwable) {
                lifecycle?.removeObserver(watcher)
                observer.onError(e)
            }

            override fun onComplete() {
                lifecycle?.removeObserver(watcher)
                observer.onComplete()
            }
        })
    }
}
