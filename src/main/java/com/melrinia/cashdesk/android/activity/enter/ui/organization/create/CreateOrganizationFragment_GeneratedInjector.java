/*
 * Declares a Hilt entry point installed in the fragment component. The fragment's Hilt base class
 * casts its component to this interface and calls its single method to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreateOrganizationFragment.class
)
@GeneratedEntryPoint
public interface CreateOrganizationFragment_GeneratedInjector {
  void injectCreateOrganizationFragment(CreateOrganizationFragment createOrganizationFragment);
}
