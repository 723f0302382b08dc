/*
 * Dagger factory for the payment-choice view model whose only member, get, throws a
 * NullPointerException on every call and never yields an object.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose;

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
public final class ChooseOnlineOrderPaymentViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
