/*
 * Groups the Hilt modules for the delete view model: an abstract binds module installed in the
 * view model component, and a key module installed in the activity-retained component. Neither
 * module declares any bindings here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConfirmCalretecDeleteViewModel.class
)
public final class ConfirmCalretecDeleteViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
  }
}
