/*
 * Base activity for the wallpaper search screen that handles injection and view-model setup. The
 * constructor registers a context-available listener, so inject runs when the activity gains its
 * context. inject casts the generated component to SearchByWallpaperComponent and passes it the
 * activity returned by d.a. A lazily built, lock-guarded component manager backs both
 * generatedComponent and the saved-state holder. That holder is set up in onCreate and released in
 * onDestroy.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity;

import v3.f_2;

import x3.b_2;
import x3.d;

public abstract class Hilt_SearchByWallpaperActivity extends BaseActivity implements b_2 {
    private volatile v3.a_2 componentManager;
    private f_2 savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures repeated context callbacks inject only once.
     */
    private boolean injected = false;

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SearchByWallpaperActivity.this.inject();
            }
        });
    }

    public Hilt_SearchByWallpaperActivity() {
        _initHiltInternal();
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.b()) {
            savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Called at most once, through componentManager. It is public, so a subclass can supply a
     * different manager.
     */
    public v3.a_2 createComponentManager() {
        return new v3.a_2(this);
    }

    public final v3.a_2 componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public b_2 generatedComponentManager() {
        return componentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u3.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SearchByWallpaperComponent) generatedComponent()).injectSearchByWallpaperActivity((SearchByWallpaperActivity) d.a(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. The holder's own check decides whether the default view-model
        // creation extras are handed to it.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
