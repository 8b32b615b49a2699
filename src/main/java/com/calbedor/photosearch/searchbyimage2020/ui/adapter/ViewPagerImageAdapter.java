/*
 * Builds four ViewPager2 pages, each a WebViewFragment that runs a reverse image search on one
 * stored image URL. On every page, normalizeUrl first moves the file path onto a cache host. For
 * Bing, urlEncode then percent-encodes that result. createFragment picks the engine by position: 0
 * is Google Lens, 1 is Bing, 2 is Yandex and 3 is TinEye.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbedor.photosearch.searchbyimage2020.ui.fragment.WebViewFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ViewPagerImageAdapter extends FragmentStateAdapter {
    /**
     * Final, so every page of one adapter searches the same image.
     */
    private final String imageUrl;

    public ViewPagerImageAdapter(@NonNull Fragment fragment, @NonNull String url) {
        super(fragment);
        imageUrl = url;
    }

    public ViewPagerImageAdapter(@NonNull FragmentActivity fragmentActivity, @NonNull String url) {
        super(fragmentActivity);
        imageUrl = url;
    }

    public ViewPagerImageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, @NonNull String url) {
        super(fragmentManager, lifecycle);
        imageUrl = url;
    }

    private static String normalizeUrl(String originalUrl) {
        String normalizedUrl = "https://filescache.example/" + originalUrl.replace("http://api.example/api/file/cache/downloadFile/", "");
        Log.d("ViewPagerImageAdapter", "normalizedUrl = " + normalizedUrl);
        return normalizedUrl;
    }

    /**
     * Uses form encoding, so a space becomes + and : and / become %3A and %2F. The catch falls
     * back to returning the input unchanged.
     */
    private static String urlEncode(String url) {
        String encodedUrl = url;
        try {
            encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8");
        } catch (UnsupportedEncodingException ignored) { }
        return encodedUrl;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String encodeUrl;
        // Computed once per call, before any branch, so whichever engine is chosen gets the same
        // rewritten URL.
        String normalizedUrl = normalizeUrl(imageUrl);

        // Yandex search
        if (position == 2) {
            // Yandex gets the normalized URL without percent-encoding.
            encodeUrl = "https://yandex.com/images/touch/search?redircnt=1494035107.1&rpt=imageview&url=" + normalizedUrl;

            WebViewFragment fragment = WebViewFragment.newInstance();
            fragment.urlSearch = encodeUrl;

            return fragment;
        }

        // Bing search
        if (position == 1) {
            // The same encoded URL fills all three %s slots, which are q, id and mediaurl.
            encodeUrl = String.format("https://www.bing.com/images/search?view=detailv2&iss=sbi&form=SBIHMP&sbisrc=ImgDropper&q=imgurl:%s&idpbck=1&selectedindex=0&id=%s&ccid=1yuvJfuy&mediaurl=%s&exph=737&expw=800&vt=2&sim=11",
                    urlEncode(normalizedUrl), urlEncode(normalizedUrl), urlEncode(normalizedUrl)
            );

            WebViewFragment fragment = WebViewFragment.newInstance();
            fragment.urlSearch = encodeUrl;

            return fragment;
        }

        // TinEye search
        if (position != 0) {
            encodeUrl = "https://www.tineye.com/search/?url=" + normalizedUrl;

            WebViewFragment fragment = WebViewFragment.newInstance();
            fragment.urlSearch = encodeUrl;

            return fragment;
        }

        // Google upload
        encodeUrl = "https://lens.google.com/uploadbyurl?url=" + normalizedUrl;

        WebViewFragment fragment = WebViewFragment.newInstance();
        fragment.urlSearch = encodeUrl;

        return fragment;
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
