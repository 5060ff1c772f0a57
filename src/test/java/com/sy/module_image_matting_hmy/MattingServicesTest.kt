/*
 * Tests the calls that reach the matting and face servers: ImageMattingUtils.mattingImagePath with
 * its callbacks, module start-up and its key, the matting view model's fallback to the photo's
 * uri, and FaceVividViewModel writing its answer into the image cache. setUpMatting starts
 * PicupServer and sets the key both before and after every test, so a test that clears the key
 * never leaves the next one without it. Results arrive through callbacks or LiveData, so the tests
 * block or poll with waitUntil instead of reading return values.
 */
package com.sy.module_image_matting_hmy

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.sy.module_image_matting_hmy.MattingTestKit.figurePng
import com.sy.module_image_matting_hmy.MattingTestKit.setUpMatting
import com.dorvevo.app.waitUntil
import com.sy.module_image_matting_hmy.facevivid.FaceVividViewModel
import com.sy.module_image_matting_hmy.entity.EditImageData
import com.sy.module_image_matting_hmy.listener.HandleListener
import com.sy.module_image_matting_hmy.matting.ImageMattingViewModel
import com.sy.module_image_matting_hmy.utils.EditImageBuildUtils
import com.sy.module_image_matting_hmy.utils.ImageMattingUtils
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MattingServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = setUpMatting()

    /**
     * Runs the set-up again so the key cleared during a test is back for whatever runs next.
     */
    @After
    fun tearDown() = setUpMatting()

    /** Mattes a photo through ImageMattingUtils: the finished file's path, or the failure message. */
    private fun matte(photo: File): String = runBlocking {
        // Stays empty if neither onFinish nor onFailure has run by the time the block ends.
        var answer = ""
        ImageMattingUtils.mattingImagePath(photo.path, false, "", object : HandleListener {
            override fun onStart() {}
            override fun onProgress(progress: Int) {}
            override fun onFinish(imgPath: String) { answer = "finished $imgPath" }
            override fun onFailure(errorMessage: String?) { answer = "failed $errorMessage" }
        })
        answer
    }

    @Test
    fun startUpMakesTheFoldersAndTheKeyReachesTheMattingServer() {
        ModuleImageMattingInitUtils.init(app)
        assertTrue(ModuleImageMattingInitUtils.imgCacheDir.isDirectory)
        assertTrue(File(ModuleImageMattingInitUtils.DRAFT_CACHE_DIR).isDirectory)
        val photo = figurePng("person.png")
        val answer = matte(photo)
        // The answer doubles as the assertion message, so a failure shows the server's text.
        assertTrue(answer, answer.startsWith("finished " + ModuleImageMattingInitUtils.imgCacheDir.path))
        val cutOut = BitmapFactory.decodeFile(answer.removePrefix("finished "))
        // In the 400x300 figure the person spans x 133..267 and y 75..300, so (5, 5) is background
        // that must come back transparent, while (200, 200) keeps the figure's exact colour.
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)))
        assertEquals(MattingTestKit.FIGURE, cutOut.getPixel(200, 200))

        System.clearProperty("picup.apiKey")
        // init runs again after the property is cleared; the server then answers with its
        // invalid-key message.
        ModuleImageMattingInitUtils.init(app)
        assertEquals("failed APIKEY 无效", matte(photo))
        // The key is restored first, so in the next call only the file's content is wrong: it
        // holds text, not an image.
        System.setProperty("picup.apiKey", MattingTestKit.KEY)
        assertEquals("failed 图片无法识别", matte(File(app.filesDir, "not-a-picture.png").apply { writeText("text") }))
    }

    @Test
    fun mattingWithoutAScaledPhotoInMemoryMattesThePhotoItself() {
        // With no path and no origin bitmap in memory, matting has to read the photo through
        // imageUri.
        EditImageData.imagePath = ""
        EditImageData.imageUri = Uri.fromFile(figurePng("whole.png")).toString()
        EditImageBuildUtils.originBitmap = null
        val model = ImageMattingViewModel()
        model.matting(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 400, 300, 400, 300)
        waitUntil("the matting") { model.editImageData.value != null }
        assertEquals(0, Color.alpha(model.editImageData.value!!.getPixel(5, 5)))
    }

    @Test
    fun faceVividCompressesSendsAndWritesTheAnswer() {
        val photo = figurePng("face.png")
        // A snapshot of the cache taken before the call, so the answer can be found as the one new
        // file.
        val before = ModuleImageMattingInitUtils.imgCacheDir.listFiles()!!.toSet()
        val model = FaceVividViewModel()
        model.faceVivid(app, photo.path)
        waitUntil("the answer") {
            // Waits both for the loading status the view model posts and for a new file to appear
            // in the cache.
            model.loadingViewData.value?.status == 1002 && ModuleImageMattingInitUtils.imgCacheDir.listFiles()!!.size > before.size
        }
        val answer = (ModuleImageMattingInitUtils.imgCacheDir.listFiles()!!.toSet() - before).single()
        val result = BitmapFactory.decodeFile(answer.path)
        val source = BitmapFactory.decodeFile(photo.path)
        assertEquals(source.width to source.height, result.width to result.height)
        // Pixel (200, 200), well inside the figure, must come through unchanged, while column 134,
        // just inside the figure's left edge at 133.3, must differ.
        assertEquals(source.getPixel(200, 200), result.getPixel(200, 200))
        assertNotEquals(source.getPixel(134, 200), result.getPixel(134, 200))
    }
}
