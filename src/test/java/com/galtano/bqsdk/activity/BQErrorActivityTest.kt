package com.galtano.bqsdk.activity

import android.content.Intent
import com.galtano.bqsdk.R
import com.galtano.bqsdk.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Crash screen: without crash info it closes; with it, Send feedback opens the prefilled form. */
@RunWith(RobolectricTestRunner::class)
class BQErrorActivityTest {
    @Test
    fun sendFeedbackCarriesTheCrashText() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BQErrorActivity::class.java)
            .putExtra("crash_restartable", "false")
            .putExtra("crash_feedback_message", "java.lang.IllegalStateException: boom")
        val activity = Robolectric.buildActivity(BQErrorActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.sendFeedbackButton)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, next.component!!.className)
        assertEquals("java.lang.IllegalStateException: boom", next.getStringExtra("bqqsk_crash_bug"))
    }

    @Test
    fun withoutCrashInfoItCloses() {
        val activity = Robolectric.buildActivity(BQErrorActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
