package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the modules for ValvotraOrderRefundViewModel. BindsModule is installed in the view-model
 * component, and KeyModule in the activity-retained component.
 */
@OriginatingElement(
    topLevelClass = ValvotraOrderRefundViewModel.class
)
public final class ValvotraOrderRefundViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
