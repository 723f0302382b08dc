/*
 * Stateless Dagger Factory whose get() returns Boolean.TRUE on every call, so all callers receive
 * the same shared boxed value; InstanceHolder's static initializer constructs one instance when
 * that class loads.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentVerificationNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PaymentVerificationNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
