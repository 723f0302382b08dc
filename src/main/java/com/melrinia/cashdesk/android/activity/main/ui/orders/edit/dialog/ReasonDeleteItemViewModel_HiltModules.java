package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty and declare no bindings of their own.
 */
@OriginatingElement
public final class ReasonDeleteItemViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
