package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty and contribute no bindings of their own.
 */
@OriginatingElement
public final class EditOnlineOrderViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
