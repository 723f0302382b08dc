/*
 * Dagger factory for a key-set entry: get always returns Boolean.TRUE, a marker value where only
 * the map key counts, and InstanceHolder keeps one shared instance that Java creates when the
 * holder class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmAcceptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final ConfirmAcceptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmAcceptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
