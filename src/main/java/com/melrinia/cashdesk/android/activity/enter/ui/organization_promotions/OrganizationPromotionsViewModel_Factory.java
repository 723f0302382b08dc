/*
 * Dagger Factory type registered for OrganizationPromotionsViewModel, marked with Dagger's scope,
 * qualifier and generated metadata annotations.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrganizationPromotionsViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
