/*
 * Groups two Dagger modules tied to ChooseOnlineOrderPaymentViewModel through OriginatingElement.
 * The abstract BindsModule is installed in ViewModelComponent and, like KeyModule, declares no
 * bindings, so neither module adds anything to its component's graph.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ChooseOnlineOrderPaymentViewModel.class)
public final class ChooseOnlineOrderPaymentViewModel_HiltModules {
    
    @Module()
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
    
    /**
     * This module holds nothing and is installed into ActivityRetainedComponent.
     */
    @Module()
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
