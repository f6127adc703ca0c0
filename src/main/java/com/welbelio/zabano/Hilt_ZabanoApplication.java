package com.welbelio.zabano;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ZabanoApplication that Hilt's Gradle plugin would put in place: it owns the
 * singleton component, built on first use from this application, and injects the application in
 * onCreate before anything else runs.
 */
public abstract class Hilt_ZabanoApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against injecting twice if hiltInternalInject is called again, for example from a
   * subclass.
   */
  private boolean injected = false;

  /**
   * The application is given as the context module, so the component's application Context is this
   * instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerZabanoApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ZabanoApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are set before any onCreate logic
    // runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before injecting, so a call made during injection returns without injecting a second
      // time.
      injected = true;
      ((ZabanoApplication_GeneratedInjector) generatedComponent()).injectZabanoApplication(UnsafeCasts.<ZabanoApplication>unsafeCast(this));
    }
  }
}
