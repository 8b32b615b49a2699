/*
 * Declares one inject method that takes a HistoryActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

public interface HistoryActivityInjector {
    void inject(HistoryActivity activity);
}
