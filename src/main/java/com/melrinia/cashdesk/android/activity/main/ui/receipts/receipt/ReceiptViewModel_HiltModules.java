/*
 * Groups two Dagger modules for the receipt view model: an abstract one installed in
 * ViewModelComponent and a final one installed in ActivityRetainedComponent, neither with members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReceiptViewModel.class
)
public final class ReceiptViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
