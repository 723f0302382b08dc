/*
 * Declares a Hilt entry point installed in the fragment component. The dialog's Hilt base class
 * casts its component to this interface and calls the single method to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BlockedOrganizationDialog.class
)
@GeneratedEntryPoint
public interface BlockedOrganizationDialog_GeneratedInjector {
  void injectBlockedOrganizationDialog(BlockedOrganizationDialog blockedOrganizationDialog);
}
