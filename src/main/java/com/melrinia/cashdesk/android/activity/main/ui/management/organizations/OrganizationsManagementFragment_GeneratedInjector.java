/*
 * Hilt entry point in the fragment component; the base fragment casts its component to this
 * interface and calls the single method from onAttach to fill the fragment's injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrganizationsManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrganizationsManagementFragment_GeneratedInjector {
  void injectOrganizationsManagementFragment(OrganizationsManagementFragment organizationsManagementFragment);
}
