/*
 * Supplies the key module's value as Boolean.TRUE on every get call. The holder's static
 * initializer builds one factory instance when the holder class is first initialized and keeps no
 * reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmCalretecDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ConfirmCalretecDeleteViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
