/*
 * Lets a listener receive the SearchByTextActivity once it is ready.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

public interface SearchByTextCallback {
    void onActivityReady(SearchByTextActivity activity);
}
