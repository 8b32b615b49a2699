package com.calbedor.photosearch.searchbyimage2020.ui.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityWebViewBinding;

/**
 * Shows the page of the "extra_url" extra under the "extra_title" header (privacy policy, terms).
 * A failed load shows the no-internet panel, whose Retry loads the page again.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra(EXTRA_URL);
        binding.tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.GONE);
                    binding.layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnRetry.setOnClickListener(v -> {
            binding.layoutNoInternet.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.reload();
        });
        binding.cardBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.btnBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Back steps through the page's own history first, then closes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });

        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
