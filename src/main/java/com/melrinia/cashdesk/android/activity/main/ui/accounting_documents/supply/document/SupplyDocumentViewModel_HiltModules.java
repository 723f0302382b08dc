package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SupplyDocumentViewModel.class
)
public final class SupplyDocumentViewModel_HiltModules {

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
