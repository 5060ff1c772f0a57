/*
 * Launches MainActivity under Robolectric with native graphics and walks activity.pages in order.
 * For each page it shows the page by index, lets the main looper and real time advance, checks
 * that pageContainer holds a fragment with a view, and draws the decor view into a PNG.
 * MaterialServer and PicupServer start once for the class before any test runs. The final check
 * ties the number of pages to the number of tabs in pageTabs.
 */
package com.dorvevo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import standin.MaterialServer
import standin.PicupServer

/**
 * The start (README): the stand-in servers, the Application, then the launcher with each of its
 * pages, as a non-member; a screenshot of each page is written under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandInServers() {
            MaterialServer.start()
            PicupServer.start()
            // A value already set, for example on the command line, is kept; the default shown is
            // used only when the property is absent.
            System.setProperty(PicupServer.API_KEY_PROPERTY, System.getProperty(PicupServer.API_KEY_PROPERTY, "local-picup-key"))
        }
    }

    @Test
    fun startsTheLauncherAndShowsEachPage() {
        // setup() drives the activity through create, start, resume and the first layout, so
        // decorView has a size when it is drawn below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dir = File("target/screenshots").apply { mkdirs() }
        // Each page is destructured as (title, _), and the title ends up in the file name, so it
        // must be a valid file-name part.
        activity.pages.forEachIndexed { index, (title, _) ->
            activity.showPage(index)
            // lets the page's requests and images arrive before the screenshot
            repeat(60) {
                // Each round moves the looper clock 20 ms and sleeps 20 ms of real time so work on
                // other threads can post back; 60 rounds give about 1.2 s of each.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.pageContainer)?.view)
            val root = activity.window.decorView
            // Uses the decor view's laid-out size; a width or height of 0 would make createBitmap
            // throw IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Numbered from 1, so the first page titled T is written as page-1-T.png, and a later
            // run overwrites it.
            val file = File(dir, "page-${index + 1}-$title.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }
        // Expects exactly one child view in pageTabs per entry in pages.
        assertEquals(activity.pages.size, activity.findViewById<android.view.ViewGroup>(R.id.pageTabs).childCount)
    }
}
