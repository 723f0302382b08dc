/*
 * Hilt module holders for OrganizationPromotionsViewModel: BindsModule goes into
 * ViewModelComponent and KeyModule into ActivityRetainedComponent. Both are empty here, and
 * OriginatingElement ties them to the view model class.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OrganizationPromotionsViewModel.class
)
public final class OrganizationPromotionsViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
