/*
 * Groups two empty Dagger modules for RelatedGoodsViewModel: BindsModule installed in
 * ViewModelComponent and KeyModule installed in SingletonComponent, neither declaring any provider
 * in the code shown here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RelatedGoodsViewModel.class
)
public final class RelatedGoodsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
