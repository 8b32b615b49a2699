/*
 * Base activity for the app's screens, building on the SDK base activity. It applies the app
 * language through `attachBaseContext`, fixes the orientation, enables edge-to-edge drawing and
 * logs screen views on start. It also fills in SDK hooks that turn screen names into intents,
 * billing screen keys into billing activities, and reward requests into the reward dialog.
 * Analytics are picked by matching the activity's simple class name, so only the exact names
 * listed log anything. The fragment manager captured in `onCreate` is later used to show the
 * permission-denied dialog.
 */
package com.calbedor.photosearch.searchbyimage2020.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentManager
import com.galtano.bqsdk.activity.BQBaseActivity
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.dialog.PermissionDeniedDialog
import com.galtano.bqsdk.firebase.DataEvents
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.manager.AppLanguageManager
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.membership.MemberShipRewardListener
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingOfferActivity
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingStandardActivity
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingStandardFreeTrialActivity
import com.calbedor.photosearch.searchbyimage2020.ui.billing.SubOfferActivity
import x0.DialogRewardManager
import y0.ButtonClickInfo
import y0.RewardEvent
import y0.ScreenEvent
import y0.ScreenIntentFactory

open class BaseActivity : BQBaseActivity() {
    /**
     * Set in `onCreate`; `showPerDialog` needs it to be non-null.
     */
    var mFragmentManager: FragmentManager? = null

    // load dialog
    @JvmField
    var isLoadingDialog: Boolean = false
    @JvmField
    var dialogRewardManager: DialogRewardManager? = null

    private var permissionDeniedDialog: PermissionDeniedDialog? = null

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here, before any resources load, makes the activity use the
        // chosen app language.
        super.attachBaseContext(AppLanguageManager.updateContext(newBase))
    }

    override fun getIntentInternActivity(activityName: String, isOnlyMainIntent: Boolean): Intent {
        return ScreenIntentFactory.switchIntentScreen(this, activityName, isOnlyMainIntent)
    }

    override fun getMemberShipInternAdsResponse(internDisplayType: String): MemberShipInternAdsResponse {
        return MemberShipResponse.getInstance().getMemberShipInternAdsResponse(internDisplayType)
    }

    override fun onConsentInit(adsManager: AdsManager) {
        adsManager.setClass(ArrayList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate` so the orientation is in place before the base class builds
        // anything; subclasses change it by overriding `requestedOrientationMode`.
        requestedOrientation = requestedOrientationMode()
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))

        mFragmentManager = supportFragmentManager


        if (isLoadingDialog) {
            dialogRewardManager = DialogRewardManager(this)
        }
        // The flag defaults to false when the intent does not carry the extra.
        this.isFromSplashScreen = intent.getBooleanExtra("from_splash_screen", false)
    }

    override fun onStart() {
        super.onStart()
        // The simple name of the runtime class, so a subclass is logged under its own name, and
        // any name not listed below logs nothing.
        val nameScreen = javaClass.getSimpleName()

        pushEventScreen(nameScreen)
    }

    open fun requestedOrientationMode(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    private fun pushEventScreen(nameScreen: String) {
        if ("MainActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventScreenView(
                ScreenEvent.MAIN.screenName,
                ScreenEvent.MAIN.screenClass
            )
        } else if ("SearchByWallpaperActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventScreenView(
                ScreenEvent.WALLPAPER.screenName,
                ScreenEvent.WALLPAPER.screenClass
            )
        } else if ("OnBoardActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventScreenView(
                ScreenEvent.ONBOARDING.screenName,
                ScreenEvent.ONBOARDING.screenClass
            )
        } else if ("BillingStandardActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventScreenView(
                ScreenEvent.BILLING_STANDARD.screenName,
                ScreenEvent.BILLING_STANDARD.screenClass
            )
        } else if ("EditPhotoActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventScreenView(
                ScreenEvent.SEARCH.screenName,
                ScreenEvent.SEARCH.screenClass
            )
        }
    }

    /**
     * A null event logs a null button name. Unlike screen views, this list also covers
     * `SettingActivity`.
     */
    fun pushEventButton(event: ButtonClickInfo?) {
        val nameScreen = javaClass.getSimpleName()
        if ("MainActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventSelectButton(
                ScreenEvent.MAIN.screenName,
                ScreenEvent.MAIN.screenClass,
                if (event != null) event.buttonName else null
            )
        } else if ("SearchByWallpaperActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventSelectButton(
                ScreenEvent.WALLPAPER.screenName,
                ScreenEvent.WALLPAPER.screenClass,
                if (event != null) event.buttonName else null
            )
        } else if ("OnBoardActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventSelectButton(
                ScreenEvent.ONBOARDING.screenName,
                ScreenEvent.ONBOARDING.screenClass,
                if (event != null) event.buttonName else null
            )
        } else if ("BillingStandardActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventSelectButton(
                ScreenEvent.BILLING_STANDARD.screenName,
                ScreenEvent.BILLING_STANDARD.screenClass,
                if (event != null) event.buttonName else null
            )
        } else if ("EditPhotoActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventSelectButton(
                ScreenEvent.SEARCH.screenName,
                ScreenEvent.SEARCH.screenClass,
                if (event != null) event.buttonName else null
            )
        } else if ("SettingActivity" == nameScreen) {
            FirebaseUtils.getInstance().logEventSelectButton(
                ScreenEvent.SETTING.screenName,
                ScreenEvent.SETTING.screenClass,
                if (event != null) event.buttonName else null
            )
        }
    }


    /**
     * Stores the billing screen and source in the static `DataEvents` fields before opening the
     * screen, so the billing screen can read them. Any key not listed, including an empty one,
     * opens `BillingStandardActivity`.
     */
    override fun showBilling(billingScreen: String, function: String) {
        DataEvents.LOG_EVENT_PURCHASE_SCREEN = billingScreen
        DataEvents.LOG_EVENT_PURCHASE_FROM = function

        val billingIntent = when (billingScreen) {
            "billing_offer_1_screen" -> {
                Intent(this, SubOfferActivity::class.java)
            }

            "billing_offer_2_screen" -> {
                Intent(this, BillingOfferActivity::class.java)
            }

            "billing_standard_screen_free_trial_week" -> {
                Intent(this, BillingStandardFreeTrialActivity::class.java)
            }

            else -> {
                Intent(this, BillingStandardActivity::class.java)
            }
        }

        // The extra is only added for a non-empty function name, so an empty string means there is
        // no close action.
        if (function.isNotEmpty()) {
            billingIntent.putExtra("start_function_on_close", function)
        }

        startActivity(billingIntent)
    }


    /**
     * The event is always `UnlockPremiumContent`, whatever `rewardScreen` is; the static
     * `DataEvents` reward fields are overwritten on each call.
     */
    override fun showReward(rewardScreen: String, memberShipRewardListener: MemberShipRewardListener) {
        val event: RewardEvent

        event = RewardEvent.UnlockPremiumContent

        FirebaseUtils.getInstance().logEventRewardedAds(
            event.rewardName, "Dialog", "Reward",
            DataEvents.RewardType.Prompt.getLabel()
        )

        DataEvents.rewardScreen = event.rewardName
        DataEvents.rewardType = "Dialog"
        DataEvents.rewardButton = "Reward"

        // Throws if `onCreate` did not create the manager, which happens when `isLoadingDialog`
        // was false.
        dialogRewardManager!!.show(memberShipRewardListener)
    }

    fun showPerDialog(type: Int, onClickListener: PermissionDeniedDialog.OnClickListener?) {
        // One dialog instance is reused; later calls only replace its click listener, so the
        // newest listener handles the clicks.
        if (permissionDeniedDialog == null) {
            permissionDeniedDialog = PermissionDeniedDialog(onClickListener)
        } else {
            permissionDeniedDialog?.setOnClickListener(onClickListener)
        }
        // A dialog that is already added is not shown again, so repeated calls while it is visible
        // only update the listener.
        if (permissionDeniedDialog != null && permissionDeniedDialog!!.isAdded) {
            // dialog has showing
            return
        }
        if (permissionDeniedDialog != null) {
            permissionDeniedDialog!!.show(mFragmentManager!!, "per")
        }
    }

    companion object {
        const val TAG: String = "BaseActivity"
    }
}
