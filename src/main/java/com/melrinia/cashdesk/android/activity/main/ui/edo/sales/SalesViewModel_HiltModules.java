/*
 * Holds two Dagger modules for the sales view model, each installed in Hilt's ViewModelComponent.
 * KeyModule is final and BindsModule abstract, and neither declares members as shown.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SalesViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "nullness:argument.type.incompatible"
})
public final class SalesViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
