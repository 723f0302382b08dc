/*
 * Implements Dagger's MembersInjector for InventoryFragment, but injectMembers has an empty body,
 * so calling it leaves the fragment's fields unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  @Override
  public void injectMembers(InventoryFragment instance) {
  }
}
