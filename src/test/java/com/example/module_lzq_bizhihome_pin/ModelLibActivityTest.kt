/*
 * Runs one scenario through ModelLibActivity. The server is started only so that Retrofit takes
 * its base URL, then stopped so the first category load fails and the error view appears. After a
 * restart and a retry tap, three category tabs appear, each with a TemplateItemFragment page whose
 * templates load from the server. A tap on the first cover is refused with a toast for a
 * non-member. For a member holding the media permission, the same tap opens TemplateDialog, whose
 * enter button downloads the template's material into filesDir.
 */
package com.example.module_lzq_bizhihome_pin

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvevo.app.latestToast
import com.example.module_lzq_bizhihome_pin.activity.ModelLibActivity
import com.example.module_lzq_bizhihome_pin.fragment.TemplateCategoryFragment
import com.ixlevel.lib_http_material.RequestUtils
import com.sy.module_onekey_puzzle_hmy.dialog.TemplateDialog
import com.sy.module_onekey_puzzle_hmy.fragment.TemplateItemFragment
import com.dorvevo.app.waitUntil
import com.torvato.lib_base.member.MemberUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.MaterialServer
import java.io.File
import java.time.Duration

/** J12: the template library, its category tabs from the material stand-in and a template tap. */
@RunWith(RobolectricTestRunner::class)
class ModelLibActivityTest {
    @Test
    fun retriesAfterAnErrorThenShowsTabsAndAMembersTapOpensTheTemplateDialogFirst() {
        // initRetrofit keeps the base URL returned by start. The retry below relies on the
        // restarted server answering at that same URL.
        RequestUtils.initRetrofit(MaterialServer.start())
        MaterialServer.stop()
        val activity = Robolectric.buildActivity(ModelLibActivity::class.java).setup().get()
        val error = activity.findViewById<View>(R.id.errorTipsContainerView)
        waitUntil("the error view") { error.visibility == View.VISIBLE }

        MaterialServer.start()
        (activity.findViewById<ViewGroup>(R.id.errorTipsView)).getChildAt(1).performClick()
        // single() fails unless the activity hosts exactly one fragment, the category fragment.
        val category = activity.supportFragmentManager.fragments.single() as TemplateCategoryFragment
        val pages = { category.childFragmentManager.fragments.filterIsInstance<TemplateItemFragment>() }
        waitUntil("the pages") { pages().size == 3 }
        assertEquals(View.GONE, error.visibility)
        // The navigator's first child is the row holding the tab views in display order.
        val row = activity.findViewById<MagicIndicator>(R.id.magicIndicator).navigator!!.getChildAt(0) as ViewGroup
        // The tab titles come from the server's category list in its order, and each page carries
        // the matching folder id 1001 to 1003.
        assertEquals(listOf("热门", "情侣", "节日"), (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.tvTabName).text.toString() })
        assertEquals(listOf("1001", "1002", "1003"), pages().map { it.childrenFolder!!._id })
        assertTrue(pages().all { it.isTypeTemplate })

        val list = pages()[0].requireView().findViewById<RecyclerView>(R.id.rvTemplateView)
        waitUntil("the templates") { list.childCount == 3 }
        // Before each click, the main looper runs one second of virtual time, and after it,
        // everything the click posted.
        val tap = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            list.getChildAt(0).findViewById<View>(R.id.ivCover).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap()
        assertEquals("开通会员后即可使用该功能", latestToast())
        assertNull(ShadowDialog.getLatestDialog())

        MemberUtils.setMemberForTest(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap()
        val dialog = ShadowDialog.getLatestDialog() as TemplateDialog
        assertTrue(dialog.isShowing)
        assertEquals("春日双拼", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The material lands under template/<id>/, here t101, the first template of the first
        // page. The file must be absent before the enter tap.
        val template = File(activity.filesDir, "template/t101/bg.png")
        assertFalse(template.exists())
        dialog.findViewById<View>(R.id.ivEnter).performClick()
        waitUntil("the material") { template.isFile }
    }
}
