/*
 * Checks TemplateEditModel's list callbacks and material downloads directly, with no screen.
 * TemplateListCallback is built with 3 for the first page and 4 for later pages, and these two
 * give different error codes and paging behaviour. The code helper clears loadRequestError, runs
 * one callback and returns the code it posted. The download test points Retrofit at
 * MaterialServer, counts the success posts and inspects the files written under filesDir.
 */
package com.example.module_lzq_bizhihome_pin.other

import android.os.Looper
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.RequestUtils
import com.dorvevo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.MaterialServer
import java.io.File
import java.time.Duration

/** The rules of the template model: list paging codes and counting the material downloads. */
@RunWith(RobolectricTestRunner::class)
class TemplateEditModelRulesTest {
    private val model = TemplateEditModel()

    private fun template(id: String) = TemplateInfoEntity(_id = id)

    /** The error code the step posts, null for none. */
    private fun code(step: () -> Unit): Int? {
        // Cleared first so that a code left by an earlier step is not read as this step's result.
        model.loadRequestError.value = null
        step()
        shadowOf(Looper.getMainLooper()).idle()
        return model.loadRequestError.value
    }

    @Test
    fun pagingCodesAndPageAdvance() {
        val first = TemplateListCallback(3, model)
        val more = TemplateListCallback(4, model)
        // On the first page an empty list posts 5, while null or a failure posts 1, and the page
        // stays at 1.
        assertEquals(5, code { first.onSuccess(emptyList()) })
        assertEquals(1, code { first.onSuccess(null) })
        assertEquals(1, code { first.onFailed("down") })
        assertEquals(1, model.currentPage)

        // Successes append and advance the page. Page 1 gives a and b and moves to 2, then page 2
        // gives c and moves to 3.
        assertNull(code { first.onSuccess(listOf(template("a"), template("b"))) })
        assertNull(code { more.onSuccess(listOf(template("c"))) })
        assertEquals(listOf("a", "b", "c"), model.templateListData.value!!.map { it._id })
        assertEquals(3, model.currentPage)

        // On later pages an empty or null list posts 2 and a failure posts nothing, and the page
        // stays at 3 in every case.
        assertEquals(2, code { more.onSuccess(emptyList()) })
        assertEquals(2, code { more.onSuccess(null) })
        assertNull(code { more.onFailed("down") })
        assertEquals(3, model.currentPage)

        // With the page set back to 1, a first-page success replaces the list instead of
        // appending: only d remains, and the page moves to 2.
        model.currentPage = 1
        assertNull(code { first.onSuccess(listOf(template("d"))) })
        assertEquals(listOf("d"), model.templateList.map { it._id })
        assertEquals(2, model.currentPage)
    }

    @Test
    fun downloadsCountFailuresAndPostSuccessOnceAllAreDone() {
        val base = MaterialServer.start()
        RequestUtils.initRetrofit(base)
        val posts = mutableListOf<String>()
        model.downloadMaterialSuccess.observeForever { posts += it }

        // A template carrying only an id posts success once.
        model.downloadMaterial(template("none"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, posts.size)

        val files = RuntimeEnvironment.getApplication().filesDir
        val broken = template("broken").apply {
            material_url = base + "资源库/相框模板/material/missing.zip"
            // The material zip does not exist on the server, and only the first of the two fonts
            // does.
            json_data = TemplateInfoEntity.JsonData(TemplateInfoEntity.ServerData(fonts = listOf("NotoSansOldItalic", "missing")))
        }
        model.downloadMaterial(broken)
        waitUntil("the downloads") { posts.size == 2 }
        // The extra 300 ms shows that no second success post arrives late after the failures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(2, posts.size)
        // Success was posted once although two of the three downloads failed. Both counters end at
        // 3, one for the material and one for each font.
        assertEquals(3 to 3, model.downNum to model.downloadFontSize)
        // The served font zip is unpacked to a .ttf and the zip is removed, and the failed
        // material leaves no zip behind.
        assertTrue(File(files, "font/NotoSansOldItalic.ttf").isFile)
        assertFalse(File(files, "font/NotoSansOldItalic.zip").exists())
        assertFalse(File(files, "template/broken/material.zip").exists())
        assertEquals(1002, model.loadingViewData.value!!.status)
    }
}
