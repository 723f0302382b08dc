/*
 * Implements Dagger's Factory contract for DropLoyaltyFromOrderViewModel through one get method,
 * with no constructor arguments and no stored dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty;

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
public final class DropLoyaltyFromOrderViewModel_Factory implements Factory<DropLoyaltyFromOrderViewModel> {
  @Override
  public final DropLoyaltyFromOrderViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
