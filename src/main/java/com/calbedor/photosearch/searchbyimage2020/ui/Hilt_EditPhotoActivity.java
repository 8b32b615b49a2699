/*
 * Supplies the edit-photo activity's dependencies through a component manager built on first use.
 * The constructor registers a listener that calls inject() once the activity has a context, and
 * inject() casts the component to EditPhotoActivityInjector and passes it this activity. onCreate
 * then takes a SavedStateHandleHolder from the same manager and, when its check passes, gives it
 * the default view model creation extras; onDestroy calls back into that holder.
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

abstract class Hilt_EditPhotoActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Makes inject() a no-op after its first call, so repeated context-available events inject
     * only once.
     */
    private boolean injected = false;

    public Hilt_EditPhotoActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.b()) {
            savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from building two managers, and volatile publishes the finished one.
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
            ((EditPhotoActivityInjector) generatedComponent()).inject(UnsafeCasts.a(this));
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
