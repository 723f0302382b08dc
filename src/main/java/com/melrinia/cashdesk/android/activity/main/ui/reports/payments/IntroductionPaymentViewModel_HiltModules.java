/*
 * Groups two Dagger modules tied to IntroductionPaymentViewModel through OriginatingElement:
 * BindsModule, installed in ActivityRetainedComponent, and KeyModule, installed in
 * SingletonComponent. Neither module declares any binding methods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = IntroductionPaymentViewModel.class
)
public final class IntroductionPaymentViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
    }
}
