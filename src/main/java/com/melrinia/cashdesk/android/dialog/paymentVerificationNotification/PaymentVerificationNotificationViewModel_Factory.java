/*
 * Raw Dagger Factory, with unchecked and rawtype warnings suppressed, that holds no fields or
 * dependencies; its one member overrides get().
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
    "rawtypes"
})
public final class PaymentVerificationNotificationViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
