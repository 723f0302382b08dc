/*
 * Groups two Dagger modules for MixedRetailPaymentViewModel: KeyModule, installed in
 * ActivityRetainedComponent, and BindsModule, installed in ViewModelComponent. Neither module
 * declares any members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MixedRetailPaymentViewModel.class)
public final class MixedRetailPaymentViewModel_HiltModules {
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
