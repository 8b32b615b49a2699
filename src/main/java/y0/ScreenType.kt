package y0

/**
 * Where a native or banner ad shows: the key is the entry's "display_on" in the native and banner
 * remote configs. The one placement type behind ads.NativeAdPlacement/NativePlacement/
 * BannerAdPlacement/BannerPlacement/ScreenType and adconfig.ScreenType.
 */
enum class ScreenType(val key: String) {
    HOME("home"),
    MAIN("main"),
    ONBOARDING("onboarding"),
    LANGUAGE("language"),
    SAVE_TO_IMAGE("save_to_image")
}
