package ads

import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse

// Names of y0's one placement type and button enum, as the home, onboarding and wallpaper screens use them.
typealias ScreenType = y0.ScreenType
typealias NativePlacement = y0.ScreenType
typealias BannerPlacement = y0.ScreenType

/** Native placements, as Java sees them. */
object NativeAdPlacement {
    @JvmField
    val HOME = y0.ScreenType.HOME
}

/** Banner placements, as Java sees them. */
object BannerAdPlacement {
    @JvmField
    val MAIN = y0.ScreenType.MAIN
}

/** Buttons, as Java sees them: the constants of y0.ButtonClickInfo. */
object ButtonClickInfo {
    @JvmField
    val GAME_HOME = y0.ButtonClickInfo.GAME_HOME
}

/** The ad configs of a placement (null = none), as y0.ScreenIntentFactory gives them. */
object ScreenIntentFactory {
    @JvmStatic
    fun getNativeAdsResponse(type: y0.ScreenType) = y0.ScreenIntentFactory.getNativeAdsResponse(type)

    @JvmStatic
    fun getBannerAdsResponse(type: y0.ScreenType) = y0.ScreenIntentFactory.getBannerAdsResponse(type)
}

fun getMemberShipNativeAdsResponse(type: y0.ScreenType): MemberShipNativeAdsResponse? =
    y0.ScreenIntentFactory.getNativeAdsResponse(type)
