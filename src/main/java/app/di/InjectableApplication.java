/*
 * Base Application that owns the app-wide Dagger component and injects the concrete App into
 * itself. The component is built by a supplier handed to ApplicationComponentManager, with an
 * ApplicationContextModule wrapping this application. componentManager() returns that manager, and
 * generatedComponent() returns the component it holds. onCreate performs the injection once,
 * before calling super.onCreate().
 */
package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.melrinia.cashdesk.android.App;
import com.melrinia.cashdesk.android.App_GeneratedInjector;
import com.melrinia.cashdesk.android.DaggerApp_HiltComponents_SingletonC;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Existing Application class to extend is:
 * androidx.multidex.MultiDexApplication
 */
public abstract class InjectableApplication extends MultiDexApplication
  implements GeneratedComponentManagerHolder {
  /**
   * Set to true before injectApp runs, so a repeated onCreate call on the same instance skips
   * injection.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(InjectableApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // This cast throws ClassCastException if the component does not implement App_GeneratedInjector.
      // Приведение проверяет, что приложение является App
      ((App_GeneratedInjector) componentManager.generatedComponent()).injectApp((App) this);
    }
    super.onCreate();
  }
}
