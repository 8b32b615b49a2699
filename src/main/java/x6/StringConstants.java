package x6;

/**
 * Shared string constants.
 */
public class StringConstants {
    public static final String LINE_SEPARATOR = "\n";
}
