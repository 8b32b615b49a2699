/*
 * Raises a real crash on the main looper and checks the SDK's crash handling. The
 * uncaught-exception handler installed on the main thread must start the error activity, name the
 * app's launch activity as the restart target and kill the process. The error screen's Send
 * feedback button must then open the feedback form with the stack trace filled in. A second test
 * shows that the error screen finishes at once when it is started without crash extras.
 */
package com.galtano.bqsdk.activity

import android.os.Handler
import android.os.Looper
import android.os.Process
import android.widget.EditText
import com.galtano.bqsdk.R
import com.galtano.bqsdk.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** Crash screen: a crash opens it and Send feedback opens the prefilled form; without crash info it closes. */
@RunWith(RobolectricTestRunner::class)
class BQErrorActivityTest {
    @Test
    fun aCrashOpensTheScreenAndSendFeedbackTheFormWithItsStackTrace() {
        val app = RuntimeEnvironment.getApplication()
        val main = Looper.getMainLooper()
        // The post only queues the throwing task. It runs when the looper is idled below.
        Handler(main).post { throw IllegalStateException("boom") }
        // Robolectric runs the main looper on the test thread and throws here; Android's runtime
        // hands such an exception to the thread's uncaught-exception handler.
        val error = assertThrows(IllegalStateException::class.java) { shadowOf(main).idle() }
        // Hands the caught exception to the main thread's installed handler, as the Android
        // runtime would. The !! fails the test if no handler is set.
        main.thread.uncaughtExceptionHandler!!.uncaughtException(main.thread, error)

        // The handler starts the error screen, so the intent is recorded on the application's
        // shadow.
        val crash = shadowOf(app).nextStartedActivity
        assertEquals(BQErrorActivity::class.java.name, crash.component!!.className)
        assertEquals(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.flattenToString(),
            crash.getStringExtra("crash_restart_activity")
        )
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val activity = Robolectric.buildActivity(BQErrorActivity::class.java, crash).setup().get()
        activity.findViewById<android.view.View>(R.id.sendFeedbackButton)!!.performClick()
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val text = form.findViewById<EditText>(R.id.etFeedbackDesription)!!.text.toString()
        // The form text starts with the exception's toString. Because the throwing lambda was
        // defined in this class, its stack frames contain the test class name.
        assertTrue(text.startsWith("java.lang.IllegalStateException: boom") && text.contains("BQErrorActivityTest"))
    }

    @Test
    fun withoutCrashInfoItCloses() {
        val activity = Robolectric.buildActivity(BQErrorActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
