/*
 * Holds two Hilt modules tied by @OriginatingElement to CheckPassportDialogViewModel: one
 * installed in the activity-retained component and one in the view-model component; neither
 * declares bindings here.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CheckPassportDialogViewModel.class
)
public final class CheckPassportDialogViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
