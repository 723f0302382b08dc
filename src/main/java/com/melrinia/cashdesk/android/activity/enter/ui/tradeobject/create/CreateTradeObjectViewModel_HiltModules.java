/*
 * Groups two empty Dagger modules tied to CreateTradeObjectViewModel. BindsModule is installed in
 * the ViewModelComponent and KeyModule in the ActivityRetainedComponent; as written, neither adds
 * any binding.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CreateTradeObjectViewModel.class
)
public final class CreateTradeObjectViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
