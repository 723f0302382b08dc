/*
 * Holds two Hilt modules for ChooseBoxViewModel: KeyModule is installed in the activity-retained
 * component and BindsModule in the view-model component. Both are empty here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * A compile-time generated Module for ChooseBoxViewModel.
 */
@OriginatingElement(
    topLevelClass = ChooseBoxViewModel.class
)
public final class ChooseBoxViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
