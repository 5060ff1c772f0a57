/*
 * Exercises the template list pages of MaterialActivity against MaterialServer: listing, loading
 * more, an empty category, and the tap that checks membership, downloads the template's files,
 * asks for photos and opens the puzzle editor. openPage builds the activity, waits for all three
 * category pages and returns the view of the page with the given id. Taps go through tapFirst.
 * awaitPicker catches the photo request as a start-for-result on the activity's shadow, and pick
 * answers it with a ClipData of uris. startedPuzzle then searches the application's started
 * intents for OneKeyPuzzleEditorActivity.
 */
package com.sy.module_onekey_puzzle_hmy

import com.dorvevo.app.waitUntil
import com.dorvevo.app.latestToast
import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.RequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sy.module_onekey_puzzle_hmy.fragment.TemplateItemFragment
import com.torvato.lib_base.member.MemberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import standin.MaterialServer
import standin.OneKeyPuzzleEditorActivity
import java.io.File

/** J8: the template list pages of the material screen, against the material stand-in. */
@RunWith(RobolectricTestRunner::class)
class TemplateListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Each test rebuilds the Retrofit client on a freshly started MaterialServer.
        RequestUtils.initRetrofit(MaterialServer.start())
    }

    private fun openPage(categoryId: String): Pair<MaterialActivity, View> {
        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        val pages = { activity.supportFragmentManager.fragments.filterIsInstance<TemplateItemFragment>() }
        waitUntil("pages") { pages().size == 3 }
        // Pages are matched by childrenFolder id, not by position. single fails if no page or more
        // than one page has that id.
        return activity to pages().single { it.childrenFolder!!._id == categoryId }.requireView()
    }

    /**
     * Reads only the rows currently laid out as children, not every item the adapter holds.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tvTemplateName).text.toString()
    }

    @Test
    fun listsTemplatesLoadsMoreAndShowsAnEmptyCategory() {
        val (activity, page) = openPage("1001")
        val list = page.findViewById<RecyclerView>(R.id.rvTemplateView)
        waitUntil("templates") { list.childCount == 3 }
        assertEquals(listOf("春日双拼", "九宫格", "单图相框"), names(list))

        val refresh = page.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // autoLoadMore returns true when it starts a load. The adapter must then reach 6 items, up
        // from the 3 rows seen before.
        assertTrue(refresh.autoLoadMore())
        waitUntil("the list asked again") { list.adapter!!.itemCount == 6 }
        // The footer must return to RefreshState.None, so a load that brings results also ends the
        // load-more state.
        waitUntil("the footer closed") { refresh.state == RefreshState.None }

        val empty = activity.supportFragmentManager.fragments.filterIsInstance<TemplateItemFragment>()
            .single { it.childrenFolder!!._id == "1003" }.requireView()
        // Category 1003 yields no templates. Its error container turns visible with the empty
        // message in child 0, and the refresh layout is hidden.
        waitUntil("empty view") { empty.findViewById<View>(R.id.errorTipsContainerView).visibility == View.VISIBLE }
        val tips = empty.findViewById<ViewGroup>(R.id.errorTipsView).getChildAt(0) as TextView
        assertEquals("暂无数据哦！", tips.text.toString())
        assertEquals(View.GONE, empty.findViewById<View>(R.id.smartRefreshLayout).visibility)
    }

    private fun tapFirst(list: RecyclerView) {
        // Advances the main looper by one second before the click, so earlier delayed work has run
        // and repeated taps are a second apart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.getChildAt(0).findViewById<View>(R.id.ivCover).performClick()
    }

    private fun awaitPicker(shadow: ShadowActivity): Intent {
        var request: ShadowActivity.IntentForResult? = null
        // The lambda keeps what it pops, because nextStartedActivityForResult removes the request
        // from the queue.
        waitUntil("the photo picker") { request = shadow.nextStartedActivityForResult; request != null }
        return request!!.intent
    }

    private fun pick(shadow: ShadowActivity, picker: Intent, vararg photos: Uri) {
        // newRawUri holds the first uri and the rest are added as items. Calling with no uris
        // would throw on photos[0].
        val clip = ClipData.newRawUri(null, photos[0])
        photos.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        // The result is RESULT_OK with the uris in clipData, the multi-select form, rather than in
        // data.
        shadow.receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = clip })
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Drains started intents until one targets OneKeyPuzzleEditorActivity, giving null once the
     * queue is empty. Any other intents drained on the way are consumed.
     */
    private fun startedPuzzle() = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.component?.className == OneKeyPuzzleEditorActivity::class.java.name }

    @Test
    fun aMembersTapDownloadsTheMaterialThenPicksExactlyImageCountPhotosForThePuzzle() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, page) = openPage("1001")
        val list = page.findViewById<RecyclerView>(R.id.rvTemplateView)
        waitUntil("templates") { list.childCount == 3 }
        val shadow = shadowOf(activity)
        val template = File(app.filesDir, "template/t101")

        // As a non-member the tap shows a toast, asks for no picker and downloads nothing into
        // template/t101.
        tapFirst(list)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("开通会员后即可使用该功能", latestToast())
        assertNull(shadow.nextStartedActivityForResult)
        assertFalse(template.exists())

        // Once a member, the same tap must have downloaded bg.png, template.json and a font by the
        // time the multi-select image picker is requested.
        MemberUtils.setMemberForTest(true)
        tapFirst(list)
        var picker = awaitPicker(shadow)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        assertTrue(File(template, "bg.png").isFile && File(template, "template.json").isFile)
        assertTrue(File(app.filesDir, "font/NotoSansOldItalic.ttf").isFile)

        val photos = arrayOf(Uri.parse("content://media/external/images/media/11"), Uri.parse("content://media/external/images/media/12"))
        // One photo for a two-image template gives the 请选择2张 toast and no editor. A fresh tap is
        // needed to open the picker again.
        pick(shadow, picker, photos[0])
        assertEquals("请选择2张", latestToast())
        assertNull(startedPuzzle())

        tapFirst(list)
        picker = awaitPicker(shadow)
        // Two photos match the template's image count, so the editor starts with the template as
        // TEMP_DATA and the uris, in pick order, as URI_LIST.
        pick(shadow, picker, *photos)
        val puzzle = startedPuzzle()!!
        assertEquals("t101", (puzzle.getSerializableExtra("TEMP_DATA") as TemplateInfoEntity)._id)
        assertEquals(photos.map { it.toString() }, puzzle.getStringArrayListExtra("URI_LIST"))
    }
}
