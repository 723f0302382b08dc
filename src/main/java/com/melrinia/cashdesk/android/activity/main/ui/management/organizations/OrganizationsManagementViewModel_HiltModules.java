/*
 * Groups the two Hilt modules tied to OrganizationsManagementViewModel: BindsModule goes in the
 * activity-retained component and KeyModule in the singleton component. Both bodies are empty, so
 * neither declares a binding itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = OrganizationsManagementViewModel.class
)
public final class OrganizationsManagementViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
