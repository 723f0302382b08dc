package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class ConfirmCodeViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public final static class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
