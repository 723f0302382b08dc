package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the binding and key modules for IndicatorInfoViewModel; neither declares any binding.
 */
@OriginatingElement
public final class IndicatorInfoViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
