/*
 * Dagger Factory with no fields or constructor arguments whose get() returns the same constant,
 * Boolean.TRUE, on every call, so every caller receives an identical true value.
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
public final class AnalogueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new AnalogueViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
