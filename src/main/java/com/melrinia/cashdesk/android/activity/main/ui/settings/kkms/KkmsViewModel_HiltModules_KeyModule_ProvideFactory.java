/*
 * Implements a Factory whose get always returns Boolean.TRUE. The nested InstanceHolder builds one
 * instance in its static initializer, which runs when that class is first initialized, and keeps
 * no reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KkmsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
       static {
           new KkmsViewModel_HiltModules_KeyModule_ProvideFactory();
       }
    }
}
