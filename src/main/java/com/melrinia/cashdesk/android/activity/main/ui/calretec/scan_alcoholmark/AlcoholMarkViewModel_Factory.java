/*
 * A raw Dagger Factory under the view-model name, with no fields or dependencies. Its single get()
 * method runs throw null, which raises a NullPointerException instead of returning an instance.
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
public final class AlcoholMarkViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
