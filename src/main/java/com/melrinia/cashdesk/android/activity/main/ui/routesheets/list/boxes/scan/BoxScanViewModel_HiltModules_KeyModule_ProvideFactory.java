/*
 * Dagger factory for the key module of the box scan view model. Its get method always returns the
 * constant Boolean.TRUE.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

    @ScopeMetadata
    @QualifierMetadata
    @DaggerGenerated
    public final class BoxScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
        @Override
        public final Object get() {
            return Boolean.TRUE;
        }

        public static final class InstanceHolder {
            static {
                new BoxScanViewModel_HiltModules_KeyModule_ProvideFactory();
            }
        }
    }
