/*
 * Drives ShareActivity through its whole screen in one test. The activity opens by route with the
 * path of a cut-out and shows it as a thumbnail. The test saves it to MediaStore after a confirm
 * dialog, and shares it to a chat app only once a matching share activity is registered. It then
 * shares through the system chooser and goes home from the action bar, where a second confirm sets
 * RESULT_OK and finishes the activity.
 */
package com.sy.module_image_matting_hmy

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.dorvevo.common.mvvm.widget.MyActionBar
import com.sy.module_image_matting_hmy.MattingTestKit.click
import com.sy.module_image_matting_hmy.MattingTestKit.figurePng
import com.dorvevo.app.latestToast
import com.dorvevo.app.waitUntil
import com.zaltabex.module_route.ModuleImageMattingRoute
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Taps the positive button of the most recently shown dialog, which must be an appcompat
     * AlertDialog.
     */
    private fun confirmDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun showsSavesSharesAndGoesHome() {
        val picture = figurePng("cutout.png", 300, 200)
        ARouter.getInstance().build(ModuleImageMattingRoute.ACTIVITY_MATTING_SHARE)
            .withString(ShareActivity.IMG_CACHE_PATH, picture.path).navigation()
        // Under Robolectric, navigation only records the started intent, so the activity is built
        // from that intent and run through setup.
        val activity = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val thumb = (activity.findViewById<ImageView>(R.id.ivThumb).drawable as BitmapDrawable).bitmap
        // The thumbnail keeps the picture's full 300x200 size.
        assertEquals(300 to 200, thumb.width to thumb.height)

        val album = ByteArrayOutputStream()
        // Maps the uri the first insert is expected to return to this stream, so the bytes the
        // activity writes can be read back.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        click(activity.findViewById(R.id.btnSave))
        confirmDialog()
        waitUntil("the save") { latestToast() == "已保存到相册" }
        val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("OUT_"))
        // The album copy must match the file's bytes exactly, so the picture is copied as-is, not
        // re-encoded.
        assertArrayEquals(picture.readBytes(), album.toByteArray())

        click(activity.findViewById(R.id.btnWechat))
        // With no activity registered for the chat app's package, sharing only shows a toast.
        assertEquals("未安装微信", latestToast())
        val weChat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        shadowOf(app.packageManager).addActivityIfNotPresent(weChat)
        shadowOf(app.packageManager).addIntentFilterForActivity(weChat, IntentFilter(Intent.ACTION_SEND).apply { addDataType("image/*") })
        click(activity.findViewById(R.id.btnWechat))
        val toWeChat = shadowOf(activity).nextStartedActivity
        assertEquals(weChat, toWeChat.component)
        // The picture travels as a content uri, not a file path.
        assertEquals("content", toWeChat.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        assertEquals("分享成功", latestToast())

        click(activity.findViewById(R.id.btnMore))
        val chooser = shadowOf(activity).nextStartedActivity
        // The More button wraps its share intent in a chooser, with the real intent carried in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val more = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", more.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        val bar = activity.findViewById<MyActionBar>(R.id.myActionBar)
        // Assumes every child of the action bar is a TextView and picks the one labelled 首页.
        click((0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text == "首页" })
        confirmDialog()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
