/*
 * Groups the Hilt modules for SelectOrganizationViewModel: one installed in ViewModelComponent,
 * one in ActivityRetainedComponent. Neither module shown declares any binding.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectOrganizationViewModel.class
)
public final class SelectOrganizationViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  /**
   * Empty body: it installs no provider into the activity-retained component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
