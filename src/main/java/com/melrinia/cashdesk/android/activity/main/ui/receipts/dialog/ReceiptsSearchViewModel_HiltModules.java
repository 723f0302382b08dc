/*
 * Groups two Hilt modules tied to ReceiptsSearchViewModel: BindsModule, installed in the ViewModel
 * component, and KeyModule, installed in the singleton component. Both are empty here, so neither
 * adds a binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ReceiptsSearchViewModel.class
)
public final class ReceiptsSearchViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
