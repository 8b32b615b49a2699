package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;

/**
 * Base of the old subscription screens: the two ways out of a paywall.
 */
public class BaseSubActivity extends BaseActivity {

    /** Leaves the paywall for the main screen. */
    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** Closes the paywall, back to the screen under it. */
    public void exitPage() {
        finish();
    }
}
