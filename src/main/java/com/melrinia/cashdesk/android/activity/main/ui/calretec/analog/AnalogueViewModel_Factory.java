/*
 * Raw Dagger Factory class carrying Dagger's scope and qualifier metadata markers, with unchecked
 * and raw-type warnings suppressed because Factory is implemented without a type argument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog;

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
public final class AnalogueViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
