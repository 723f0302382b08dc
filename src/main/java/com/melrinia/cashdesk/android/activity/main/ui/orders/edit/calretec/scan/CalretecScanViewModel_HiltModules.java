package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Hilt modules tied to CalretecScanViewModel. Neither declares any binding
 * here.
 */
@OriginatingElement
public final class CalretecScanViewModel_HiltModules {

  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
