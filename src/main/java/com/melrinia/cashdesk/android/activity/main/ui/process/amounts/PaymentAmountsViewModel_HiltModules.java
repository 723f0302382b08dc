/*
 * Groups the Hilt modules tied to PaymentAmountsViewModel. BindsModule is installed in
 * ViewModelComponent. KeyModule is installed in the singleton, activity-retained, activity and
 * view-model components. Both module bodies are empty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PaymentAmountsViewModel.class
)
public final class PaymentAmountsViewModel_HiltModules {

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn({
      SingletonComponent.class,
      ActivityRetainedComponent.class,
      ActivityComponent.class,
      ViewModelComponent.class
  })
  @dagger.Module
  public static final class KeyModule {
  }
}
