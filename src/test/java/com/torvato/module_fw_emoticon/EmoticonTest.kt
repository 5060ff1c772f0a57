/*
 * Tests the emoticon pages reached from MainActivity's tabs and the full-list
 * FwEmoticonListActivity, with membership turned on wherever taps must act. Lists are filled from
 * the app's JSON assets, and the tests compare them with those assets. A tap either opens another
 * screen, read back from the application's next started intent, or downloads an image from
 * MaterialServer into the gallery. setUp wires the shadow content resolver so the first gallery
 * entry's bytes land in gallery. assertSaved compares those bytes with the served file after
 * toast() has waited for the download's message.
 */
package com.torvato.module_fw_emoticon

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvevo.app.MainActivity
import com.dorvevo.app.idleMain
import com.dorvevo.app.latestToast
import com.dorvevo.app.waitUntil
import com.torvato.lib_base.member.MemberUtils
import com.torvato.module_fw_emoticon.model.EmoticonInfo
import com.torvato.module_fw_emoticon.model.EmoticonList
import com.torvato.module_fw_emoticon.utils.DonwloadSaveImg
import com.torvato.module_hp_img_add_word.HpImgAddWordMainActivity
import com.torvato.module_hp_img_to_gif.HpImgToGifMainActivity
import com.torvato.module_hp_video_to_gif.HpVideoToGifMainActivity
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.MaterialServer
import java.io.ByteArrayOutputStream
import java.io.File

/** The emoticon pages from the launcher (J16, J17, J19) and the full-list screen (J18). */
@RunWith(RobolectricTestRunner::class)
class EmoticonTest {
    private val app = RuntimeEnvironment.getApplication()
    private val gallery = ByteArrayOutputStream()

    @Before
    fun setUp() {
        // RequestUtils is not re-pointed here. DonwloadSaveImg.imgUrl builds the download address,
        // and the last test shows it falls back to material_base_url when
        // MaterialServer.BASE_URL_PROPERTY is cleared.
        MaterialServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The first gallery entry the app inserts is .../1; what is written to it lands in gallery.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
    }

    /**
     * Opens the launcher on the tab with this title and idles the main looper so the page's
     * content is in place before the test reads it.
     */
    private fun page(title: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showPage(activity.pages.indexOfFirst { it.first == title })
        idleMain()
        return activity
    }

    private fun list(activity: FragmentActivity, id: Int) = activity.findViewById<RecyclerView>(id)

    private fun tap(list: RecyclerView, position: Int) {
        // The !! fails the test if no bound holder exists at that adapter position.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMain()
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits for the download's message to the user. */
    private fun toast(): String? {
        // Any toast counts, so a toast shown earlier in the same test ends the wait at once.
        waitUntil("the download's message") { ShadowToast.getLatestToast() != null }
        return latestToast()
    }

    private fun assertSaved(ossId: String) {
        assertEquals("已保存到相册", toast())
        // The gallery entry must hold the very bytes of the served file, read from a path relative
        // to the working directory.
        assertArrayEquals(File("stubs/data/material/emoticon/$ossId").readBytes(), gallery.toByteArray())
    }

    private fun assets(name: String) = JSONArray(app.assets.open(name).bufferedReader().readText())

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<T, *>).data

    @Test
    fun makeToolsOpenTheirRoutesOnlyForMembers() {
        val activity = page("制作")
        val tools = mapOf(R.id.videoToGif to HpVideoToGifMainActivity::class.java, R.id.picToGif to HpImgToGifMainActivity::class.java,
            R.id.makeGif to HpImgAddWordMainActivity::class.java)
        // Taps made before membership must start nothing. After setMemberForTest(true), each tool
        // opens its own screen.
        tools.keys.forEach { activity.findViewById<android.view.View>(it).performClick() }
        assertNull(started())
        MemberUtils.setMemberForTest(true)
        tools.forEach { (id, screen) ->
            activity.findViewById<android.view.View>(id).performClick()
            assertEquals(screen.name, started()!!.component!!.className)
        }
    }

    @Test
    fun homeListsNewAndHotAndEachTapDoesItsJob() {
        MemberUtils.setMemberForTest(true)
        val activity = page("表情包")
        val new = list(activity, R.id.NewEmoticonList)
        val hot = list(activity, R.id.HotEmoticonList)
        // 9 new items and 60 hot ones, so position 59 is the last hot item.
        assertEquals(9, new.adapter!!.itemCount)
        assertEquals(60, hot.adapter!!.itemCount)

        tap(hot, 59)
        val addWord = started()!!
        assertEquals(HpImgAddWordMainActivity::class.java.name, addWord.component!!.className)
        // imgPath must be the oss_id of entry 59 of emoticonTmp.json, so the hot list keeps that
        // asset's order at least up to its last row.
        assertEquals(assets("emoticonTmp.json").getJSONObject(59).getString("oss_id"), addWord.getStringExtra("imgPath"))

        // pageType 1 shows the oneEmoticon.json entries and pageType 2 the emoticonTmp.json ones,
        // as the full-list tests below check.
        for ((more, pageType, title) in listOf(Triple(R.id.newMore, 1, "最新表情包"), Triple(R.id.hotMore, 2, "表情包模板"))) {
            activity.findViewById<TextView>(more).performClick()
            val intent = started()!!
            assertEquals(FwEmoticonListActivity::class.java.name, intent.component!!.className)
            assertEquals(pageType, intent.getIntExtra("pageType", 0))
            assertEquals(title, intent.getStringExtra("title"))
        }

        tap(new, 4)
        // A tap on the new list downloads instead of opening a screen, and entry 4's file must
        // reach the gallery.
        assertSaved(assets("oneEmoticon.json").getJSONObject(4).getString("oss_id"))
    }

    private fun fullList(pageType: Int): FragmentActivity {
        MemberUtils.setMemberForTest(true)
        // The title extra must appear unchanged in tv_fwtitle. Prefixing T to the page type keeps
        // each title distinct.
        val intent = Intent(app, FwEmoticonListActivity::class.java).putExtra("pageType", pageType).putExtra("title", "T$pageType")
        val activity = Robolectric.buildActivity(FwEmoticonListActivity::class.java, intent).setup().get()
        idleMain()
        assertEquals("T$pageType", activity.findViewById<TextView>(R.id.tv_fwtitle).text)
        return activity
    }

    @Test
    fun fullListOfNewEmoticonsDownloadsTheTappedOne() {
        val list = list(fullList(1), R.id.NewEmoticonList)
        val shown = items<EmoticonInfo>(list).map { it.oss_id }
        val asset = assets("oneEmoticon.json").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("oss_id") } }
        // Compared sorted, so the full list may order the entries differently from the asset.
        assertEquals(asset.sorted(), shown.sorted())
        tap(list, 2)
        // shown[2] is the adapter's item at position 2, the row that was tapped.
        assertSaved(shown[2])
    }

    @Test
    fun fullListOfTemplatesOpensAddWordWithTheTappedOne() {
        // Both page types use the same NewEmoticonList view.
        val list = list(fullList(2), R.id.NewEmoticonList)
        assertEquals(assets("emoticonTmp.json").length(), list.adapter!!.itemCount)
        tap(list, 1)
        val intent = started()!!
        assertEquals(HpImgAddWordMainActivity::class.java.name, intent.component!!.className)
        assertEquals(items<EmoticonInfo>(list)[1].oss_id, intent.getStringExtra("imgPath"))
        // The gallery stays empty: a template tap opens the add-word screen instead of
        // downloading.
        assertEquals(0, gallery.size())
    }

    @Test
    fun setTabsShowTheHalvesOfTheSetsAndATapDownloadsTheSetsFirstImage() {
        MemberUtils.setMemberForTest(true)
        val activity = page("动态表情")
        val list = list(activity, R.id.recyclerView)
        val sets = assets("emoticonList.json").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }
        // With an odd count the first tab shows the smaller half. For 5 sets, half is 2, so the
        // first tab shows 2 sets and the hot tab shows the other 3.
        val half = sets.size / 2
        fun shown() = items<EmoticonList>(list).map { it.title }.sorted()
        assertEquals(sets.take(half).sorted(), shown())
        activity.findViewById<TextView>(R.id.hotTab).performClick()
        activity.findViewById<TextView>(R.id.hotTab).performClick()
        idleMain()
        assertEquals(sets.drop(half).sorted(), shown())
        tap(list, 0)
        // A set tap saves the set's first sub image, read from the adapter's item at position 0.
        assertSaved(items<EmoticonList>(list)[0].sub[0].oss_id)
    }

    @Test
    fun aMissingImageSavesNothingAndTellsTheUser() {
        // No file named missing.png is served, so the download fails: a 下载失败 toast and no gallery
        // insert.
        DonwloadSaveImg.donwloadImg(app, "missing.png")
        assertEquals("下载失败", toast())
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun withoutTheSettingDownloadsAskTheMaterialServersDefaultAddress() {
        // With the property cleared, imgUrl must give material_base_url followed by emoticon/ and
        // the file name. The finally restarts MaterialServer so later tests run against it again.
        System.clearProperty(MaterialServer.BASE_URL_PROPERTY)
        try {
            val base = app.getString(com.dorvevo.app.R.string.material_base_url)
            assertEquals(base + "emoticon/tmp01.png", DonwloadSaveImg.imgUrl("tmp01.png"))
        } finally {
            MaterialServer.start()
        }
    }
}
