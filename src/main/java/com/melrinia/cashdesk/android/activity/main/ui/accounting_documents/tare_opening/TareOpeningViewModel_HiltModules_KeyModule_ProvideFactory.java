/*
 * Dagger Factory whose get returns Boolean.TRUE on every call and needs no dependencies; the
 * static initializer of InstanceHolder constructs one instance when that holder class is
 * initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TareOpeningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory
{
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
    
    public static final class InstanceHolder
    {
        static {
            new TareOpeningViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
