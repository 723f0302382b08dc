/*
 * Entry point installed in the fragment component; Hilt_LegalCustomerInfoFragment casts its
 * component to this interface and calls the method once per attached instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegalCustomerInfoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LegalCustomerInfoFragment_GeneratedInjector {
  void injectLegalCustomerInfoFragment(LegalCustomerInfoFragment legalCustomerInfoFragment);
}
