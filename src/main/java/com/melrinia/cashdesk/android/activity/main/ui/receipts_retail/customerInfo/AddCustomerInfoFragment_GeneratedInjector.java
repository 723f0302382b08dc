/*
 * Entry-point interface installed in the fragment component; Hilt_AddCustomerInfoFragment casts
 * its component to this type and calls the method once per instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddCustomerInfoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddCustomerInfoFragment_GeneratedInjector {
  void injectAddCustomerInfoFragment(AddCustomerInfoFragment addCustomerInfoFragment);
}
