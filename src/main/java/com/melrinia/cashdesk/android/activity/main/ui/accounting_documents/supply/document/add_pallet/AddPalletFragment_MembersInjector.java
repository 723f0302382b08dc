/*
 * Dagger members injector for the add-pallet fragment; its injectMembers accepts the fragment
 * instance and sets no fields on it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddPalletFragment_MembersInjector implements MembersInjector<AddPalletFragment> {
  @Override
  public void injectMembers(AddPalletFragment instance) {
  }
}
