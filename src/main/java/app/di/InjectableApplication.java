package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.melrinia.cashdesk.android.App;

/**
 * Existing Application class to extend is:
 * androidx.multidex.MultiDexApplication
 */
public abstract class InjectableApplication extends MultiDexApplication
  implements ke.b_2 {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {
      });

  @Override
  public final Object b() {
    return componentManager.b();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag limits injection to the first onCreate call on this instance.
    if (!injected) {
      injected = true;
      // This cast throws ClassCastException if the component does not implement AppInjector.
      AppInjector injector = (AppInjector) componentManager.b();
      // Приведение проверяет, что приложение является App
      App app = (App) this;
      injector.injectApp();
    }
    // injectApp runs before super.onCreate, so the superclass startup work happens after
    // injection.
    super.onCreate();
  }
}
