/*
 * Dagger members injector for EmployeesFragment; injectMembers assigns nothing, so the instance is
 * left exactly as it was passed in.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EmployeesFragment_MembersInjector implements 
    MembersInjector<EmployeesFragment> {
  @Override
  public void injectMembers(EmployeesFragment instance) {
  }
}
