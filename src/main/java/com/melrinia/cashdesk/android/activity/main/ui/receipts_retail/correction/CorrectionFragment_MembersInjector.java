/*
 * Dagger MembersInjector for CorrectionFragment; injectMembers has an empty body, so calling it
 * leaves the fragment untouched and sets no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CorrectionFragment_MembersInjector implements MembersInjector<CorrectionFragment> {
  @Override
  public void injectMembers(CorrectionFragment instance) {
  }
}
