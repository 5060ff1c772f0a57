/*
 * Base ViewModel that gives screens LiveData channels for a loading indicator, finish requests, a
 * countdown, an elapsed-time counter and permission results. It is also a CoroutineScope on
 * Dispatchers.IO with a SupervisorJob. Both timers are RxJava intervals that run on the io
 * scheduler and are observed on the main thread. Each timer keeps its Disposable, so starting it
 * again first disposes the running subscription. onCleared stops both timers and cancels the
 * coroutine scope.
 */
package com.dorvevo.common.mvvm.viewModel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.mvvm.viewModel.data.LoadingData
import com.dorvevo.common.mvvm.viewModel.data.OtherCodeData
import com.dorvevo.common.mvvm.viewModel.data.ToastData
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BaseViewModel2 : ViewModel(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    val loadingViewData = MutableLiveData<LoadingData>()
    val otherStatusData = MutableLiveData<OtherCodeData>()
    val finishActivityData = MutableLiveData<Int>()
    var countDownTime = MutableLiveData<Int>()

    var timeData = MutableLiveData<Long>()
    // 1001 shows the loading view, 1002 hides it
    protected var loadingData: LoadingData = LoadingData(1002)
    protected var toastData: ToastData = ToastData("")
    private var timeDisposable: Disposable? = null
    private var downTimeDisposable: Disposable? = null
    var permissionCheckData = MutableLiveData<Boolean>()

    /**
     * Every loading update reuses and changes the same loadingData object, then posts it.
     * postValue lets these methods be called from any thread.
     */
    fun showLoading() {
        loadingData.status = 1001
        loadingViewData.postValue(loadingData)
    }

    /**
     * Stores the tips text as well as the status, so checkedHideLoadding can later match on it.
     * The no-argument showLoading leaves the previous tips in place.
     */
    protected fun showLoading(tips: String) {
        loadingData.status = 1001
        loadingData.loadingTips = tips
        loadingViewData.postValue(loadingData)
    }

    fun hideLoading() {
        loadingData.status = 1002
        loadingViewData.postValue(loadingData)
    }

    fun showToast(content: String) {
        ToastUtils.showShort(content)
    }

    fun finishActivity() {
        finishActivityData.postValue(0)
    }

    fun cancelDownTime() {
        downTimeDisposable?.dispose()
    }

    /**
     * intervalRange emits 0 up to count-1, one per second, starting at once. Remaining
     * milliseconds are posted as (count - t) * 1000. For example, count 3 posts 3000, 2000 and
     * 1000, and never 0.
     */
    fun startCountDownTime(count: Int) {
        cancelDownTime()
        Observable.intervalRange(0, count.toLong(), 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        downTimeDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // The tick index t is converted to Int before the subtraction.
                        countDownTime.postValue((count - t.toInt()) * 1000)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    fun cancelTime() {
        timeDisposable?.dispose()
    }

    /**
     * Posts elapsed milliseconds starting at 0, then 1000, 2000 and so on. It counts with the
     * captured local count rather than the emitted value, so each call starts again from zero.
     */
    fun startTime() {
        var count = 0L
        cancelTime()
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        timeDisposable = d
                    }

                    override fun onNext(t: Long) {
                        timeData.postValue(count * 1000)
                        count++
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    /**
     * If every permission is already granted, it posts true without asking. With no permissions, 0
     * equals size 0, so it also posts true. Otherwise it requests the whole list again and posts
     * the single combined result, after showing a toast when that result is false.
     */
    fun checkPermission(activity: AppCompatActivity, vararg permissions: String) {
        var i = 0
        val rxPermissions = RxPermissions(activity)
        permissions.forEach {
            if (rxPermissions.isGranted(it)) {
                i++
            }
        }
        if (i == permissions.size) {
            permissionCheckData.postValue(true)
            return
        }
        rxPermissions.request(*permissions).subscribe { granted ->
            if (!granted) {
                showToast("权限已被拒绝！")
            }
            permissionCheckData.postValue(granted)
        }
    }

    /**
     * Hides only if the current tips match. After showLoading("A"), a call to
     * checkedHideLoadding("B") leaves the loading view shown.
     */
    protected fun checkedHideLoadding(tips: String) {
        if (loadingData.loadingTips == tips) {
            hideLoading()
        }
    }

    protected fun handlerTokenError(){
    }

    /**
     * Timers are disposed and the scope is cancelled before the ViewModel is cleared, so no later
     * ticks or coroutines post into it.
     */
    override fun onCleared() {
        cancelTime()
        cancelDownTime()
        cancel()
        super.onCleared()
    }
}
