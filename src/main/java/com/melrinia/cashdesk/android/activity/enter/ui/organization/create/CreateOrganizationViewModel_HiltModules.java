/*
 * Groups two Dagger modules for CreateOrganizationViewModel: BindsModule, installed in the
 * ViewModel component, and KeyModule, installed in the activity-retained component. Neither
 * declares a binding in its body.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CreateOrganizationViewModel.class
)
public final class CreateOrganizationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
