/*
 * Walks ImageMattingActivity through a full session in one test: open a photo by uri, matte it,
 * undo and redo, erase a stroke, crop to 1:1 and undo, hold the contrast button, export, start
 * over, and finish on the share screen's result. Background work is awaited with waitUntil, and
 * pixels are read from edit.currentBitmap in bitmap coordinates. On the 400x300 figure from
 * figurePng the person spans x 133..267 and y 75..300, so (5, 5) tests the background and (200,
 * 225) tests the figure.
 */
package com.sy.module_image_matting_hmy.matting

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sy.module_image_matting_hmy.MattingTestKit.click
import com.sy.module_image_matting_hmy.MattingTestKit.figurePng
import com.sy.module_image_matting_hmy.MattingTestKit.setUpMatting
import com.sy.module_image_matting_hmy.MattingTestKit.stroke
import com.dorvevo.app.waitUntil
import com.sy.module_image_matting_hmy.R
import com.sy.module_image_matting_hmy.ShareActivity
import com.sy.module_image_matting_hmy.customview.PhotoEditView
import com.sy.module_image_matting_hmy.entity.EditImageData
import com.sy.module_image_matting_hmy.utils.EditImageBuildUtils
import com.zaltabex.module_route.ModuleImageMattingRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageMattingActivityTest {
    @Before
    fun setUp() = setUpMatting()

    @Test
    fun opensMattesErasesCropsUndoesAndExports() {
        val photo = figurePng("photo.png")
        ARouter.getInstance().build(ModuleImageMattingRoute.ACTIVITY_MATTING_EDIT)
            .withString(ImageMattingActivity.IMG_URI, Uri.fromFile(photo).toString()).navigation()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(ImageMattingActivity::class.java, started).setup()
        val activity = controller.get()
        val edit = activity.findViewById<PhotoEditView>(R.id.photoEditView)
        val undo = activity.findViewById<View>(R.id.btnUndo)
        val redo = activity.findViewById<View>(R.id.btnRedo)
        // Taps the index-th item of the action list, after the fast-click delay.
        fun action(index: Int) = click(activity.findViewById<RecyclerView>(R.id.rvActionListView).getChildAt(index))
        fun alphaAt(x: Int, y: Int) = Color.alpha(edit.currentBitmap!!.getPixel(x, y))
        waitUntil("the photo") { edit.sourceBitmap != null }
        // The source keeps its full 400-pixel width.
        assertEquals(400, edit.sourceBitmap!!.width)

        action(0) // 智能
        // The step is recorded on the main thread while the result still loads in the background.
        waitUntil("the matting") { undo.isEnabled && alphaAt(5, 5) == 0 }
        assertEquals(0, alphaAt(5, 5))
        // The figure itself stays opaque after matting.
        assertEquals(255, alphaAt(200, 225))
        click(undo)
        // Undo brings back the unmatted source, whose background is opaque again.
        waitUntil("undoing the matting") { alphaAt(5, 5) == 255 }
        assertTrue(redo.isEnabled)
        click(redo)
        waitUntil("redoing the matting") { alphaAt(5, 5) == 0 }

        action(1) // 擦除: a stroke across the figure at bitmap row 225
        val shown = EditImageBuildUtils.showRectF
        // Bitmap row 225 of 300 sits three quarters of the way down the shown rect, converted to
        // view coordinates.
        val y = shown.top + shown.height() * 225 / 300
        // A 40-pixel stroke across the centre of the shown rect, which lands on the figure.
        stroke(edit, shown.centerX() - 20, y, shown.centerX() + 20)
        assertTrue(undo.isEnabled)
        click(undo)
        // While erasing, undo acts on strokes: once the single stroke is undone nothing is left,
        // even though the matting is still in the history.
        assertFalse(undo.isEnabled)
        assertTrue(redo.isEnabled)
        click(redo)
        // Confirming writes the redone stroke into the bitmap.
        click(activity.findViewById(R.id.ivConfirm))
        waitUntil("the erase") { alphaAt(200, 225) == 0 }
        // Row 120 lies above the stroke, so the figure stays opaque there.
        assertEquals(255, alphaAt(200, 120))

        action(2) // 剪裁 1:1
        // The third cut option; confirming applies it to the current bitmap.
        click(activity.findViewById<RecyclerView>(R.id.rvCutDataView).getChildAt(2))
        click(activity.findViewById(R.id.ivConfirm))
        waitUntil("the crop") { edit.currentBitmap!!.width == edit.currentBitmap!!.height }
        // 1:1 on a 400x300 bitmap keeps the full height, giving 300x300.
        assertEquals(300, edit.currentBitmap!!.width)
        click(undo)
        waitUntil("undoing the crop") { edit.currentBitmap!!.width == 400 }

        val contrast = activity.findViewById<View>(R.id.btnContrast) // hold to see the source
        // Renders the whole view and reads the alpha 3 pixels inside the top-left corner of the
        // shown rect, where the matted background is transparent.
        fun shownCorner(): Int {
            val drawn = Bitmap.createBitmap(edit.width, edit.height, Bitmap.Config.ARGB_8888)
            edit.draw(Canvas(drawn))
            return Color.alpha(drawn.getPixel(shown.left.toInt() + 3, shown.top.toInt() + 3))
        }
        assertEquals(0, shownCorner())
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // While the button is held the view shows the opaque source; releasing it brings back the
        // edit.
        assertEquals(255, shownCorner())
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(0, shownCorner())

        click(activity.findViewById(R.id.btnExport))
        // Export starts ShareActivity for a result and passes the saved path, which must exist as
        // a file.
        val share = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShareActivity::class.java.name, share.intent.component!!.className)
        assertEquals(EditImageData.imagePath, share.intent.getStringExtra(ShareActivity.IMG_CACHE_PATH))
        assertTrue(File(EditImageData.imagePath).isFile)

        click(activity.findViewById(R.id.btnRefresh)) // 重做: back to the source, history cleared
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the dialog is confirmed, the history is empty and the source with its opaque
        // background is back.
        waitUntil("redoing from the start") { !undo.isEnabled && alphaAt(5, 5) == 255 }
        // A RESULT_OK from the share screen makes the editor finish.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null) // the share screen's 首页
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
