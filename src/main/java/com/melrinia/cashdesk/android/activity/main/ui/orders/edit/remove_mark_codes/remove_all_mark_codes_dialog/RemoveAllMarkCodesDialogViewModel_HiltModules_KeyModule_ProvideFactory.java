/*
 * Dagger Factory for the dialog view model's key module; get returns the shared Boolean.TRUE
 * constant on every call. InstanceHolder's static block creates one instance and discards it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveAllMarkCodesDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RemoveAllMarkCodesDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
