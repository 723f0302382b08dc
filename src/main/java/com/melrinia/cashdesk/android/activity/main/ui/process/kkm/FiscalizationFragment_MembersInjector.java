/*
 * Dagger MembersInjector for FiscalizationFragment whose injectMembers body is empty, so calling
 * it assigns nothing on the instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiscalizationFragment_MembersInjector implements MembersInjector<FiscalizationFragment> {
  // Returns without touching the instance, whatever state the fragment is in.
  @Override
  public void injectMembers(FiscalizationFragment instance) {
  }
}
