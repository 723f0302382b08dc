/*
 * Entry point installed in FragmentComponent; Hilt_ManagementFragment casts its component to this
 * interface and calls injectManagementFragment from onAttach to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManagementFragment_GeneratedInjector {
  void injectManagementFragment(ManagementFragment managementFragment);
}
