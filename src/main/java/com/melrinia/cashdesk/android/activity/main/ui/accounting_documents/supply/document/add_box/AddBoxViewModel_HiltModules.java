/*
 * Groups two Hilt modules tied to the add-box view model: BindsModule is installed in the view
 * model component and KeyModule in the singleton component, and neither declares any binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AddBoxViewModel.class
)
public final class AddBoxViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
