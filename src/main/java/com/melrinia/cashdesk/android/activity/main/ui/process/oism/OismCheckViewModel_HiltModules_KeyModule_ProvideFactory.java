/*
 * Dagger Factory whose get returns Boolean.TRUE on every call, boxed as Object; it needs no
 * dependencies, so one instance can serve every caller.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class OismCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new OismCheckViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
