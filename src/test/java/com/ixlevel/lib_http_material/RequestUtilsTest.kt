/*
 * Runs RequestUtils' material requests against MaterialServer. Recorder implements both the
 * library's callback listener and an RxJava Observer, and it logs each event as a string so the
 * order of start, success and failure can be asserted. The callback-style helpers report a start
 * event and then the result. Observables taken straight from apiServices and bound with
 * with(owner) report only the result. The owner is a lifecycle owner held at RESUMED for the
 * requests bound to it.
 */
package com.ixlevel.lib_http_material

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ixlevel.lib_aixiutudata.home.BannerInfoEntity
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.dorvevo.app.waitUntil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.MaterialServer

/** J14: the material requests against the material stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestUtilsTest {
    private val owner = object : LifecycleOwner {
        // The state is set once at construction and never changes.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private class Recorder<T> : BaseCallbackListener<T>, Observer<T> {
        val events = mutableListOf<String>()
        var data: T? = null

        override fun onHandlerStart() {
            events += "start"
        }

        override fun onSuccess(data: T?) {
            events += "success"
            this.data = data
        }

        override fun onFailed(error: String?) {
            events += "failed: $error"
        }

        override fun onSubscribe(d: Disposable) {}

        /**
         * T & Any is the non-null form of T, and each item is forwarded as a success.
         */
        override fun onNext(t: T & Any) = onSuccess(t)

        /**
         * An error becomes a failed event carrying the exception message.
         */
        override fun onError(e: Throwable) = onFailed(e.message)

        override fun onComplete() {}

        /**
         * Waits for the given event count: two for the callback helpers, start plus result, and
         * one for raw observables.
         */
        fun await(count: Int): Recorder<T> = apply { waitUntil("an answer") { events.size == count } }
    }

    @Test
    fun requestsAnswerWithTheParsedListsOrTheError() {
        val base = MaterialServer.start()
        RequestUtils.initRetrofit(base)

        val categories = Recorder<List<SecondFolder>>()
        RequestUtils.getCategory(owner, "相框模板", "app", categories)
        // The start event is logged synchronously, before any answer arrives.
        assertEquals(listOf("start"), categories.events)
        assertEquals(listOf("热门", "情侣", "节日"), categories.await(2).data!!.map { it.category_name })

        val templates = Recorder<List<TemplateInfoEntity>>().also { RequestUtils.getTemplateListById(owner, "1001", "app", 1, 20, it) }.await(2)
        assertEquals(listOf("start", "success"), templates.events)
        val first = templates.data!![0]
        assertEquals(base + "资源库/相框模板/cover/t101.png", first.cover)
        // The nested json_data is parsed too, down to imageCount.
        assertEquals(2, first.json_data!!.serverData!!.imageCount)

        val banners = Recorder<List<BannerInfoEntity>>().also { RequestUtils.getBannerListById(owner, "1001", "app", 2, 2, it) }.await(2)
        // Page 2 with a page size of 2 holds only the third template, t103.
        assertEquals(listOf("t103"), banners.data!!.map { it._id })

        val missing = Recorder<List<TemplateInfoEntity>>().also { RequestUtils.getTemplateListById(owner, "9999", "app", 1, 20, it) }.await(2)
        assertEquals("start", missing.events[0])
        // An unknown folder id fails with a message that starts with HTTP 404.
        assertTrue(missing.events[1], missing.events[1].startsWith("failed: HTTP 404"))

        // The raw observable has no start event, so awaiting a single event is enough.
        val children = Recorder<List<SecondFolder>>().also { RequestUtils.apiServices.getCategory("相框模板", "app").with(owner).subscribe(it) }.await(1)
        assertEquals(3, children.data!!.size)
        val page = Recorder<List<TemplateInfoEntity>>().also { RequestUtils.apiServices.getTemplateList("1001", "app", 1, 2).with(owner).subscribe(it) }.await(1)
        assertEquals(listOf("t101", "t102"), page.data!!.map { it._id })
    }
}
