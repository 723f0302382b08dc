package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface CreateOrganizationFragment_GeneratedInjector {
  /**
   * Called with the fragment itself, once, on its first attach.
   */
  void injectCreateOrganizationFragment(CreateOrganizationFragment createOrganizationFragment);
}
