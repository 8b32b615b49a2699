/*
 * Supplies the search-by-image activity's dependencies from a component manager created on first
 * use. The constructor registers a context-available listener that calls inject(), which casts the
 * component to SearchByImageActivityInjector and passes it this activity. onCreate then takes a
 * SavedStateHandleHolder from the same manager, giving it the default view model creation extras
 * when its check passes, and onDestroy calls back into the holder.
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

abstract class Hilt_SearchByImageActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flips to true on the first inject() call, so the injector never runs twice for one activity.
     */
    private boolean injected = false;

    public Hilt_SearchByImageActivity() {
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
     * Double-checked lazy creation: checking again under componentManagerLock stops two threads
     * that both saw null from each building a manager, and volatile publishes the result.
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
     * Overridable; componentManager() calls it at most once per instance.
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
            ((SearchByImageActivityInjector) generatedComponent()).inject(UnsafeCasts.a(this));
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
        // Null when the activity is destroyed before onCreate set up the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
