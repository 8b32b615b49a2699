package y0

/** Screens whose views and button taps are logged: the logged screen name and its class. */
enum class ScreenEvent(val screenName: String, val screenClass: String) {
    MAIN("main", "MainActivity"),
    WALLPAPER("wallpaper", "SearchByWallpaperActivity"),
    ONBOARDING("onboarding", "OnBoardActivity"),
    BILLING_STANDARD("billing_standard", "BillingStandardActivity"),
    BILLING_STANDARD_FREE_TRIAL("billing_standard_free_trial", "BillingStandardFreeTrialActivity"),
    SEARCH("search", "EditPhotoActivity"),
    SETTING("setting", "SettingActivity")
}
