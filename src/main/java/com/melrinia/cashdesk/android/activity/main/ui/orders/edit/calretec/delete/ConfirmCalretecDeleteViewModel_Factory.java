/*
 * Dagger factory type for ConfirmCalretecDeleteViewModel; its empty qualifier and scope metadata
 * mark the view model binding as unqualified and unscoped.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmCalretecDeleteViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
