/*
 * Groups two Dagger modules for CorrectionViewModel: BindsModule is installed in the view model
 * component and KeyModule in the activity-retained component. Neither module declares any binding
 * methods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CorrectionViewModel.class
)
public final class CorrectionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
