/*
 * Groups two Dagger modules linked to GiveOnlineOrderViewModel through OriginatingElement.
 * BindsModule sits in ViewModelComponent and KeyModule in ActivityRetainedComponent, and neither
 * declares a binding in its body.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GiveOnlineOrderViewModel.class
)
public final class GiveOnlineOrderViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
