/*
 * Hilt entry point installed in FragmentComponent; Hilt_AddEmployeeFragment casts its component to
 * this interface to inject the fragment on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddEmployeeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddEmployeeFragment_GeneratedInjector {
  void injectAddEmployeeFragment(AddEmployeeFragment addEmployeeFragment);
}
