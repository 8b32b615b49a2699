/*
 * Injection entry point that receives a SearchByWallpaperActivity to populate.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper;

public interface SearchByWallpaperComponent {
    void injectSearchByWallpaperActivity(SearchByWallpaperActivity searchByWallpaperActivity);
}
