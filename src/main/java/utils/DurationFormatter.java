package utils;

import java.util.Locale;

/**
 * Formats a countdown for the offer screens.
 */
public class DurationFormatter {

    /**
     * Milliseconds as HH:mm:ss; hours go past 24 rather than wrap, negative values show as zero.
     */
    public static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
