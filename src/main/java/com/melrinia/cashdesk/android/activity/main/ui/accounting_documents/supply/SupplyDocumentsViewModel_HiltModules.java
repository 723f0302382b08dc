/*
 * Two Hilt modules tied to SupplyDocumentsViewModel by OriginatingElement: an abstract one in the
 * activity-retained component and a final one in the singleton component, each with no bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SupplyDocumentsViewModel.class
)
public final class SupplyDocumentsViewModel_HiltModules {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}
