/*
 * Groups two Dagger modules that @OriginatingElement ties to EdoWebViewViewModel. BindsModule is
 * installed in the singleton component and KeyModule in the activity-retained component, and
 * neither one declares a binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EdoWebViewViewModel.class
)
public final class EdoWebViewViewModel_HiltModules {
  @Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
