/*
 * Orders day collections by date, newest day first.
 */
package r0;

import java.util.Comparator;

/**
 * Orders day collections newest first.
 */
public class CollectionComparator implements Comparator<CollectionItem> {
    @Override
    public int compare(CollectionItem item, CollectionItem item2) {
        // Swapped arguments reverse Date's ascending order; a null date throws.
        return item2.getDate().compareTo(item.getDate());
    }
}
