/*
 * Checks three screens of the template puzzles: cropping a photo to a requested size, entering
 * text, and sharing an exported image. The tests run under Robolectric with native graphics, so
 * bitmaps are really encoded and decoded. The crop and share screens are opened through ARouter,
 * and the intent that navigation started is taken from the application's shadow and fed to
 * Robolectric.buildActivity. Results come back through
 * OneKeyPuzzleOperationUtils.tempOperationListener, which listen() replaces with a listener that
 * records every crop and text for the asserts. Saving and sharing are observed through the shadow
 * content resolver and the next started intent.
 */
package com.sy.module_onekey_puzzle_hmy

import com.dorvevo.app.waitUntil
import com.dorvevo.app.latestToast
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sy.module_onekey_puzzle_hmy.operation.OneKeyPuzzleOperationUtils
import com.sy.module_onekey_puzzle_hmy.utils.CacheUtil
import com.zaltabex.module_route.ModuleTemplateEditRoute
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** J9, J10, J11: the crop, text input and share screens of the template puzzles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each reported crop as (old uri, new uri, bitmap), kept in report order. texts likewise keeps
     * each reported text.
     */
    private val crops = mutableListOf<Triple<String, String, Bitmap>>()
    private val texts = mutableListOf<String>()

    @Before
    fun listen() {
        // Assigned before every test, so the reports from this test's screens are the ones that
        // land in crops and texts.
        OneKeyPuzzleOperationUtils.tempOperationListener = object : OneKeyPuzzleOperationUtils.TempOperationListener {
            override fun onCropImage(oldUri: String, newUri: String, bitmap: Bitmap) {
                crops += Triple(oldUri, newUri, bitmap)
            }

            override fun onUpdateText(text: String) {
                texts += text
            }
        }
    }

    /**
     * Writes a solid red PNG of the given size, creating the parent folder first, and returns the
     * same file. PNG is lossless, so the quality argument of 100 does not change the output.
     */
    private fun png(file: File, width: Int, height: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Pops the next intent the application started, such as the one ARouter's navigation()
     * produced. If none is queued, the non-null return type makes the test fail here.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun cropScreenSavesTheTargetSizeAndReportsIt() {
        // The photo is 1000×500 and the target is 300×300, so the saved file has to come out at
        // the requested size, not at the photo's size or aspect.
        val photo = Uri.fromFile(png(File(app.cacheDir, "photo.png"), 1000, 500)).toString()
        ARouter.getInstance().build(ModuleTemplateEditRoute.ACTIVITY_CROP_IMAGE)
            .withString("photoUri", photo).withInt("imageWidth", 300).withInt("imageHeight", 300).navigation()
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, started()).setup().get()
        val bar = activity.findViewById<ViewGroup>(R.id.myActionBar)
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text == "完成" }.performClick()
        // The crop is reported after the click rather than during it, so the test polls until the
        // listener has recorded it.
        waitUntil("the crop") { crops.isNotEmpty() }

        val (oldUri, newUri, _) = crops.single()
        assertEquals(photo, oldUri)
        val saved = File(Uri.parse(newUri).path!!)
        // TEMP_CROP_IMAGE_FOLDER ends with a slash and File.parent does not, hence the appended
        // "/".
        assertEquals(CacheUtil.TEMP_CROP_IMAGE_FOLDER, saved.parent + "/")
        val bitmap = saved.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(300 to 300, bitmap.width to bitmap.height)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cropScreenWithoutAPhotoClosesAtOnce() {
        // Without a photoUri extra the screen must finish during setup and report no crop.
        ARouter.getInstance().build(ModuleTemplateEditRoute.ACTIVITY_CROP_IMAGE)
            .withInt("imageWidth", 600).withInt("imageHeight", 400).navigation()
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, started()).setup().get()
        assertTrue(activity.isFinishing)
        assertTrue(crops.isEmpty())
    }

    @Test
    fun textScreenRefusesBlankInputAndReportsTrimmedText() {
        // InputTextActivity.start needs a launching activity. The intent it starts carries the old
        // text, which must appear in the input field.
        val host = Robolectric.setupActivity(android.app.Activity::class.java)
        InputTextActivity.start(host, "旧文字")
        val activity = Robolectric.buildActivity(InputTextActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val input = activity.findViewById<EditText>(R.id.etInputView)
        assertEquals("旧文字", input.text.toString())

        // Input of spaces only counts as blank: a toast appears, nothing is reported, and the
        // screen stays open.
        input.setText("   ")
        activity.findViewById<View>(R.id.ivConfirm).performClick()
        assertEquals("请输入内容！", latestToast())
        assertFalse(activity.isFinishing)
        assertTrue(texts.isEmpty())

        // Leading and trailing spaces are trimmed before the text is reported, and only then does
        // the screen finish.
        input.setText("  新文字 ")
        activity.findViewById<View>(R.id.ivConfirm).performClick()
        assertEquals(listOf("新文字"), texts)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareScreenShowsSavesAndSendsTheImage() {
        // The shared uri asserted below names cache/temp_export/OUT_1.png, so the export has to
        // live in TEMP_EXPORT_IMAGE_FOLDER under that name.
        val image = png(File(CacheUtil.TEMP_EXPORT_IMAGE_FOLDER, "OUT_1.png"), 60, 40)
        ARouter.getInstance().build(ModuleTemplateEditRoute.ACTIVITY_SHARE).withString("cachePath", image.path).navigation()
        val activity = Robolectric.buildActivity(ShareActivity::class.java, started()).setup().get()
        assertEquals(image.path, activity.cachePath)
        waitUntil("the preview") { activity.findViewById<ImageView>(R.id.ivPreviewImg).drawable != null }

        // Each tap first advances the main looper clock by one second. Delayed main-thread work
        // therefore runs, and consecutive taps are a second apart.
        val tap = { id: Int ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.findViewById<View>(id).performClick()
        }
        val album = ByteArrayOutputStream()
        // With the next insert id at 0, the album insert gets the uri ending in /1, and whatever
        // the screen writes there is captured in album.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        tap(R.id.tvSaveAlbum)
        assertEquals("保存成功", latestToast())
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("OUT_1.png", insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        // The album bytes must equal the file's bytes exactly, so the image is copied as it is,
        // not re-encoded.
        assertEquals(image.readBytes().toList(), album.toByteArray().toList())

        val content = Uri.parse("content://com.dorvevo.app.fileProvider/cache/temp_export/OUT_1.png")
        // The loop variable app shadows the app field; here it is the package name the send intent
        // must target.
        for ((id, app) in listOf(R.id.tvShareWx to "com.tencent.mm", R.id.tvShareQq to "com.tencent.mobileqq")) {
            tap(id)
            val send = started()
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(app, send.component!!.packageName)
            // Both targets receive the same content uri for the export file, not a file uri.
            assertEquals(content, send.getParcelableExtra(Intent.EXTRA_STREAM))
        }
    }
}
