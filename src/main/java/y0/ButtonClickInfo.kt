package y0

/**
 * Buttons whose taps are logged (BaseActivity.pushEventButton). The one enum behind every
 * ButtonClickInfo name (ads, config, tracking, analytics): buttonName, key and buttonId are the
 * same logged name.
 */
enum class ButtonClickInfo(val buttonName: String) {
    GAME_HOME("game_home"),
    GAME_SETTING("game_setting"),
    CROP("crop"),
    SEARCH("search"),
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    YEARLY_FREE_TRIAL("yearly_free_trial");

    val key: String get() = buttonName

    val buttonId: String get() = buttonName
}
