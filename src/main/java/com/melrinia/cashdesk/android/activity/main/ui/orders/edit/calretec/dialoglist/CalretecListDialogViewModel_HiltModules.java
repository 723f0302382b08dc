/*
 * Holds the list view model's Hilt modules: a binds module for the view model component and a key
 * module for the activity-retained component, both declaring no bindings here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CalretecListDialogViewModel.class
)
public final class CalretecListDialogViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
  }
}
