/*
 * Base activity that lazily builds one ActivityComponentManager per instance and routes component
 * lookup, the default ViewModel factory and ViewModel creation extras through it. The constructor
 * registers an InjectionContextListener, onCreate fetches the ViewModel component from the
 * manager, and onDestroy clears that component's extras.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.text;

import viewmodel.ViewModelComponent;

import inject.InjectionContextListener;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity;

import factory.HiltViewModelFactory;

import managers.ActivityComponentManager;

import components.GeneratedComponentManager;

public abstract class Hilt_TextRecognizeActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TextRecognizeActivity() {
        addOnContextAvailableListener(new InjectionContextListener(this, 2));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the inner check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate so the activity is initialized before its default extras are
        // taken.
        viewModelComponent = getComponentManager().getViewModelComponent();
        if (viewModelComponent.needsCreationExtras()) {
            viewModelComponent.setCreationExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached the assignment; nulling the extras drops the reference
        // once the activity is destroyed.
        if (viewModelComponent != null) {
            viewModelComponent.creationExtras = null;
        }
    }

    public ViewModelComponent viewModelComponent;
}
