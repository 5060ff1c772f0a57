/*
 * Exercises the editor helpers around TemplateEditModel. initTemplate builds a background layer
 * sized to the view, with one child layer per photo slot, taking the photos either from a list or
 * from the draft. saveExport renders a PvsEditView to a PNG. copyDrafts and deleteDrafts change
 * the Room draft table and call the draft listener. TemplateMattingListener turns a matting result
 * into a FileProvider content URI. Native graphics mode makes bitmaps hold real pixels, so colours
 * can be asserted.
 */
package com.example.module_lzq_bizhihome_pin.other

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import com.dorvevo.app.idleMain
import com.dorvevo.app.latestToast
import com.dorvevo.app.waitUntil
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.ixlevel.lib_photoedit.widget.PvsEditView
import com.sy.module_onekey_puzzle_hmy.entity.TemplateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** J13: the editor's parts of the template model: its layers, the export, drafts and matting. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val model = TemplateEditModel()

    /**
     * Writes a solid-colour PNG of the given size, creating its folder first.
     */
    private fun png(file: File, width: Int, height: Int, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun initTemplateBuildsTheLayersFromPhotosOrADraftAndSaveExportWritesWhatTheViewShows() {
        val folder = File(app.filesDir, "template/t9/")
        png(File(folder, "bg.png"), 50, 100, Color.BLUE)
        // Each photo file is named after its colour value, and the URIs stay in the order red,
        // then green.
        val photos = arrayListOf(Color.RED, Color.GREEN).map { Uri.fromFile(png(File(app.cacheDir, "$it.png"), 10, 10, it)).toString() }
        val info = TemplateInfo(folder.path + "/", "bg.png",
            listOf(TemplateInfo.ImageLayer(0f, 0f, 0.5f, 0.5f), TemplateInfo.ImageLayer(0.5f, 0.5f, 0.5f, 0.5f)))

        // Built from the photo list on a 200 x 400 view. The second slot (0.5, 0.5, 0.5, 0.5)
        // becomes RectF(100, 200, 200, 400).
        initTemplate(info, model, 200, 400, false, ArrayList(photos))
        idleMain()
        val layer = model.backgroundLayerData.value!!
        assertEquals(200 to 400, layer.bitmap!!.width to layer.bitmap!!.height)
        assertEquals(photos, layer.childLayers.map { it.uri })
        assertEquals(RectF(100f, 200f, 200f, 400f), layer.childLayers[1].rect)
        assertEquals(Color.GREEN, layer.childLayers[1].bitmap!!.getPixel(0, 0))
        assertEquals(1002, model.loadingViewData.value!!.status)

        // Built from the draft with an empty photo list, yet the same photo URIs come back, taken
        // from the draft rather than from the list.
        initTemplate(info, model, 200, 400, true, ArrayList())
        idleMain()
        assertEquals(photos, model.backgroundLayerData.value!!.childLayers.map { it.uri })

        val view = PvsEditView(app)
        // A view with no background layer fails the export: a toast appears and no path is posted.
        saveExport(view, model)
        assertEquals("导出失败！", latestToast())
        assertNull(model.saveSuccessState.value)

        view.backgroundLayer = layer
        view.layout(0, 0, 200, 400)
        saveExport(view, model)
        assertEquals("导出成功！", latestToast())
        val out = File(model.saveSuccessState.value!!)
        assertTrue(out.name, out.name.matches(Regex("OUT_\\d+\\.png")))
        val image = BitmapFactory.decodeFile(out.path)
        // Point (50,100) lies in the first slot, so it is red. Point (150,100) lies outside both
        // slots and shows the blue background, and (150,300) lies in the second slot, so it is
        // green.
        assertEquals(listOf(Color.RED, Color.BLUE, Color.GREEN), listOf(image.getPixel(50, 100), image.getPixel(150, 100), image.getPixel(150, 300)))
    }

    @Test
    fun copyAndDeleteDraftsChangeTheDraftTableAndRefreshTheDraftList() {
        var refreshes = 0
        // Counts calls to the draft listener, which should refresh once per change.
        TempOperationUtils.draftOperationListener = object : TempOperationUtils.DraftOperationListener {
            override fun refreshDrafts() { refreshes++ }
        }
        // Reads the draft names straight from the Room database with raw SQL.
        fun names() = RoomDataBaseUtil.getInstance().readableDatabase.rawQuery("SELECT draftName FROM draft", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        val draft = DraftEntity(7, "拼图-副本", 1L, "cover.png", 2, "{}")
        // The refresh comes on the main thread, which the test's looper runs while it waits.
        fun run(block: suspend () -> Unit) = GlobalScope.launch(Dispatchers.IO) { block() }.let { job -> waitUntil("the draft change") { job.isCompleted } }
        // The copy adds one row with the draft's name and refreshes once, and the delete then
        // removes it and refreshes a second time.
        run { copyDrafts(draft) }
        assertEquals(listOf("拼图-副本") to 1, names() to refreshes)
        run { deleteDrafts(draft) }
        assertEquals(emptyList<String>() to 2, names() to refreshes)
    }

    @Test
    fun mattingListenerPostsTheResultAsAContentUriOrNothingOnFailure() {
        // A one-byte file, so reading that byte back through the resolver proves the URI points at
        // this file.
        val result = File(app.filesDir, "imgMattingCache/matted.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        TemplateMattingListener(model).onFinish(result.path)
        idleMain()
        val uri = Uri.parse(model.mattingSuccess.value)
        assertEquals("content" to "com.dorvevo.app.fileProvider", uri.scheme to uri.authority)
        assertEquals(1, app.contentResolver.openInputStream(uri)!!.use { it.read() })
        TemplateMattingListener(model).onFailure("抠图失败")
        idleMain()
        // On failure an empty string is posted and the failure message is shown as a toast.
        assertEquals("", model.mattingSuccess.value)
        assertEquals("抠图失败", latestToast())
    }
}
