/*
 * Tests MattingMultiActivity's batch list. It opens with two photos and waits until every row
 * shows its name, which marks that row as finished. It exports to MediaStore and opens a finished
 * row in ImageMattingActivity with its cut-out. A draft with one finished and one unfinished item
 * refuses to open the unfinished row. Its export asks for confirmation first and then saves only
 * the finished item.
 */
package com.sy.module_image_matting_hmy.matting

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.sy.module_image_matting_hmy.MattingTestKit.click
import com.sy.module_image_matting_hmy.MattingTestKit.figurePng
import com.dorvevo.app.latestToast
import com.sy.module_image_matting_hmy.MattingTestKit.setUpMatting
import com.dorvevo.app.waitUntil
import com.sy.module_image_matting_hmy.R
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity
import com.zaltabex.module_route.ModuleImageMattingRoute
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MattingMultiActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One stream per expected insert uri, ending /1 to /3; they are registered in setUp so each
     * saved image's bytes land in its own stream.
     */
    private val album = List(3) { ByteArrayOutputStream() }

    @Before
    fun setUp() {
        setUpMatting()
        album.forEachIndexed { i, stream ->
            shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${i + 1}"), stream)
        }
    }

    private fun open(extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit): RecyclerView {
        val postcard = ARouter.getInstance().build(ModuleImageMattingRoute.ACTIVITY_MULTI_MATTING)
        extras(postcard)
        postcard.navigation()
        val activity = Robolectric.buildActivity(MattingMultiActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.findViewById(R.id.rclMatting)
    }

    /**
     * A row counts as finished once its tvName is visible; a row not yet laid out counts as
     * unfinished.
     */
    private fun finished(list: RecyclerView, row: Int) =
        list.getChildAt(row)?.findViewById<View>(R.id.tvName)?.visibility == View.VISIBLE

    @Test
    fun mattesEachPhotoExportsThemAndOpensAFinishedOne() {
        // The second photo is 300x300, so its cut-out can be told apart by width.
        val photos = arrayListOf(figurePng("a.png").path, figurePng("b.png", 300, 300).path)
        val list = open { it.withStringArrayList(MattingMultiActivity.IMG_URI_LIST, photos) }
        waitUntil("both cut-outs") { finished(list, 0) && finished(list, 1) }

        click(list.rootView.findViewById(R.id.btnExport))
        waitUntil("the export") { latestToast() == "已导出到相册" }
        assertEquals(2, shadowOf(app.contentResolver).insertStatements.size)
        // Both exported images must have written bytes to their album streams.
        assertTrue(album[0].size() > 0 && album[1].size() > 0)

        click(list.getChildAt(1).findViewById(R.id.ivBg))
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(ImageMattingActivity::class.java.name, editor.component!!.className)
        // The editor is opened already matted, with the source as a content uri and the cut-out
        // path as IMG_PATH.
        assertTrue(editor.getBooleanExtra(ImageMattingActivity.IS_MATTING, false))
        assertEquals("content", Uri.parse(editor.getStringExtra(ImageMattingActivity.IMG_URI)).scheme)
        val cutOut = BitmapFactory.decodeFile(editor.getStringExtra(ImageMattingActivity.IMG_PATH))
        assertEquals(300, cutOut.width)
        // The opened cut-out is the 300-wide photo's, and its background corner is transparent.
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)))
    }

    @Test
    fun aDraftReopensItsItemsAndExportAsksFirstWhileOneIsUnfinished() {
        val done = figurePng("done.png")
        // The first item has 100 and the finished file for both paths. The second has 0, a path to
        // a file that does not exist, and an empty second path.
        val items = listOf(MultiMattingEntity(100, done.path, done.path, 0), MultiMattingEntity(0, File(app.filesDir, "missing.png").path, "", 1))
        // Type 3 matches the batch drafts that saveMultiDraft writes, with the item list as its
        // JSON.
        val draft = DraftEntity(7, "批量抠图", 0, "", 3, GsonUtils.toJson(items))
        val list = open { it.withBoolean(MattingMultiActivity.FROM_DRAFT, true).withSerializable(MattingMultiActivity.DRAFT_DATA, draft) }
        waitUntil("the draft's rows") { list.childCount == 2 }
        assertTrue(finished(list, 0))
        assertTrue(!finished(list, 1))

        click(list.getChildAt(1).findViewById(R.id.ivBg))
        assertEquals("抠图中..", latestToast())
        // Tapping the unfinished row only shows a toast and starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        click(list.rootView.findViewById(R.id.btnExport))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the export") { latestToast() == "已导出到相册" }
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)
        // Only the finished item is saved, byte for byte the size of done.png.
        assertEquals(done.length().toInt(), album[0].size())
    }
}
