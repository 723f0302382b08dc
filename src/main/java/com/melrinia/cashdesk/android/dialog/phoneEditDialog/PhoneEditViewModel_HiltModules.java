/*
 * Holds two member-free Dagger modules tied to PhoneEditViewModel: BindsModule for
 * ViewModelComponent and KeyModule for SingletonComponent. Neither declares any bindings.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PhoneEditViewModel.class
)
public final class PhoneEditViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
