/*
 * Dagger Factory type associated with EmployeesViewModel; it has no fields or constructor and
 * carries only the scope and qualifier metadata annotations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployeesViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
