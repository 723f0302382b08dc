/*
 * Dagger members injector for SupplyDocumentFragment; injectMembers sets nothing on the given
 * instance and leaves it unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SupplyDocumentFragment_MembersInjector implements MembersInjector<SupplyDocumentFragment> {
  @Override
  public void injectMembers(SupplyDocumentFragment instance) {
  }
}
