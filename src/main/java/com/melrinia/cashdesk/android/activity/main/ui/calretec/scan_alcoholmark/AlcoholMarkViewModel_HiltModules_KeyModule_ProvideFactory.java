/*
 * A Dagger factory with no dependencies whose get() returns Boolean.TRUE on every call. By its
 * name it belongs to the key module of the alcohol-mark view model's Hilt modules.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlcoholMarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AlcoholMarkViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
