package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty, so neither declares any binding methods.
 */
@OriginatingElement(
    topLevelClass = CreateTradeObjectViewModel.class
)
public final class CreateTradeObjectViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
