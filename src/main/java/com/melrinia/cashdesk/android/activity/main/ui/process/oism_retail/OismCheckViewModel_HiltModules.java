/*
 * Holds two empty Hilt modules tied by the originating-element annotation to OismCheckViewModel,
 * one scoped to ViewModels and one to the application.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = OismCheckViewModel.class
)
public final class OismCheckViewModel_HiltModules {
  /**
   * Declares no bindings, so installing it adds nothing to the ViewModel component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
