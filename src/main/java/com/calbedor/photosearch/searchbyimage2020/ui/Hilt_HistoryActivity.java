/*
 * Injects the history activity's dependencies through a component manager created lazily. A
 * context-available listener, added by the constructor, calls inject(), which casts the component
 * to HistoryActivityInjector and hands it this activity. onCreate fetches a SavedStateHandleHolder
 * from the same manager, giving it the default view model creation extras when its check passes,
 * and onDestroy calls into the holder again.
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

abstract class Hilt_HistoryActivity extends BaseActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject() call so later context-available events don't inject twice.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the manager once: volatile plus a second null check under componentManagerLock keep
   * concurrent first calls from building two.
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
   * Overridable; called by componentManager() at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((HistoryActivityInjector) generatedComponent()).inject(UnsafeCasts.a(this));
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public Hilt_HistoryActivity() {
    _initHiltInternal();
  }


}
