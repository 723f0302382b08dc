/*
 * Dagger factory tied to the recipe-entry view model's key module; get takes no input and returns
 * Boolean.TRUE on every call, so the provided value never depends on any other binding.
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
public final class RecipeEnterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new RecipeEnterViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
