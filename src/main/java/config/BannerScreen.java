package config;

/**
 * Screens that show a banner. The key is the banner's "display_on" in the banner remote config.
 */
public enum BannerScreen {
    EDIT_PHOTO("edit_photo");

    private final String key;

    BannerScreen(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
