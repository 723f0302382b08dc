/*
 * Dagger Factory matching the KeyModule of RemoveEmployeeViewModel; get() always returns
 * Boolean.TRUE, and the nested InstanceHolder builds one factory in its static initializer when
 * that class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoveEmployeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RemoveEmployeeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
