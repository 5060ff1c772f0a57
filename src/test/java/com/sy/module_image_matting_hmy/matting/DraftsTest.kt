/*
 * Saves both kinds of draft from a live editor and then reads them straight from the Room draft
 * table. saveDraft stores a single-image draft of type 1 with DraftInfo JSON, and saveMultiDraft
 * stores a batch draft of type 3 with a JSON list of MultiMattingEntity. Each row must have a
 * non-empty cover file and JSON that reads back equal, and each save must fire refreshDrafts once.
 * The first editor must be finishing before it is destroyed. A second editor then opens from the
 * single-image row and must restore the matted picture with undo and export enabled.
 */
package com.sy.module_image_matting_hmy.matting

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.sy.module_image_matting_hmy.MattingTestKit.click
import com.sy.module_image_matting_hmy.MattingTestKit.figurePng
import com.sy.module_image_matting_hmy.MattingTestKit.setUpMatting
import com.dorvevo.app.waitUntil
import com.sy.module_image_matting_hmy.R
import com.sy.module_image_matting_hmy.customview.PhotoEditView
import com.sy.module_image_matting_hmy.entity.DraftInfo
import com.sy.module_image_matting_hmy.entity.EditImageData
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity
import com.sy.module_image_matting_hmy.utils.ImageMattingOperationUtils
import com.zaltabex.module_route.ModuleImageMattingRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DraftsTest {
    @Before
    fun setUp() = setUpMatting()

    /**
     * Builds the edit route, lets the caller add extras, navigates, and creates the activity from
     * the recorded intent through create, start and resume.
     */
    private fun openEditor(build: (Postcard) -> Unit): ActivityController<ImageMattingActivity> {
        val postcard = ARouter.getInstance().build(ModuleImageMattingRoute.ACTIVITY_MATTING_EDIT)
        build(postcard)
        postcard.navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(ImageMattingActivity::class.java, intent).setup()
    }

    @Test
    fun draftsStoreCoverAndJsonRefreshTheListAndReopenTheEditor() {
        var refreshes = 0
        // Counts refreshes; the wait further down needs exactly one per save.
        ImageMattingOperationUtils.draftOperationListener = object : ImageMattingOperationUtils.DraftOperationListener {
            override fun refreshDrafts() {
                refreshes++
            }
        }
        val uri = Uri.fromFile(figurePng("draft.png")).toString()
        val controller = openEditor { it.withString(ImageMattingActivity.IMG_URI, uri) }
        val editor = controller.get()
        val edit = editor.findViewById<PhotoEditView>(R.id.photoEditView)
        waitUntil("the photo") { edit.sourceBitmap != null }
        // The first action starts matting, and export becomes enabled once it finishes.
        click(editor.findViewById<RecyclerView>(R.id.rvActionListView).getChildAt(0))
        waitUntil("the matting") { editor.findViewById<View>(R.id.btnExport).isEnabled }
        val model = ViewModelProvider(editor)[ImageMattingViewModel::class.java]
        val info = DraftInfo(uri, EditImageData.imagePath, false)
        // The paths are only placeholders; only their JSON round trip is checked.
        val items = listOf(MultiMattingEntity(100, "/sdcard/a.png", "/cache/a.png", 0))
        model.saveDraft(edit, false, info)
        model.saveMultiDraft(editor.findViewById(R.id.rvActionListView), false, items, null)
        // Both saves must each refresh once, and the editor must end up finishing.
        waitUntil("both drafts") { refreshes == 2 && editor.isFinishing }
        // The first editor is torn down before the database is read and a second editor opens.
        controller.pause().stop().destroy()

        val drafts = RoomDataBaseUtil.getInstance().readableDatabase
            .rawQuery("SELECT id, draftName, createTime, cover, type, jsonData FROM draft ORDER BY type", null).use {
                generateSequence { if (it.moveToNext()) DraftEntity(it.getInt(0), it.getString(1), it.getLong(2), it.getString(3), it.getInt(4), it.getString(5)) else null }.toList()
            }
        assertEquals(listOf(1, 3), drafts.map { it.type })
        // Both rows must point at a cover file that was actually written.
        assertTrue(drafts.all { File(it.cover).length() > 0 })
        assertEquals(info, GsonUtils.fromJson(drafts[0].jsonData, DraftInfo::class.java))
        assertEquals(items, GsonUtils.fromJson<List<MultiMattingEntity>>(drafts[1].jsonData, GsonUtils.getListType(MultiMattingEntity::class.java)))

        // The stored row itself is handed to the editor as a serializable extra.
        val reopenedController = openEditor { it.withBoolean(ImageMattingActivity.FROM_DRAFT, true).withSerializable(ImageMattingActivity.DRAFT_DATA, drafts[0]) }
        val reopened = reopenedController.get()
        val reopenedEdit = reopened.findViewById<PhotoEditView>(R.id.photoEditView)
        // A transparent corner shows the matted image came back from the draft.
        waitUntil("the draft's edit") { reopenedEdit.currentBitmap?.let { Color.alpha(it.getPixel(5, 5)) } == 0 }
        // The restored edit has to sit in the history so it can be undone.
        assertTrue(reopened.findViewById<View>(R.id.btnUndo).isEnabled)
        assertTrue(reopened.findViewById<View>(R.id.btnExport).isEnabled)
        reopenedController.pause().stop().destroy()
    }
}
