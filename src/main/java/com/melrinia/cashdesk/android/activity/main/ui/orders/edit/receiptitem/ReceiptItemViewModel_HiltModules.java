/*
 * Groups two empty Dagger modules tied to ReceiptItemViewModel, one installed in the ViewModel
 * component and one in the activity-retained component; neither declares bindings in this code.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReceiptItemViewModel.class
)
public final class ReceiptItemViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
