/*
 * Dagger MembersInjector for OrganizationPromotionsFragment whose injectMembers leaves the
 * instance unchanged; nothing is assigned to it.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrganizationPromotionsFragment_MembersInjector implements MembersInjector<OrganizationPromotionsFragment> {

    @Override
    public void injectMembers(OrganizationPromotionsFragment instance) {
    }
}
