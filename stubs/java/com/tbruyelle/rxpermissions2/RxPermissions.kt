package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Stand-in for RxPermissions (not served): isGranted asks the system, request emits one Boolean,
 * true only when every permission is granted, asking the system through a headless fragment for
 * those not yet granted.
 */
class RxPermissions(private val activity: FragmentActivity) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): Observable<Boolean> {
        val missing = permissions.filterNot { isGranted(it) }
        // A request naming no permissions at all also lands here and emits true, unlike
        // RxPermissions, which throws IllegalArgumentException when given none.
        if (missing.isEmpty()) {
            return Observable.just(true)
        }
        val result = PublishSubject.create<Boolean>()
        val fragment = RequestFragment()
        fragment.onResult = { granted ->
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            result.onNext(granted)
            result.onComplete()
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        fragment.launcher.launch(missing.toTypedArray())
        return result
    }

    class RequestFragment : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onResult?.invoke(it.isNotEmpty() && it.values.all { granted -> granted })
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
