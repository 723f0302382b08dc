/*
 * Dagger Factory tied to RemoveEmployeeViewModel by its name and carrying Dagger's scope and
 * qualifier metadata; a component obtains instances through its single get() method.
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
public final class RemoveEmployeeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
