/*
 * Dagger Factory that returns Boolean.TRUE from every get() call. The nested InstanceHolder
 * creates one instance in its static initializer, which runs when that holder class is first
 * initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog;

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
public final class ConfirmNomenclatureChangeGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ConfirmNomenclatureChangeGroupViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
