package com.galtano.bqsdk.interfaces;

/**
 * Where the splash routing sends the user next; the host app opens the screens.
 */
public interface OnActionSplash {
    void onNextScreen();

    void showLanguageChoose();

    void showOnboarding();

    void onBilling();
}
