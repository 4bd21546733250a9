/*
 * Exercises HttpUtil end to end against a local MockWebServer. Each test queues replies, makes
 * calls through HttpUtil and waits with waitForHttp for the main-thread callbacks. It then reads
 * what the server received with takeRequest, in arrival order. Recorder logs the callback
 * sequence, so tests can check start, success or error, then finish. The cases cover query and
 * form params, the token header, JSON, multipart and raw uploads, downloads, HTTP errors,
 * cancellation when an activity stops, and the dialogs of DialogCallback and QCallback.
 */
package com.xy.wbbase

import android.app.ProgressDialog
import com.xy.wbbase.http.HttpUtil
import com.xy.wbbase.http.baseBean.BaseResponseBean
import com.xy.wbbase.http.callback.DialogCallback
import com.xy.wbbase.http.callback.JsonCallback
import com.xy.wbbase.http.callback.QCallback
import com.xy.wbbase.okgo.OkGo
import com.xy.wbbase.okgo.callback.FileCallback
import com.xy.wbbase.okgo.model.Response
import com.xy.wbbase.okgo.request.base.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import zz.ggai.ydzs.HWaterActivity
import zz.ggai.ydzs.waitForHttp
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpUtilTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val url = server.url("/api").toString()

    @After
    fun stop() = server.shutdown()

    /** Records what a request reports, in order. */
    open class Recorder : JsonCallback<String>() {
        val events = ArrayList<String>()
        var response: Response<String>? = null
        override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>) { events.add("start") }
        override fun onSuccess(response: Response<String>) { events.add("success"); this.response = response }
        // super.onError still runs, so whatever JsonCallback does on error also happens in these
        // tests.
        override fun onError(response: Response<String>) { super.onError(response); events.add("error"); this.response = response }
        override fun onFinish() { events.add("finish") }
    }

    /**
     * Each reply is a 200 response; the server hands queued replies out in the order the requests
     * arrive.
     */
    private fun reply(body: String = "ok") = server.enqueue(MockResponse().setBody(body))

    @Test
    fun getSendsParamsInTheQueryAndConvertsTheBody() {
        reply("plain")
        val raw = Recorder()
        // The non-ASCII value checks that the query is encoded on the way out and reads back
        // intact.
        HttpUtil.get(this, url, mapOf("q" to "步数"), raw)
        waitForHttp()
        assertEquals(listOf("start", "success", "finish"), raw.events)
        assertEquals("plain", raw.response!!.body())
        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("步数", request.requestUrl!!.queryParameter("q"))

        // The keys are capitalized to match the bean's fields Code, Msg and Result.
        reply("""{"Code":3,"Msg":"m","Result":"r"}""")
        var bean: BaseResponseBean<String>? = null
        HttpUtil.get(this, url, mapOf(), object : JsonCallback<BaseResponseBean<String>>() {
            override fun onSuccess(response: Response<BaseResponseBean<String>>) { bean = response.body() }
        })
        waitForHttp()
        assertEquals(listOf(3, "m", "r"), listOf(bean!!.Code, bean!!.Msg, bean!!.Result))
    }

    @Test
    fun formPostCarriesTheTokenHeaderOnlyWhenGiven() {
        reply(); reply()
        // The empty token in the second call must leave the Authorization header off entirely, not
        // send it empty.
        HttpUtil.post(this, url, mapOf("a" to "1"), Recorder(), "tok")
        waitForHttp()
        HttpUtil.post(this, url, mapOf("a" to "2"), Recorder(), "")
        waitForHttp()
        val withToken = server.takeRequest()
        assertEquals("tok", withToken.getHeader("Authorization"))
        assertEquals("a=1", withToken.body.readUtf8())
        assertTrue(withToken.getHeader("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
        assertNull(server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun jsonPostSendsTheMapAsOneObject() {
        reply()
        HttpUtil.post(this, url, mapOf("a" to "1"), Recorder(), "", isJson = true)
        waitForHttp()
        val request = server.takeRequest()
        // The expected body is exactly {"a":"1"}, so no extra fields or whitespace may be added.
        assertEquals("""{"a":"1"}""", request.body.readUtf8())
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
    }

    @Test
    fun patchSendsAFormAndDeleteSendsTheQuery() {
        reply(); reply()
        HttpUtil.patch(this, url, mapOf("a" to "1"), Recorder())
        waitForHttp()
        HttpUtil.delete(this, url, mapOf("id" to "7"), Recorder(), "tok")
        waitForHttp()
        val patch = server.takeRequest()
        assertEquals(listOf("PATCH", "a=1"), listOf(patch.method, patch.body.readUtf8()))
        val delete = server.takeRequest()
        // DELETE sends its params in the query, like GET, and still carries the token header.
        assertEquals(listOf("DELETE", "7", "tok"), listOf(delete.method, delete.requestUrl!!.queryParameter("id"), delete.getHeader("Authorization")))
    }

    @Test
    fun fileUploadsAsMultipartOrAsTheRawBody() {
        val file = File.createTempFile("upload", ".txt").apply { writeText("content") }
        reply(); reply()
        // The file list must go as multipart, with each part named "files", the key passed in. The
        // single File below must go as the raw request body.
        HttpUtil.file(this, url, listOf(file), Recorder(), "files", token = "t")
        waitForHttp()
        HttpUtil.file(this, url, file, Recorder())
        waitForHttp()
        val multipart = server.takeRequest()
        assertTrue(multipart.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        val body = multipart.body.readUtf8()
        assertTrue(body.contains("name=\"files\"; filename=\"${file.name}\"") && body.contains("content"))
        assertEquals("content", server.takeRequest().body.readUtf8())
    }

    @Test
    fun downloadSavesTheBodyIntoTheFile() {
        reply("downloaded")
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl")
        var saved: File? = null
        // FileCallback writes into cacheDir/dl, creating the folder if needed, and hands back that
        // File.
        HttpUtil.downloadFile(this, url, fileCallback = object : FileCallback(dir.path, "d.txt") {
            override fun onSuccess(response: Response<File>) { saved = response.body() }
        })
        waitForHttp()
        assertEquals("downloaded", saved!!.readText())
        assertEquals(File(dir, "d.txt"), saved)
    }

    @Test
    fun serverErrorReachesOnErrorWithItsCode() {
        // A 500 makes Request skip conversion and report an error that carries the status code and
        // an exception.
        server.enqueue(MockResponse().setResponseCode(500))
        val recorder = Recorder()
        HttpUtil.get(this, url, mapOf(), recorder)
        waitForHttp()
        assertEquals(listOf("start", "error", "finish"), recorder.events)
        assertEquals(500, recorder.response!!.code())
        assertNotNull(recorder.response!!.getException())
    }

    @Test
    fun stoppingTheActivityCancelsItsPendingCall() {
        // The reply's headers are held back 5 seconds, so the call is still running when the
        // activity stops.
        server.enqueue(MockResponse().setBody("late").setHeadersDelay(5, TimeUnit.SECONDS))
        val controller = Robolectric.buildActivity(HWaterActivity::class.java).setup()
        val recorder = Recorder()
        HttpUtil.get(controller.get(), url, mapOf(), recorder)
        // takeRequest blocks until the server has the request, so the call is in flight before the
        // activity is paused and stopped.
        server.takeRequest()
        controller.pause().stop()
        waitForHttp()
        // A cancelled call fails in OkHttp, and Request turns that failure into onError followed
        // by onFinish.
        assertEquals(listOf("start", "error", "finish"), recorder.events)
        assertTrue(OkGo.getInstance().okHttpClient.dispatcher.runningCallsCount() == 0)
    }

    @Test
    fun dialogCallbacksShowTheirDialogWhileTheCallRuns() {
        val activity = Robolectric.buildActivity(HWaterActivity::class.java).setup().get()
        reply(); reply()
        HttpUtil.get(activity, url, mapOf(), object : DialogCallback<String>(activity) {
            override fun onSuccess(response: Response<String>) {}
        })
        // The dialog is checked right after the call starts, before waitForHttp lets the response
        // arrive.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        waitForHttp()
        assertFalse(progress.isShowing)

        HttpUtil.get(activity, url, mapOf(), object : QCallback<String>(activity) {
            override fun onSuccess(response: Response<String>) {}
        })
        val tip = ShadowDialog.getLatestDialog()
        // QCallback must show a dialog of its own, not reuse the progress dialog from the first
        // call.
        assertTrue(tip.isShowing && tip !== progress)
        waitForHttp()
        assertFalse(tip.isShowing)
    }
}
