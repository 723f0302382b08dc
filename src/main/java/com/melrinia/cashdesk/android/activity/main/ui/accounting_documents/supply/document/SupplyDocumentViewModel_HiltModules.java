/*
 * Groups two Hilt modules for SupplyDocumentViewModel: BindsModule is installed in the view-model
 * component and KeyModule in the activity-retained component. Neither declares any binding method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SupplyDocumentViewModel.class
)
public final class SupplyDocumentViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
