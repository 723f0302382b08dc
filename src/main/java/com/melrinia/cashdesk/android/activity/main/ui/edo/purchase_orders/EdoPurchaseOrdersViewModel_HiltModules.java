/*
 * Holds two Dagger modules for the purchase orders view model, both installed in Hilt's
 * ViewModelComponent. KeyModule is final, and BindsModule is abstract so it cannot be
 * instantiated; neither declares members here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EdoPurchaseOrdersViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "nullness:argument.type.incompatible"
})
public final class EdoPurchaseOrdersViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
