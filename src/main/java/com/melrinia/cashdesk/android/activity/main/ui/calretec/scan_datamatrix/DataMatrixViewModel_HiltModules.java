/*
 * Groups the two Hilt modules tied to DataMatrixViewModel. BindsModule is installed in the
 * ViewModelComponent and KeyModule in the SingletonComponent, and both bodies are empty here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DataMatrixViewModel.class
)
public final class DataMatrixViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
