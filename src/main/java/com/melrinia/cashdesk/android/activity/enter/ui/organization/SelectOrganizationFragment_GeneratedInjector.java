/*
 * Declares the single injection entry point that the fragment component exposes;
 * Hilt_SelectOrganizationFragment casts its component to this type and calls it once on attach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectOrganizationFragment.class
)
public interface SelectOrganizationFragment_GeneratedInjector {
  void injectSelectOrganizationFragment(SelectOrganizationFragment selectOrganizationFragment);
}
