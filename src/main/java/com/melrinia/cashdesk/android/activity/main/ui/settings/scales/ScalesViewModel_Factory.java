/*
 * Dagger factory for the scales view model. It implements the raw Factory type and holds no fields
 * or provider references.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales;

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
public final class ScalesViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
