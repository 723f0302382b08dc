/*
 * Dagger factory for the key module of the delete-confirmation view model. Its get method always
 * returns Boolean.TRUE, so every caller receives the same constant.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

    @ScopeMetadata
    @QualifierMetadata
    @DaggerGenerated
    public final class ConfirmDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
        @Override
        public final Object get() {
            return Boolean.TRUE;
        }

        public static final class InstanceHolder {
            static {
                new ConfirmDeleteViewModel_HiltModules_KeyModule_ProvideFactory();
            }
        }
    }
