package y0

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.constants.BConstants
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse
import com.galtano.bqsdk.membership.MemberShipResponse

/** Screens by name for interstitial routing, and the ad configs of each placement (null = none). */
object ScreenIntentFactory {
    /**
     * The app screen whose class (in the ui package) is activityName; the home screen when only
     * it is wanted or no such screen exists.
     */
    @JvmStatic
    fun switchIntentScreen(context: Context, activityName: String, isOnlyMainIntent: Boolean): Intent {
        if (!isOnlyMainIntent) {
            val screen = runCatching { Class.forName(MainActivity::class.java.`package`!!.name + "." + activityName) }.getOrNull()
            if (screen != null && Activity::class.java.isAssignableFrom(screen)) {
                return Intent(context, screen)
            }
        }
        return Intent(context, MainActivity::class.java)
    }

    @JvmStatic
    fun getNativeAdsResponse(type: ScreenType): MemberShipNativeAdsResponse? =
        MemberShipResponse.getInstance().getNativeAdsResponse(BConstants.NATIVE_CONFIG, type.key)

    @JvmStatic
    fun getNativeAds(type: ScreenType): MemberShipNativeAdsResponse? = getNativeAdsResponse(type)

    @JvmStatic
    fun getBannerAdsResponse(type: ScreenType): MemberShipBannerAdsResponse? =
        MemberShipResponse.getInstance().getBannerResponse("bq_banner_config_" + BSDKInitialize.sunfix, type.key)
}
