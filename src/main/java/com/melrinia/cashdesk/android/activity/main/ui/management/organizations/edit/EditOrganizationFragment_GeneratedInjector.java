/*
 * Hilt entry point in the fragment component; Hilt_EditOrganizationFragment casts its component to
 * it in onAttach and calls the single method once to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditOrganizationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditOrganizationFragment_GeneratedInjector {
  void injectEditOrganizationFragment(EditOrganizationFragment editOrganizationFragment);
}
