/*
 * Dagger Factory for the promotions view model's key module; get() hands back the constant
 * Boolean.TRUE on every call, and InstanceHolder creates one factory when first loaded.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrganizationPromotionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new OrganizationPromotionsViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
