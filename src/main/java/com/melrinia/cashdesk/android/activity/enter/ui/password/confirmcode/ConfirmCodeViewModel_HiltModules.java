/*
 * Holds the Hilt modules for ConfirmCodeViewModel: a key module in the activity-retained component
 * and a binds module in the view model component.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConfirmCodeViewModel.class
)
public final class ConfirmCodeViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent. It has no members.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public final static class KeyModule {
  }

  /**
   * Abstract and without members. It is installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
