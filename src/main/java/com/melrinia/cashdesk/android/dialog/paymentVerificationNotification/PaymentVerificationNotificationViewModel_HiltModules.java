/*
 * Groups two empty Dagger modules for the view model class named in OriginatingElement:
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares any bindings.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PaymentVerificationNotificationViewModel.class
)
public final class PaymentVerificationNotificationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
