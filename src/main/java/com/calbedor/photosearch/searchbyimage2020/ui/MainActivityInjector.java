/*
 * Declares one inject method that takes a MainActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
