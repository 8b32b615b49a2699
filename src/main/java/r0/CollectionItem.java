/*
 * Pairs one day's Date with its images. Both are fixed at construction, but the list is returned
 * as is and stays mutable.
 */
package r0;

import java.util.ArrayList;
import java.util.Date;

/**
 * The images of one day.
 */
public class CollectionItem {
    private final Date date;
    private final ArrayList<ImageFile> images;

    public CollectionItem(Date date, ArrayList<ImageFile> images) {
        this.date = date;
        this.images = images;
    }

    public Date getDate() {
        return date;
    }

    public ArrayList<ImageFile> getImages() {
        return images;
    }
}
