/*
 * Groups two empty Dagger modules that name MainViewModel as their originating class: BindsModule,
 * installed in the singleton component, and KeyModule, installed in the view-model component;
 * neither declares a binding.
 */
package com.melrinia.cashdesk.android.activity.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
