/*
 * Registers ConfirmBackViewModel with Hilt's view-model machinery. KeyModule adds a marker entry
 * to Hilt's view-model key set, which lets the fragment factory in Hilt_ConfirmBackDialog
 * recognize the class as Hilt-provided, while BindsModule contributes no bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the binds module, installed in the ViewModel component, and the key module,
 * installed in the activity-retained component, for ConfirmBackViewModel.
 */
@OriginatingElement(
    topLevelClass = ConfirmBackViewModel.class
)
public final class ConfirmBackViewModel_HiltModules {

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    // Adds one entry to the key set map, keyed lazily by the view-model class name; only the key
    // matters, and the value is always true.
    @Provides
    @IntoMap
    @LazyClassKey(ConfirmBackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
