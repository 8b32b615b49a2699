/*
 * Serves as the base for the subscription paywall screens: it locks portrait, draws full screen
 * with the system bars hidden, and logs screen views and button taps to analytics by matching the
 * runtime subclass's simple name. Subclasses call its helpers to animate the call-to-action, route
 * system back to a close action, open links and restore a purchase. getIntentMainActivity picks
 * the screen that closing leads to from startCloseFunction. restorePurchases feeds the billing
 * view model's purchase result when the stored VIP flag is set.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.billing

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import com.calbedor.photosearch.searchbyimage2020.R
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.activity.BQBillingBaseActivity
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity
import com.calbedor.photosearch.searchbyimage2020.ui.onboarding.OnBoardActivity
import y0.ButtonClickInfo
import utils.BSDKFunctions
import y0.ScreenEvent

open class BaseBillingActivity : BQBillingBaseActivity() {

    fun requestedOrientationMode(): Int =
        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

    private fun pushEventScreen(simpleName: String) {
        // Only the two named subclasses log anything; any other subclass, or one whose class is
        // renamed, sends no screen event.
        when (simpleName) {
            "BillingStandardActivity" -> {
                FirebaseUtils.getInstance().logEventScreenView(
                    ScreenEvent.BILLING_STANDARD.screenName,
                    ScreenEvent.BILLING_STANDARD.screenClass,
                )
            }

            "BillingStandardFreeTrialActivity" -> {
                FirebaseUtils.getInstance().logEventScreenView(
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.screenName,
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.screenClass,
                )
            }
        }
    }

   override fun getIntentMainActivity(): Intent? {
        // "splash" leads to MainActivity and "onboarding" to OnBoardActivity, both with
        // from_splash_screen set to true; null, empty or any other value gives null.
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
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Let the window extend beyond the screen bounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Hide both system bars (status + nav)
        val decor = window.decorView
        // Navigation and status bars are hidden separately; with the transient-by-swipe behaviour
        // a swipe shows them only temporarily instead of restoring them for good.
        val controller = WindowInsetsControllerCompat(window, decor)
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.hide(WindowInsetsCompat.Type.statusBars())
        // Swipe to reveal briefly
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to the paywall from the background logs
        // another screen view.
        pushEventScreen(this::class.java.simpleName)

    }

    fun pushEventButton(buttonInfo: ButtonClickInfo?) {
        // Uses the same class-name match as pushEventScreen; a null buttonInfo logs a null button
        // name.
        when (this@BaseBillingActivity::class.java.simpleName) {
            "BillingStandardFreeTrialActivity" -> {
                FirebaseUtils.getInstance().logEventSelectButton(
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.screenName,
                    ScreenEvent.BILLING_STANDARD_FREE_TRIAL.screenClass,
                    buttonInfo?.buttonName,
                )
            }

            "BillingStandardActivity" -> {
                FirebaseUtils.getInstance().logEventSelectButton(
                    ScreenEvent.BILLING_STANDARD.screenName,
                    ScreenEvent.BILLING_STANDARD.screenClass,
                    buttonInfo?.buttonName,
                )
            }
        }
    }

    /** The call-to-action button breathes (a slow, endless scale pulse) to draw the eye. */
    fun setupContinueButton(button: View) {
        // The scale runs from 1 to 1.04 over 900 ms and back, so one full pulse takes 1800 ms; the
        // animator is not kept, so nothing here stops it.
        ObjectAnimator.ofPropertyValuesHolder(
            button,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.04f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.04f),
        ).apply {
            duration = 900L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    /** The close button starts subdued so that the plans and the CTA lead. */
    fun closeStateInitialAlpha(): Float = 0.6f

    /** What closing the screen with system back does. */
    fun setCloseHandler(handler: () -> Unit) {
        // The callback is tied to this activity's lifecycle and enabled from the start; each call
        // adds another callback, and the dispatcher runs the most recently added enabled one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handler()
            }
        })
    }

    fun launchUrl(url: String) {
        BSDKFunctions.openLink(this, url)
    }

    /**
     * VIP is recomputed from the store's purchases each time a paywall connects to billing. If they
     * make the user VIP, the purchase-result observer takes the success path; else nothing is
     * restored.
     */
    fun restorePurchases() {
        // Only the locally stored VIP flag is read here; this method makes no store query of its
        // own.
        if (BSDKInstance.getInstance().prefManager.isVipMember) {
            // Pushing true drives the same observer path as a completed purchase.
            billingViewModel.setBillingPurchaseResultResponse(true)
        } else {
            Toast.makeText(this, R.string.restore_nothing_found, Toast.LENGTH_SHORT).show()
        }
    }
}
