/*
 * Injects the main activity's dependencies once it has a context, using a component manager that
 * is built lazily and then shared. The constructor adds a listener that runs inject(), which casts
 * the component to MainActivityInjector and passes this activity. onCreate obtains a
 * SavedStateHandleHolder from the same manager and hands it the default view model creation extras
 * when its check passes; onDestroy calls the holder again if it was set.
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

abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject() so the injector runs only on its first call, however often the listener
     * fires.
     */
    private boolean injected = false;

    public Hilt_MainActivity() {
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
     * The second null test inside the lock keeps two threads that both saw null from creating
     * separate managers; volatile makes the assigned one visible to other threads.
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
            ((MainActivityInjector) generatedComponent()).inject(UnsafeCasts.a(this));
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
        // The holder is null if the activity is destroyed before onCreate assigned it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
