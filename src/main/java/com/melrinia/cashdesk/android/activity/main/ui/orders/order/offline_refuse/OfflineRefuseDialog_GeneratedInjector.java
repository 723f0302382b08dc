/*
 * Entry point installed in FragmentComponent for injecting OfflineRefuseDialog. Its base dialog
 * casts the component to this type on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OfflineRefuseDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OfflineRefuseDialog_GeneratedInjector {
  /**
   * Runs at most once per dialog, guarded by the injected flag.
   */
  void injectOfflineRefuseDialog(OfflineRefuseDialog offlineRefuseDialog);
}
