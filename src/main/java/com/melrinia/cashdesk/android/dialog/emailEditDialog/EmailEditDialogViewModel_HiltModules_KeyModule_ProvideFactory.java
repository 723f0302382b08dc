/*
 * Dagger Factory for the email edit view model's key module, with a get that returns Boolean.TRUE
 * on every call. The nested InstanceHolder constructs one instance in its static initializer.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog;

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
public final class EmailEditDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EmailEditDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
