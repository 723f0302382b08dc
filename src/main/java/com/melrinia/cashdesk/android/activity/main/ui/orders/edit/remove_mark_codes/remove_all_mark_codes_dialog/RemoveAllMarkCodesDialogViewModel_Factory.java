/*
 * Dagger Factory that builds a new RemoveAllMarkCodesDialogViewModel with its no-argument
 * constructor on each get call, so this factory never shares instances. InstanceHolder just
 * constructs one factory statically.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveAllMarkCodesDialogViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new RemoveAllMarkCodesDialogViewModel();
  }

  public static final class InstanceHolder {
    static {
      new RemoveAllMarkCodesDialogViewModel_Factory();
    }
  }
}
