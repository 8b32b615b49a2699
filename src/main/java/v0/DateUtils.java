package v0;

import java.io.File;

/**
 * File helpers for the folder scan.
 */
public class DateUtils {
    /**
     * The entries of the directory at path, or null when it is no directory or cannot be read.
     */
    public static File[] listFiles(String path) {
        return new File(path).listFiles();
    }
}
