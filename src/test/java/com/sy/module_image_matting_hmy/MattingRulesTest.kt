/*
 * Tests the module's offline rules: the undo/redo history in OperationUtils, how CutView maps its
 * crop frame onto bitmap pixels, how EditImageBuildUtils fits a photo into the view, how the
 * before/after previews draw, PhotoEditView's eraser mask, BitmapUtils' scaling and sample-size
 * rules, and the view model's refusal of a crop that leaves the photo. OperationUtils and
 * EditImageBuildUtils are process-wide singletons, so each test sets the inputs it reads just
 * before use. tearDown detaches the listener and empties the history so the next test starts from
 * nothing. Only recordReplays fills the replay log, and it logs only steps replayed by undo or
 * redo.
 */
package com.sy.module_image_matting_hmy

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.sy.module_image_matting_hmy.MattingTestKit.stroke
import com.dorvevo.app.latestToast
import com.dorvevo.app.waitUntil
import com.sy.module_image_matting_hmy.constants.CutType
import com.sy.module_image_matting_hmy.customview.CutView
import com.sy.module_image_matting_hmy.customview.ImgPreview
import com.sy.module_image_matting_hmy.customview.MattingPreview
import com.sy.module_image_matting_hmy.customview.PhotoEditView
import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.matting.ImageMattingViewModel
import com.sy.module_image_matting_hmy.operation.OperationListener
import com.sy.module_image_matting_hmy.operation.OperationUtils
import com.sy.module_image_matting_hmy.utils.BitmapUtils
import com.sy.module_image_matting_hmy.utils.EditImageBuildUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Robolectric really rasterize into bitmaps, which every getPixel
 * assertion here relies on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MattingRulesTest {
    /**
     * Replays in call order, each entry "undo <oldPicPath>" or "redo <targetPath>"; JUnit builds a
     * fresh instance per test, so the list never carries over.
     */
    private val replayed = mutableListOf<String>()

    @After
    fun tearDown() {
        // The listener and the history are both global, so leaving either set would leak into
        // later tests.
        OperationUtils.setOperationListener(null)
        OperationUtils.clear()
    }

    /**
     * Installs a listener that ignores direct additions (isFromTask false) and logs only
     * operations replayed from the stacks.
     */
    private fun recordReplays() = OperationUtils.setOperationListener(object : OperationListener {
        override fun onAddOperation(editAction: EditAction?, isFromTask: Boolean) {
            // The !! assumes a replayed action is never null.
            if (isFromTask) replayed += "redo " + editAction!!.targetPath
        }

        override fun onDeleteOperation(editAction: EditAction?, isFromTask: Boolean) {
            if (isFromTask) replayed += "undo " + editAction!!.oldPicPath
        }
    })

    @Test
    fun undoAndRedoMoveEditsBetweenTheStacksAndANewEditClearsRedo() {
        recordReplays()
        // After these two additions the undo stack holds a then b, and nothing has been logged
        // because both came in directly.
        OperationUtils.addOperation(EditAction("a0", "a1"))
        OperationUtils.addOperation(EditAction("b0", "b1"))
        // Undo pops b and logs its old path b0; the following redo pushes it back and logs b1.
        assertTrue(OperationUtils.undo())
        assertTrue(OperationUtils.redo())
        assertTrue(OperationUtils.undo())
        assertTrue(OperationUtils.undo())
        // Both edits are already undone, so a third undo returns false and logs nothing.
        assertFalse(OperationUtils.undo())
        assertTrue(OperationUtils.hasRedoOperation())
        assertTrue(OperationUtils.redo())
        // b is still on the redo stack at this point; adding c must drop it, so hasRedoOperation
        // turns false.
        OperationUtils.addOperation(EditAction("c0", "c1"))
        assertFalse(OperationUtils.hasRedoOperation())
        // Each undo reports the action's old path and each redo its target path, in the order they
        // ran.
        assertEquals(listOf("undo b0", "redo b1", "undo b0", "undo a0", "redo a1"), replayed)
    }

    @Test
    fun theCutFrameMapsToBitmapPixelsForFreeAndFixedRatios() {
        val cut = CutView(RuntimeEnvironment.getApplication())
        cut.setVideoWH(300, 150)
        cut.setMargin(10f, 75f, 10f, 75f)
        // The 300x150 frame maps onto a 600x300 bitmap, so every fixed ratio keeps the full height
        // of 300 and is centred: 1:1 is 300 wide from 150 to 450, 16:9 is 533.3 wide from 33.3,
        // expected as 33..567, and 1:3 is 100 wide from 250 to 350.
        val expected = mapOf(
            CutType.CUT_ORIGIN to Rect(0, 0, 600, 300), CutType.CUT_FREE to Rect(0, 0, 600, 300),
            CutType.CUT_1_1 to Rect(150, 0, 450, 300), CutType.CUT_9_16 to Rect(216, 0, 384, 300),
            CutType.CUT_16_9 to Rect(33, 0, 567, 300), CutType.CUT_1_3 to Rect(250, 0, 350, 300)
        )
        for ((type, rect) in expected) {
            cut.setRateMode(type)
            // Passing the type's name as the message makes a failure name the ratio that broke.
            assertEquals(type.name, rect, cut.getTransformPos(600, 300))
        }
    }

    @Test
    fun photosFitTheViewKeepingTheirRatio() {
        // calculateNewSize works from the global viewWidth and viewHeight, so they are set first.
        fun fit(viewWidth: Int, viewHeight: Int, photoWidth: Int, photoHeight: Int): RectF {
            EditImageBuildUtils.viewWidth = viewWidth
            EditImageBuildUtils.viewHeight = viewHeight
            EditImageBuildUtils.calculateNewSize(photoWidth, photoHeight)
            // showRectF is shared and rewritten by the next call, so it is copied before being
            // compared.
            return RectF(EditImageBuildUtils.showRectF)
        }
        // A 400x200 photo in a 320x300 view is width-bound: scale 0.8 gives 320x160, centred at
        // top (300-160)/2 = 70.
        assertEquals(RectF(0f, 70f, 320f, 230f), fit(320, 300, 400, 200))
        // A 200x400 photo is height-bound: scale 0.75 gives 150x300, with left (320-150)/2 = 85.
        assertEquals(RectF(85f, 0f, 235f, 300f), fit(320, 300, 200, 400))
        assertEquals(RectF(10f, 0f, 310f, 300f), fit(320, 300, 400, 400))
        assertEquals(RectF(0f, 175f, 300f, 325f), fit(300, 500, 400, 200))
        // 300x400 already fits the width at scale 1, leaving (500-400)/2 = 50 above and below.
        assertEquals(RectF(0f, 50f, 300f, 450f), fit(300, 500, 300, 400))
    }

    @Test
    fun previewsLaidOutBeforeTheirImagesShowBothSides() {
        val app = RuntimeEnvironment.getApplication()
        fun solid(color: Int) = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val before = ImgPreview(app)
        val after = MattingPreview(app)
        for ((view, show) in listOf<Pair<View, () -> Unit>>(
            before to { before.setImageData(solid(Color.RED), solid(Color.BLUE)) },
            after to { after.setImageData(solid(Color.RED), solid(Color.BLUE)) }
        )) {
            // Width is exactly 364; a height spec of 0 means UNSPECIFIED, so the view picks its
            // own height. The view is laid out before any image is set, which is the case under
            // test.
            view.measure(View.MeasureSpec.makeMeasureSpec(364, View.MeasureSpec.EXACTLY), 0)
            view.layout(0, 0, 364, view.measuredHeight)
            show()
            val drawn = Bitmap.createBitmap(364, view.measuredHeight, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(drawn))
            // The first image (red) must show near the left edge and the second (blue) near the
            // right edge, 20 pixels in from each side.
            assertEquals(Color.RED, drawn.getPixel(20, 20))
            assertEquals(Color.BLUE, drawn.getPixel(344, 20))
        }
    }

    @Test
    fun theEraserHitsThePixelsUnderTheFingerWithTheChosenWidthAndClearsBackToThePhoto() {
        val edit = PhotoEditView(RuntimeEnvironment.getApplication())
        edit.layout(0, 0, 400, 400)
        val photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // With the 400x400 photo shown in a 200x200 rect at 100,100, a view point (x, y) lands on
        // bitmap pixel (2(x-100), 2(y-100)).
        edit.showCurrentImage(photo, RectF(100f, 100f, 300f, 300f)) // shown at half size
        edit.isEraser = true
        // The eraser mask uses bitmap coordinates: alpha 0 marks an erased pixel and 255 an
        // untouched one.
        fun alphaAt(x: Int, y: Int) = Color.alpha(edit.eraserbitmap!!.getPixel(x, y))
        edit.setEraserWidth(2)
        stroke(edit, 150f, 130f, 250f)
        // View row 130 maps to bitmap row 60 and x 150..250 to 100..300, so the pixel (200, 60)
        // lies under the stroke.
        assertEquals(0, alphaAt(200, 60))
        edit.setEraserWidth(20)
        stroke(edit, 150f, 200f, 250f)
        // This undoes the y=200 stroke; the width stays at 20 for the next stroke.
        edit.undoPath()
        stroke(edit, 150f, 270f, 250f) // 20 wide again: 40 photo pixels
        // The stroke's centre is bitmap row 340 and row 355 lies 15 rows below it, within the
        // 20-row half-width.
        assertEquals(0, alphaAt(200, 355))
        edit.undoPath()
        edit.clearScrawlBoard()
        // Clearing the board restores the erased pixel from the first stroke to fully opaque.
        assertEquals(255, alphaAt(200, 60))
        edit.redoPath()
        // Redoing the stroke undone before the clear does not draw it back onto the cleared board.
        assertEquals(255, alphaAt(200, 340))
    }

    @Test
    fun scalingADecodedPhotoToItsOwnSizeKeepsItUsable() {
        // The bitmap comes from decoding a real PNG file, not from createBitmap.
        val photo = BitmapFactory.decodeFile(MattingTestKit.figurePng("same.png", 40, 20).path)
        // Scaling to the bitmap's own 40x20 must hand back a bitmap that is not recycled.
        assertFalse(BitmapUtils.scaleBitmap(photo, 40, 20)!!.isRecycled)
    }

    @Test
    fun sampleSizeDoublesUntilOneSideFits() {
        // The sample size doubles until one side of the sampled image fits. 4000x1000 already has
        // a side within 2000, so it gives 1; 6000x4000 halves to 3000x2000, giving 2; 8000x6000
        // needs a quarter, 2000x1500, giving 4.
        assertEquals(1, BitmapUtils.calculateInSampleSize(1000, 1000, 2000, 2000))
        assertEquals(1, BitmapUtils.calculateInSampleSize(4000, 1000, 2000, 2000))
        assertEquals(2, BitmapUtils.calculateInSampleSize(6000, 4000, 2000, 2000))
        assertEquals(4, BitmapUtils.calculateInSampleSize(8000, 6000, 2000, 2000))
    }

    @Test
    fun aCutIsRefusedOutsideThePhotoAndUndoneToThePhotoItCut() {
        recordReplays()
        val model = ImageMattingViewModel()
        val cut = CutView(RuntimeEnvironment.getApplication())
        // A 320x300 view whose centre (160, 150) is where the drag below starts.
        cut.layout(0, 0, 320, 300)
        cut.setVideoWH(40, 20)
        cut.setMargin(140f, 140f, 140f, 140f)
        cut.setRateMode(CutType.CUT_1_1)
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        // The first cut runs in the background and records an edit, which waitUntil polls for.
        model.onCutHandler(photo, cut, 40, 20, 40, 20)
        waitUntil("the cut") { OperationUtils.hasUndoOperation() }
        OperationUtils.undo()
        // Only the undo is logged, so single() gives the path of the image before the cut, which
        // must still be the full 40x20 photo.
        val before = BitmapFactory.decodeFile(replayed.single().removePrefix("undo "))
        assertEquals(40 to 20, before.width to before.height)

        val time = SystemClock.uptimeMillis()
        // Dragging 50 pixels up from the view's centre moves the crop frame so that it no longer
        // lies within the photo.
        cut.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 160f, 150f, 0))
        cut.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 160f, 100f, 0))
        // The history is emptied so that the final assertion sees only what the second cut
        // records.
        OperationUtils.clear()
        model.onCutHandler(photo, cut, 40, 20, 40, 20)
        waitUntil("the refusal") { latestToast() == "当前裁剪区域超出原图范围" }
        // The refused cut must record nothing.
        assertFalse(OperationUtils.hasUndoOperation())
    }
}
