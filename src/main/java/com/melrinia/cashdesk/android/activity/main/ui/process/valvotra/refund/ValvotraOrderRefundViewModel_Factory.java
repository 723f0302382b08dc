/*
 * Dagger Factory for ValvotraOrderRefundViewModel. get is the Factory method Dagger calls for an
 * instance, and the annotations above carry its scope and qualifier metadata.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ValvotraOrderRefundViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
