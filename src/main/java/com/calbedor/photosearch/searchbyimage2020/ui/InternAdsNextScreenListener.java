/*
 * Holds a prepared intent and starts it from the compress listener's activity only when
 * onNextScreen fires, so opening that screen waits for the handInternFragment flow to finish.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;

import com.galtano.bqsdk.interfaces.OnInternAdsListener;

public class InternAdsNextScreenListener implements OnInternAdsListener {
    public final ImageCompressListener imageListener;
    public final Intent intent;

    public InternAdsNextScreenListener(ImageCompressListener imageListener, Intent intent) {
        this.imageListener = imageListener;
        this.intent = intent;
    }

    @Override
    public void onNextScreen() {
        imageListener.activity.startActivity(intent);
    }
}
