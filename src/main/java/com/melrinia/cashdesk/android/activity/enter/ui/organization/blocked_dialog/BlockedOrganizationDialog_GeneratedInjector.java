package com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface BlockedOrganizationDialog_GeneratedInjector {
  /**
   * Takes no argument. Hilt_BlockedOrganizationDialog calls it at most once, on the first attach.
   */
  void injectBlockedOrganizationDialog(BlockedOrganizationDialog blockedOrganizationDialog);
}
