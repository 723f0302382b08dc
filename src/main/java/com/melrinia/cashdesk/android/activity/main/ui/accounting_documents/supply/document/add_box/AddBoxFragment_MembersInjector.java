/*
 * Implements Dagger's members injector for the add-box fragment; injectMembers sets nothing, so
 * calling it at any point leaves the fragment instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddBoxFragment_MembersInjector implements MembersInjector<AddBoxFragment> {
  @Override
  public void injectMembers(AddBoxFragment instance) {
    // Nothing to inject.
  }
}
