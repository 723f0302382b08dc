/*
 * Entry point installed in FragmentComponent; Hilt_EmployeesFragment casts its component to this
 * interface and calls injectEmployeesFragment while the fragment is attaching.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmployeesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmployeesFragment_GeneratedInjector {
  void injectEmployeesFragment(EmployeesFragment employeesFragment);
}
