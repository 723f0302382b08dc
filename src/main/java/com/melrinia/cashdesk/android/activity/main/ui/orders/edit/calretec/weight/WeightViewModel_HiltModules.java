/*
 * Groups two empty Dagger modules installed in Hilt's ViewModelComponent and tied to
 * WeightViewModel through OriginatingElement; neither declares any binding or provider method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = WeightViewModel.class)
public final class WeightViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
