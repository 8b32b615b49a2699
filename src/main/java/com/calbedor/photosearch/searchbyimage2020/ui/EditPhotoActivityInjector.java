/*
 * Declares one inject method that takes an EditPhotoActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

public interface EditPhotoActivityInjector {
    void inject(EditPhotoActivity activity);
}
