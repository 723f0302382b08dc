package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class RetailPaymentViewModel_HiltModules {
  /**
   * Both module bodies are empty and contribute no bindings of their own.
   */
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
