/*
 * Drives the template material screen, both as MaterialActivity and as the MaterialFragment page
 * inside MainActivity, against MaterialServer under Robolectric. Each test points RequestUtils at
 * a freshly started server. It then either expects one ViewPager page per category, or stops the
 * server first, expects the error view, restarts the server and taps retry. The helpers read tab
 * titles out of the MagicIndicator navigator and poll with waitUntil, because the categories
 * appear only once the request has completed.
 */
package com.sy.module_onekey_puzzle_hmy

import com.dorvevo.app.waitUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.dorvevo.app.MainActivity
import com.ixlevel.lib_http_material.RequestUtils
import com.sy.module_onekey_puzzle_hmy.fragment.TemplateItemFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.MaterialServer

/** J7: the template material screen and the launcher's 模板 tab, against the material stand-in. */
@RunWith(RobolectricTestRunner::class)
class MaterialScreenTest {
    @Before
    fun startServer() {
        // start() returns the address the Retrofit client is built on. The retry tests later call
        // start() again without rebuilding the client, so they depend on the server coming back at
        // that same address.
        RequestUtils.initRetrofit(MaterialServer.start())
    }

    private fun tabTitles(activity: FragmentActivity): List<String> {
        // The navigator's first child is read as the row of tab views. With no navigator or no
        // such row yet the result is empty, which the waits treat as not loaded.
        val row = (activity.findViewById<MagicIndicator>(R.id.magicIndicator).navigator?.getChildAt(0) as? ViewGroup)
            ?: return emptyList()
        return (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.tvTabName).text.toString() }
    }

    private fun assertOnePagePerCategory(activity: FragmentActivity, fragments: () -> List<Any>) {
        waitUntil("category tabs") { tabTitles(activity).isNotEmpty() }
        assertEquals(listOf("热门", "情侣", "节日"), tabTitles(activity))
        assertEquals(3, activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        val pages = fragments().filterIsInstance<TemplateItemFragment>()
        // Each page's childrenFolder id must follow the tab order, so pages line up one to one
        // with categories.
        assertEquals(listOf("1001", "1002", "1003"), pages.map { it.childrenFolder!!._id })
    }

    /** Taken with the server stopped: the error view shows, and a retry's categories take its container away. */
    private fun assertRetryAfterServerError(activity: FragmentActivity, fragments: () -> List<Any>) {
        val errorContainer = activity.findViewById<View>(R.id.errorTipsContainerView)
        waitUntil("error view") { errorContainer.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), tabTitles(activity))

        MaterialServer.start()
        val errorTips = activity.findViewById<ViewGroup>(R.id.errorTipsView)
        // Child 1 of errorTipsView is clicked as the retry. The server was restarted just before,
        // so this request succeeds.
        errorTips.getChildAt(1).performClick()
        assertOnePagePerCategory(activity, fragments)
        assertEquals(View.GONE, errorContainer.visibility)
    }

    @Test
    fun materialActivityShowsCategoriesAndRetriesAfterServerError() {
        // Stopped before setup, so the activity's very first category request already fails.
        MaterialServer.stop()
        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        assertRetryAfterServerError(activity) { activity.supportFragmentManager.fragments }
    }

    @Test
    fun launcherTemplatePageRetriesAfterServerError() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stopped only after MainActivity is set up, so the launcher starts normally and the
        // failure the test waits for lands on the 模板 page.
        MaterialServer.stop()
        activity.showPage(activity.pages.indexOfFirst { it.first == "模板" })
        val page = activity.supportFragmentManager.fragments.single { it is MaterialFragment }
        // The category pages are child fragments of MaterialFragment, not of the activity, hence
        // its childFragmentManager.
        assertRetryAfterServerError(activity) { page.childFragmentManager.fragments }
    }

    @Test
    fun launcherTemplatePageShowsCategories() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showPage(activity.pages.indexOfFirst { it.first == "模板" })
        val page = activity.supportFragmentManager.fragments.single { it is MaterialFragment }
        assertOnePagePerCategory(activity) { page.childFragmentManager.fragments }
    }
}
