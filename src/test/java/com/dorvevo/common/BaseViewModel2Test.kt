/*
 * Tests BaseViewModel2 under Robolectric, with RxJava's computation scheduler replaced by one
 * TestScheduler so that interval-driven countdowns and timers move only when the test advances
 * virtual time. IO and main-thread work runs inline on trampoline schedulers, so each clock step
 * reaches the LiveData at once, and idling the main looper delivers what was posted. The plugin
 * handlers are global, so the setup and reset pair brackets every test. The collect helper
 * observes a LiveData, runs a start action and steps the clock one second at a time, while the
 * last test reaches the base activity's private model by reflection.
 */
package com.dorvevo.common

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.dorvevo.app.latestToast
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J20: BaseViewModel2's countdown, timer and permission check, and the base screen's loading view
 * and finish.
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModel2Test {
    /**
     * Minimal concrete screen for the base activity, whose binding is a bare FrameLayout so setup
     * needs no layout resource.
     */
    class ProbeActivity : BaseViewModelActivity2<BaseViewModel2, ViewBinding>() {
        override fun createViewModel() = BaseViewModel2()
        override fun createViewBinding(): ViewBinding {
            val root = FrameLayout(this)
            // ViewBinding has a single method, so the lambda serves as getRoot and returns the
            // frame.
            return ViewBinding { root }
        }
        override fun initView() {}
    }

    /**
     * JUnit builds a new instance for every test, so each test gets a fresh clock starting at time
     * zero.
     */
    private val clock = TestScheduler()
    private val model = BaseViewModel2()

    @Before
    fun useTestClock() {
        // Every lookup of the computation scheduler returns the same clock, so a model subscribing
        // after this point runs on virtual time.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Clears the global handlers so that later test classes get the real schedulers back.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Observes forever, needing no lifecycle owner, and returns every value in arrival order.
     * triggerActions runs whatever is due at time zero, and each tick then adds one second and
     * idles the looper so that posted values land.
     */
    private fun <T> collect(data: androidx.lifecycle.LiveData<T>, start: () -> Unit, ticks: Int): List<T> {
        val seen = mutableListOf<T>()
        data.observeForever { seen.add(it) }
        start()
        clock.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(ticks) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return seen
    }

    @Test
    fun countDownPostsEachRemainingSecondAndStops() {
        // Counting down from 3 posts 3000, 2000 and 1000, one per second. The two extra ticks show
        // that nothing more, not even a 0, follows the last value.
        assertEquals(listOf(3000, 2000, 1000), collect(model.countDownTime, { model.startCountDownTime(3) }, 5))
    }

    @Test
    fun timerCountsUpUntilCancelled() {
        val seen = collect(model.timeData, { model.startTime() }, 2)
        // The timer posted 0 at start and then one value per tick, and after the cancel even five
        // more seconds add nothing.
        model.cancelTime()
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0L, 1000L, 2000L), seen)
    }

    @Test
    fun clearingTheModelStopsItsTimerCountdownAndWork() {
        val store = ViewModelStore()
        // Obtained through a provider and a store so that store.clear() runs the model's clearing
        // path, which a model built directly would never get.
        val cleared = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[BaseViewModel2::class.java]
        val seen = mutableListOf<Any>()
        cleared.timeData.observeForever { seen.add(it) }
        cleared.countDownTime.observeForever { seen.add(it) }
        cleared.startTime()
        cleared.startCountDownTime(5)
        clock.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        // awaitCancellation suspends until the job is cancelled, so isCancelled proves that
        // clearing the store cancels the model's coroutine scope.
        val work = cleared.launch { awaitCancellation() }
        store.clear()
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the values from before the clear remain, the timer's 0 and the countdown's first
        // value 5000, even after five more seconds.
        assertEquals(listOf<Any>(0L, 5000), seen)
        assertTrue(work.isCancelled)
    }

    @Test
    fun checkPermissionPostsWhetherAllWereGranted() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        model.permissionCheckData.observeForever { results.add(it) }

        // With CAMERA already granted, the first check posts true without any request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        model.checkPermission(activity, Manifest.permission.CAMERA)
        shadowOf(Looper.getMainLooper()).idle()

        model.checkPermission(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(Looper.getMainLooper()).idle()
        // The second check asks only for the missing RECORD_AUDIO. Answering it as denied makes
        // the model post false and show the denial toast.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, false), results)
        assertEquals("权限已被拒绝！", latestToast())
    }

    @Test
    fun baseScreenShowsLoadingFromTheModelAndFinishesOnRequest() {
        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        // Read through reflection from the field named model declared on BaseViewModelActivity2.
        val model = activityModel(activity)
        // The loading dialog is shown and hidden by the activity in response to calls on its
        // model, not to calls on the activity.
        model.showLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        model.hideLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        model.finishActivity()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun activityModel(activity: ProbeActivity): BaseViewModel2 =
        BaseViewModelActivity2::class.java.getDeclaredField("model").apply { isAccessible = true }.get(activity) as BaseViewModel2
}
