/*
 * Factory whose get returns Boolean.TRUE on every call. InstanceHolder's static block constructs
 * one instance when the holder class is initialized and then discards the reference.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalretecListDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CalretecListDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
