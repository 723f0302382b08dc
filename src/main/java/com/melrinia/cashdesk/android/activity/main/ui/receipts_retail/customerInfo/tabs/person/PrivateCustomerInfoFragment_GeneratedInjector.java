/*
 * Entry point installed in FragmentComponent. The fragment component implements it, which is why
 * Hilt_PrivateCustomerInfoFragment can cast its component to this type and inject
 * PrivateCustomerInfoFragment fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrivateCustomerInfoFragment.class
)
@GeneratedEntryPoint
public interface PrivateCustomerInfoFragment_GeneratedInjector {
    void injectPrivateCustomerInfoFragment(PrivateCustomerInfoFragment privateCustomerInfoFragment);
}
