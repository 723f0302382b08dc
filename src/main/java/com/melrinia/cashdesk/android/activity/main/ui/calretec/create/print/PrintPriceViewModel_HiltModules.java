/*
 * Groups two empty Dagger modules, each placed in a Hilt component through @InstallIn, and
 * @OriginatingElement links the holder to PrintPriceViewModel. Neither module declares a binding,
 * so neither adds anything to its component's graph.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PrintPriceViewModel.class
)
public final class PrintPriceViewModel_HiltModules {
  /**
   * BindsModule is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
