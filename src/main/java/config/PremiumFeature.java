package config;

/**
 * Features behind the premium gate. The key is the feature's "pos" in the IAP remote config.
 */
public enum PremiumFeature {
    SEARCH("search");

    private final String key;

    PremiumFeature(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
