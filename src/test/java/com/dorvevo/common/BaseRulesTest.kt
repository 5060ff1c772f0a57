/*
 * Checks three shared building blocks on a plain FragmentActivity under Robolectric. The first
 * test drives BaseSingleRVAdapter with TextView rows through layout, a tap and refreshData. The
 * second calls MemberUtils.checkFuncEnableV2 first as a non-member and then as a member. The third
 * answers AllowPermissionUseCase.useGallery's permission request with a denial and then grants the
 * permission up front. Each test reads toasts with latestToast and runs pending work with
 * idleMain.
 */
package com.dorvevo.common

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorvevo.app.idleMain
import com.dorvevo.app.latestToast
import com.dorvevo.common.adapter.BaseSingleRVAdapter
import com.torvato.lib_base.member.MemberUtils
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules the screens rest on: the single-row adapter, the member check and the permission use
 * case.
 */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    /**
     * A fresh activity for every test, because JUnit creates a new instance of the class for each
     * test method.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun adapterBindsEachRowAndReportsTheTappedOne() {
        val clicks = mutableListOf<Pair<Int, String>>()
        // Two items, "a" and "b", so row 1 exists and carries "b" after layout.
        val adapter = object : BaseSingleRVAdapter<String, ViewBinding>(activity, listOf("a", "b")) {
            override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): ViewBinding {
                val row = TextView(activity)
                // ViewBinding has a single method, so the lambda supplies getRoot, which always
                // returns this one TextView.
                return ViewBinding { row }
            }

            override fun bindView(binding: ViewBinding, entity: String, position: Int) {
                (binding.root as TextView).text = entity
                // Reports the position and item captured at bind time through the adapter's
                // onListClickListener.
                binding.root.setOnClickListener { onListClickListener?.itemClick(position, entity) }
            }
        }
        adapter.setOnListClickListener { position, data -> clicks.add(position to data) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The explicit measure and layout at 400 by 800 make the RecyclerView create its rows now,
        // so getChildAt(1) is the second row.
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        assertEquals("b", (list.getChildAt(1) as TextView).text)
        list.getChildAt(1).performClick()
        // The checks below expect refreshData to replace the items rather than append: after the
        // next layout there is one child with text "c".
        adapter.refreshData(listOf("c"))
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        // Only the tap on position 1 is recorded; refreshing and laying out again add no click.
        assertEquals(listOf(1 to "b"), clicks)
        assertEquals(1, list.childCount)
        assertEquals("c", (list.getChildAt(0) as TextView).text)
    }

    @Test
    fun memberCheckRunsTheFunctionOnlyForAMember() {
        var runs = 0
        // The test expects a non-member at its start, so the block must not run and a toast is
        // shown instead.
        MemberUtils.checkFuncEnableV2(activity, "func") { runs++ }
        assertEquals(0, runs)
        assertEquals("开通会员后即可使用该功能", latestToast())
        // Member status is the only thing that changes, and the same call then runs the block
        // exactly once.
        MemberUtils.setMemberForTest(true)
        MemberUtils.checkFuncEnableV2(activity, "func") { runs++ }
        assertEquals(1, runs)
    }

    @Test
    fun galleryUseRunsOnlyOnceThePermissionIsGranted() {
        var runs = 0
        AllowPermissionUseCase.useGallery(activity, "媒体库", "请开启必要权限") { runs++ }
        // The permission request is posted to the main looper, so it is drained before the shadow
        // is asked for the last request.
        idleMain()
        val request = shadowOf(activity).lastRequestedPermission
        // Exactly one permission is expected in the request.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions.single())
        assertEquals(0, runs)
        // Denies the pending request using its own request code and permissions; the block must
        // stay at 0 runs, and the second message argument must become the toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleMain()
        assertEquals(0, runs)
        assertEquals("请开启必要权限", latestToast())
        // With the permission granted beforehand, the next call is expected to run the block at
        // once, with no looper pass and no new request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        AllowPermissionUseCase.useGallery(activity, "媒体库", "请开启必要权限") { runs++ }
        assertEquals(1, runs)
    }
}
