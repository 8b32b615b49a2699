/*
 * Mutable holder for a folder's path, name, date and images, filled through setters. The images
 * list starts empty, so getImages returns a list until setImages replaces it.
 */
package r0;

import java.util.ArrayList;

/**
 * A storage folder that directly holds images: its path, display name, date and images.
 */
public class Folder {
    private String path;
    private String name;
    private long date;
    /**
     * Starts as an empty list, so images can be added without calling setImages first.
     */
    private ArrayList<ImageFile> images = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public ArrayList<ImageFile> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageFile> images) {
        this.images = images;
    }
}
