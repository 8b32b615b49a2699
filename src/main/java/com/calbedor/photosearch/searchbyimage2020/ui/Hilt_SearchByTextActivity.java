/*
 * Hands the search-by-text activity to its component once the activity has a context, using a
 * component manager built on first use. The constructor registers a listener that calls inject(),
 * which casts the component to SearchByTextCallback and calls its onActivityReady with this
 * activity. onCreate takes a SavedStateHandleHolder from the same manager and gives it the default
 * view model creation extras when its check passes; onDestroy calls the holder again.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import u3.DefaultViewModelFactories;

import v3.ActivityComponentManager;
import v3.SavedStateHandleHolder;

import x3.GeneratedComponentManager;
import x3.UnsafeCasts;

abstract class Hilt_SearchByTextActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Ensures onActivityReady is reached only on the first inject() call, even if the listener
     * fires again.
     */
    private boolean injected = false;

    public Hilt_SearchByTextActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.b()) {
            savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The second null check inside the lock keeps concurrent first callers from creating two
     * managers; volatile makes the stored one visible across threads.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; componentManager() invokes it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // x3.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchByTextCallback) generatedComponent()).onActivityReady(UnsafeCasts.a(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed before onCreate assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
