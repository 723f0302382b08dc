/*
 * Dagger factory for the recipe-entry view model, declared on the raw Factory type, which is why
 * unchecked and rawtypes warnings are suppressed; it holds no providers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RecipeEnterViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
