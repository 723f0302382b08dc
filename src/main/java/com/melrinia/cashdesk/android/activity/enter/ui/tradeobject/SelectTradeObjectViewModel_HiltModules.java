/*
 * Groups two empty Dagger modules tied to SelectTradeObjectViewModel. BindsModule is installed in
 * the view model component and KeyModule in the activity-retained component. Neither one declares
 * any binding or provider method.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
   topLevelClass = SelectTradeObjectViewModel.class
)
public final class SelectTradeObjectViewModel_HiltModules {
   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
   }
}
