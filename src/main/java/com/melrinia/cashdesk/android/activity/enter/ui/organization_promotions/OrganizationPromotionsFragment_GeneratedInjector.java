/*
 * Hilt entry point installed in FragmentComponent; Hilt_OrganizationPromotionsFragment casts its
 * component to this interface and calls injectOrganizationPromotionsFragment once, on first
 * attach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrganizationPromotionsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OrganizationPromotionsFragment_GeneratedInjector {
    void injectOrganizationPromotionsFragment(OrganizationPromotionsFragment organizationPromotionsFragment);
}
