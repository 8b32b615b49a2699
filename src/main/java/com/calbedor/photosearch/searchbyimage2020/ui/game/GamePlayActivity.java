/*
 * Full-screen activity that plays an H5 game in a WebView, taking the URL from the "h5game" intent
 * extra. H5AdsWebViewClient is installed as the view's client with a plain WebViewClient as its
 * delegate. The back button finishes the activity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galtano.bqsdk.databinding.BgsdkActivityGamePlayBinding;
import com.google.android.gms.ads.h5.H5AdsWebViewClient;

public class GamePlayActivity extends AppCompatActivity {
    private BgsdkActivityGamePlayBinding binding;

    private void handleButton() {
        binding.backButton.setOnClickListener(view -> finish());
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // H5GameActivity sets this extra when a game is tapped. A missing extra gives null.
            String url = intent.getStringExtra("h5game");
            binding.webView.loadUrl(url);
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        H5AdsWebViewClient h5AdsWebViewClient = new H5AdsWebViewClient(this, binding.webView);

        binding.webView.setWebViewClient(h5AdsWebViewClient);
        h5AdsWebViewClient.setDelegateWebViewClient(new WebViewClient());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BgsdkActivityGamePlayBinding.inflate(getLayoutInflater());
        // The title and fullscreen flags are set before setContentView, which Android requires for
        // requestWindowFeature.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(binding.getRoot());

        initView();
        handleButton();
    }
}
