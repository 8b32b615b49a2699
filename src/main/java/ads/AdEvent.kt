package ads

/**
 * Interstitial placements between screens: the key is the entry's "display_on" in the intern
 * remote config. The one enum behind every AdEvent name (ads, config, event).
 */
enum class AdEvent(private val key: String) {
    HOME_TO_SEARCH_BY_TEXT("home_to_search_by_text"),
    HOME_TO_HISTORY("home_to_history"),
    SEARCH_BY_IMAGE_TO_BACK("search_by_image_to_back"),
    SEARCH_BY_TEXT_TO_BACK("search_by_text_to_back"),
    SEARCH_BY_WALLPAPER_TO_BACK("search_by_wallpaper_to_back"),
    SAVE_TO_IMAGE_TO_RESULT("save_to_image_to_result"),
    EDIT_PHOTO_TO_BACK("edit_photo_to_back");

    fun getKey(): String = key
}
