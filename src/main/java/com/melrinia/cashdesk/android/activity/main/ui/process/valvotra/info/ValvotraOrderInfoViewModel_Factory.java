/*
 * Declares a Dagger Factory whose ScopeMetadata and QualifierMetadata annotations carry no values.
 * The class itself holds no providers and no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValvotraOrderInfoViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}
