/*
 * Holds two empty Dagger modules, BindsModule and KeyModule, both installed in the
 * activity-retained component and tied to DocumentsViewModel; neither declares any binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DocumentsViewModel.class
)
public final class DocumentsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
