/*
 * Entry point installed in Hilt's FragmentComponent; its one method injects the dependencies of a
 * given AddPalletFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddPalletFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AddPalletFragment_GeneratedInjector {
    void injectAddPalletFragment(AddPalletFragment addPalletFragment);
}
