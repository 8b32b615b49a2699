/*
 * Describes one font by display name, key, file name and size, with a Typeface that is attached
 * later through setTypeface.
 */
package app.text;

import android.graphics.Typeface;

public class FontInfo {
    /**
     * The only mutable field and null after construction, so getTypeface returns null until
     * setTypeface is called.
     */
    public Typeface typeface;

    public final String name;
    public final String key;

    public final String fileName;

    public final float size;

    public FontInfo(String name, String key, String fileName, float size) {
        this.name = name;
        this.key = key;
        this.fileName = fileName;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getFileName() {
        return fileName;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
