/*
 * Drives FeedbackActivity under Robolectric against a local HTTP server that is started on port
 * 8764 before each test and stopped after it. One test checks when the submit button and the
 * contact dialog's send button become enabled. The other taps two tags, types a text and returns a
 * picked image through a registered content URI. It then skips the contact dialog and waits until
 * the server has recorded exactly one feedback.
 */
package com.galtano.bqsdk.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galtano.bqsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.SettingServer
import java.io.File

/** Feedback with tags, a text and an image reaches the settings server; no text, no submit. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private var server: com.sun.net.httpserver.HttpServer? = null

    @Before
    fun start() {
        // The list lives beyond a single test, so it is emptied first; otherwise a leftover entry
        // would break the single() check in the upload test.
        SettingServer.feedbacks.clear()
        server = SettingServer.start(8764)
    }

    @After
    fun stop() {
        // A delay of 0 closes the server without waiting for open exchanges, which frees port 8764
        // for the next test's start.
        server?.stop(0)
    }

    @Test
    fun incompleteFormsAreRefused() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = activity.findViewById<Button>(R.id.btnSubmit)!!
        assertFalse(submit.isEnabled)
        // Text made only of spaces keeps the button off, so blank input counts as empty.
        activity.findViewById<EditText>(R.id.etFeedbackDesription)!!.setText("   ")
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.etFeedbackDesription)!!.setText("It stops")
        assertTrue(submit.isEnabled)

        // The contact form sends only with a valid email and a name, in whichever order they are typed.
        submit.performClick()
        // The submit click is expected to open the contact form as the newest dialog.
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        val send = info.findViewById<android.view.View>(R.id.btnSend)!!
        info.findViewById<EditText>(R.id.etEmail)!!.setText("ann@example.com")
        assertFalse(send.isEnabled)
        info.findViewById<EditText>(R.id.etName)!!.setText("Ann")
        assertTrue(send.isEnabled)
    }

    @Test
    fun tagsTextAndImageReachTheServer() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.notwork)!!.performClick()
        activity.findViewById<android.view.View>(R.id.others)!!.performClick()
        activity.findViewById<EditText>(R.id.etFeedbackDesription)!!.setText("Search shows nothing")

        // The picker answers with one content:// image, as pickers do (read as a stream).
        val image = File(activity.cacheDir, "shot.png")
        // Writes a real 4×4 PNG so that the activity reads decodable image bytes from the stream.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = Uri.parse("content://picker.test/shot.png")
        // Makes opening the picked URI through this resolver return the file's bytes.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { image.inputStream() }
        activity.findViewById<android.view.View>(R.id.btnAddImage)!!.performClick()
        // The add-image click must have started an activity for result. Its intent is answered
        // with RESULT_OK and the picked URI as data, the way a picker replies.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.viewImage1)!!.visibility)

        activity.findViewById<Button>(R.id.btnSubmit)!!.performClick()
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        // Skipping the contact form is expected to send the feedback anyway, with no name or
        // email.
        info.findViewById<android.view.View>(R.id.btnSkip)!!.performClick()

        // The send finishes later, so the test polls up to 200 rounds of idling the main looper
        // and sleeping 20 ms, about 4 s in all. Idling runs any work that was posted back to the
        // main thread.
        for (i in 0 until 200) {
            if (SettingServer.feedbacks.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // single() fails on an empty list and on more than one entry, so exactly one submission
        // has to arrive.
        val sent = SettingServer.feedbacks.single()
        // Both tapped tags are expected in the feedback, joined by a comma and a space.
        assertTrue(sent, sent.contains("Is not working, Others"))
        assertTrue(sent, sent.contains("Search shows nothing"))
        assertTrue(sent, sent.contains("http://127.0.0.1"))
    }
}
