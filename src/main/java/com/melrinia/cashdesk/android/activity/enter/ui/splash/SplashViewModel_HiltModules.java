/*
 * Holds two empty Dagger modules tied to SplashViewModel. BindsModule is installed in the view
 * model component and KeyModule in the activity-retained component. Neither one declares any
 * binding or provider method.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
   topLevelClass = SplashViewModel.class
)
public final class SplashViewModel_HiltModules {
   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
   }
}
