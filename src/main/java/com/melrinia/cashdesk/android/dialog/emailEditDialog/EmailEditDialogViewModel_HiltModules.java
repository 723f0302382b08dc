/*
 * Groups the Hilt modules linked to EmailEditDialogViewModel. BindsModule is installed in
 * ActivityRetainedComponent and KeyModule in SingletonComponent, and neither nested class declares
 * members.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EmailEditDialogViewModel.class
)
public final class EmailEditDialogViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
