package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
   topLevelClass = ValvotraOrderInfoViewModel.class
)
public final class ValvotraOrderInfoViewModel_HiltModules {
   /**
    * Both modules are empty. They only tie ValvotraOrderInfoViewModel to the components named in
    * their InstallIn annotations.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
   }
}
