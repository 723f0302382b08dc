/*
 * Holds two Hilt modules for RemoveEmployeeViewModel: BindsModule in ViewModelComponent and
 * KeyModule in ActivityRetainedComponent. Their bodies are empty, so they declare no bindings
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RemoveEmployeeViewModel.class
)
public final class RemoveEmployeeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
