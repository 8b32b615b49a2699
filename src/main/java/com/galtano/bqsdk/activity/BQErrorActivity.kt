/*
 * Shows the post-crash screen using crash details carried by the launching intent, and closes at
 * once when there are none. The restart button calls restartApp when the crash info is restartable
 * and yields a restart intent, and restartSafely otherwise. The feedback button opens
 * FeedbackActivity and passes the message read from the intent only when it has text.
 */
package com.galtano.bqsdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galtano.bqsdk.databinding.BgsdkActivityErrorBinding
import com.galtano.bqsdk.feedback.FeedbackActivity
import crash.crashInfo
import crash.feedbackMessage
import crash.restartApp
import crash.restartSafely

/**
 * Error screen shown after a crash.
 *
 * Provides a "Restart App" button and a "Send Feedback" button.
 */
class BQErrorActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any use; the !! accesses below rely on that.
     */
    private var binding: BgsdkActivityErrorBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BgsdkActivityErrorBinding.inflate(layoutInflater)

        // Lets the window extend past the screen limits and hides the navigation bar, which a
        // swipe brings back briefly.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.navigationBars())
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        setContentView(binding!!.root)

        val crashInfo = intent.crashInfo
        val caughtException = intent.feedbackMessage
        // Without crash details neither button has anything to act on, so the screen closes right
        // after its layout is set and no listeners are attached.
        if (crashInfo == null) {
            finish()
            return
        }

        if (crashInfo.isRestartable && crashInfo.restartIntent() != null) {
            binding!!.restartAppButton.setOnClickListener {
                restartApp(crashInfo)
            }
        } else {
            binding!!.restartAppButton.setOnClickListener {
                restartSafely(crashInfo)
            }
        }
        binding!!.sendFeedbackButton.setOnClickListener {
            val feedbackIntent = Intent(this, FeedbackActivity::class.java)
            if (!caughtException.isNullOrEmpty()) {
                feedbackIntent.putExtra("bqqsk_crash_bug", caughtException)
            }
            startActivity(feedbackIntent)
        }
    }
}
