/*
 * Supplies a ViewPager2 with pages that are WebViewFragment instances, each opening a reverse
 * image search for the one image URL given at construction. createFragment chooses a search
 * address by page position and puts the stored URL into it. It passes the result to the new
 * fragment through its urlSearch field. getItemCount fixes the pager at four pages.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbedor.photosearch.searchbyimage2020.ui.fragment.WebViewFragment;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private String imageUrl;

    public ViewPagerAdapter(FragmentActivity fa, String url) {
        super(fa);
        this.imageUrl = url;
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0, 2 and 3 build the same Google address, and position 1 builds a Bing
        // address.
        if (position == 0) {
            WebViewFragment fragment = WebViewFragment.newInstance();
            String encodeUrl = String.format("https://www.google.com/searchbyimage?sbisrc=4chanx&image_url=%s&safe=off", imageUrl);
            Log.d("EEE", encodeUrl);
            fragment.urlSearch = encodeUrl;
            return fragment;
        } else if (position == 1) {
            WebViewFragment fragment = WebViewFragment.newInstance();
            // The image URL is appended after imgurl: unchanged.
            String encodeUrl = "https://www.bing.com/images/search?&view=detailv2&iss=sbi&FORM=IRSBIQ&rtpu=https%3A%2F%2Fwww.bing.com%2Fimages%2Fdiscover%3FFORM%3DILPMFT&q=imgurl:" + imageUrl;
            fragment.urlSearch = encodeUrl;
            return fragment;
        } else if (position == 2) {
            WebViewFragment fragment = WebViewFragment.newInstance();
            String encodeUrl = String.format("https://www.google.com/searchbyimage?sbisrc=4chanx&image_url=%s&safe=off", imageUrl);
            Log.d("EEE", encodeUrl);
            fragment.urlSearch = encodeUrl;
            return fragment;
        } else if (position == 3) {
            WebViewFragment fragment = WebViewFragment.newInstance();
            String encodeUrl = String.format("https://www.google.com/searchbyimage?sbisrc=4chanx&image_url=%s&safe=off", imageUrl);
            Log.d("EEE", encodeUrl);
            fragment.urlSearch = encodeUrl;
            return fragment;
        } else {
            WebViewFragment fragment = WebViewFragment.newInstance();
            String encodeUrl = "https://lens.google.com/uploadbyurl?url=" + imageUrl;
            Log.d("EEE", encodeUrl);
            fragment.urlSearch = encodeUrl;
            return fragment;
        }
    }


    @Override
    public int getItemCount() {
        // ViewPager2 requests createFragment only for positions 0 to 3 because of this count.
        return 4;
    }
}
