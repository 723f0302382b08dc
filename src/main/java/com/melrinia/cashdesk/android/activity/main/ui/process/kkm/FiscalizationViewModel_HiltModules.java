/*
 * Holds two Dagger modules for FiscalizationViewModel: KeyModule, installed in
 * ActivityRetainedComponent, and BindsModule, installed in ViewModelComponent. Neither module
 * declares any members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = FiscalizationViewModel.class)
public final class FiscalizationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}
