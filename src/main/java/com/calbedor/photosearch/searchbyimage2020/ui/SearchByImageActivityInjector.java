/*
 * Declares one inject method that takes a SearchByImageActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

public interface SearchByImageActivityInjector {
    void inject(SearchByImageActivity activity);
}
