/*
 * Dagger MembersInjector for ReceiptsRetailFragment; injectMembers has an empty body, so calling
 * it leaves the fragment untouched and sets no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail;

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
public final class ReceiptsRetailFragment_MembersInjector implements
    MembersInjector<ReceiptsRetailFragment> {
  @Override
  public void injectMembers(ReceiptsRetailFragment instance) {
  }
}
