package tracking;

/**
 * Where a premium button sits; the value is the "source" passed to handButtonPremium.
 */
public enum PremiumPosition {
    PREMIUM_BUTTON("premium_button");

    private final String value;

    PremiumPosition(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
