/*
 * Hosts a WebView that loads the page named by urlSearch and shows a progress bar until the page
 * finishes or an error is reported. When no WebView package is found, or building the view throws,
 * it shows a fallback layout with a toast instead. The attached context becomes the image-download
 * listener only if it implements that interface, and the listener is cleared on detach. When a
 * listener is present, a long press on an image opens a one-item menu that passes an http image
 * URL to it. urlSearch must be set before the view is created, since initialize reads it once.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.FragmentWebviewBinding;

import listener.ImageDownloadListener;

public class WebViewFragment extends Fragment {
    /**
     * Null until onCreateView inflates the normal layout, and stays null on the fallback path,
     * which is why canGoBack and goBack check it.
     */
    private FragmentWebviewBinding binding;
    private ImageDownloadListener listener;
    /**
     * Read only once, in initialize, so changing it after the view exists does not reload the
     * page.
     */
    public String urlSearch = "";

    private void initialize() {
        binding.progressBar.setVisibility(View.VISIBLE);


        // These settings are applied before loadUrl, so the first load already runs with them.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(urlSearch);

        // This client replaces the plain one set above. Both callbacks hide the progress bar, so
        // it disappears whether the page finishes or an error is reported.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        // The long-press handler is registered only if a listener was attached before the view was
        // created. A listener attached later gets no handler.
        if (listener != null) {
            binding.webView.setOnLongClickListener(view -> {
                WebView webView = (WebView) view;
                WebView.HitTestResult hit = webView.getHitTestResult();

                // Only plain images and images inside links pass. Returning false for anything
                // else leaves the press to the WebView's normal handling.
                if (hit.getType() != WebView.HitTestResult.IMAGE_TYPE &&
                        hit.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) return false;

                String url = hit.getExtra();
                Log.d("CheckImageUrl", "initialize: " + url);
                String[] items = {getString(R.string.set_wallpaper)};
                new AlertDialog.Builder(requireContext()).setItems(items, (dialogInterface, i) -> {
                    switch (i) {
                        case 0:
                            // startsWith("http") accepts both http and https URLs. A null URL or
                            // any other scheme shows a toast instead.
                            if (url != null && url.startsWith("http")) {
                                listener.onDownloadImage(url);
                            } else {
                                Toast.makeText(requireContext(), getString(R.string.click_image_to_download), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }).show();
                return true;
            });
        }
    }

    // Kiểm tra WebView có sẵn không
    private boolean isWebViewAvailable(@NonNull Context context) {
        // Any Throwable yields false, not only exceptions, so a failing provider routes
        // onCreateView to the fallback view.
        try {
            return WebView.getCurrentWebViewPackage() != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public WebViewFragment() {    }

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    public static FragmentWebviewBinding getBinding(WebViewFragment fragment) {
        return fragment.binding;
    }

    /**
     * Returns false whenever the normal layout is not in place, for example on the fallback path.
     */
    public boolean canGoBack() {
        return binding != null && binding.webView != null && binding.webView.canGoBack();
    }

    public void goBack() {
        if (binding != null && binding.webView != null) {
            binding.webView.goBack();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, listener stays null and long presses on
        // images are ignored.
        if (context instanceof ImageDownloadListener) {
            listener = (ImageDownloadListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kiểm tra WebView trước khi inflate
        if (!isWebViewAvailable(requireContext())) {
            View fallbackView = inflater.inflate(R.layout.fragment_webview_fallback, container, false);
            Toast.makeText(requireContext(), getString(R.string.webview_not_available_toast), Toast.LENGTH_LONG).show();
            return fallbackView;
        }

        // These branches catch failures the package check misses, both while inflating the WebView
        // and from any step in initialize.
        try {
            // Inflate binding và khởi tạo WebView
            binding = FragmentWebviewBinding.inflate(inflater, container, false);
            initialize();
            return binding.getRoot();

        } catch (InflateException e) {
            // Lỗi khi inflate layout (WebView không sẵn sàng)
            View fallbackView = inflater.inflate(R.layout.fragment_webview_fallback, container, false);
            Toast.makeText(requireContext(), getString(R.string.webview_not_available_toast), Toast.LENGTH_LONG).show();
            return fallbackView;

        } catch (Throwable e) {
            // Các lỗi WebView khác trong quá trình khởi tạo
            View fallbackView = inflater.inflate(R.layout.fragment_webview_fallback, container, false);
            // Uses the generic error text, unlike the two unavailable-WebView paths above.
            Toast.makeText(requireContext(), getString(R.string.webview_error_generic), Toast.LENGTH_LONG).show();
            return fallbackView;
        }
    }
}
