/*
 * Holds two Dagger modules for the view model: BindsModule, installed in ViewModelComponent, and
 * KeyModule, installed in ActivityRetainedComponent. Both are empty, so they declare no bindings
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RemoveMarkCodesViewModel.class
)
public final class RemoveMarkCodesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
