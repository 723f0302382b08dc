package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the binding and key modules for OrganizationPromotionsViewModel; neither declares any
 * binding.
 */
@OriginatingElement
public final class OrganizationPromotionsViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
