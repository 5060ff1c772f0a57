/*
 * Tests the wallpaper home page hosted in MainActivity, with its lists served by MaterialServer,
 * which is started once for the whole class. Each test opens the page by its tab title and waits
 * until the adapters hold 8 heads, 6 selected pictures and 4 videos. Items are tapped by locating
 * the view holder at a position and clicking its image. Membership is switched with
 * MemberUtils.setMemberForTest, and what a head tap saves is read back from MediaStore. The last
 * test emits its own head list into the page's HeadViewModel by reflection to drive the download
 * failure path.
 */
package com.example.module_lzq_bizhihome_pin

import android.Manifest
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvevo.app.MainActivity
import com.dorvevo.app.idleMain
import com.dorvevo.app.latestToast
import com.dorvevo.app.waitUntil
import com.example.module_lzq_bizhihome_pin.activity.ModelLibActivity
import com.example.module_lzq_bizhihome_pin.fragment.AssemblyPaperWallerFragment
import com.itjs.wallpaper.dongtai.DongTaiWallpaperActivity
import com.itjs.wallpaper.entity.Head
import com.itjs.wallpaper.head.HeadMainActivity
import com.itjs.wallpaper.ui.activity.picture.PictureActivity
import com.itjs.wallpaper.ui.activity.picture.PictureDetailsActivity
import com.itjs.wallpaper.ui.activity.picture.VideoDetailsActivity
import com.itjs.wallpaper.viewmodel.HeadViewModel
import com.torvato.lib_base.member.MemberUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.MaterialServer

/** J15: the wallpaper home on the launcher, with its lists from the material stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssemblyPaperWallerFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once for the class, and the server stays up for every test in it.
            MaterialServer.start()
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var page: AssemblyPaperWallerFragment

    @Before
    fun openPage() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The page index is looked up by its title in activity.pages rather than fixed.
        activity.showPage(activity.pages.indexOfFirst { it.first == "壁纸" })
        page = activity.supportFragmentManager.findFragmentById(com.dorvevo.app.R.id.pageContainer) as AssemblyPaperWallerFragment
        // The lists load asynchronously from the server, so no test body starts until all three
        // counts are reached.
        waitUntil("the lists") { page.headAdapter.data.size == 8 && page.wallpaperSelectedAdapter.data.size == 6 && page.wallpaperVideoAdapter.data.size == 4 }
    }

    private fun tap(list: Int, index: Int) {
        // The holder exists only for a position that has been laid out, and the !! fails the test
        // otherwise.
        val holder = activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(index)!!
        holder.itemView.findViewById<View>(com.itjs.wallpaper.R.id.picture_item_img).performClick()
        idleMain()
    }

    private fun served(url: String) = File("stubs/data/material/" + url.substringAfter("127.0.0.1").substringAfter('/'))

    @Test
    fun showsTheServedWallpapersAndEightHeadsFromEveryCategory() {
        val base = System.getProperty(MaterialServer.BASE_URL_PROPERTY) + "wallpaper/"
        // Compared as sets because the order of the items is not part of the check.
        assertEquals((1..6).map { "${base}picture/p$it.png" }.toSet(), page.wallpaperSelectedAdapter.data.toSet())
        assertEquals((1..4).map { "${base}video/v$it.png" }.toSet(), page.wallpaperVideoAdapter.data.toSet())
        val heads = page.headAdapter.data
        assertEquals(8, heads.toSet().size)
        // head.json holds three categories of three (h1-h3, h4-h6, h7-h9): eight of them span all three
        assertEquals(setOf(0, 1, 2), heads.map { (it.substringAfterLast("/h").substringBefore('.').toInt() - 1) / 3 }.toSet())
        assertTrue(heads.all { served(it).isFile })
    }

    @Test
    fun aMembersTapsOpenTheWallpaperScreensWithTheirExtras() {
        MemberUtils.setMemberForTest(true)
        tap(R.id.rvList, 2)
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(PictureDetailsActivity::class.java.name, started.component!!.className)
        // The picture extra holds the tapped position, and the details extra holds the whole list,
        // so its entry at that position is the tapped URL.
        assertEquals(2, started.getIntExtra("picture", -1))
        assertEquals(page.wallpaperSelectedAdapter.data[2], started.getStringArrayListExtra("details")!![2])

        tap(R.id.rvList2, 1)
        started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("picture", -1))
        // The video screen receives .mp4 URLs, derived from the .png cover URLs by swapping the
        // extension.
        assertEquals(page.wallpaperVideoAdapter.data[1].replace(".png", ".mp4"), started.getStringArrayListExtra("details")!![1])

        for ((view, screen) in listOf(R.id.ivBanner to ModelLibActivity::class.java, R.id.tvMore to PictureActivity::class.java,
                R.id.tvMore2 to DongTaiWallpaperActivity::class.java, R.id.tvMore3 to HeadMainActivity::class.java)) {
            activity.findViewById<View>(view).performClick()
            started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Of the four screens, only the picture list is checked for its type extra, 5.
            if (screen == PictureActivity::class.java) assertEquals(5, started.getIntExtra("type", 0))
        }
    }

    /** The images in the gallery (Robolectric's MediaStore), decoded; null for one still being written. */
    private fun gallery(): List<Bitmap?> {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The projection has the single column _ID, so column 0 of each row read at each cursor
        // position is that image's id.
        val ids = activity.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!
            .use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }
        return ids.map { id -> runCatching { activity.contentResolver.openInputStream(ContentUris.withAppendedId(images, id))!!.use { BitmapFactory.decodeStream(it) } }.getOrNull() }
    }

    @Test
    fun aMembersHeadTapSavesThatHeadToTheGallery() {
        MemberUtils.setMemberForTest(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Decoded from the served file before the tap so that the saved image can be compared
        // pixel for pixel with sameAs.
        val head = BitmapFactory.decodeFile(served(page.headAdapter.data[5]).path)
        tap(R.id.rvList3, 5)
        // Passes only once the gallery holds exactly one image, equal to the tapped head.
        waitUntil("the saved head") { gallery().singleOrNull()?.sameAs(head) == true }
    }

    @Test
    fun aNonMembersTapsStartNothingAndSaveNothing() {
        // The permission is granted so that an empty gallery can only come from the non-member
        // refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<View>(R.id.ivBanner).performClick()
        tap(R.id.rvList, 0)
        tap(R.id.rvList3, 0)
        // A null here means none of the three clicks started any screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(gallery().isEmpty())
        assertEquals("开通会员后即可使用该功能", latestToast())
    }

    @Test
    fun fewerThanEightHeadsAreShownAndAHeadThatFailsToDownloadSaysSo() {
        MemberUtils.setMemberForTest(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // two distinct heads: one the server lacks, one that is no image
        val base = System.getProperty(MaterialServer.BASE_URL_PROPERTY) + "wallpaper/"
        val heads = listOf("${base}head/none.png", "${base}head.json")
        // headViewModel is private to the fragment, so it is read by reflection. Its dataHead is
        // emitted to inside runBlocking.
        val viewModel = AssemblyPaperWallerFragment::class.java.getDeclaredField("headViewModel").apply { isAccessible = true }.get(page) as HeadViewModel
        // Head "a" carries both URLs and head "b" repeats the first, and the page must show just
        // the two distinct ones.
        runBlocking { viewModel.dataHead.emit(listOf(Head("a", heads), Head("b", heads.take(1)))) }
        waitUntil("the two heads") { page.headAdapter.data.toSet() == heads.toSet() && page.headAdapter.data.size == 2 }
        for (index in heads.indices) {
            // Cleared so that the wait below can see only the toast caused by this tap.
            ShadowToast.reset()
            tap(R.id.rvList3, index)
            waitUntil("the failure toast") { latestToast() == "下载失败,请重试" }
        }
        // Neither failed download left an image in the gallery.
        assertTrue(gallery().isEmpty())
    }
}
