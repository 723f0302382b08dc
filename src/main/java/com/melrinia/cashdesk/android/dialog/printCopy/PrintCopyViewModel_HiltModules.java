/*
 * Groups two Dagger modules for PrintCopyViewModel: BindsModule in ViewModelComponent and
 * KeyModule in ActivityRetainedComponent. Both are empty, so neither contributes any binding.
 */
package com.melrinia.cashdesk.android.dialog.printCopy;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PrintCopyViewModel.class
)
public final class PrintCopyViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
