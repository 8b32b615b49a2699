/*
 * Feeds a one-page FragmentPagerAdapter with a WebViewFragment that shows Bing image results for
 * the text search term given at construction.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbedor.photosearch.searchbyimage2020.ui.fragment.WebViewFragment;

public class ViewPagerTextAdapter extends FragmentPagerAdapter {
    private String searchTerm;

    public ViewPagerTextAdapter(FragmentManager fm, String searchTerm) {
        super(fm);
        this.searchTerm = searchTerm;
    }

    @Override
    public int getCount() {
        // With a single page, getItem is asked only for position 0, which is why getItem ignores
        // its position argument.
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        WebViewFragment fragment = WebViewFragment.newInstance();
        String encodeUrl = "https://www.bing.com/images/search?q=" + searchTerm;
        fragment.urlSearch = encodeUrl;
        return fragment;
    }
}
