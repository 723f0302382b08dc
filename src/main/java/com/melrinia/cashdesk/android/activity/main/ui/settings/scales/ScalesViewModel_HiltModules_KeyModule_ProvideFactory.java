/*
 * Factory whose get returns Boolean.TRUE on every call, with no inputs. InstanceHolder's static
 * initializer builds one instance when that holder class is first initialized.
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
public final class ScalesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ScalesViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
