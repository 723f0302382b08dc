/*
 * Entry point installed in the fragment component; Hilt_ReceiptsRetailFragment casts its component
 * to this interface and calls injectReceiptsRetailFragment on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptsRetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReceiptsRetailFragment_GeneratedInjector {
  void injectReceiptsRetailFragment(ReceiptsRetailFragment receiptsRetailFragment);
}
