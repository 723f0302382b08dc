/*
 * Dagger factory whose get builds a new ScanAddDeviceViewModel through its no-argument constructor
 * on every call. Callers therefore never share an instance through it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scan;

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
public final class ScanAddDeviceViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new ScanAddDeviceViewModel();
    }

    public static final class InstanceHolder {
        static {
            new ScanAddDeviceViewModel_Factory();
        }
    }
}
