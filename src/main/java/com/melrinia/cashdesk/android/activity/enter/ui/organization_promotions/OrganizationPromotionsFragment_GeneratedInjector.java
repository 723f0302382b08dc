package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface OrganizationPromotionsFragment_GeneratedInjector {
    /**
     * Invoked once per fragment instance from onAttach, with the fragment itself as the target.
     */
    void injectOrganizationPromotionsFragment(OrganizationPromotionsFragment organizationPromotionsFragment);
}
