/*
 * Exercises NetworkDataSetting against a local HTTP server on port 8764 that is started and
 * stopped around each test. The tests cover an image upload whose returned URL must serve the same
 * bytes, a feedback post that must reach the server's list, app info that is sent without anything
 * to await, and a feedback call that must throw IOException when nothing is listening.
 */
package com.galtano.bqsdk.network

import android.net.Uri
import com.galtano.bqsdk.network.response.AppInfoAtrr
import com.galtano.bqsdk.network.response.FeedbackResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.SettingServer
import java.io.File
import java.net.URL

/** Feedback, images and install data reach the settings server (the stand-in on 127.0.0.1:8764). */
@RunWith(RobolectricTestRunner::class)
class NetworkDataSettingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var server: com.sun.net.httpserver.HttpServer? = null

    @Before
    fun start() {
        server = SettingServer.start(8764)
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun feedbackWithAnImageReachesTheServer() = runBlocking {
        val network = NetworkDataSetting.getInstance(app)
        val image = File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val url = network.upload(Uri.fromFile(image), app.contentResolver).toString()
        // Fetching the returned URL must give back exactly the four bytes written, so the upload
        // is stored and served unchanged.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(url).readBytes())

        val sent = network.submitFeedback(
            FeedbackResponse("pkg", "", "1.0", "pkg", "fid", "Ann", "a@b.c", "Crashes,Others", "It stops", url, "")
        )
        assertTrue(sent)
        assertEquals(1, SettingServer.feedbacks.size)
        assertTrue(SettingServer.feedbacks[0].contains("It stops"))
        assertTrue(SettingServer.feedbacks[0].contains(url))
    }

    @Test
    fun appInfoIsSentInTheBackground() {
        NetworkDataSetting.getInstance(app).submitAppInfo(AppInfoAtrr().apply { userId = "user-7"; screenResolution = "1080 x 2400" })
        // submitAppInfo returns nothing to wait on, so the test polls up to 100 times, 20 ms
        // apart, about 2 s in all.
        for (i in 0 until 100) {
            if (SettingServer.appInfos.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertTrue(SettingServer.appInfos.single().contains("user-7"))
    }

    @Test
    fun feedbackFailsWhenTheServerIsDown() = runBlocking {
        // The field is also cleared, so the After step finds no server to stop a second time.
        server?.stop(0)
        server = null
        try {
            NetworkDataSetting.getInstance(app).submitFeedback(
                FeedbackResponse("", "", "", "", "", "", "", "", "q", "", "")
            )
            // Reached only if submitFeedback returns instead of throwing; a return of false would
            // fail here as well.
            fail("no server, no answer")
        } catch (expected: java.io.IOException) {
        }
    }
}
