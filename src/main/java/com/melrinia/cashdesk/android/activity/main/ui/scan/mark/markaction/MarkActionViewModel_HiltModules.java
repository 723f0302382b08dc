/*
 * Groups two Hilt modules keyed to MarkActionViewModel: KeyModule is installed in
 * SingletonComponent and BindsModule in ViewModelComponent, and neither declares any bindings
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarkActionViewModel.class
)
public final class MarkActionViewModel_HiltModules {
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
