package com.calbedor.photosearch.searchbyimage2020.ui.billing

import analytics.ButtonClickInfo
import analytics.ScreenEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.EdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galtano.bqsdk.activity.BQBillingBaseActivity
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity
import com.calbedor.photosearch.searchbyimage2020.ui.onboarding.OnBoardActivity

open class BaseBillingActivity : BQBillingBaseActivity() {

    fun requestedOrientationMode(): Int =
        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

    private fun pushEventScreen(simpleName: String) {
        // This matches on the runtime simple class name. Other subclasses log no screen view, and
        // renaming either class silently stops its events.
        when (simpleName) {
            "BillingStandardActivity" -> {
                FirebaseUtils.getInstance().logEventScreenView(
                    ScreenEvent.BILLING_STANDARD.screenName,
                    ScreenEvent.BILLING_STANDARD.eventName,
                )
            }

            "BillingStandardFreeTrialActivity" -> {
                FirebaseUtils.getInstance().logEventScreenView(
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.screenName,
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.eventName,
                )
            }
        }
    }

   /**
    * Only "splash" and "onboarding" produce an intent, and both set from_splash_screen=true. A
    * null, empty or other value returns null.
    */
   override fun getIntentMainActivity(): Intent? {
        return if (startCloseFunction != null && startCloseFunction != "") {
            if (startCloseFunction == "splash") {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("from_splash_screen", true)
                }
            } else if (startCloseFunction == "onboarding") {
                Intent(this, OnBoardActivity::class.java).apply {
                    putExtra("from_splash_screen", true)
                }
            } else null
        } else null
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Lock orientation before super.onCreate
        requestedOrientation = requestedOrientationMode()

        super.onCreate(savedInstanceState)

        // Let content draw under system bars.
        EdgeToEdge.enable(this)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Let the window extend beyond the screen bounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Hide both system bars (status + nav)
        val decor = window.decorView
        // Both bar types are hidden here. With the swipe behaviour below, a swipe shows them only
        // briefly.
        val controller = WindowInsetsControllerCompat(window, decor)
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.hide(WindowInsetsCompat.Type.statusBars())
        // Swipe to reveal briefly
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity returns to the foreground, so the screen view
        // is logged on every return.
        pushEventScreen(this::class.java.simpleName)

    }

    fun pushEventButton(buttonInfo: ButtonClickInfo?) {
        // This uses the same class-name match as pushEventScreen. A null buttonInfo logs a null
        // button name.
        when (this@BaseBillingActivity::class.java.simpleName) {
            "BillingStandardFreeTrialActivity" -> {
                FirebaseUtils.getInstance().logEventSelectButton(
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.screenName,
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.eventName,
                    buttonInfo?.buttonName,
                )
            }

            "BillingStandardActivity" -> {
                FirebaseUtils.getInstance().logEventSelectButton(
                    ScreenEvent.BILLING_STANDARD.screenName,
                    ScreenEvent.BILLING_STANDARD.eventName,
                    buttonInfo?.buttonName,
                )
            }
        }
    }
}
