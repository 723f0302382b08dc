/*
 * Dagger MembersInjector for SupplyBoxFragment. Its injectMembers assigns nothing, so calling it
 * with any instance, including null, leaves that instance unchanged and cannot throw.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupplyBoxFragment_MembersInjector implements MembersInjector<SupplyBoxFragment> {
  @Override
  public void injectMembers(SupplyBoxFragment instance) {
    // No members to inject.
  }
}
